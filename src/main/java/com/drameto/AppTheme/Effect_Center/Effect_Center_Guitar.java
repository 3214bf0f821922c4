/*
 * Six sliders for the guitar effect, each placed in one of the six slots of Basic_Effect_Center,
 * whose rows oneBar to sixBar carry the titles and value labels. A drag reaches onProgressChanged,
 * which calls the matching setter to refresh the label and thumb, and then tells guitar_Listener.
 * update_Effect_Slider reaches the same setters by slot index but tells no listener, so values
 * pushed from outside are not reported back. The setters share the base class's format and
 * tempStr, so each one sets its own pattern before formatting.
 */
package com.drameto.AppTheme.Effect_Center;

import android.content.Context;

import com.drameto.AppTheme.AppBasicWidget.Basic_SeekBar;
import com.drameto.mu_22_mid.R;

/**
 * Panel of six sliders for the guitar effect (RS6012/RS6015 only): frequency, Q, gain, upper and
 * lower level, and wet mix.
 */
public class Effect_Center_Guitar extends Basic_Effect_Center implements
		Basic_SeekBar.SeekBar_Change_Listener {

	// Listener
	public void setGuitar_Listener(Effect_Center_Guitar_Listener guitar_Listener) {
		// May be null; every forwarding call checks it first, so an unset listener only leaves the
		// sliders working locally.
		this.guitar_Listener = guitar_Listener;
	}

	private Effect_Center_Guitar_Listener guitar_Listener;

	/**
	 * Receives user-driven slider changes only; update_Effect_Slider does not call it.
	 */
	public interface Effect_Center_Guitar_Listener {

		public void frequencyChanged(float value);

		public void qValueChanged(float value);

		public void gainChanged(float value);

		public void upperChanged(float value);

		public void lowerChanged(float value);

		public void wetChanged(float value);

		public void onStartTrackingTouch(Basic_SeekBar seekBar);

	}

	// Basic_SeekBar
	Basic_SeekBar frequency_Bar;
	Basic_SeekBar qValue_Bar;
	Basic_SeekBar gain_Bar;
	Basic_SeekBar upper_Bar;
	Basic_SeekBar lower_Bar;
	Basic_SeekBar wet_Bar;

	// 初始化
	public Effect_Center_Guitar(Context context) {
		super(context);

		// 初始化第一个bar: frequency in Hz (reset 20)
		frequency_Bar = new Basic_SeekBar(context);
		addOneSubView(frequency_Bar);

		oneBar.setTitle(R.string.home_058);
		frequency_Bar.setRange(20f, 2000f);
		// Whole hertz from 20 to 2000, matching the "0" pattern that setFrequency shows.
		frequency_Bar.setPrecision(1f);

		// 初始化第二个bar (reset 8)
		qValue_Bar = new Basic_SeekBar(context);
		addTwoSubView(qValue_Bar);

		twoBar.setTitle(R.string.sub_q);
		qValue_Bar.setRange(0.1f, 20f);
		// Steps of 0.1 from 0.1 to 20, matching the "0.0" pattern in setQValue.
		qValue_Bar.setPrecision(0.1f);

		// 初始化第三个bar: dB (reset -12)
		gain_Bar = new Basic_SeekBar(context);
		addThreeSubView(gain_Bar);

		threeBar.setTitle(R.string.home_063);
		gain_Bar.setRange(-24f, 24f);
		gain_Bar.setPrecision(1f);

		// 初始化第四个bar: dB (reset 10)
		upper_Bar = new Basic_SeekBar(context);
		addFourSubView(upper_Bar);

		fourBar.setTitle(R.string.sub_upper);
		upper_Bar.setRange(-24f, 24f);
		upper_Bar.setPrecision(1f);

		// 初始化第五个bar: dB (reset -6)
		lower_Bar = new Basic_SeekBar(context);
		addFiveSubView(lower_Bar);

		fiveBar.setTitle(R.string.sub_lower);
		lower_Bar.setRange(-24f, 24f);
		lower_Bar.setPrecision(1f);

		// 初始化第六个bar: 0 to 1 in hundredths, as the value is sent with two decimals
		wet_Bar = new Basic_SeekBar(context);
		addSixSubView(wet_Bar);

		sixBar.setTitle(R.string.home_080);
		wet_Bar.setRange(0f, 1f);
		// Steps of 0.01, matching the "0.00" pattern in setWet, so the label shows each step the
		// bar can take.
		wet_Bar.setPrecision(0.01f);

		// 在这里设置委托
		frequency_Bar.setDelegate(this);
		qValue_Bar.setDelegate(this);
		gain_Bar.setDelegate(this);
		upper_Bar.setDelegate(this);
		lower_Bar.setDelegate(this);
		wet_Bar.setDelegate(this);
	}

	// 重写委托方法
	@Override
	public void onProgressChanged(Basic_SeekBar seekBar, float value) {
		// Compares by identity against the six fields, so a bar that is not one of them is
		// ignored.
		if (seekBar == frequency_Bar) {
			// The panel is updated before the listener is told, so the label already shows the new
			// value when the listener runs.
			setFrequency(value);
			if (guitar_Listener != null) {
				guitar_Listener.frequencyChanged(value);
			}
		} else if (seekBar == qValue_Bar) {
			setQValue(value);
			if (guitar_Listener != null) {
				guitar_Listener.qValueChanged(value);
			}
		} else if (seekBar == gain_Bar) {
			setGain(value);
			if (guitar_Listener != null) {
				guitar_Listener.gainChanged(value);
			}
		} else if (seekBar == upper_Bar) {
			setUpper(value);
			if (guitar_Listener != null) {
				guitar_Listener.upperChanged(value);
			}
		} else if (seekBar == lower_Bar) {
			setLower(value);
			if (guitar_Listener != null) {
				guitar_Listener.lowerChanged(value);
			}
		} else if (seekBar == wet_Bar) {
			setWet(value);
			if (guitar_Listener != null) {
				guitar_Listener.wetChanged(value);
			}
		}
	}

	@Override
	public void onStartTrackingTouch(Basic_SeekBar seekBar) {
		if (guitar_Listener != null) {
			// Passes on the touched bar itself, so the owner can tell which slider was grabbed.
			guitar_Listener.onStartTrackingTouch(seekBar);
		}
	}

	/**
	 * Releasing a slider reports nothing; only the start of a touch and value changes go out.
	 */
	@Override
	public void onStopTrackingTouch(Basic_SeekBar seekBar) {
	}

	// 设置值
	public void setFrequency(float value) {
		// The pattern is applied again in every setter because another setter may have left a
		// different one on the shared format; e.g. 440.6 gives "441Hz".
		format.applyPattern("0");
		tempStr = format.format(value) + "Hz";
		oneBar.setChangeInfo(tempStr);

		// Also moves the thumb, which is what an update_Effect_Slider call from outside needs.
		frequency_Bar.setCurrentValue(value);
	}

	public void setQValue(float value) {
		// E.g. 8 shows as "8.0".
		format.applyPattern("0.0");
		tempStr = format.format(value);
		twoBar.setChangeInfo(tempStr);

		qValue_Bar.setCurrentValue(value);
	}

	public void setGain(float value) {
		format.applyPattern("0");
		tempStr = format.format(value) + "dB";
		threeBar.setChangeInfo(tempStr);

		gain_Bar.setCurrentValue(value);
	}

	public void setUpper(float value) {
		format.applyPattern("0");
		tempStr = format.format(value) + "dB";
		fourBar.setChangeInfo(tempStr);

		upper_Bar.setCurrentValue(value);
	}

	public void setLower(float value) {
		format.applyPattern("0");
		tempStr = format.format(value) + "dB";
		fiveBar.setChangeInfo(tempStr);

		lower_Bar.setCurrentValue(value);
	}

	public void setWet(float value) {
		// E.g. 0.5 shows as "0.50".
		format.applyPattern("0.00");
		tempStr = format.format(value);
		sixBar.setChangeInfo(tempStr);

		wet_Bar.setCurrentValue(value);
	}

	/**
	 * Indices outside 0 to 5 match no branch and change nothing.
	 */
	@Override
	public void update_Effect_Slider(int index, float value) {
		// Index 0 to 5 follows the slot order, the same slots Center_Sub_Comm_Effect sends.
		if (index == 0) {
			setFrequency(value);
		} else if (index == 1) {
			setQValue(value);
		} else if (index == 2) {
			setGain(value);
		} else if (index == 3) {
			setUpper(value);
		} else if (index == 4) {
			setLower(value);
		} else if (index == 5) {
			setWet(value);
		}
	}

}
