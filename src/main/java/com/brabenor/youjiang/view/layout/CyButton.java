package com.brabenor.youjiang.view.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Button that dims while it is pressed (or disabled), so any background reacts to a touch.
 */
public class CyButton extends AppCompatButton {

    private static final float PRESSED_ALPHA = 0.6f;

    public CyButton(Context context) {
        super(context);
    }

    public CyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CyButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        setAlpha(isPressed() || !isEnabled() ? PRESSED_ALPHA : 1f);
    }
}
