/*
 * Builds the echo panel: three sliders in slots one to three of Basic_Effect_Center, each with its
 * own range and step. Every user move goes through the single delegate method. It first rewrites
 * that slot's label and slider through the matching setter, then calls echo_Listener if one is
 * set. update_Effect_Slider runs the same setters without calling the listener, so values shown
 * from elsewhere are not sent back. All setters share the base class's format and tempStr, so each
 * one sets its own pattern before formatting.
 */
package com.drameto.AppTheme.Effect_Center;

import android.content.Context;

import com.drameto.AppTheme.AppBasicWidget.Basic_SeekBar;
import com.drameto.mu_22_mid.R;

/**
 * Panel of three sliders for the echo effect: delay time, feedback scaler and volume scaler.
 */
public class Effect_Center_Echo extends Basic_Effect_Center implements
		Basic_SeekBar.SeekBar_Change_Listener {

	// Listener
	public void setEcho_Listener(Effect_Center_Echo_Listener echo_Listener) {
		this.echo_Listener = echo_Listener;
	}

	/**
	 * Can stay null; every call site checks for null before using it.
	 */
	private Effect_Center_Echo_Listener echo_Listener;

	/**
	 * Receives user-driven slider changes only; update_Effect_Slider does not call it.
	 */
	public interface Effect_Center_Echo_Listener {

		public void delayTimeChanged(float value);

		public void feedbackScalerChanged(float value);

		public void volumeScalerChanged(float value);

		public void onStartTrackingTouch(Basic_SeekBar seekBar);

	}

	// Basic_SeekBar
	Basic_SeekBar delayTime_Bar;
	Basic_SeekBar feedbackScaler_Bar;
	Basic_SeekBar volumeScaler_Bar;

	// 初始化
	public Effect_Center_Echo(Context context) {
		super(context);

		// 初始化第一个bar: delay time in whole ms (reset 300)
		delayTime_Bar = new Basic_SeekBar(context);
		// Must come before oneBar.setTitle, because oneBar is only assigned inside addOneSubView.
		addOneSubView(delayTime_Bar);

		oneBar.setTitle(R.string.home_074);
		delayTime_Bar.setRange(0f, 1000f);
		delayTime_Bar.setPrecision(1f);

		// 初始化第二个bar: the two scalers span 0 to 1 in tenths, like the reverb scalers
		feedbackScaler_Bar = new Basic_SeekBar(context);
		addTwoSubView(feedbackScaler_Bar);

		twoBar.setTitle(R.string.home_020);
		feedbackScaler_Bar.setRange(0f, 1f);
		feedbackScaler_Bar.setPrecision(0.1f);

		// 初始化第三个bar
		volumeScaler_Bar = new Basic_SeekBar(context);
		addThreeSubView(volumeScaler_Bar);

		threeBar.setTitle(R.string.sub_volume);
		volumeScaler_Bar.setRange(0f, 1f);
		volumeScaler_Bar.setPrecision(0.1f);

		// 在这里设置委托
		delayTime_Bar.setDelegate(this);
		feedbackScaler_Bar.setDelegate(this);
		volumeScaler_Bar.setDelegate(this);
	}

	// 重写委托方法
	@Override
	public void onProgressChanged(Basic_SeekBar seekBar, float value) {
		// Picks the setter by object identity with the three fields; any other seekBar falls
		// through and nothing happens.
		if (seekBar == delayTime_Bar) {
			setDelayTime(value);
			if (echo_Listener != null) {
				echo_Listener.delayTimeChanged(value);
			}
		} else if (seekBar == feedbackScaler_Bar) {
			setFeedbackScaler(value);
			if (echo_Listener != null) {
				echo_Listener.feedbackScalerChanged(value);
			}
		} else if (seekBar == volumeScaler_Bar) {
			setVolumeScaler(value);
			if (echo_Listener != null) {
				echo_Listener.volumeScalerChanged(value);
			}
		}
	}

	@Override
	public void onStartTrackingTouch(Basic_SeekBar seekBar) {
		if (echo_Listener != null) {
			echo_Listener.onStartTrackingTouch(seekBar);
		}
	}

	@Override
	public void onStopTrackingTouch(Basic_SeekBar seekBar) {
	}

	// 设置值
	public void setDelayTime(float value) {
		// Pattern "0" shows whole milliseconds, matching the 1 ms step; for example 300 shows as
		// "300ms".
		format.applyPattern("0");
		tempStr = format.format(value) + "ms";
		oneBar.setChangeInfo(tempStr);

		delayTime_Bar.setCurrentValue(value);
	}

	public void setFeedbackScaler(float value) {
		// One decimal matches the 0.1 step of both scalers, so 0.5 shows as "0.5".
		format.applyPattern("0.0");
		tempStr = format.format(value);
		twoBar.setChangeInfo(tempStr);

		feedbackScaler_Bar.setCurrentValue(value);
	}

	public void setVolumeScaler(float value) {
		format.applyPattern("0.0");
		tempStr = format.format(value);
		threeBar.setChangeInfo(tempStr);

		volumeScaler_Bar.setCurrentValue(value);
	}

	/**
	 * An index outside 0 to 2 is ignored and the panel stays unchanged.
	 */
	@Override
	public void update_Effect_Slider(int index, float value) {
		// Index 0 to 2 follows the slot order, the same slots Center_Sub_Comm_Effect sends.
		if (index == 0) {
			setDelayTime(value);
		} else if (index == 1) {
			setFeedbackScaler(value);
		} else if (index == 2) {
			setVolumeScaler(value);
		}
	}

}
