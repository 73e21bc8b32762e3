/*
 * Receives the position and item view of a selected page from a paging layout manager.
 */
package com.brabenor.youjiang.b_view.video_detail;

import android.view.View;

public interface OnPageChangeListener {
    void onPageSelected(int position, View view);
}
