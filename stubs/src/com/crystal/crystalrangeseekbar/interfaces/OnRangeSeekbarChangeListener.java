package com.crystal.crystalrangeseekbar.interfaces;

/**
 * Stand-in for the Crystal range seek bar library's listener (the library is not served):
 * gets both values of a CrystalRangeSeekbar.
 */
public interface OnRangeSeekbarChangeListener {
    void valueChanged(Number minValue, Number maxValue);
}
