/*
 * Base for fragments whose content sits inside a shared frame with a title bar. onCreateView
 * inflates the frame, finds the container and title bar, and then calls the subclass's initViews.
 * The helper methods use the container and inflater set there, so they work only from initViews
 * onward. onClick passes every click to OctopusASMEventPicker.trackViewOnClick.
 */
package com.webank.facelight.ui.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.webank.facelight.R;
import com.webank.facelight.ui.component.TitleBar;
import com.brabenor.wpt.octopus.asm.OctopusASMEventPicker;

public abstract class BaseFragment2 extends Fragment implements View.OnClickListener {

	private LayoutInflater inflater;
	private LinearLayout containLayout;
	private TitleBar titleBar;
	
	@SuppressWarnings("unchecked")
    public <T> T findView(int id) {
		// The cast is unchecked, so a wrong target type fails with ClassCastException where the
		// result is assigned.
		return (T) containLayout.findViewById(id);
	}

	@SuppressWarnings("unchecked")
	public <T extends View> T findViewAndBindClick(int id) {
        T view =  (T) containLayout.findViewById(id);
		// The id must exist in the container, because the found view is used without a null check.
		view.setOnClickListener(this);
		return view;
	}


	public abstract void initViews();

	@Override
    public void onClick(View view) {
		OctopusASMEventPicker.trackViewOnClick(view);
	}

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.inflater = inflater;
		View view = inflater.inflate(R.layout.wbcf_base_fragment_layout, container, false);
		containLayout = (LinearLayout) view.findViewById(R.id.wbcf_contain);
		// The title bar is looked up inside the container, so it must be part of that layout.
		titleBar = findView(R.id.wbcf_title_bar);
		// Runs after the container and title bar are set, so subclasses can use the helpers here.
		initViews();

		return view;
	}

    public void hideTitleBar() {
		titleBar.setVisibility(View.GONE);
	}

    public View inflateAndAddView(int layoutID) {
		// With no parent given at inflation, the layout params are set here so the view fills the
		// container.
		View view = inflater.inflate(layoutID, null);
		view.setLayoutParams(new LinearLayout.LayoutParams(
		        LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		containLayout.addView(view);
		// Returns the container rather than the inflated view.
		return containLayout;
	}
}
