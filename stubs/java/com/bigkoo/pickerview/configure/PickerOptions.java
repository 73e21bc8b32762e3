package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

/** Stand-in for Android-PickerView (not served): the settings a builder collects for the picker. */
public class PickerOptions {

    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnOptionsSelectChangeListener optionsSelectChangeListener;

    public int layoutRes;
    public CustomListener customListener;

    public String textContentTitle = "";
    public String textContentCancel = "取消";
    public String textContentConfirm = "确定";
    public Integer textColorCancel;
    public Integer textColorConfirm;
    /** Title-bar text size in sp. */
    public int textSizeSubmitCancel = 17;

    /** Wheel text size in sp. */
    public int textSizeContent = 18;
    public Integer textColorCenter;
    public Integer dividerColor;

    public int option1;
    public int option2;
    public int option3;
}
