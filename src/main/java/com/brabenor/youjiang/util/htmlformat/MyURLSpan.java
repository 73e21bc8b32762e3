package com.brabenor.youjiang.util.htmlformat;

import android.text.TextPaint;
import android.text.style.URLSpan;

/**
 * A link span; LinkMovementMethodExt hands its URL to the HtmlClickListener. With a colour the
 * link is drawn in it (e.g. -1, white, on a dark bubble), otherwise in the text's link colour.
 */
public class MyURLSpan extends URLSpan {

    private final Integer color;

    public MyURLSpan(String url) {
        super(url);
        color = null;
    }

    public MyURLSpan(String url, int color) {
        super(url);
        this.color = color;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        if (color != null) {
            ds.setColor(color);
        }
    }
}
