/*
 * Chooses how Retrofit converts bodies, with one shared Gson. Responses of service methods marked
 * with GsonResponseBody go to GsonResponseBodyConverter with Gson's adapter for the declared type.
 * Every other response goes to WPTResponseBodyConverter, which unwraps the server's code/msg/data
 * envelope first. Request bodies are always serialized through Gson's adapter. Instances are built
 * only through the create factories.
 */
package com.brabenor.wpt.lib.httpx.retrofit;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class WPTConverterFactory extends Converter.Factory {
    public static WPTConverterFactory create() {
        return create(new Gson());
    }
    public static WPTConverterFactory create(Gson gson) {
        // Rejects a null Gson here, so the error shows up when Retrofit is set up rather than at
        // the first conversion.
        if (gson == null) throw new NullPointerException("gson == null");
        return new WPTConverterFactory(gson);
    }

    private final Gson gson;
    private WPTConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                                      Retrofit retrofit) {
        TypeToken<?> typeToken = TypeToken.get(type);
        // The array holds the service method's annotations. For example, a method returning User
        // and marked with GsonResponseBody reads the whole body as a User, with no envelope.
        if (!this.externalService(annotations)) {
            return new WPTResponseBodyConverter<>(gson, typeToken);
        } else {
            TypeAdapter<?> adapter = gson.getAdapter(typeToken);
            return new GsonResponseBodyConverter<>(gson, adapter);
        }
    }

    @Override public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                                    Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }

    /**
     * 是否为外部服务(标注了GsonResponseBody),外部服务直接用Gson解析
     */
    private boolean externalService(Annotation[] annotations) {
        // A null or empty array has no marker, so the envelope converter is used.
        if (annotations == null) {
            return false;
        } else if (annotations.length == 0) {
            return false;
        } else {
            boolean isExternal = false;
            for (Annotation annotation : annotations) {
                if (annotation instanceof GsonResponseBody) {
                    isExternal = true;
                    break;
                }
            }
            return isExternal;
        }
    }
}
