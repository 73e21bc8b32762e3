package com.sina.weibo.sdk.api;

/** Stand-in for the Sina Weibo SDK 4.x (not served): a message made of text, image and media parts. */
public class WeiboMultiMessage {

    public TextObject textObject;
    public ImageObject imageObject;
    public BaseMediaObject mediaObject;
}
