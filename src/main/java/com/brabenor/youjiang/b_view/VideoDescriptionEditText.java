/*
 * Edit box for text with @-mentions: onActivityResult inserts "@", the nickname and the AtUtil
 * space char at the caret, and stores the mention's uri in listUri at the same index the mention
 * has in the text. The text watcher, the delete handling in MyInputConnection and the selection
 * clamping keep each mention whole and keep listUri in step with the mentions. getContent then
 * rewrites each mention into an "@[json]" form built from its uri and nickname. Copy and cut swap
 * the space char in the clipboard for a plain space.
 */
package com.brabenor.youjiang.b_view;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.gson.JsonObject;
import com.brabenor.yjlibrary.util.StringUtil;
import com.brabenor.youjiang.b_util.AtUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

/**
 * 功能描述：自定义编辑框
 */


public class VideoDescriptionEditText extends AppCompatEditText {
    private ClipboardManager clip;
    /**
     * Set by the delete-key path just before it removes a whole mention, so the onTextChanged that
     * follows skips its own uri cleanup; that uri has already been removed, and onTextChanged
     * clears the flag.
     */
    private boolean isDeleting;
    /**
     * Entry i is the uri of the i-th mention that AtUtil.getAtUsers finds in the current text, so
     * every edit must keep the two in the same order.
     */
    private List<String> listUri = new ArrayList<>();

    public VideoDescriptionEditText(Context context) {
        this(context, null);
    }

    public VideoDescriptionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        clip = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // Also cleans text that was already on the clipboard when the view was created.
        replaceClipSpace();
        addTextChangedListener(new TextWatcher() {
            // Text as of the last afterTextChanged; it is used to skip calls where nothing changed
            // and to find the mentions as they were before the change.
            private String oldTxt;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
                if (!s.toString().equals(oldTxt)) {
                    // Only removals of more than one character are handled here; a
                    // single-character delete goes through sendKeyEvent.
                    if (before > 1) {
                        if (isDeleting) {
                            isDeleting = false;
                            return;
                        }
                        // @改变的内容一次性大于1个
                        List<AtUtil.User> atUsers = AtUtil.getAtUsers(oldTxt);
                        // Walks backwards so that removing entry i does not shift entries not yet
                        // checked. For example, with start=3 and before=10, a mention at [5,12)
                        // passes because 13 >= 12 and 3 <= 5, so its uri is dropped.
                        for (int i = atUsers.size() - 1; i >= 0; i--) {
                            if ((start + before) >= atUsers.get(i).getEnd() && start <= atUsers.get(i).getStart()) {
                                listUri.remove(i);
                            }
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().equals(oldTxt)) {
                    oldTxt = s.toString();
                    // Restyles the mention spans only when the content differs from the last seen
                    // text.
                    AtUtil.setEditTextSpanStyle(s);
                }
            }
        });
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        if (id == android.R.id.copy || id == android.R.id.cut) {
            // Super runs first so the clipboard already holds the copied text when the space char
            // is replaced.
            boolean result = super.onTextContextMenuItem(id);
            replaceClipSpace();
            return result;

        } else {
            return super.onTextContextMenuItem(id);
        }
    }

    private void replaceClipSpace() {
        CharSequence charSequence = clip.getText();
        if (charSequence != null) {
            String content = charSequence.toString();
            String jzkj_space = String.valueOf(AtUtil.getSPACE_CHAR());
            if (!StringUtil.isEmpty(content) && content.contains(jzkj_space)) {
                content = content.replace(jzkj_space, " ");
                clip.setText(content);
            }
        }
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        List<AtUtil.User> atUsers = AtUtil.getAtUsers(getText().toString());
        // The loop stops at the first mention that starts after selEnd.
        for (int i = 0; i < atUsers.size() && selEnd >= atUsers.get(i).getStart(); i++) {
            // Both ends lie strictly inside one mention, so the caret is collapsed to its end. For
            // example, a mention at [4,10) selected at 6 puts the caret at 10.
            if (selStart > atUsers.get(i).getStart() && selStart < atUsers.get(i).getEnd() && selEnd > atUsers.get(i).getStart() && selEnd < atUsers.get(i).getEnd()) {
                setSelection(atUsers.get(i).getEnd());
                break;
            } else if (selStart > atUsers.get(i).getStart() && selStart < atUsers.get(i).getEnd()) {
                // Only the start is inside a mention, so it moves to the mention's end; a new
                // selection on a boundary does not move again.
                setSelection(atUsers.get(i).getEnd(), selEnd);
                break;
            } else if (selEnd > atUsers.get(i).getStart() && selEnd < atUsers.get(i).getEnd()) {
                // Only the end is inside a mention, so it is pulled back to the mention's start.
                setSelection(selStart, atUsers.get(i).getStart());
                break;
            }
        }
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Wrapping routes soft-keyboard deletes through MyInputConnection.
        return new MyInputConnection(super.onCreateInputConnection(outAttrs), true);
    }

    private class MyInputConnection extends InputConnectionWrapper {

        public MyInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // A single-character delete from the keyboard becomes a DEL down/up pair, so it
            // reaches the mention check in sendKeyEvent.
            if (beforeLength == 1 && afterLength == 0) {
                return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) &&
                        sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }
            return super.deleteSurroundingText(beforeLength, afterLength);
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                String content = getText().toString();
                // Acts only with a plain caret that is not at position 0 and sits right after the
                // mention terminator char.
                if (getSelectionStart() == getSelectionEnd() && getSelectionStart() != 0 && content.charAt(getSelectionStart() - 1) == AtUtil.getSPACE_CHAR()) {
                    List<AtUtil.User> atUsers = AtUtil.getAtUsers(content);
                    int index = atUsers.size();
                    // index becomes the first mention starting at or after the caret, so index-1
                    // is the mention ending there. For example, with mentions at [0,6) and [10,15)
                    // and the caret at 6, index=1 and mention 0 is removed.
                    for (int i = 0; i < atUsers.size(); i++) {
                        if (atUsers.get(i).getStart() >= getSelectionStart()) {
                            index = i;
                            break;
                        }
                    }
                    listUri.remove(index - 1);
                    // Set before the delete, because that multi-character removal fires
                    // onTextChanged with before>1.
                    isDeleting = true;
                    getText().delete(atUsers.get(index - 1).getStart(), atUsers.get(index - 1).getEnd());
                    // Returning true consumes the key, so the DEL itself is not passed on.
                    return true;
                }
            }
            return super.sendKeyEvent(event);
        }
    }

    public void onActivityResult(Intent data) {
        if (data != null && !StringUtil.isEmpty(data.getStringExtra("uri"))) {
            String name = data.getStringExtra("nickname").replace("@", "");
            String uri = data.getStringExtra("uri");
            Editable text = getText();
            int start = getSelectionStart();
            // If "@" was typed just before the caret, it is reused rather than doubled.
            if (start != 0 && text.charAt(start - 1) == '@') {
                text.insert(start, name + AtUtil.getSPACE_CHAR());
            } else {
                text.insert(start, "@" + name + AtUtil.getSPACE_CHAR());
            }
            //改变前面列表list的顺序
            List<AtUtil.User> users = AtUtil.getAtUsers(text.toString().substring(0, start));
            listUri.add(users.size(), uri);
        }
    }

    public String getContent() {
        String content = getText().toString();
        List<AtUtil.User> atUsers = AtUtil.getAtUsers(content);
        // Each replaceFirst hits the earliest mention still in "@nickname" form, because the
        // earlier ones are already rewritten, so mention i pairs with listUri entry i.
        for (int i = 0; i < atUsers.size(); i++) {
            JsonObject object = new JsonObject();
            object.addProperty("uri", listUri.get(i));
            object.addProperty("nickname", atUsers.get(i).getNickname());
            // The pattern passes through StringUtil.replaceRegexChar, and quoteReplacement keeps
            // any "$" or "\" in the JSON literal.
            content = content.replaceFirst(StringUtil.replaceRegexChar("@" + atUsers.get(i).getNickname() + AtUtil.getSPACE_CHAR()), Matcher.quoteReplacement("@[" + object.toString() + "]"));
        }
        return content;
    }
}
