package com.sina.weibo.sdk.api;

/** Stand-in for the Sina Weibo SDK 4.x (not served): common type of the message parts. */
public abstract class BaseMediaObject {
}
