package com.bigkoo.pickerview.listener;

/** Stand-in for Android-PickerView 4.x (not served): called whenever the user moves a wheel. */
public interface OnOptionsSelectChangeListener {

    void onOptionsSelectChanged(int options1, int options2, int options3);
}
