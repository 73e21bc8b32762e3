/*
 * Turns a body wrapped in the server's envelope of code, message, current time and data into the
 * requested type. The envelope is read first, and a nonzero code becomes a WPTServerException.
 * Otherwise the data element is decoded according to the requested raw type. The response body is
 * closed in a finally block, so it is released on returns and on thrown errors alike.
 */
package com.brabenor.wpt.lib.httpx.retrofit;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.JsonTreeReader;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.brabenor.wpt.lib.httpx.service.ServerMessage;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class WPTResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson          gson;
    private final TypeAdapter<T> dataAdapter;
    private final TypeAdapter<ServerRawResponse> rawAdapter;
    private final TypeToken<T> typeToken;
    /**
     * Both adapters are looked up once per converter, so each convert call reuses them.
     */
    WPTResponseBodyConverter(Gson gson, TypeToken<T> type) {
        this.gson = gson;
        this.typeToken = type;
        this.dataAdapter = gson.getAdapter(type);
        this.rawAdapter = gson.getAdapter(ServerRawResponse.class);
    }

    @Override public T convert(ResponseBody value)throws IOException {
        JsonReader jsonReader = gson.newJsonReader(value.charStream());
        try {
            //Native服务端多了一层{"code":0,"msg":"成功信息","data":{}},这里需要先过一遍
            ServerRawResponse wptResponse = rawAdapter.read(jsonReader);
            // Content after the envelope object is rejected rather than silently ignored.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            // Any nonzero code fails the call. Data, when present, is kept in the exception as its
            // JSON text.
            if(wptResponse.getCode() != 0){
                WPTServerException ex = new WPTServerException("server code is "+wptResponse.getCode());
                ex.setServerCode(wptResponse.getCode());
                ex.setServerMessage(wptResponse.getMsg());
                ex.setServerNowTime(wptResponse.getNowTime());
                if(wptResponse.getData() != null){
                    ex.setServerData(wptResponse.getData().toString());
                }
                throw ex;
            }
            // Asking for ServerMessage returns the whole envelope, with data flattened to JSON
            // text instead of decoded.
            if(typeToken.getRawType().equals(ServerMessage.class)){
                ServerMessage smsg = new ServerMessage();
                smsg.setCode(wptResponse.getCode());
                smsg.setMsg(wptResponse.getMsg());
                smsg.setNowTime(wptResponse.getNowTime());
                if(wptResponse.getData() != null){
                    smsg.setData(wptResponse.getData().toString());
                }
                return (T)smsg;
            }else if(typeToken.getRawType().equals(String.class)){
                // This returns the JSON text of data. A string value keeps its quotes: data "ok"
                // yields the four characters "ok" including both quote marks.
                return wptResponse.getData() == null ? null : (T) wptResponse.getData().toString();
            }
            //针对Native服务端用JsonElement
            JsonReader reader = new JsonTreeReader(wptResponse.getData() != null ? wptResponse.getData() : JsonNull.INSTANCE);
            T result = dataAdapter.read(reader);
            if (reader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            // When the decoded data is itself a ServerMessage, the code, message and time are
            // copied in from the envelope, since they sit outside data.
            if(result instanceof ServerMessage){
                ((ServerMessage)result).setCode(wptResponse.getCode());
                ((ServerMessage)result).setMsg(wptResponse.getMsg());
                ((ServerMessage)result).setNowTime(wptResponse.getNowTime());
            }
            return result;
        } finally {
            value.close();
        }
    }
}
