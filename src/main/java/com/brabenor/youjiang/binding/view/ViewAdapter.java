package com.brabenor.youjiang.binding.view;

import android.view.View;

import androidx.databinding.BindingAdapter;

import com.brabenor.youjiang.binding.command.BindingCommand;

/**
 * Binding adapters of views.
 */
public class ViewAdapter {

    /**
     * Taps closer than this to the previous one are dropped when isThrottleFirst is set.
     */
    public static final int CLICK_INTERVAL = 1000;

    /**
     * Runs the command on click.
     *
     * @param isThrottleFirst drop taps that follow the previous one within CLICK_INTERVAL ms
     */
    @BindingAdapter(value = {"onClickCommand", "isThrottleFirst"}, requireAll = false)
    public static void onClickCommand(View view, final BindingCommand clickCommand, final boolean isThrottleFirst) {
        view.setOnClickListener(new View.OnClickListener() {
            private long lastClickTime;

            @Override
            public void onClick(View v) {
                long now = System.currentTimeMillis();
                if (isThrottleFirst && now - lastClickTime < CLICK_INTERVAL) {
                    return;
                }
                lastClickTime = now;
                if (clickCommand != null) {
                    clickCommand.execute();
                }
            }
        });
    }
}
