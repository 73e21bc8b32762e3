package com.sina.weibo.sdk.api;

/** Stand-in for the Sina Weibo SDK 4.x (not served): the text part of a message. */
public class TextObject extends BaseMediaObject {

    public String text;
}
