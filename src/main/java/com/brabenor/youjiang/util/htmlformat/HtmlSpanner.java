/*
 * Produces an editable styled copy of parsed HTML whose links are all MyURLSpan, ready for a
 * TextView that uses LinkMovementMethodExt.
 */
package com.brabenor.youjiang.util.htmlformat;

import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.URLSpan;

/**
 * Turns HTML into styled text: the platform's HTML parser makes the spans, links become
 * MyURLSpan (so LinkMovementMethodExt reports them) and trailing line breaks are removed.
 */
public class HtmlSpanner {

    public SpannableStringBuilder fromHtml(String html) {
        Spanned spanned;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Null input is parsed as empty text; from Android N the legacy mode is requested
            // explicitly, matching the one-argument call used on older versions.
            spanned = Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            spanned = Html.fromHtml(html == null ? "" : html);
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(spanned);
        // getSpans returns a separate array, so spans can be removed and added during the loop;
        // spans that are already MyURLSpan stay as they are.
        for (URLSpan span : builder.getSpans(0, builder.length(), URLSpan.class)) {
            if (span instanceof MyURLSpan) {
                continue;
            }
            int start = builder.getSpanStart(span);
            int end = builder.getSpanEnd(span);
            int flags = builder.getSpanFlags(span);
            builder.removeSpan(span);
            builder.setSpan(new MyURLSpan(span.getURL()), start, end, flags);
        }
        int length = builder.length();
        // Walks back over trailing whitespace, such as the line breaks the parser adds after a
        // closing paragraph, and deletes it; nothing is deleted when there is none.
        while (length > 0 && Character.isWhitespace(builder.charAt(length - 1))) {
            length--;
        }
        builder.delete(length, builder.length());
        return builder;
    }
}
