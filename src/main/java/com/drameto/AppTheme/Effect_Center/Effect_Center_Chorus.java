package com.drameto.AppTheme.Effect_Center;

import android.content.Context;

import com.drameto.AppTheme.AppBasicWidget.Basic_SeekBar;
import com.drameto.mu_22_mid.R;

/**
 * Panel of four sliders for the chorus effect: rate, depth, feedback and phase. Each slider
 * updates its own label, then forwards the value to the optional listener.
 */
public class Effect_Center_Chorus extends Basic_Effect_Center implements
		Basic_SeekBar.SeekBar_Change_Listener {

	// Listener
	public void setChorus_Listener(Effect_Center_Chorus_Listener chorus_Listener) {
		// May be left unset; every callback is null-checked.
		this.chorus_Listener = chorus_Listener;
	}

	private Effect_Center_Chorus_Listener chorus_Listener;

	/**
	 * Receives user-driven slider changes only; update_Effect_Slider does not call it.
	 */
	public interface Effect_Center_Chorus_Listener {

		public void freqChanged(float value);

		public void depthChanged(float value);

		public void feedbackChanged(float value);

		public void phaseChanged(float value);

		public void onStartTrackingTouch(Basic_SeekBar seekBar);

	}

	// Basic_SeekBar
	Basic_SeekBar freq_Bar;
	Basic_SeekBar depth_Bar;
	Basic_SeekBar feedback_Bar;
	Basic_SeekBar phase_Bar;

	// 初始化
	public Effect_Center_Chorus(Context context) {
		super(context);

		// 初始化第一个bar: modulation rate in Hz, two decimals as the value is sent
		freq_Bar = new Basic_SeekBar(context);
		addOneSubView(freq_Bar);

		oneBar.setTitle(R.string.home_058);
		// From 0.1 to 5 Hz in 0.01 steps.
		freq_Bar.setRange(0.1f, 5f);
		freq_Bar.setPrecision(0.01f);

		// 初始化第二个bar
		depth_Bar = new Basic_SeekBar(context);
		addTwoSubView(depth_Bar);

		twoBar.setTitle(R.string.sub_depth);
		depth_Bar.setRange(0f, 1f);
		depth_Bar.setPrecision(0.1f);

		// 初始化第三个bar: same span as the pitch shift feedback
		feedback_Bar = new Basic_SeekBar(context);
		addThreeSubView(feedback_Bar);

		threeBar.setTitle(R.string.home_037);
		// Signed percent, shown with a % suffix.
		feedback_Bar.setRange(-100f, 100f);
		feedback_Bar.setPrecision(1f);

		// 初始化第四个bar: phase in degrees, stored as chorus_delay (reset 180)
		phase_Bar = new Basic_SeekBar(context);
		addFourSubView(phase_Bar);

		fourBar.setTitle(R.string.sub_phase);
		// Whole degrees over a full turn.
		phase_Bar.setRange(0f, 360f);
		phase_Bar.setPrecision(1f);

		// 在这里设置委托
		freq_Bar.setDelegate(this);
		depth_Bar.setDelegate(this);
		feedback_Bar.setDelegate(this);
		phase_Bar.setDelegate(this);
	}

	// 重写委托方法
	@Override
	public void onProgressChanged(Basic_SeekBar seekBar, float value) {
		if (seekBar == freq_Bar) {
			// Updates the label and slider first, then forwards the value to the listener.
			setFreq(value);
			if (chorus_Listener != null) {
				chorus_Listener.freqChanged(value);
			}
		} else if (seekBar == depth_Bar) {
			setDepth(value);
			if (chorus_Listener != null) {
				chorus_Listener.depthChanged(value);
			}
		} else if (seekBar == feedback_Bar) {
			setFeedback(value);
			if (chorus_Listener != null) {
				chorus_Listener.feedbackChanged(value);
			}
		} else if (seekBar == phase_Bar) {
			setPhase(value);
			if (chorus_Listener != null) {
				chorus_Listener.phaseChanged(value);
			}
		}
	}

	@Override
	public void onStartTrackingTouch(Basic_SeekBar seekBar) {
		if (chorus_Listener != null) {
			chorus_Listener.onStartTrackingTouch(seekBar);
		}
	}

	@Override
	public void onStopTrackingTouch(Basic_SeekBar seekBar) {
	}

	// 设置值
	public void setFreq(float value) {
		format.applyPattern("0.00");
		// For example, 1.5 shows as "1.50Hz".
		tempStr = format.format(value) + "Hz";
		oneBar.setChangeInfo(tempStr);

		freq_Bar.setCurrentValue(value);
	}

	public void setDepth(float value) {
		format.applyPattern("0.0");
		tempStr = format.format(value);
		twoBar.setChangeInfo(tempStr);

		depth_Bar.setCurrentValue(value);
	}

	public void setFeedback(float value) {
		format.applyPattern("0");
		// For example, -25 shows as "-25%".
		tempStr = format.format(value) + "%";
		threeBar.setChangeInfo(tempStr);

		feedback_Bar.setCurrentValue(value);
	}

	public void setPhase(float value) {
		format.applyPattern("0");
		// For example, 180 shows as "180°".
		tempStr = format.format(value) + "°";
		fourBar.setChangeInfo(tempStr);

		phase_Bar.setCurrentValue(value);
	}

	@Override
	public void update_Effect_Slider(int index, float value) {
		// Index 0 to 3 follows the slot order, the same slots Center_Sub_Comm_Effect sends.
		if (index == 0) {
			setFreq(value);
		} else if (index == 1) {
			setDepth(value);
		} else if (index == 2) {
			setFeedback(value);
		} else if (index == 3) {
			// Any index outside 0 to 3 changes nothing.
			setPhase(value);
		}
	}

}
