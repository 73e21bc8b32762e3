/*
 * Builds a form row with a label on the left and, on the right, either a read-only TextView or an
 * EditText, switched by setInputModule. The constructor inflates form_line_view, then reads the
 * FormLineView styleable attributes for the label, right text, edit hint, arrow, alignment, length
 * limits, sizes and colours. Most later setters return the view so calls can be chained. getValue
 * reads from whichever right-side widget is active, judged by whether the EditText is GONE.
 * formMaxLength caps what can be typed into the EditText, while formMaxEndLength is the cut-off
 * setEditText(String) uses before it appends an ellipsis.
 */
package com.brabenor.youjiang.view

import android.content.Context
import android.graphics.Color
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.brabenor.youjiang.R
import com.brabenor.youjiang.ext.isShow
import com.brabenor.youjiang.ext.isVisible

class FormLineView(mContext: Context, attrs: AttributeSet?) : RelativeLayout(mContext, attrs) {
    //输入的最大长度 eidt的输入最大长度
    private var formMaxLength: Int = 30
    //用text显示的最大长度
    private var formMaxEndLength: Int = 30

    /**
     * Holds the last full string passed to setEditText(String), before any truncation; init resets
     * it to an empty string.
     */
    private var mRightText: String? = null

    init {
        // Inflating with attachToRoot true adds the row's children to this layout, so every
        // findViewById in the class searches the inflated views.
        LayoutInflater.from(mContext).inflate(R.layout.form_line_view, this, true)
        // Both sizes start from the same sw_30px dimension and are used unchanged when no
        // attributes are given.
        var leftSize = context.resources.getDimensionPixelSize(R.dimen.sw_30px).toFloat()
        var rightSize = context.resources.getDimensionPixelSize(R.dimen.sw_30px).toFloat()
        var leftTextColor = Color.parseColor("#666666")
        var rightTextColor = Color.parseColor("#333333")
        if (attrs != null) {
            val typedArray =
                mContext.obtainStyledAttributes(attrs, R.styleable.FormLineView)

            //右侧文字是否靠右
            if (typedArray.getBoolean(
                    4,
                    false
                )
            ) {
                //把右侧的 TextView的文本移动到右边
                findViewById<EditText>(R.id.right_et).gravity =
                    Gravity.END
                findViewById<TextView>(R.id.right_text).gravity =
                    Gravity.END
            }

            //是否显示右侧向右的三角箭头
            setShowArrow(
                typedArray.getBoolean(
                    6,
                    false
                )
            )
            //给左侧赋值
            findViewById<TextView>(R.id.left_name).text =
                typedArray.getString(7)

            // Order matters: setRightText switches to the TextView and setRightEditText then
            // switches to the EditText, so when both attributes are set the edit field is the one
            // left showing.
            setRightText(typedArray.getString(10))
            setRightEditText(typedArray.getString(9))
            //获取最大字符数量
            formMaxLength = typedArray.getInteger(2,30)
            // The length filter limits typing in the EditText to formMaxLength characters, which
            // is 30 when the attribute is absent.
            findViewById<EditText>(R.id.right_et).filters = arrayOf(
                InputFilter.LengthFilter(formMaxLength)
            )
            //用text赋值时限制长度
            formMaxEndLength = typedArray.getInteger(3,100)


            // Each size and colour falls back to the default computed above; the right size and
            // right colour fall back to the left-side values rather than to their own defaults.
            leftSize = typedArray.getDimension(14, leftSize)
            rightSize = typedArray.getDimension(12, leftSize)
            leftTextColor = typedArray.getColor(13, leftTextColor)
            rightTextColor = typedArray.getColor(11, leftTextColor)
            // A tip string switches back to the read-only TextView and becomes its hint,
            // overriding any edit hint set earlier in this block.
            val tipText = typedArray.getString(8)
            if (tipText != null) {
                setInputModule(false)
                findViewById<TextView>(R.id.right_text).hint = tipText
            }
            if (typedArray.getBoolean(
                    5,
                    false
                )
            ) {
                // This runs after the label text has been assigned, so the asterisk is appended to
                // the final label.
                setMustStyle()
            }
            typedArray.recycle()
        }
        // These run whether or not attributes were given; the EditText takes the left-side size,
        // not rightSize.
        findViewById<TextView>(R.id.left_name).paint.textSize = leftSize
        findViewById<TextView>(R.id.right_text).paint.textSize = rightSize
        findViewById<EditText>(R.id.right_et).paint.textSize = leftSize

        findViewById<TextView>(R.id.left_name).setTextColor(leftTextColor)
        findViewById<TextView>(R.id.right_text).setTextColor(rightTextColor)
        mRightText = ""
    }

    //标签栏星号
    private fun setMustStyle() {
        // Example: the label "Name" becomes "Name *", and the span from index 4 to 6 colours only
        // the space and the asterisk red.
        val leftString = findViewById<TextView>(R.id.left_name).text.toString()
        val builderSpannable = SpannableString("$leftString *")
        val mustColorSpan = ForegroundColorSpan(Color.parseColor("#EF2635"))
        builderSpannable.setSpan(
            mustColorSpan,
            leftString.length,
            leftString.length + 2,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        findViewById<TextView>(R.id.left_name).text = builderSpannable
    }

    //获取右侧输入的内容
    fun getValue(): String {
        // The EditText counts as inactive only when it is GONE; in any other state its content is
        // returned. Both paths trim the ends, so "  abc " yields "abc".
        return if (findViewById<EditText>(R.id.right_et).visibility == View.GONE) {
            val text = findViewById<TextView>(R.id.right_text).text.toString()
            text.trim()
        } else {
            val text = findViewById<EditText>(R.id.right_et).text.toString()
            text.trim()
        }
    }


    //右侧text Text颜色
    fun setRightTextColor(valueColor: String?): FormLineView {
        // A colour string that Color.parseColor rejects is caught and printed, leaving the current
        // colour unchanged.
        if (findViewById<TextView>(R.id.right_text) != null && valueColor != null) {
            try {
                    findViewById<TextView>(R.id.right_text).setTextColor(Color.parseColor(valueColor))
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
        return this
    }

    //获取右侧textView控件
    fun getRightTextView(): TextView {
        return findViewById<TextView>(R.id.right_text)
    }

    //右侧text Text赋值,隐藏编辑框
    fun setRightText(rightText: CharSequence?): FormLineView {
        // A null text leaves the mode untouched, while an empty text switches to the TextView but
        // keeps its previous content.
        if (findViewById<TextView>(R.id.right_text) != null && rightText != null) {
            setInputModule(false)
            if ((rightText.length ?: 0) > 0) {
                findViewById<TextView>(R.id.right_text).text = rightText
            }
        }
        return this
    }

    //提示说明
    fun setTipText(tipText: CharSequence?): FormLineView {
        // The tip view is revealed only for non-blank text; blank or null input leaves both its
        // visibility and its text as they were.
        findViewById<TextView>(R.id.left_tip)?.apply {
            if (this != null && !tipText.isNullOrBlank()) {
                isShow(true)
                text = tipText
            }
        }
        return this
    }

    //右侧图标向右三角箭头图标是否显示
    fun setShowArrow(isShow: Boolean): FormLineView {
        if (findViewById<ImageView>(R.id.right_arrow) != null) {
            findViewById<ImageView>(R.id.right_arrow).isVisible(isShow)
        }
        return this
    }

    //隐藏向右三角箭头图标
    fun setHideArrow(): FormLineView {
        if (findViewById<ImageView>(R.id.right_arrow) != null) {
            findViewById<ImageView>(R.id.right_arrow).isShow(false)
        }
        return this
    }

    //左侧标题赋值
    fun setLeftName(leftText: CharSequence?): FormLineView {
        // Null or empty labels are ignored. A new label replaces any spanned text, so the red
        // asterisk added by setMustStyle does not carry over.
        if (leftText != null) {
            if ((leftText.length ?: 0) > 0) {
                findViewById<TextView>(R.id.left_name).text = leftText
            }
        }
        return this
    }

    //获取左侧TextView控件
    fun getLeftNameView(): TextView {
        return findViewById(R.id.left_name)
    }

    //编辑框HintText赋值
    fun setRightEditText(rightText: CharSequence?) {
        // Unlike setEditText, this hides the read-only TextView through setInputModule before
        // setting the hint.
        if (rightText != null) {
            setInputModule(true)
            findViewById<EditText>(R.id.right_et).hint = rightText
        }
    }

    /**
     * This CharSequence overload sets only the hint and makes the field single-line, and it does
     * not hide the TextView. A String argument resolves to the more specific String overload below
     * instead.
     */
    fun setEditText(rightText: CharSequence?) {
        if (rightText != null) {
            findViewById<EditText>(R.id.right_et).hint = rightText
            findViewById<EditText>(R.id.right_et).visibility = View.VISIBLE
            findViewById<EditText>(R.id.right_et).ellipsize = TextUtils.TruncateAt.END
            findViewById<EditText>(R.id.right_et).setSingleLine()
        }
    }

    /**
     * Sets the actual text, not the hint. With formMaxEndLength at 100, a 120-character string
     * shows its first 100 characters plus "..." on one line and the field stops taking focus,
     * while a 100-character string is shown whole.
     */
    fun setEditText(rightText: String?) {
        if (rightText != null) {
            findViewById<EditText>(R.id.right_et).visibility = View.VISIBLE
            findViewById<EditText>(R.id.right_et).ellipsize = TextUtils.TruncateAt.END
            mRightText = rightText
            if (rightText.length > formMaxEndLength) {
                findViewById<EditText>(R.id.right_et).setSingleLine()
                findViewById<EditText>(R.id.right_et).setText(
                    rightText.substring(0, formMaxEndLength) + "...")
                findViewById<EditText>(R.id.right_et).isFocusable = false
            } else {
                findViewById<EditText>(R.id.right_et).setText(rightText)
            }
        }
    }

    /**
     * Toggles the two right-side widgets in opposite directions: true shows the EditText and hides
     * the TextView, and false does the reverse.
     */
    private fun setInputModule(b: Boolean) {
        findViewById<EditText>(R.id.right_et).isShow(b)
        findViewById<TextView>(R.id.right_text).isShow(!b)
    }
}
