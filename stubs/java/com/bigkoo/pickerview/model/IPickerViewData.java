package com.bigkoo.pickerview.model;

/** Stand-in for Android-PickerView (not served): an item that supplies its own wheel label. */
public interface IPickerViewData {

    String getPickerViewText();
}
