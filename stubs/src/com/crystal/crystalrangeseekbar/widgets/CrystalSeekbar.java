package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.crystal.crystalrangeseekbar.interfaces.OnSeekbarChangeListener;

/**
 * Stand-in for the Crystal range seek bar library's single-thumb bar (the library is not served):
 * a SeekBar over whole values from min to max. Values set take effect on apply(); a listener
 * gets the current value as soon as it is set, then every change.
 */
public class CrystalSeekbar extends SeekBar {

    private int minValue = 0;
    private int maxValue = 100;
    private int startValue = 0;
    private OnSeekbarChangeListener listener;

    public CrystalSeekbar(Context context) {
        this(context, null);
    }

    public CrystalSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (listener != null) listener.valueChanged(getSelectedValue());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) { }
        });
        apply();
    }

    public CrystalSeekbar setMinValue(Number value) {
        minValue = value.intValue();
        return this;
    }

    public CrystalSeekbar setMaxValue(Number value) {
        maxValue = value.intValue();
        return this;
    }

    public float getMinValue() {
        return minValue;
    }

    public void setMinValue(float value) {
        minValue = (int) value;
    }

    public float getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(float value) {
        maxValue = (int) value;
    }

    public CrystalSeekbar setMinStartValue(Number value) {
        startValue = value.intValue();
        return this;
    }

    public void apply() {
        setMax(Math.max(0, maxValue - minValue));
        setProgress(Math.min(Math.max(startValue, minValue), maxValue) - minValue);
    }

    public void setOnSeekbarChangeListener(OnSeekbarChangeListener listener) {
        this.listener = listener;
        if (listener != null) listener.valueChanged(getSelectedValue());
    }

    private Integer getSelectedValue() {
        return minValue + getProgress();
    }
}
