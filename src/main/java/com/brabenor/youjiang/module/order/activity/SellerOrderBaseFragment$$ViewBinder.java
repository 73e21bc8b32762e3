/*
 * Copies the fragment's list view and refresh layout out of its inflated layout into the matching
 * fields, and clears both fields again on unbind.
 */
package com.brabenor.youjiang.module.order.activity;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.brabenor.youjiang.R;

public class SellerOrderBaseFragment$$ViewBinder<T extends SellerOrderBaseFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the layout has no view with this ID,
    // and castView assigns the result to the typed field.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
  }

  @Override
  public void unbind(T target) {
    // Nulling both fields lets later callbacks notice the views are gone, as the fragment's null
    // check on swipeToLoadLayout does.
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
  }
}
