/*
 * Binds the views of the followed-users screen into the activity's fields by resource id, and
 * routes clicks on four of them (llSearch, llHint, cancelSearch, ivSearchClear) to the activity's
 * single onViewClicked handler. bind runs the parent binder first, so base-class views are bound
 * before these. unbind does the reverse: it lets the parent clear its fields, then nulls the same
 * ten fields set here. findRequiredView throws if the layout lacks an id, and the quoted text
 * names the field for that error.
 */
package com.brabenor.youjiang.module.slidemenu.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.BaseActivityOld$$ViewBinder;

public class WPTFocusOnActivity$$ViewBinder<T extends WPTFocusOnActivity> extends BaseActivityOld$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Base-class views must be bound before this class's own views, so the parent call comes
        // first.
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.name_search, "field 'nameSearch'");
        target.nameSearch = finder.castView(view, R.id.name_search, "field 'nameSearch'");
        view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
        target.llSearch = finder.castView(view, R.id.ll_search, "field 'llSearch'");
        // The debouncing listener drops rapid repeat clicks before forwarding one to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                // The clicked view is passed through so onViewClicked can switch on its id; all
                // four listeners share that one method.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_hint, "field 'llHint' and method 'onViewClicked'");
        target.llHint = finder.castView(view, R.id.ll_hint, "field 'llHint'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        // No click listener is set on the list itself; item clicks are handled by the adapter the
        // activity installs.
        view = finder.findRequiredView(source, R.id.focus_on_listview, "field 'focusOnRecyclerView'");
        target.focusOnRecyclerView = finder.castView(view, R.id.focus_on_listview, "field 'focusOnRecyclerView'");
        view = finder.findRequiredView(source, R.id.cancel_search, "field 'cancelSearch' and method 'onViewClicked'");
        target.cancelSearch = finder.castView(view, R.id.cancel_search, "field 'cancelSearch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_no_focus, "field 'llNoFocus'");
        target.llNoFocus = finder.castView(view, R.id.ll_no_focus, "field 'llNoFocus'");
        view = finder.findRequiredView(source, R.id.ll_no_find, "field 'llNoFind'");
        target.llNoFind = finder.castView(view, R.id.ll_no_find, "field 'llNoFind'");
        view = finder.findRequiredView(source, R.id.list_search, "field 'listSearch'");
        target.listSearch = finder.castView(view, R.id.list_search, "field 'listSearch'");
        view = finder.findRequiredView(source, R.id.iv_search_clear, "field 'ivSearchClear' and method 'onViewClicked'");
        target.ivSearchClear = finder.castView(view, R.id.iv_search_clear, "field 'ivSearchClear'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        // No listener is wired here; the activity sets its own click handler on this button in
        // initView.
        view = finder.findRequiredView(source, R.id.go_focus_on, "field 'btnGoFocusOn'");
        target.btnGoFocusOn = finder.castView(view, R.id.go_focus_on, "field 'btnGoFocusOn'");
    }

    @Override
    public void unbind(T target) {
        // The parent clears its fields first; the fields below are then nulled so the views can be
        // released, and any later use of them by the activity will see null.
        super.unbind(target);

        target.nameSearch = null;
        target.llSearch = null;
        target.llHint = null;
        target.focusOnRecyclerView = null;
        target.cancelSearch = null;
        target.llNoFocus = null;
        target.llNoFind = null;
        target.listSearch = null;
        target.ivSearchClear = null;
        target.btnGoFocusOn = null;
    }
}
