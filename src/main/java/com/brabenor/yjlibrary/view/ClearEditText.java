/*
 * Keeps the clear icon in the right compound-drawable slot only while it is needed. Focus changes
 * and text edits toggle it through setClearIconVisible. onTouchEvent treats an ACTION_UP inside
 * the icon's strip at the right edge as a tap on it. hasFocus mirrors the last onFocusChanged, so
 * the text watcher, which also fires on setText from code, shows the icon only for a focused
 * field. clearDrawable is fixed at construction and reused each time the slot is filled again.
 */
package com.brabenor.yjlibrary.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * EditText with a clear button at its end, shown while it has focus and text; tapping the button
 * empties the field. The layout's drawableRight/End is used as the button when given.
 */
public class ClearEditText extends AppCompatEditText {

    private Drawable clearDrawable;
    private boolean hasFocus;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Drawable[] drawables = getCompoundDrawablesRelative();
        // The relative end slot is checked first, so a drawableEnd from the layout is found. The
        // absolute right slot is the fallback.
        clearDrawable = drawables[2] != null ? drawables[2] : getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
            // setCompoundDrawables draws with the drawable's own bounds, so the default icon needs
            // bounds. 40 px text gives a 48×48 icon.
            int size = (int) (getTextSize() * 1.2f);
            clearDrawable.setBounds(0, 0, size, size);
        } else if (clearDrawable.getBounds().isEmpty()) {
            // A layout drawable without bounds gets its intrinsic size, for the same reason.
            clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        }
        // The icon starts hidden, since the field has no focus yet.
        setClearIconVisible(false);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // While the field is unfocused, text changes never show the icon.
                if (hasFocus) {
                    setClearIconVisible(s.length() > 0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        hasFocus = focused;
        // On gaining focus the icon shows only if text is present. On losing focus it is always
        // hidden.
        setClearIconVisible(focused && getText() != null && getText().length() > 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // This acts only while the right slot is filled, that is, while the icon shows.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            int right = getWidth() - getPaddingRight();
            // The hit strip runs from the padded right edge minus the icon width to the view's
            // width. With width 300, paddingRight 10 and a 48 px icon, x must lie between 242 and
            // 300. The y position is not checked.
            boolean touchIcon = event.getX() > right - clearDrawable.getBounds().width() && event.getX() < getWidth();
            if (touchIcon) {
                // setText("") fires the watcher, which hides the icon while focused. Returning
                // true consumes the tap.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // The left, top and bottom slots are kept, and only the right slot changes.
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }
}
