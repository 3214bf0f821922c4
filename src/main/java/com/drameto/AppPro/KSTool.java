/*
 * Static helpers for hex conversion, zero padding, number checks, lookup of this app's package
 * info, and rounding to one or two decimals. Each method stands alone. The rounding methods format
 * with fixed US symbols, parse the text back, and return 0 if either step throws.
 */
package com.drameto.AppPro;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class KSTool {

	public static int hexToDecimal(String hexString) {
		// Throws NumberFormatException for text that is not base 16; "ff" gives 255.
		return Integer.valueOf(Integer.parseInt(hexString, 16));
	}

	public static String bytes2hex03(byte[] bytes) {
		StringBuilder sb = new StringBuilder(bytes.length * 2);
		for (byte b : bytes) {
			// The mask after the shift drops sign extension, so byte -1 becomes "ff", giving two
			// lowercase digits per byte.
			sb.append("0123456789abcdef".charAt(b >> 4 & 0xf)).append(
					"0123456789abcdef".charAt(b & 0xf));
		}
		return sb.toString();
	}

	public static String toHex(int n, int c) {
		String r = Integer.toHexString(n);
		// Takes the last c hex digits or left-pads with zeros, so toHex(-1, 4) turns "ffffffff"
		// into "ffff".
		return (splicingZero(r, c));
	}

	public static String toHex(long n, int c) {
		String r = Long.toHexString(n);
		return (splicingZero(r, c));
	}

	public static String splicingZero(String r, int c) {
		int cut = r.length();
		if (cut < c) {// 不够就补零
			for (int i = 0; i < (c - cut); i++) {
				r = "0" + r;
			}
		} else {// 超过就截取后面的
			// Keeps the rightmost c characters: "12345" with c 4 gives "2345", while "ff" with c 4
			// was padded to "00ff" above.
			r = r.substring(cut - c, cut);
		}

		return r;
	}

	// 获取应用程序版本名称信息
	public synchronized static String getVersionName(Context context) {
		try {
			PackageManager packageManager = context.getPackageManager();
			// Looks up this app's own package. On failure the stack trace is printed and null is
			// returned.
			PackageInfo packageInfo = packageManager.getPackageInfo(
					context.getPackageName(), 0);
			return packageInfo.versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	// 当前应用的版本号
	public synchronized static int getVersionCode(Context context) {
		try {
			PackageManager packageManager = context.getPackageManager();
			PackageInfo packageInfo = packageManager.getPackageInfo(
					context.getPackageName(), 0);
			return packageInfo.versionCode;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Any failure in the lookup yields 0.
		return 0;
	}

	/**
	 * 获取pkg name
	 * 
	 * @param context
	 * @return
	 */
	public synchronized static String getPackageName(Context context) {
		try {
			PackageManager packageManager = context.getPackageManager();
			PackageInfo packageInfo = packageManager
					.getPackageInfo(context.getPackageName(), 0);
			return packageInfo.packageName;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * *验证整数和浮点数(正负)
	 * 
	 * @param str
	 * @return
	 */
	public static boolean isNumber(String str) {

		Boolean bisInt = false;
		Boolean bisFloat = false;

		// matches() must cover the whole string, so only an optional minus followed by digits
		// passes, like "-12". "+1", "1." and ".5" fail both patterns.
		String bisIntStr = "^\\d+$|-\\d+$";
		String bisFloatStr = "\\d+\\.\\d+$|-\\d+\\.\\d+$";

		Pattern p1 = Pattern.compile(bisIntStr);
		Pattern p2 = Pattern.compile(bisFloatStr);

		Matcher matcher = p1.matcher(str);
		bisInt = matcher.matches();

		matcher = p2.matcher(str);
		bisFloat = matcher.matches();

		return (bisInt || bisFloat);
	}

	// 保留一位
	public static float scale_one(Float f) {

		float result = 0;

		try {
			// "#.0" formats with a dot as decimal separator, whatever the locale, and HALF_EVEN
			// rounding, so that parseFloat can read it back.
			DecimalFormat df = new DecimalFormat("#.0", new DecimalFormatSymbols(Locale.US));
			// With "#.0", values below one lose the leading zero: 0.5 formats as ".5", which
			// parseFloat still reads. 2.25 rounds to 2.2. A null argument makes format throw, so
			// the result stays 0.
			String tmp = df.format(f);
			result = Float.parseFloat(tmp);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}
	public static double scale_one(Double f) {

		double result = 0;
		
		try {
			DecimalFormat df = new DecimalFormat("#.0", new DecimalFormatSymbols(Locale.US));
			String tmp = df.format(f);
			result = Double.parseDouble(tmp);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return result;
	}

	
	// 保留二位
	public static float scale_two(Float f) {

		float result = 0;
		
		try {
			// This is the same round trip with two decimals; 0.125 gives 0.12 under HALF_EVEN.
			DecimalFormat df = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
			String tmp = df.format(f);
			result = Float.parseFloat(tmp);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}
	public static double scale_two(Double d) {

		double result = 0;

		try {
			DecimalFormat df = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
			String tmp = df.format(d);
			result = Double.parseDouble(tmp);

		} catch (Exception e) {
			e.printStackTrace();
		}
 		
		return result;
	}

}
