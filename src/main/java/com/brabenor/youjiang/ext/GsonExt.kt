/*
 * Parses JSON into reified type T via GsonUtil.gsonToBean; the receiver Gson itself goes unused.
 */
package com.brabenor.youjiang.ext

import com.google.gson.Gson
import com.brabenor.youjiang.util.data.GsonUtil

inline fun <reified T> Gson.fromJson(json: String): T? {
    return GsonUtil.gsonToBean(json, T::class.java)
}
