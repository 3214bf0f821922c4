/*
 * Builds a two-row stereo delay panel on the inherited Basic_Effect_Center layout: delay time in
 * milliseconds and a 0 to 1 feedback scaler. Bar drags reach onProgressChanged, which updates the
 * row readout through the matching setter and then tells the listener if one is set.
 * update_Effect_Slider applies values from outside by index without notifying it. Both setters
 * share the inherited format and reapply their pattern on each call.
 */
package com.drameto.AppTheme.Effect_Center;

import android.content.Context;

import com.drameto.AppTheme.AppBasicWidget.Basic_SeekBar;
import com.drameto.mu_22_mid.R;

public class Effect_Center_StereoDelay extends Basic_Effect_Center implements
		Basic_SeekBar.SeekBar_Change_Listener {
	
	// Listener
	public void setStereoDelay_Listener(
			Effect_Center_StereoDelay_Listener stereoDelay_Listener) {
		this.stereoDelay_Listener = stereoDelay_Listener;
	}

	private Effect_Center_StereoDelay_Listener stereoDelay_Listener;

	public interface Effect_Center_StereoDelay_Listener {

		public void delayTimeChanged(float value);

		public void feedbackScalerChanged(float value);

		public void onStartTrackingTouch(Basic_SeekBar seekBar);

	}

	// Basic_SeekBar
	Basic_SeekBar delayTime_Bar;
	Basic_SeekBar feedbackScaler_Bar;

	// 初始化
	public Effect_Center_StereoDelay(Context context) {
		super(context);

		// 初始化第一个bar
		delayTime_Bar = new Basic_SeekBar(context);
		addOneSubView(delayTime_Bar);

		oneBar.setTitle(R.string.home_074);
		// Fractional milliseconds at 0.01 steps, shown by setDelayTime with "0.00", so 250.5 reads
		// as "250.50ms".
		delayTime_Bar.setRange(1.34f, 1000f);
		delayTime_Bar.setPrecision(0.01f);

		// 初始化第二个bar
		feedbackScaler_Bar = new Basic_SeekBar(context);
		addTwoSubView(feedbackScaler_Bar);

		twoBar.setTitle(R.string.home_020);
		feedbackScaler_Bar.setRange(0f, 1f);
		feedbackScaler_Bar.setPrecision(0.1f);

		// 在这里设置委托
		delayTime_Bar.setDelegate(this);
		feedbackScaler_Bar.setDelegate(this);

	}

	// 重写委托方法
	@Override
	public void onProgressChanged(Basic_SeekBar seekBar, float value) {
		// Matched by reference; any other bar is ignored, and the readout is updated before the
		// listener is told.
		if (seekBar == delayTime_Bar) {
			setDelayTime(value);
			if (stereoDelay_Listener != null) {
				stereoDelay_Listener.delayTimeChanged(value);
			}
		}else if (seekBar == feedbackScaler_Bar){
			setFeedbackScaler(value);
			if (stereoDelay_Listener != null) {
				stereoDelay_Listener.feedbackScalerChanged(value);
			}
		}
		
	}

	@Override
	public void onStartTrackingTouch(Basic_SeekBar seekBar) {
		// Forwarded for either bar, passing the bar itself so the listener knows which one is
		// touched.
		if (stereoDelay_Listener != null) {
			stereoDelay_Listener.onStartTrackingTouch(seekBar);
		}
	}

	@Override
	public void onStopTrackingTouch(Basic_SeekBar seekBar) {
	}

	// 设置值
	public void setDelayTime(float value) {
		// oneBar Setting
		format.applyPattern("0.00");
		tempStr = format.format(value) + "ms";
		oneBar.setChangeInfo(tempStr);

		// seekBar Setting
		delayTime_Bar.setCurrentValue(value);
	}

	public void setFeedbackScaler(float value) {
		// twoBar Setting
		format.applyPattern("0.0");
		tempStr = format.format(value);
		twoBar.setChangeInfo(tempStr);

		// seekBar Setting
		feedbackScaler_Bar.setCurrentValue(value);
	}

	/**
	 * Only indexes 0 and 1 do anything; the listener is not called, so values set from outside are
	 * not echoed back to it.
	 */
	@Override
	public void update_Effect_Slider(int index, float value) {
		if (index == 0) {
			setDelayTime(value);
		} else if (index == 1) {
			setFeedbackScaler(value);
		}
	}

}
