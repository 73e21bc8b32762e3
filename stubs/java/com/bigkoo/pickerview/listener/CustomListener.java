package com.bigkoo.pickerview.listener;

import android.view.View;

/** Stand-in for Android-PickerView 4.x (not served): lets the app wire up its own header layout. */
public interface CustomListener {

    void customLayout(View v);
}
