/*
 * Reflection helpers that check for or list annotations on a class. They can only see annotations
 * kept at runtime, like the markers in this package.
 */
package com.brabenor.wpt.lib.base.annos

import kotlin.jvm.JvmStatic

/**
 * 注解处理器
 * 提供注解工具类
 *
 */
object AnnotationProcessor {

    /**
     * 判断是否有指定注解
     */
    @JvmStatic
    fun <T, A : Annotation> annotationBy(target: Class<T>, by: Class<A>): Boolean {
        // getAnnotation also finds @Inherited annotations declared on superclasses.
        return target.getAnnotation(by) != null
    }

    /**
     * 判断是否没有指定注解
     */
    @JvmStatic
    fun <T, A : Annotation> notAnnotationBy(target: Class<T>, by: Class<A>): Boolean {
        return !annotationBy(target, by)
    }

    /**
     * 查找class上的注解
     */
    fun <T> findClassTypeAnnotations(target: Class<T>): Array<out Annotation> {
        return target.annotations
    }





}
