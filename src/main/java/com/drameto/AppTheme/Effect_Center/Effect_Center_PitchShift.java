/*
 * Builds a six-row pitch-shift control panel on the inherited Basic_Effect_Center layout, with one
 * Basic_SeekBar per row, each with its own range, step and readout format. Dragging a bar reaches
 * onProgressChanged, which refreshes that row's readout through the matching setter. It then
 * forwards the value to the matching listener method if a listener was registered.
 * update_Effect_Slider drives the same setters by row index for values pushed in from outside,
 * without notifying the listener. All setters share the inherited format and tempStr, so each one
 * reapplies its own pattern before formatting.
 */
package com.drameto.AppTheme.Effect_Center;

import android.content.Context;

import com.drameto.AppTheme.AppBasicWidget.Basic_SeekBar;
import com.drameto.mu_22_mid.R;

public class Effect_Center_PitchShift extends Basic_Effect_Center implements
        Basic_SeekBar.SeekBar_Change_Listener {
	
	// Listener
	public void setPitchShift_Listener(
			Effect_Center_PitchShift_Listener pitchShift_Listener) {
		this.pitchShift_Listener = pitchShift_Listener;
	}

	/**
	 * Optional receiver of value and touch events; while null, bar changes still update the panel
	 * but reach no one else.
	 */
	private Effect_Center_PitchShift_Listener pitchShift_Listener;

	public interface Effect_Center_PitchShift_Listener {

		public void wetDryMixChanged(float value);

		public void shiftChanged(float value);
		
		public void feedbackChanged(float value);
		
		public void delayChanged(float value);
		
		public void randDelayChanged(float value);
		
		public void modFreqChanged(float value);

		public void onStartTrackingTouch(Basic_SeekBar seekBar);

	}

	// Basic_SeekBar
	Basic_SeekBar wetDryMix_Bar;
	/**
	 * Kept as fields so onProgressChanged can tell the bars apart by reference.
	 */
	Basic_SeekBar shift_Bar;
	Basic_SeekBar feedback_Bar;
	Basic_SeekBar delay_Bar;
	Basic_SeekBar randDelay_Bar;
	Basic_SeekBar modFreq_Bar;

	// 初始化
	public Effect_Center_PitchShift(Context context) {
		super(context);

		// 初始化第一个bar
		wetDryMix_Bar = new Basic_SeekBar(context);
		addOneSubView(wetDryMix_Bar);

		oneBar.setTitle(R.string.home_080);
		// One-decimal steps, matching the "0.0" pattern setWetDryMix uses for the readout.
		wetDryMix_Bar.setRange(0f, 1f);
		wetDryMix_Bar.setPrecision(0.1f);

		// 初始化第二个bar
		shift_Bar = new Basic_SeekBar(context);
		addTwoSubView(shift_Bar);

		twoBar.setTitle(R.string.home_030);
		// Whole steps from -12 to 12; setShift shows them with pattern "0", so -3 reads as "-3Hz".
		shift_Bar.setRange(-12f, 12f);
		shift_Bar.setPrecision(1f);

		// 初始化第三个bar
		feedback_Bar = new Basic_SeekBar(context);
		addThreeSubView(feedback_Bar);

		threeBar.setTitle(R.string.home_037);
		feedback_Bar.setRange(-100f, 100f);
		feedback_Bar.setPrecision(1f);

		// 初始化第四个bar
		delay_Bar = new Basic_SeekBar(context);
		addFourSubView(delay_Bar);

		fourBar.setTitle(R.string.home_032);
		delay_Bar.setRange(3f, 25f);
		delay_Bar.setPrecision(1f);

		// 初始化第五个bar
		randDelay_Bar = new Basic_SeekBar(context);
		addFiveSubView(randDelay_Bar);

		fiveBar.setTitle(R.string.home_032);
		randDelay_Bar.setRange(0f, 20f);
		randDelay_Bar.setPrecision(1f);
			
		// 初始化第六个bar
		modFreq_Bar = new Basic_SeekBar(context);
		addSixSubView(modFreq_Bar);

		sixBar.setTitle(R.string.home_014);
		modFreq_Bar.setRange(2f, 20f);
		modFreq_Bar.setPrecision(1f);

		// 在这里设置委托
		wetDryMix_Bar.setDelegate(this);
		shift_Bar.setDelegate(this);
		feedback_Bar.setDelegate(this);
		delay_Bar.setDelegate(this);
		randDelay_Bar.setDelegate(this);
		modFreq_Bar.setDelegate(this);
	}

	// 重写委托方法
	@Override
	public void onProgressChanged(Basic_SeekBar seekBar, float value) {
		// Matched by reference against the six fields; a bar that is none of them is ignored. The
		// row readout is updated before the listener is told.
		if (seekBar == wetDryMix_Bar) {
			setWetDryMix(value);
			if (pitchShift_Listener != null) {
				pitchShift_Listener.wetDryMixChanged(value);
			}
		} else if (seekBar == shift_Bar){
			setShift(value);
			if (pitchShift_Listener != null) {
				pitchShift_Listener.shiftChanged(value);
			}
			}else if (seekBar == feedback_Bar){
				setFeedback(value);
				if (pitchShift_Listener != null) {
					pitchShift_Listener.feedbackChanged(value);
				}
		}else if (seekBar == delay_Bar){
			setDelay(value);
			if (pitchShift_Listener != null) {
				pitchShift_Listener.delayChanged(value);
			}
			}else if (seekBar == randDelay_Bar){
				setRandDelay(value);
				if (pitchShift_Listener != null) {
					pitchShift_Listener.randDelayChanged(value);
				}
		}else if (seekBar == modFreq_Bar){
			setModFreq(value);
			if (pitchShift_Listener != null) {
				pitchShift_Listener.modFreqChanged(value);
			}
		}
	}

	@Override
	public void onStartTrackingTouch(Basic_SeekBar seekBar) {
		// Forwarded for every bar, passing the bar itself so the listener can tell which one is
		// being touched.
		if (pitchShift_Listener != null) {
			pitchShift_Listener.onStartTrackingTouch(seekBar);
		}
	}

	@Override
	public void onStopTrackingTouch(Basic_SeekBar seekBar) {
	}

	// 设置值
	public void setWetDryMix(float value) {
		// oneBar Setting
		format.applyPattern("0.0");
		// The format is shared by every setter, so the pattern applied just above must be set on
		// each call; with "0.0", 0.5 becomes "0.5".
		tempStr = format.format(value);
		oneBar.setChangeInfo(tempStr);

		// seekBar Setting
		wetDryMix_Bar.setCurrentValue(value);
	}

	public void setShift(float value) {
		// twoBar Setting
		format.applyPattern("0");
		tempStr = format.format(value) + "Hz";
		twoBar.setChangeInfo(tempStr);

		// seekBar Setting
		shift_Bar.setCurrentValue(value);
	}

	public void setFeedback(float value) {
		// threeBar Setting
		format.applyPattern("0");
		tempStr = format.format(value) + "%";
		threeBar.setChangeInfo(tempStr);

		// seekBar Setting
		feedback_Bar.setCurrentValue(value);
	}

	public void setDelay(float value) {
		// fourBar Setting
		format.applyPattern("0");
		tempStr = format.format(value) + "ms";
		fourBar.setChangeInfo(tempStr);

		// seekBar Setting
		delay_Bar.setCurrentValue(value);
	}

	public void setRandDelay(float value) {
		// fiveBar Setting
		format.applyPattern("0");
		tempStr = format.format(value) + "ms";
		fiveBar.setChangeInfo(tempStr);

		// seekBar Setting
		randDelay_Bar.setCurrentValue(value);
	}
	
	public void setModFreq(float value) {
		// sixBar Setting
		format.applyPattern("0");
		tempStr = format.format(value) + "Hz";
		sixBar.setChangeInfo(tempStr);

		// seekBar Setting
		modFreq_Bar.setCurrentValue(value);
	}

	/**
	 * Maps row index 0 to 5 onto the setters in top-to-bottom order; any other index does nothing.
	 * The listener is not called, so values set from outside are not echoed back to it.
	 */
	@Override
	public void update_Effect_Slider(int index, float value) {
		if (index == 0) {
			setWetDryMix(value);
		} else if (index == 1) {
			setShift(value);
		}else if (index == 2) {
			setFeedback(value);
		}else if (index == 3) {
			setDelay(value);
		}else if (index == 4) {
			setRandDelay(value);
		}else if (index == 5) {
			setModFreq(value);
		}

	}

}
