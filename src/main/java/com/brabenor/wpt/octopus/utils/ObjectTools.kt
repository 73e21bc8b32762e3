/*
 * Reads values out of object graphs by dotted paths such as "B.1.C". parseObjByKey resolves each
 * segment as a List index, a Map key or a field read by reflection. parseObjByPath starts from an
 * object and returns null at the first missing step; parseIntentByPath reads its first segment
 * from a Bundle instead. hasClassName and hasClassSimpleName climb the superclass chain and
 * compare names.
 */
package com.brabenor.wpt.octopus.utils

import android.os.Bundle

/**
 * 反射获取属性。
 * 如果不是，取不到。
 * 如果要取继承类型的私有属性还是会抛异常的
 */
fun reflexObjByKey(obj: Any?, name: String?): Any? {
    if (obj == null || name == null) return null
    try {
        // getDeclaredField sees only fields declared on the runtime class itself, so an inherited
        // field gives NoSuchFieldException and a null result.
        val field = obj.javaClass.getDeclaredField(name);
        field.isAccessible = true;
        return field.get(obj)
    } catch (e: IllegalAccessException) {
        e.printStackTrace()
    } catch (e: NoSuchFieldException) {
        e.printStackTrace()
    }
    return null
}
/**
 * 取路径的一层。
 * 支持List，Map，普通属性取值
 */
fun parseObjByKey(obj: Any?, name: String?): Any? {
    if (obj == null || name == null) return null

    return (if (obj is List<*>) {
        // name must be a decimal index, so "1" picks the second element. A non-number or an
        // out-of-range index throws, and the path functions' catch turns that into null.
        var index = name.toInt()
        obj[index]
    } else if (obj is Map<*, *>) {
        obj[name]
    } else  {
        reflexObjByKey(obj, name)//属性
    })
}
/**
 * 根据KV路径取参数
 * 例：获取A数据类型中的B列表类型的第二个参数对应的C数据类型中的D参数的第三个Array值。
 * obj：A数据类型的实例对象
 * path：B.1.C.D.2
 */
fun parseObjByPath(obj: Any?, path: String?): Any? {
    if (obj == null || path == null) return null
    try {
        var keys = path.split("\\.".toRegex())
        var value = obj
        for (i in keys.indices) {
            // For path "B.1.C" the value goes obj → obj.B → obj.B[1] → obj.B[1].C.
            value = parseObjByKey(value, keys[i])
            if(value == null){
                return null
            }
        }
        return value
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}

/**
 * 根据KV路径从Bundle中取参数，第一层从extras中取
 */
fun parseIntentByPath(extras: Bundle?, path: String?): Any? {
    if (extras == null || path == null) return null
    var value:Any? = null
    try {
        var keys = path.split("\\.".toRegex())
        for (s in keys) {
            // Unlike parseObjByPath, this loop does not stop at null; later segments get null back
            // from parseObjByKey. After an exception, the last value reached is returned.
            value = if (keys.indexOf(s) == 0) {
                extras.get(s)
            } else {
                parseObjByKey(value, s)
            }
            println("s=$s:o=$value")
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return value
}
/**
 * 类名判断——可查找继承类的某个类
 */
fun hasClassName(obj: Any?,className:String?):Boolean{
    if (obj == null || className == null) return false
    var clz: Class<*>? = obj.javaClass;
    while (clz != null) {
        // canonicalName is null for anonymous and local classes, and that ends the search with
        // false.
        val name = clz.canonicalName ?: return false
        if (name == className) {
            return true;
        }
        // Object is the top of the chain, so the search returns false here before superclass can
        // become null.
        if(clz == Object::class.java){
            return false
        }
        clz = clz.superclass
    }
    throw NullPointerException()
}
/**
 * 类名判断——可查找继承类的某个类
 */
fun hasClassSimpleName(obj: Any?,className:String?):Boolean{
    if (obj == null || className == null) return false
    var clz: Class<*>? = obj.javaClass;
    while (clz != null) {
        // Simple names carry no package, so "Foo" matches a class named Foo in any package.
        val name = clz.simpleName ?: return false
        if (name == className) {
            return true;
        }
        if(clz == Object::class.java){
            return false
        }
        clz = clz.superclass
    }
    throw NullPointerException()
}
