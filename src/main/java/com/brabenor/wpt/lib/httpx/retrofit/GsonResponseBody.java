/*
 * Runtime-retained marker for service methods whose response bodies are parsed by plain Gson.
 */
package com.brabenor.wpt.lib.httpx.retrofit;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface GsonResponseBody {
}
