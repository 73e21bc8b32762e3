/*
 * Draws plain String text line by line, spreading each wrapped line's characters so the line ends
 * flush against the right padding. onDraw takes line breaks and baselines from the TextView's own
 * Layout and passes each line to drawScaledText. drawScaledText draws one character at a time and
 * adds an equal extra gap after each one. The setTextColor override keeps the paint's color
 * matched to the text color, so these manual draws use it. Text that is not a String, such as
 * styled spans, falls back to normal TextView drawing.
 */
package com.brabenor.yjlibrary.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.brabenor.yjlibrary.R;

/**
 * <p>
 * 对齐文本
 */
public class AlignTextView extends AppCompatTextView {

    /**
     * Defaults to true from the XML attribute. It only changes single-line text: when true, that
     * line is stretched; when false, it is drawn left-aligned as a final line. Multi-line text
     * behaves the same either way.
     */
    private boolean alignOnlyOneLine; // 使用对齐演示一行字

    public AlignTextView(Context context) {
        this(context, null);
    }

    public AlignTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AlignTextView);
        alignOnlyOneLine = ta.getBoolean(R.styleable.AlignTextView_alignOnlyOneLine,true);
        ta.recycle();

        // Re-applying the current color goes through the override below, so getPaint() carries the
        // text color before the first manual draw.
        setTextColor(getCurrentTextColor());
    }

    @Override public void setTextColor(int color) {
        super.setTextColor(color);
        getPaint().setColor(color);
    }

    @Override protected void onDraw(Canvas canvas) {
        CharSequence text = getText();
        if (!(text instanceof String)) {
            super.onDraw(canvas);
            return;
        }
        String textStr = (String) text;

        Layout layout = getLayout();
        for(int i=0;i<layout.getLineCount();i++){
            // Despite the name, this is a vertical position: the top padding plus the line's
            // baseline.
            int baseX = getPaddingTop() + layout.getLineBaseline(i);
            int lineStart = layout.getLineStart(i);
            int lineEnd = layout.getLineEnd(i);
            if(alignOnlyOneLine && layout.getLineCount() == 1){//假如只有一行，就调用扩展的对齐方法
                float width = StaticLayout.getDesiredWidth(textStr,lineStart,lineEnd,getPaint());
                drawScaledText(canvas,textStr.substring(lineStart,lineEnd),baseX,width);
            }else {//不需要只对齐一行，就按照最后一行的格式显示
                if(i == layout.getLineCount()-1){
                    // The last line is drawn unstretched from lineStart to the end of the string,
                    // and the return stops the loop.
                    canvas.drawText(textStr.substring(lineStart),getPaddingLeft(),baseX,getPaint());
                    return;
                }
                float width = StaticLayout.getDesiredWidth(textStr,lineStart,lineEnd,getPaint());
                drawScaledText(canvas,textStr.substring(lineStart,lineEnd),baseX,width);
            }
        }
    }

    private void drawScaledText(Canvas canvas,String line,float baseX,float lineWidth){
        // An empty substring has no gaps to spread.
        if(line.length()<1){
            return;
        }

        float x = getPaddingLeft();

        // 如果这一行以换行符结尾或只有一个字符,则采用默认显示
        boolean isLastLine = line.charAt(line.length()-1) == '\n';
        int gapCount = line.length() - 1;
        if(isLastLine || gapCount == 0){
            canvas.drawText(line,x,baseX,getPaint());
            return;
        }
        // The leftover width is split evenly over the gaps. For example, with a measured width of
        // 300, paddings of 10 each and a line width of 200, a 6-character line has 5 gaps, so d =
        // (300-200-20)/5 = 16.
        float d = (getMeasuredWidth() - lineWidth - getPaddingLeft() - getPaddingRight()) / gapCount;
        for (int i = 0; i < line.length(); i++) {
            String c = String.valueOf(line.charAt(i));
            // Each character is advanced by its own measured width plus the shared gap d.
            float cw = StaticLayout.getDesiredWidth(c, getPaint());
            canvas.drawText(c, x, baseX, getPaint());
            x += cw + d;
        }
    }
}
