/*
 * Response envelope; isOk is true only for code 0 with non-null data.
 */
package com.brabenor.yjlibrary.retrofit;

import com.google.gson.JsonElement;

public class BaseModel {
    public int code;
    public String msg;
    public JsonElement data;


    public boolean isOk() {
        return code == 0 && data != null;
    }
}
