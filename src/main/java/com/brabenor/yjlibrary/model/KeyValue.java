package com.brabenor.yjlibrary.model;

/**
 * One key and its value, e.g. a URL parameter.
 */
public class KeyValue {
    public String key;
    public String value;

    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
