/*
 * Provides data-binding adapters that connect EditText events to a BindingCommand. Text changes
 * are passed on as a string. One chosen key code and action run a command with no value.
 */
package com.brabenor.youjiang.binding.edittext;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.BindingAdapter;

import com.brabenor.youjiang.binding.command.BindingCommand;

/**
 * Binding adapters of EditText.
 */
public class ViewAdapter {

    /**
     * Runs the command with the new text on every change.
     */
    @BindingAdapter(value = {"textChanged"}, requireAll = false)
    public static void addTextChangedListener(EditText editText, final BindingCommand<String> textChanged) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                if (textChanged != null) {
                    // Runs for every change, including text set from code, with the whole current
                    // text.
                    textChanged.execute(text.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Runs the command when the given key sends the given action, e.g. KEYCODE_ENTER (66) with
     * ACTION_UP (1) for the keyboard's search key.
     */
    @BindingAdapter(value = {"onKeyCommand", "keyCode", "keyAction"}, requireAll = false)
    public static void addOnKeyListener(EditText editText, final BindingCommand onKeyCommand, final int keyCode, final int keyAction) {
        editText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int code, KeyEvent event) {
                // Both the key code and the action must match; each other key event falls through.
                if (code == keyCode && event.getAction() == keyAction) {
                    if (onKeyCommand != null) {
                        onKeyCommand.execute();
                    }
                    // Consumes the matching event even when no command is bound, so the default
                    // key handling does not run for it.
                    return true;
                }
                return false;
            }
        });
    }
}
