/*
 * File helpers that catch exceptions, print them and return a neutral value ("" or false) instead
 * of throwing. readJsonFromFile reads a whole file as UTF-8 text, fileIsExist tests a path, and
 * clearFolder deletes a directory tree.
 */
package com.brabenor.wpt.octopus.utils

import com.blankj.utilcode.util.ObjectUtils
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader

object FileUtil{

    /**
     * 读取文件内容
     * @param jsonFile
     * @return
     */
    fun readJsonFromFile(jsonFile: File?): String {
        try {
            val temp = StringBuilder()
            if (jsonFile == null) return ""
            val isr = InputStreamReader(FileInputStream(jsonFile), "utf-8")// 考虑到编码格式
            val bf = BufferedReader(isr)
            // forEachLine drops the line breaks, so the lines "{" and "}" come back as "{}".
            bf.forEachLine {
                temp.append(it)
            }
            bf.close()
            isr.close()
            return temp.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return ""
    }
    /**
     * 根据文件路径判断文件是否存在
     */
    fun fileIsExist(absolutePath: String?): Boolean {
        try {
            // isNotEmpty rejects null and "", so the !! below cannot fail.
            if (ObjectUtils.isNotEmpty(absolutePath)) {
                val file = File(absolutePath!!)
                return file.exists()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }
    /**
     * 根据文件夹路径删除文件
     */
    fun clearFolder(absolutePath: String?){

        try {
            val file = File(absolutePath)
            // Deletes the folder itself along with its contents. A null path makes File's
            // constructor throw, and the catch absorbs that.
            file.deleteRecursively()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
