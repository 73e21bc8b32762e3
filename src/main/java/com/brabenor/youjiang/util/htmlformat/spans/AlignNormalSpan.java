/*
 * Makes an attached paragraph use ALIGN_NORMAL, so Android text layout places its lines against
 * the leading edge of the text direction.
 */
package com.brabenor.youjiang.util.htmlformat.spans;

import android.text.Layout;
import android.text.style.AlignmentSpan;

import com.meituan.robust.ChangeQuickRedirect;

public class AlignNormalSpan implements AlignmentSpan {

    public  static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Layout.Alignment getAlignment() {
        return Layout.Alignment.ALIGN_NORMAL;
    }

}
