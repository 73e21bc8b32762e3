/*
 * Makes an attached paragraph use ALIGN_CENTER, so Android text layout centres each of its lines
 * horizontally within the paragraph width.
 */
package com.brabenor.youjiang.util.htmlformat.spans;

import android.text.Layout;
import android.text.style.AlignmentSpan;

import com.meituan.robust.ChangeQuickRedirect;

public class CenterSpan implements AlignmentSpan {

    public  static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Layout.Alignment getAlignment() {
        return Layout.Alignment.ALIGN_CENTER;
    }
}
