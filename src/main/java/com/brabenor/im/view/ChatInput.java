/*
 * A chat input bar built entirely in code. It stacks a row holding the text box and its keys, then
 * a "图片"/"视频" panel, then an emoticon pager. inputMode records which of these sits under the text
 * box, and setInputMode is the single place that shows or hides the panels and the keyboard.
 * Focus, clicks and the key toggles all route through it. A text watcher shows either the "更多" key
 * or the "发送" key, never both. Send actions are passed to the ChatView given by setChatView;
 * before that call the keys do nothing. Picking an emoticon inserts its expression string at the
 * cursor.
 */
package com.brabenor.im.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brabenor.im.adapter.FaceAdapter;
import com.brabenor.im.util.EmoticonUtil;
import com.brabenor.im.view.viewfeatures.ChatView;

/**
 * Input bar of the chat screen: a text box with a "+" key that opens a panel to send a picture or
 * a video, and a "发送" key that replaces the "+" while there is text. The actions go to the
 * {@link ChatView} (sendText, sendImage, sendVideo). The "表情" key opens the emoticon pages
 * ({@link FaceAdapter}): a picked emoticon goes into the text box as its [name], drawn by
 * {@link EmoticonUtil}; each page's last cell deletes backwards.
 */
public class ChatInput extends LinearLayout {

    /**
     * What the bar shows under the text box: nothing, the keyboard (text) or the more panel.
     */
    public enum InputMode {
        NONE,
        TEXT,
        MORE,
        /**
         * Shows the emoticon pager; the text box keeps its focus, so the cursor stays where
         * emoticons are inserted.
         */
        EMOTICON
    }

    private final EditText editText;
    private final TextView btnMore;
    private final TextView btnSend;
    private final LinearLayout morePanel;
    private final ViewPager facePanel;
    private ChatView chatView;
    /**
     * The key toggles read this field, so it must always hold the mode last passed to
     * setInputMode.
     */
    private InputMode inputMode = InputMode.NONE;

    public ChatInput(Context context) {
        this(context, null);
    }

    public ChatInput(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Children are added in order, bar first, so the more panel and the emoticon pager appear
     * below the text row.
     */
    public ChatInput(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#F7F7F7"));

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(dp(10), dp(8), dp(10), dp(8));

        editText = new EditText(context);
        // The box grows with its text up to four lines and then scrolls inside itself.
        editText.setMaxLines(4);
        editText.setMinHeight(dp(36));
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        editText.setPadding(dp(10), dp(6), dp(10), dp(6));
        GradientDrawable box = new GradientDrawable();
        box.setColor(Color.WHITE);
        box.setCornerRadius(dp(4));
        editText.setBackground(box);
        // A width of 0 with weight 1 gives the text box all the width the keys leave over.
        bar.addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        TextView btnFace = key(context, "表情", Color.parseColor("#666666"), Color.TRANSPARENT);
        LayoutParams faceParams = new LayoutParams(dp(40), dp(36));
        faceParams.leftMargin = dp(6);
        bar.addView(btnFace, faceParams);

        btnMore = key(context, "更多", Color.parseColor("#666666"), Color.TRANSPARENT);
        LayoutParams moreParams = new LayoutParams(dp(40), dp(36));
        moreParams.leftMargin = dp(6);
        bar.addView(btnMore, moreParams);

        btnSend = key(context, "发送", Color.WHITE, Color.parseColor("#576B95"));
        // "发送" starts hidden because the box starts empty; afterwards only the text watcher
        // changes its visibility.
        btnSend.setVisibility(GONE);
        LayoutParams sendParams = new LayoutParams(dp(56), dp(36));
        sendParams.leftMargin = dp(6);
        bar.addView(btnSend, sendParams);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        morePanel = new LinearLayout(context);
        morePanel.setOrientation(HORIZONTAL);
        morePanel.setPadding(dp(10), dp(10), dp(10), dp(16));
        TextView image = key(context, "图片", Color.parseColor("#333333"), Color.WHITE);
        TextView video = key(context, "视频", Color.parseColor("#333333"), Color.WHITE);
        LayoutParams itemParams = new LayoutParams(dp(64), dp(64));
        itemParams.rightMargin = dp(16);
        morePanel.addView(image, itemParams);
        // The last item has no right margin, unlike the image item, which uses itemParams.
        morePanel.addView(video, new LayoutParams(dp(64), dp(64)));
        morePanel.setVisibility(GONE);
        addView(morePanel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        facePanel = new ViewPager(context);
        facePanel.setAdapter(new FacePagerAdapter());
        facePanel.setVisibility(GONE);
        // The pager is given a fixed height of 200dp rather than one measured from its pages.
        addView(facePanel, new LayoutParams(LayoutParams.MATCH_PARENT, dp(200)));

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text is trimmed, so input made only of spaces, such as "  ", still counts as
                // empty and keeps "更多" showing.
                boolean hasText = !TextUtils.isEmpty(s.toString().trim());
                btnSend.setVisibility(hasText ? VISIBLE : GONE);
                btnMore.setVisibility(hasText ? GONE : VISIBLE);
            }
        });
        // Gaining focus moves to TEXT, which closes any open panel when the user enters the box.
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    setInputMode(InputMode.TEXT);
                }
            }
        });
        // A click is also needed: if the box already has focus, for example in EMOTICON mode,
        // tapping it fires no focus change.
        editText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setInputMode(InputMode.TEXT);
            }
        });
        btnFace.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second press returns to the keyboard instead of closing everything, so typing
                // can carry on.
                setInputMode(inputMode == InputMode.EMOTICON ? InputMode.TEXT : InputMode.EMOTICON);
            }
        });
        btnMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second press closes the panel to NONE, which also hides the keyboard.
                setInputMode(inputMode == InputMode.MORE ? InputMode.NONE : InputMode.MORE);
            }
        });
        btnSend.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chatView != null) {
                    chatView.sendText();
                }
            }
        });
        image.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The panel is closed before the ChatView starts picking, so it is not left open
                // when the user returns.
                setInputMode(InputMode.NONE);
                if (chatView != null) {
                    chatView.sendImage();
                }
            }
        });
        video.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setInputMode(InputMode.NONE);
                if (chatView != null) {
                    chatView.sendVideo();
                }
            }
        });
    }

    /**
     * Builds one key: centred 14sp text on a rounded background of the given colour. A transparent
     * background shows only the text.
     */
    private TextView key(Context context, String text, int textColor, int bgColor) {
        TextView key = new TextView(context);
        key.setText(text);
        key.setGravity(Gravity.CENTER);
        key.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        key.setTextColor(textColor);
        GradientDrawable background = new GradientDrawable();
        background.setColor(bgColor);
        background.setCornerRadius(dp(4));
        key.setBackground(background);
        return key;
    }

    /**
     * Converts dp to pixels by screen density and truncates; for example, 36dp at density 2.75
     * gives 99px.
     */
    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public void setChatView(ChatView chatView) {
        this.chatView = chatView;
    }

    /**
     * Switches what is shown under the text box; NONE also hides the keyboard.
     */
    public void setInputMode(InputMode mode) {
        // Stored before the switch, so a toggle pressed right after this call sees the new mode.
        inputMode = mode;
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        switch (mode) {
            case TEXT:
                morePanel.setVisibility(GONE);
                facePanel.setVisibility(GONE);
                // The box must hold focus before showSoftInput, because the input method only
                // shows for the focused view.
                editText.requestFocus();
                if (imm != null) {
                    imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                }
                break;
            case MORE:
                if (imm != null) {
                    imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                }
                // Focus is cleared so that a later tap on the box raises a focus change and
                // returns to TEXT.
                editText.clearFocus();
                facePanel.setVisibility(GONE);
                morePanel.setVisibility(VISIBLE);
                break;
            case EMOTICON:
                if (imm != null) {
                    imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                }
                morePanel.setVisibility(GONE);
                facePanel.setVisibility(VISIBLE);
                break;
            // NONE: hides both panels and the keyboard, then drops focus for the same reason as
            // MORE.
            default:
                morePanel.setVisibility(GONE);
                facePanel.setVisibility(GONE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                }
                editText.clearFocus();
                break;
        }
    }

    public Editable getText() {
        return editText.getText();
    }

    public void setText(String text) {
        editText.setText(text);
        // The cursor is moved to the end of the new text; a null text leaves the selection alone.
        if (text != null) {
            editText.setSelection(text.length());
        }
    }

    public EditText getEditText() {
        return editText;
    }

    /**
     * Puts the emoticon of this page cell at the cursor; the page's last cell deletes backwards.
     */
    private void onFaceClick(int page, int position) {
        // The cell at index NUM, one past the emoticon cells, is the delete key. It sends a DEL
        // key press and release, so the box deletes as if backspace were typed.
        if (position == FaceAdapter.NUM) {
            editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            return;
        }
        // Pages hold NUM emoticons each, so page 2 position 3 maps to emoticon 2 * NUM + 3.
        int index = page * FaceAdapter.NUM + position;
        // Cells past the last emoticon on the final page map beyond TOTAL_COUNT and are ignored.
        if (index >= FaceAdapter.TOTAL_COUNT) {
            return;
        }
        // getSelectionStart is -1 when the box has no cursor; clamping it to 0 inserts at the
        // start instead of throwing.
        int start = Math.max(editText.getSelectionStart(), 0);
        editText.getText().insert(start, EmoticonUtil.getExpressionString(getContext(), EmoticonUtil.emoticonData2[index]));
    }

    /** The emoticon pages: one grid of FaceAdapter cells, seven a row, per page. */
    private class FacePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return FaceAdapter.NUM_PAGE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int page) {
            // Each page builds a new grid; the page number passed to FaceAdapter and to the click
            // handler picks its emoticons.
            GridView grid = new GridView(getContext());
            grid.setNumColumns(7);
            grid.setGravity(Gravity.CENTER);
            grid.setAdapter(new FaceAdapter(getContext(), page));
            grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    onFaceClick(page, position);
                }
            });
            // The grid must be both added to the container and returned, because isViewFromObject
            // matches pages by identity.
            container.addView(grid);
            return grid;
        }

        @Override
        public void destroyItem(ViewGroup container, int page, Object object) {
            container.removeView((View) object);
        }
    }
}
