package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;

/**
 * Stand-in for the Crystal range seek bar library's two-thumb bar (the library is not served):
 * two SeekBars, the lower and the upper value, over whole values from min to max, kept at least
 * the gap apart. Values set take effect on apply(); a listener gets the current pair as soon as
 * it is set, then every change.
 */
public class CrystalRangeSeekbar extends LinearLayout {

    private final SeekBar minBar;
    private final SeekBar maxBar;
    private int minValue = 0;
    private int maxValue = 100;
    private int gap = 0;
    private int minStartValue = 0;
    private int maxStartValue = 100;
    private OnRangeSeekbarChangeListener listener;

    public CrystalRangeSeekbar(Context context) {
        this(context, null);
    }

    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        minBar = new SeekBar(context);
        maxBar = new SeekBar(context);
        addView(minBar, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(maxBar, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        SeekBar.OnSeekBarChangeListener watcher = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // The moved thumb gives way when the two come closer than the gap.
                if (maxBar.getProgress() - minBar.getProgress() < gap) {
                    if (bar == minBar) minBar.setProgress(Math.max(0, maxBar.getProgress() - gap));
                    else maxBar.setProgress(Math.min(maxBar.getMax(), minBar.getProgress() + gap));
                    return;
                }
                notifyListener();
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) { }

            @Override
            public void onStopTrackingTouch(SeekBar bar) { }
        };
        minBar.setOnSeekBarChangeListener(watcher);
        maxBar.setOnSeekBarChangeListener(watcher);
        apply();
    }

    public CrystalRangeSeekbar setMinValue(float value) {
        minValue = Math.round(value);
        return this;
    }

    public CrystalRangeSeekbar setMaxValue(float value) {
        maxValue = Math.round(value);
        return this;
    }

    public CrystalRangeSeekbar setGap(float value) {
        gap = Math.round(value);
        return this;
    }

    public CrystalRangeSeekbar setMinStartValue(float value) {
        minStartValue = Math.round(value);
        return this;
    }

    public CrystalRangeSeekbar setMaxStartValue(float value) {
        maxStartValue = Math.round(value);
        return this;
    }

    public void apply() {
        int range = Math.max(0, maxValue - minValue);
        minBar.setMax(range);
        maxBar.setMax(range);
        // The lower thumb starts from the bottom so the upper one can take any start value.
        minBar.setProgress(0);
        maxBar.setProgress(clamp(maxStartValue) - minValue);
        minBar.setProgress(clamp(minStartValue) - minValue);
    }

    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener listener) {
        this.listener = listener;
        notifyListener();
    }

    private int clamp(int value) {
        return Math.min(Math.max(value, minValue), maxValue);
    }

    private void notifyListener() {
        if (listener != null) {
            listener.valueChanged(minValue + minBar.getProgress(), minValue + maxBar.getProgress());
        }
    }
}
