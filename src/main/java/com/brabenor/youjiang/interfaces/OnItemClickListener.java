/*
 * Callback receiving the clicked item view and its position.
 */
package com.brabenor.youjiang.interfaces;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
