// Stand-in for Material Slider: a SeekBar with a float value (max 10000 unless the layout sets one).
package com.google.android.material.slider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import java.util.*;

public class Slider extends SeekBar {
    private final List<OnSliderTouchListener> touchListeners = new ArrayList<>();
    private final List<OnChangeListener> changeListeners = new ArrayList<>();
    private LabelFormatter formatter;
    private float value;

    public Slider(Context context) {
        this(context, null);
    }

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Material's Slider defaults to a range of 0 to 1; this stub uses 0 to 10000.
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "max") == null)
            setMax(10000);
        value = getProgress();
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) changed(progress, true);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                for (OnSliderTouchListener listener : new ArrayList<>(touchListeners)) listener.onStartTrackingTouch(Slider.this);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                for (OnSliderTouchListener listener : new ArrayList<>(touchListeners)) listener.onStopTrackingTouch(Slider.this);
            }
        });
    }

    public interface OnChangeListener {
        void onValueChange(Slider slider, float value, boolean fromUser);
    }

    public interface OnSliderTouchListener {
        void onStartTrackingTouch(Slider slider);

        void onStopTrackingTouch(Slider slider);
    }

    public void addOnChangeListener(OnChangeListener listener) {
        changeListeners.add(listener);
    }

    public void addOnSliderTouchListener(OnSliderTouchListener listener) {
        touchListeners.add(listener);
    }

    public void setValue(float value) {
        // The bar shows the value rounded to a whole number, while getValue keeps the exact float.
        setProgress(Math.round(value));
        changed(value, false);
    }

    public float getValue() {
        return value;
    }

    public void setLabelFormatter(LabelFormatter formatter) {
        this.formatter = formatter;
        changed(value, false);
    }

    private void changed(float newValue, boolean fromUser) {
        boolean same = newValue == value;
        value = newValue;
        // The formatted label is kept as the content description.
        setContentDescription(formatter == null ? String.valueOf(value) : formatter.getFormattedValue(value));
        // A user move notifies the listeners even when the value is unchanged; Material's Slider
        // notifies only on a change.
        if (!same || fromUser)
            for (OnChangeListener listener : new ArrayList<>(changeListeners))
                listener.onValueChange(this, value, fromUser);
    }
}
