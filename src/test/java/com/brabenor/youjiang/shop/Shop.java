package com.brabenor.youjiang.shop;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.brabenor.start.AppRunner;
import com.brabenor.stubserver.StubServer;

import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** What the shop tests read: the latest request to a path (the server is shared by the test classes), and the app's own toast view's text. */
class Shop {
    static StubServer.Call last(String path) {
        List<StubServer.Call> calls = AppRunner.server().calls(path);
        if (calls.isEmpty()) {
            throw new AssertionError("no request to " + path);
        }
        return calls.get(calls.size() - 1);
    }

    /** ToastUtil shows its text in a view of its own, which the plain toast text does not carry. */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        return text(toast.getView());
    }

    private static String text(View view) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String found = text(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
    /** Clicks the first view under {@code root} that shows {@code text}; fails when there is none. */
    static void clickText(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("nothing shows " + text);
        }
        view.performClick();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
