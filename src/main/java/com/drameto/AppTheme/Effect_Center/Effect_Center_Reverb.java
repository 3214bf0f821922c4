/*
 * Builds a five-row reverb control panel on the inherited Basic_Effect_Center layout: a pre-delay
 * bar in milliseconds and four bars from 0 to 1 in steps of 0.1. A drag on any bar reaches
 * onProgressChanged, which refreshes that row's readout through its setter and then forwards the
 * value to the registered listener, if any. update_Effect_Slider sets rows by index from outside
 * through the same setters but does not notify the listener. The setters share the inherited
 * format and tempStr, so each reapplies its pattern first.
 */
package com.drameto.AppTheme.Effect_Center;

import android.content.Context;

import com.drameto.AppTheme.AppBasicWidget.Basic_SeekBar;
import com.drameto.mu_22_mid.R;

public class Effect_Center_Reverb extends Basic_Effect_Center implements
		Basic_SeekBar.SeekBar_Change_Listener {
	
	// Listener
	public void setReverb_Listener(Effect_Center_Reverb_Listener reverb_Listener) {
		this.reverb_Listener = reverb_Listener;
	}

	/**
	 * May stay null; bar changes then only update the panel.
	 */
	private Effect_Center_Reverb_Listener reverb_Listener;

	public interface Effect_Center_Reverb_Listener {

		public void preDelayChanged(float value);

		public void feedbackScalerChanged(float value);
		
		public void frontbackmixerChanged(float value);
		
		public void directSoundScalerChanged(float value);
		
		public void reverbSoundScalerChanged(float value);

		public void onStartTrackingTouch(Basic_SeekBar seekBar);

	}

	// Basic_SeekBar
	Basic_SeekBar preDelay_Bar;
	/**
	 * Each bar is matched by reference in onProgressChanged, so these fields must stay the
	 * instances added to the rows.
	 */
	Basic_SeekBar feedbackScaler_Bar;
	Basic_SeekBar frontbackmixer_Bar;
	Basic_SeekBar directSoundScaler_Bar;
	Basic_SeekBar reverbSoundScaler_Bar;

	// 初始化
	public Effect_Center_Reverb(Context context) {
		super(context);

		// 初始化第一个bar
		preDelay_Bar = new Basic_SeekBar(context);
		addOneSubView(preDelay_Bar);

		oneBar.setTitle(R.string.home_029);
		// Whole milliseconds from 0 to 200; setPreDelay formats with "0", so 120 reads as "120ms".
		preDelay_Bar.setRange(0f, 200f);
		preDelay_Bar.setPrecision(1f);

		// 初始化第二个bar
		feedbackScaler_Bar = new Basic_SeekBar(context);
		addTwoSubView(feedbackScaler_Bar);

		twoBar.setTitle(R.string.home_372);
		// The four scaler bars all span 0 to 1 at 0.1 steps, matching the "0.0" readout pattern
		// their setters use.
		feedbackScaler_Bar.setRange(0f, 1f);
		feedbackScaler_Bar.setPrecision(0.1f);

		// 初始化第三个bar
		frontbackmixer_Bar = new Basic_SeekBar(context);
		addThreeSubView(frontbackmixer_Bar);

		threeBar.setTitle(R.string.home_373);
		frontbackmixer_Bar.setRange(0f, 1f);
		frontbackmixer_Bar.setPrecision(0.1f);

		// 初始化第四个bar
		directSoundScaler_Bar = new Basic_SeekBar(context);
		addFourSubView(directSoundScaler_Bar);

		fourBar.setTitle(R.string.home_374);
		directSoundScaler_Bar.setRange(0f, 1f);
		directSoundScaler_Bar.setPrecision(0.1f);

		// 初始化第五个bar
		reverbSoundScaler_Bar = new Basic_SeekBar(context);
		addFiveSubView(reverbSoundScaler_Bar);

		fiveBar.setTitle(R.string.home_375);
		reverbSoundScaler_Bar.setRange(0f, 1f);
		reverbSoundScaler_Bar.setPrecision(0.1f);
		
		// 在这里设置委托
		preDelay_Bar.setDelegate(this);
		feedbackScaler_Bar.setDelegate(this);
		frontbackmixer_Bar.setDelegate(this);
		directSoundScaler_Bar.setDelegate(this);
		reverbSoundScaler_Bar.setDelegate(this);
	}

	// 重写委托方法
	@Override
	public void onProgressChanged(Basic_SeekBar seekBar, float value) {
		// A bar not among the five fields falls through and is ignored; the readout is set before
		// the listener hears of the change.
		if (seekBar == preDelay_Bar) {
			setPreDelay(value);
			if (reverb_Listener != null) {
				reverb_Listener.preDelayChanged(value);
			}
		}else if (seekBar == feedbackScaler_Bar){
			setFeedbackScaler(value);
			if (reverb_Listener != null) {
				reverb_Listener.feedbackScalerChanged(value);
			}
			}else if (seekBar == frontbackmixer_Bar){
				setFrontbackmixer(value);
				if (reverb_Listener != null) {
					reverb_Listener.frontbackmixerChanged(value);
				}
		}else if (seekBar == directSoundScaler_Bar){
			setDirectSoundScaler(value);
			if (reverb_Listener != null) {
				reverb_Listener.directSoundScalerChanged(value);
			}
			}else if (seekBar == reverbSoundScaler_Bar){
				setReverbSoundScaler(value);
				if (reverb_Listener != null) {
					reverb_Listener.reverbSoundScalerChanged(value);
				}
		}
		
	}

	@Override
	public void onStartTrackingTouch(Basic_SeekBar seekBar) {
		// Forwarded for any bar together with the bar itself, letting the listener identify the
		// touched one.
		if (reverb_Listener != null) {
			reverb_Listener.onStartTrackingTouch(seekBar);
		}
	}

	@Override
	public void onStopTrackingTouch(Basic_SeekBar seekBar) {
	}

	// 设置值
	public void setPreDelay(float value) {
		// oneBar Setting
		format.applyPattern("0");
		tempStr = format.format(value) + "ms";
		oneBar.setChangeInfo(tempStr);

		// seekBar Setting
		preDelay_Bar.setCurrentValue(value);
	}

	public void setFeedbackScaler(float value) {
		// twoBar Setting
		format.applyPattern("0.0");
		// Must follow applyPattern because the format is shared; with "0.0", 0.7 is shown as
		// "0.7".
		tempStr = format.format(value);
		twoBar.setChangeInfo(tempStr);

		// seekBar Setting
		feedbackScaler_Bar.setCurrentValue(value);
	}

	public void setFrontbackmixer(float value) {
		// threeBar Setting
		format.applyPattern("0.0");
		tempStr = format.format(value);
		threeBar.setChangeInfo(tempStr);

		// seekBar Setting
		frontbackmixer_Bar.setCurrentValue(value);
	}

	public void setDirectSoundScaler(float value) {
		// fourBar Setting
		format.applyPattern("0.0");
		tempStr = format.format(value);
		fourBar.setChangeInfo(tempStr);

		// seekBar Setting
		directSoundScaler_Bar.setCurrentValue(value);
	}

	public void setReverbSoundScaler(float value) {
		// fiveBar Setting
		format.applyPattern("0.0");
		tempStr = format.format(value);
		fiveBar.setChangeInfo(tempStr);

		// seekBar Setting
		reverbSoundScaler_Bar.setCurrentValue(value);
	}

	/**
	 * Index 0 to 4 follows the row order from the top; other indexes are ignored. No listener call
	 * is made, so updates from outside are not echoed back.
	 */
	@Override
	public void update_Effect_Slider(int index, float value) {
		if (index == 0) {
			setPreDelay(value);
		} else if (index == 1) {
			setFeedbackScaler(value);
		}else if (index == 2) {
			setFrontbackmixer(value);
		}else if (index == 3) {
			setDirectSoundScaler(value);
		}else if (index == 4) {
			setReverbSoundScaler(value);
		}

	}

}
