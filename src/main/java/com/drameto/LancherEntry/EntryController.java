/*
 * Launch screen that shows a full-screen splash image, sets global state in ProHandle and
 * DeviceItem, then after one second opens the home screen and closes itself. The device type is
 * chosen from the installed package name, and the demo package also switches the target screen to
 * Demo_Home_Controller. It applies a saved Chinese or English choice and sets up the sound pool.
 * Outside release builds it adds a floating window whose visibility follows a stored flag, and it
 * starts MyService. changeAppLanguage and saveLanguageSetting are static helpers that switch the
 * resource locale and persist it.
 */
package com.drameto.LancherEntry;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;

import com.drameto.AppPro.App_Data_Center.Update_Center_Controller;
import com.drameto.AppPro.DeviceItem;
import com.drameto.AppPro.KSEnum;
import com.drameto.AppPro.KSTool;
import com.drameto.AppPro.ProHandle;
import com.drameto.AppPro.SoundPoolUtil;
import com.drameto.AppTheme.AppBasicWidget.Basic_ImageView;
import com.drameto.AppTheme.Float_Window.Float_Window;
import com.drameto.App_Home.App_Home_Controller;
import com.drameto.Drameto_Demo.Demo.Demo_Home_Controller;
import com.drameto.mu_22_mid.R;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class EntryController extends Update_Center_Controller{
    private Basic_ImageView bgImageV;

    @Override
    protected void viewDidLoad() {
        super.viewDidLoad();
        selfView.setBgColor(R.color.clear);

        ProHandle.cur_Activity = this;
        //腾讯 bug 收集
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

        selfView.addView(bgImageV = new Basic_ImageView(this));
        bgImageV.setImageMode(Basic_ImageView.KSImageMode.KSImageMode_Fill);
        bgImageV.setImage(R.mipmap.app_lancher);
        // This is the default target, and only the demo branch below replaces it. The timer reads
        // the field when it fires, so that later assignment is the one used.
        homeIntent = new Intent(this,App_Home_Controller.class);
        String packageName = KSTool.getPackageName(this);
        // These are substring tests in a first-match-wins chain. A package containing both "tq_22"
        // and "mini" becomes TQ22 with the mini flag set. A package matching none of the names
        // gets no InitDevice call here and keeps the home screen as target.
        if (packageName.contains("tq_22") || packageName.contains("ts_22pd_12") || packageName.contains("mdx_22")
                || packageName.contains("psg_tq_22") || packageName.contains("ts_22pd_12_mid")) {
            Boolean isMini = packageName.contains("mini");
            DeviceItem.InitDevice(KSEnum.DeviceType.DeviceType_TQ22, isMini);
        }else if (packageName.contains("tq_18")) {
            DeviceItem.InitDevice(KSEnum.DeviceType.DeviceType_TQ18, false);
        }else if (packageName.contains("ts_18pd_8")) {
            DeviceItem.InitDevice(KSEnum.DeviceType.DeviceType_TQ18, false);
        }else if (packageName.contains("ts_18pd_8_mid")) {
            DeviceItem.InitDevice(KSEnum.DeviceType.DeviceType_TQ18, false);
        }else if (packageName.contains("s1_1216")) {
            DeviceItem.InitDevice(KSEnum.DeviceType.DeviceType_S1_1216, false);
        }else if (packageName.contains("med_md_18")) {
            DeviceItem.InitDevice(KSEnum.DeviceType.DeviceType_MD18, false);
        }else if (packageName.contains("md_18")) {
            DeviceItem.InitDevice(KSEnum.DeviceType.DeviceType_MD18, false);
        }else if (packageName.contains("alesis_mu18")) {
            DeviceItem.InitDevice(KSEnum.DeviceType.DeviceType_MD18, false);
        }else if (packageName.contains("dsp_1812")) {
            DeviceItem.InitDevice(KSEnum.DeviceType.DeviceType_MD18, false);
        }else if (packageName.contains("mu_22")) {
            DeviceItem.InitDevice(KSEnum.DeviceType.DeviceType_MU22, false);
        }else if (packageName.contains("alesis_mu22")) {
            DeviceItem.InitDevice(KSEnum.DeviceType.DeviceType_MU22, false);
        }else if (packageName.contains("rs_6015")) {
            DeviceItem.InitDevice(KSEnum.DeviceType.DeviceType_RS6015, false);
        }else if (packageName.contains("rs_6012")) {
            DeviceItem.InitDevice(KSEnum.DeviceType.DeviceType_RS6012, false);
        }else if (packageName.contains("tf_10")) {
            DeviceItem.InitDevice(KSEnum.DeviceType.DeviceType_TF10, false);
        }else if (packageName.contains("tf_12")) {
            DeviceItem.InitDevice(KSEnum.DeviceType.DeviceType_TF12, false);
        }else if (packageName.contains("rf_tf_12")) {
            DeviceItem.InitDevice(KSEnum.DeviceType.DeviceType_TF12, false);
        }else if (packageName.contains("mdx_12")) {
            DeviceItem.InitDevice(KSEnum.DeviceType.DeviceType_TF12, false);
        }else if (packageName.contains("psg_tf_12")) {
            DeviceItem.InitDevice(KSEnum.DeviceType.DeviceType_TF12, false);
        }else if (packageName.contains("wifi_mixer12")) {
            DeviceItem.InitDevice(KSEnum.DeviceType.DeviceType_TF12, false);
        }else if (packageName.contains("mg_12")) {
            DeviceItem.InitDevice(KSEnum.DeviceType.DeviceType_MG12, false);
        }else if (packageName.contains("app_test")) {
            DeviceItem.InitDevice(KSEnum.DeviceType.DeviceType_Default, false);
        }else if (packageName.contains("ljyzy_20")) {
            DeviceItem.InitDevice(KSEnum.DeviceType.DeviceType_LJYZY_20, false);
        }else if (packageName.contains("demo_001")) {
            DeviceItem.InitDevice(KSEnum.DeviceType.DeviceType_Test, false);
            homeIntent = new Intent(this,Demo_Home_Controller.class);
        }
        ProHandle.soundPoolUtil = SoundPoolUtil.getInstance(context);

        // setLanguage switches on DeviceItem.deviceType, so it runs after the device chain above.
        setLanguage();

        // java.util.Timer runs the task on its own background thread after 1000 ms: it starts the
        // chosen screen and finishes this one, so the splash shows for about a second.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                startActivity(homeIntent);
                finish();
            }
        }, 1000);

        // Only non-release builds create the floating window. In release builds float_view is not
        // set here, which is why the code below checks it for null.
        ProHandle.release = ProHandle.isRelease(context);
        if (!ProHandle.release) {
            ProHandle.float_view = new Float_Window(context);
        }


		/* default key */
        SharedPreferences preferences = getSharedPreferences(ProHandle.AppDefaultKey, Context.MODE_PRIVATE);
        // The default false is written once so the key exists. Any stored value, true or false, is
        // left untouched.
        if (!preferences.contains(ProHandle.show_log_info)) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(ProHandle.show_log_info, false);
            editor.apply();
        }
        Boolean showLog = preferences.getBoolean(ProHandle.show_log_info, false);
        if (ProHandle.float_view != null) {
            // The floating window is shown only when show_log_info is true.
            ProHandle.float_view.hidden(!showLog);
        }

        Intent intent = new Intent(this, MyService.class);
        startService(intent);
    }

    Intent homeIntent = null;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void layoutSubviews() {
        super.layoutSubviews();
        // The background takes the frame from the inherited org_x, org_y, size_w and size_h. The
        // floating window always spans the whole view.
        bgImageV.setFrame_2(org_x, org_y, size_w, size_h);
        if (ProHandle.float_view != null) {
            ProHandle.float_view.setFrame_2(0, 0, width, height);
        }
    }
    private void setLanguage() {
        //设置语言
        SharedPreferences preferences = getSharedPreferences(ProHandle.AppDefaultKey, Context.MODE_PRIVATE);
        // A saved choice takes priority: inChinese is read, and the matching locale is applied and
        // saved again. With no saved choice, inChinese becomes true for every device type and the
        // resource locale is left unchanged.
        if (preferences.contains(ProHandle.InChineseKey)) {
                ProHandle.inChinese = preferences.getBoolean(ProHandle.InChineseKey, false);
            if (ProHandle.inChinese) {
                EntryController.changeAppLanguage(self, Locale.CHINESE, true);
                Log.e("语言环境 ==> ", "中文");
            }else {
                EntryController.changeAppLanguage(self, Locale.ENGLISH, true);
                Log.e("语言环境 ==> ", "英文");
            }
        }else {
            Log.e("语言环境 ==> ", "中文");
            switch (DeviceItem.deviceType){
                case DeviceType_S1_1216:
                    ProHandle.inChinese = true;
                    break;
                default:
                    ProHandle.inChinese = true;
                    break;
            }
        }
    }

	/* 语言 | language. */
    static String COUNTRY = "COUNTRY";
    /**
     * LANGUAGE and COUNTRY are the key names saveLanguageSetting writes into its preference file.
     */
    static String LANGUAGE = "LANGUAGE";
	/* 更改应用语言 */
    public static void changeAppLanguage(Context context, Locale locale, boolean isSaveLanguageSetting) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        // Configuration.setLocale exists from API 17 (JELLY_BEAN_MR1). Older versions assign the
        // public locale field directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            config.setLocale(locale);
        } else {
            config.locale = locale;
        }
        resources.updateConfiguration(config, metrics);
        // Strings read before this (the nav bar's) were cached in the device language.
        ProHandle.reuse_string.clear();
        if (isSaveLanguageSetting) {
            saveLanguageSetting(context, locale);
        }
    }

    /* 保存语言设置 */
    private static void saveLanguageSetting(Context context, Locale locale) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(ProHandle.InChineseKey, Context.MODE_PRIVATE);
        // Locale.CHINESE stores LANGUAGE "zh" and COUNTRY "", and Locale.ENGLISH stores "en" and
        // "". Each key is written through its own editor and applied separately.
        sharedPreferences.edit().putString(LANGUAGE, locale.getLanguage()).apply();
        sharedPreferences.edit().putString(COUNTRY, locale.getCountry()).apply();
    }
}
