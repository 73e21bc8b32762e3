package com.brabenor.wpt.lib.httpx.retrofit;

import com.brabenor.wpt.lib.httpx.async.Response;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Retrofit;

/**
 * Lets service methods return {@link Response}{@code <T>}: the call is executed on the calling
 * thread and its body (or the failure: HTTP error, WPTServerException, IO or parse error) is
 * wrapped instead of thrown. Other return types (including the Call behind suspend methods) are
 * left to the other adapters.
 */
public final class ResponseCallAdapterFactory extends CallAdapter.Factory {

    public static ResponseCallAdapterFactory create() {
        return new ResponseCallAdapterFactory();
    }

    private ResponseCallAdapterFactory() {
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(returnType) != Response.class) {
            return null;
        }
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalStateException("Response return type must be parameterized as Response<Foo>");
        }
        Type bodyType = getParameterUpperBound(0, (ParameterizedType) returnType);
        return new ResponseCallAdapter<>(bodyType);
    }

    private static final class ResponseCallAdapter<T> implements CallAdapter<T, Response<T>> {
        private final Type bodyType;

        ResponseCallAdapter(Type bodyType) {
            this.bodyType = bodyType;
        }

        @Override
        public Type responseType() {
            return bodyType;
        }

        @Override
        public Response<T> adapt(Call<T> call) {
            try {
                retrofit2.Response<T> response = call.execute();
                if (response.isSuccessful()) {
                    return Response.success(response.body());
                }
                return Response.fail(new HttpException(response));
            } catch (IOException | RuntimeException e) {
                return Response.fail(e);
            }
        }
    }
}
