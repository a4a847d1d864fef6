// Stand-in for Material Slider: a SeekBar with a float value (max 10000 unless the layout sets one).
package com.google.android.material.slider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import java.util.*;

public class Slider extends SeekBar {
    public final List<f.p.b.e.x.b> r = new ArrayList<>();
    public final List<f.p.b.e.x.a> q = new ArrayList<>();
    private f.p.b.e.x.c_2 formatter;
    private float value;

    public Slider(Context context) {
        this(context, null);
    }

    public Slider(Context context, AttributeSet attrs) {
        super(context, attrs);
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
                for (f.p.b.e.x.b listener : new ArrayList<>(r)) listener.a(Slider.this);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                for (f.p.b.e.x.b listener : new ArrayList<>(r)) listener.b(Slider.this);
            }
        });
    }

    public void setValue(float value) {
        setProgress(Math.round(value));
        changed(value, false);
    }

    public float getValue() {
        return value;
    }

    public void setLabelFormatter(f.p.b.e.x.c_2 formatter) {
        this.formatter = formatter;
        changed(value, false);
    }

    private void changed(float newValue, boolean fromUser) {
        boolean same = newValue == value;
        value = newValue;
        // The formatted label is kept as the content description.
        setContentDescription(formatter == null ? String.valueOf(value) : formatter.a(value));
        if (!same || fromUser)
            for (f.p.b.e.x.a listener : new ArrayList<>(q))
                listener.a(this, value, fromUser);
    }
}
