package com.brabenor.yjlibrary;

import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * Base of the library's fragments: keeps the context of the activity it is attached to.
 */
public class BaseFragment extends Fragment {

    /**
     * Set in onAttach, so it is null before the fragment is attached.
     */
    protected Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }
}
