package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;

/**
 * Stand-in for Android-PickerView 3.x (not served): the old entry point with its nested Builder
 * and listener. It is the same picker as the 4.x {@link com.bigkoo.pickerview.view.OptionsPickerView}.
 */
public class OptionsPickerView<T> extends com.bigkoo.pickerview.view.OptionsPickerView<T> {

    OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public interface OnOptionsSelectListener {

        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {

        private final PickerOptions options = new PickerOptions();

        public Builder(Context context, final OnOptionsSelectListener listener) {
            options.context = context;
            if (listener != null) {
                options.optionsSelectListener = new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        listener.onOptionsSelect(options1, options2, options3, v);
                    }
                };
            }
        }

        public Builder setTitleText(String text) {
            options.textContentTitle = text;
            return this;
        }

        public Builder setCancelText(String text) {
            options.textContentCancel = text;
            return this;
        }

        public Builder setSubmitText(String text) {
            options.textContentConfirm = text;
            return this;
        }

        public Builder setCancelColor(int color) {
            options.textColorCancel = color;
            return this;
        }

        public Builder setSubmitColor(int color) {
            options.textColorConfirm = color;
            return this;
        }

        public Builder setSubCalSize(int sp) {
            options.textSizeSubmitCancel = sp;
            return this;
        }

        public Builder setContentTextSize(int sp) {
            options.textSizeContent = sp;
            return this;
        }

        public Builder setTextColorCenter(int color) {
            options.textColorCenter = color;
            return this;
        }

        public Builder setDividerColor(int color) {
            options.dividerColor = color;
            return this;
        }

        public Builder setSelectOptions(int option1, int option2, int option3) {
            options.option1 = option1;
            options.option2 = option2;
            options.option3 = option3;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(options);
        }
    }
}
