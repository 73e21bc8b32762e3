/*
 * Supplies default identifiers. The session id is held in memory for the life of the process, and
 * the tourist id is stored in the "octopus_config_file" preferences so that it survives restarts.
 * Both ids are a timestamp followed by random lowercase letters and digits.
 */
package com.brabenor.wpt.octopus.utils

import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SPUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Random

/**
 * 获取默认值
 */
object UserUtil {
    /**
     * 进程内sessionId不变
     */
    private var sessionId: String? = null
    /**
     * 默认tourist_uri
     */
    private var touristUri: String? = null
    /**
     * 获取默认值
     */
    fun getDefaultSessionId(): String {
        // The first call creates the id, and every later call in the same process returns that
        // value.
        if (ObjectUtils.isEmpty(sessionId)) {
            sessionId = makeSessionId()
        }

        return sessionId!!
    }
    /**
     * 获取默认值
     */
    fun getDefaultTouristUri(): String {
        if (ObjectUtils.isNotEmpty(touristUri)) {
            return touristUri!!
        }
        // The value is looked up in memory first, then in the stored preference. Only if both are
        // empty is a new value made and written back, so later processes reuse it.
        touristUri = SPUtils.getInstance("octopus_config_file").getString("octopus_tourist_uri")
        if (ObjectUtils.isNotEmpty(touristUri)) {
            return touristUri!!
        }
        touristUri = makeTouristUri()
        SPUtils.getInstance("octopus_config_file").put("octopus_tourist_uri", touristUri)
        return touristUri!!
    }
    /**
     * 产生session_id
     * @return
     */
    fun makeSessionId(): String {
        val dateFormat = SimpleDateFormat("yyyyMMddHHmmss")
        val nowTime = System.currentTimeMillis()
        // 14 timestamp digits, an underscore and 10 random characters, 25 characters in all.
        return dateFormat.format(Date(nowTime)) + "_" + getRandomString(10)

    }

    /**
     * 生成用户ID
     */
    fun makeTouristUri(): String {
        val dateFormat = SimpleDateFormat("yyMMddHHmm")
        val nowTime = System.currentTimeMillis()
        // "M", 10 timestamp digits and 5 random characters, 16 characters in all.
        return "M" + dateFormat.format(Date(nowTime)) + getRandomString(5)
    }

    /**
     * 生成随机字符串
     * @param length
     * @return
     */
    fun getRandomString(length: Int): String {
        var string = "abcdefghijklmnopqrstuvwxyz0123456789"
        var random = Random()
        var sb = StringBuffer()
        // 长度为几就循环几次
        for (i in 0 until length) {
            // 产生0-(string.length()-1)的随机数
            var number = random.nextInt(string.length);
            sb.append(string[number])
        }
        return sb.toString()
    }

}
