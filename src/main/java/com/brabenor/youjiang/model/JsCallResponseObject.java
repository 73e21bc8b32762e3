package com.brabenor.youjiang.model;

/**
 * Answer to a JS call of the H5 bridge ("wptBridgeJsCallNative"): the caller's eventId and the
 * result object, serialized with Gson and handed to javascript:wptBridgeNativeCallBack(...).
 */
public class JsCallResponseObject {

    private String eventId;

    private Result<?> object;

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public Result<?> getObject() {
        return object;
    }

    public void setObject(Result<?> object) {
        this.object = object;
    }

    /**
     * Result code (0 success), message and the payload of the answered call.
     */
    public static class Result<T> {

        private int code;

        private String msg;

        private T data;

        public Result(int code, String msg, T data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public T getData() {
            return data;
        }

        public void setData(T data) {
            this.data = data;
        }
    }
}
