/*
 * Keeps five speed buttons exclusive of each other and stores the chosen speed in the recorder
 * settings.
 */
package app.ui.listeners;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.vfame.android.R;
import com.vfame.android.activities.RecorderActivity;

public final class SpeedRadioListener implements RadioGroup.OnCheckedChangeListener {
	public final RecorderActivity activity;
	public final RadioButton button05x;
	public final RadioButton button075x;
	public final RadioButton button1x;
	public final RadioButton button15x;
	public final RadioButton button2x;

	public SpeedRadioListener(RecorderActivity activity, RadioButton button05x, RadioButton button075x, RadioButton button1x, RadioButton button15x, RadioButton button2x) {
		this.activity = activity;
		this.button05x = button05x;
		this.button075x = button075x;
		this.button1x = button1x;
		this.button15x = button15x;
		this.button2x = button2x;
	}

	/**
	 * Each id check either sets the speed or unchecks that button, so only the selected button
	 * stays checked. For example, speed15x unchecks the 0.5x, 0.75x, 1x and 2x buttons and stores
	 * 1.5. speed1x keeps the default 1.0. An id matching none of the five, such as -1 when the
	 * group has nothing checked, also stores 1.0 and unchecks all five buttons.
	 */
	@Override public void onCheckedChanged(RadioGroup group, int i) {
		float currentSpeedValue = 1.0f;

		if (!(i != R.id.speed05x)) {
			currentSpeedValue = 0.5f;
		} else {
			button05x.setChecked(false);
		}

		if (!(i != R.id.speed075x)) {
			currentSpeedValue = 0.75f;
		} else {
			button075x.setChecked(false);
		}

		if (i != R.id.speed1x) {
			button1x.setChecked(false);
		}

		if (!(i != R.id.speed15x)) {
			currentSpeedValue = 1.5f;
		} else {
			button15x.setChecked(false);
		}

		if (!(i != R.id.speed2x)) {
			currentSpeedValue = 2.0f;
		} else {
			button2x.setChecked(false);
		}

		activity.settings.speed = currentSpeedValue;
	}
}
