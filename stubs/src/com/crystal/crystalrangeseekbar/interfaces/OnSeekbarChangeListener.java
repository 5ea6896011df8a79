package com.crystal.crystalrangeseekbar.interfaces;

/**
 * Stand-in for the Crystal range seek bar library's listener (the library is not served):
 * gets the value of a CrystalSeekbar.
 */
public interface OnSeekbarChangeListener {
    void valueChanged(Number value);
}
