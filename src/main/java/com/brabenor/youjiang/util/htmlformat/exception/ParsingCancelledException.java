package com.brabenor.youjiang.util.htmlformat.exception;

/**
 * 一个自定义异常可用于销毁解析
 */
public class ParsingCancelledException extends RuntimeException {
}
