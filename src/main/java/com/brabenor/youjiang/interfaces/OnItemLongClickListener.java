/*
 * Callback receiving the long-clicked item view and its position.
 */
package com.brabenor.youjiang.interfaces;

import android.view.View;

public interface OnItemLongClickListener {
    void onItemLongClick(View view, int position);
}
