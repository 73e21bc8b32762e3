package com.tencent.tauth;

/** Stand-in for the QQ Connect SDK (not served): the listener a share reports to. */
public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
