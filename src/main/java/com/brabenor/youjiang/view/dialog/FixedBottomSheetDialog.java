package com.brabenor.youjiang.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.brabenor.youjiang.R;

/**
 * A bottom-sheet dialog with an optional peek height, an optional maximum window height and an
 * option to lock dragging. Constructors and setters store the heights. onCreate applies them once
 * the dialog's views exist, and the mCreated flag lets later setter calls apply them at once. The
 * sheet's behaviour is looked up from the design_bottom_sheet view and cached. The callback
 * dismisses the dialog when the sheet is hidden, and when dragging is locked it snaps the sheet
 * back to expanded.
 */
public class FixedBottomSheetDialog extends BottomSheetDialog {

    private int mPeekHeight;

    private int mMaxHeight;

    /**
     * Set in onCreate. Before that, the setters only record their values and onCreate applies
     * them.
     */
    private boolean mCreated;

    /**
     * Defaults to true. When false, the callback cancels each drag by forcing the sheet back to
     * expanded.
     */
    private boolean shouldDrag = true;

    public FixedBottomSheetDialog(Context context) {
        this(context, 0);
    }

    public FixedBottomSheetDialog(Context context, int theme) {
        super(context, theme);
    }

    public FixedBottomSheetDialog(Context context, int peekHeight, int maxHeight, int theme, boolean shouldDrag) {
        this(context, theme);
        mPeekHeight = peekHeight;
        mMaxHeight = maxHeight;
        this.shouldDrag = shouldDrag;
    }

    public FixedBottomSheetDialog(Context context, int peekHeight, int maxHeight, int theme) {
        this(context, theme);
        mPeekHeight = peekHeight;
        mMaxHeight = maxHeight;
        shouldDrag = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run first so the dialog's views exist before the height and behaviour steps look
        // them up.
        super.onCreate(savedInstanceState);
        mCreated = true;
        setPeekHeight();
        setMaxHeight();
        setBottomSheetCallback();
    }

    public void setPeekHeight(int peekHeight) {
        mPeekHeight = peekHeight;
        if (mCreated) {
            setPeekHeight();
        }
    }

    public void setMaxHeight(int maxHeight) {
        mMaxHeight = maxHeight;
        if (mCreated) {
            setMaxHeight();
        }
    }

    private void setPeekHeight() {
        // 没有设置或设置值非法时不处理
        if (mPeekHeight <= 0) {
            return;
        }
        if (getBottomSheetBehavior() != null) {
            // Uses the cached field, which getBottomSheetBehavior filled in the condition above.
            mBottomSheetBehavior.setPeekHeight(mPeekHeight);
        }
    }

    private void setMaxHeight() {
        // 没有设置或设置值非法时不处理
        if (mMaxHeight <= 0) {
            return;
        }
        // The maximum height caps the whole window. For example, 800 gives a full-width window 800
        // px tall, anchored at the bottom.
        mWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, mMaxHeight);
        mWindow.setGravity(Gravity.BOTTOM);
    }

    private BottomSheetBehavior mBottomSheetBehavior;
    /**
     * The field initialiser runs after the superclass constructor has returned, so getWindow
     * already returns this dialog's window.
     */
    private Window mWindow = getWindow();

    private BottomSheetBehavior getBottomSheetBehavior() {
        if (mBottomSheetBehavior != null) {
            return mBottomSheetBehavior;
        }
        View view = mWindow.findViewById(R.id.design_bottom_sheet);
        // When the sheet view is not found, null is returned and nothing is cached, so a later
        // call looks it up again.
        if (view == null) {
            return null;
        }
        return mBottomSheetBehavior = BottomSheetBehavior.from(view);
    }

    private void setBottomSheetCallback() {
        if (getBottomSheetBehavior() != null) {
            mBottomSheetBehavior.setBottomSheetCallback(mBottomSheetCallback);
        }
    }

    @Override
    public void show() {
        super.show();
    }

    private final BottomSheetBehavior.BottomSheetCallback mBottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss();
                // Resetting the state to collapsed keeps the behaviour from staying hidden when
                // the dialog is shown again.
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
            if (!shouldDrag && newState == BottomSheetBehavior.STATE_DRAGGING) {
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }
    };

    @Override
    public void dismiss() {
        // The keyboard is hidden only when the focused view is a TextView, which also covers
        // EditText.
        View view = getCurrentFocus();
        if (view instanceof TextView) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        super.dismiss();
    }
}
