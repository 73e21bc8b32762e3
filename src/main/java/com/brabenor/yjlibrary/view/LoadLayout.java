/*
 * Stacks three state panels in front of any XML-declared children: loading at index 0, failed at 1
 * and empty at 2. They are inflated in that order in the constructor. The show methods switch
 * visibility by those indices alone, so the inflation order must stay fixed. Children at index 3
 * and beyond, such as content declared in XML, are never touched. onMeasure pushes each panel's
 * content down by a share of the available height through top padding.
 */
package com.brabenor.yjlibrary.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brabenor.yjlibrary.R;

public class LoadLayout extends LinearLayout {
    public LoadLayout(Context context) {
        this(context,null);
    }

    public LoadLayout(Context context, AttributeSet attrs) {
        // Passes -1 as defStyleAttr to the three-argument constructor.
        this(context, attrs,-1);
    }

    public LoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LoadLayout);
        // Percent of the height used as top padding for the failed and empty panels; defaults to
        // 15.
        topPercent = typedArray.getInt(R.styleable.LoadLayout_topPercent,15);
        // The empty panel can be swapped for a custom layout through XML.
        int emptyLayoutId = typedArray.getResourceId(R.styleable.LoadLayout_emptyLayout,R.layout.view_load_empty);
        LayoutInflater in = LayoutInflater.from(getContext());
        in.inflate(R.layout.view_loading,this,true);
        in.inflate(R.layout.view_load_failed,this,true);
        in.inflate(emptyLayoutId,this,true);
    }

    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // The loading panel always uses 40%. For example, a height of 1000 gives 400 px here and,
        // with topPercent 15, 150 px for the other panels. Padding is set before super.onMeasure
        // so it is included in the measurement.
        findViewById(R.id.pbLoading).setPadding(0,40*height/100,0,0);
        findViewById(R.id.llLoadFailed).setPadding(0,topPercent*height/100,0,0);

        View emptyLay = findViewById(R.id.llLoadEmpty);
        // The null check covers an empty panel without this id, such as one set by setEmptyLayout
        // or the XML attribute.
        if(emptyLay!=null) {
            emptyLay.setPadding(0, topPercent * height / 100, 0, 0);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private int topPercent;

    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs after XML children have been added behind the panels, so the layout starts out
        // showing content.
        for (int i = 0; i < 3; i++) {
            View view = getChildAt(i);
            view.setVisibility(GONE);
        }
    }

    public void showLoading() {
        for (int i = 0; i < 3; i++) {
            View view = getChildAt(i);
            if (i == 0) view.setVisibility(VISIBLE);
            else view.setVisibility(GONE);
        }
    }

    public void showFailed() {
        for (int i = 0; i < 3; i++) {
            View view = getChildAt(i);
            if (i == 1) view.setVisibility(VISIBLE);
            else view.setVisibility(GONE);
        }
    }

    public void showEmpty() {
        for (int i = 0; i < 3; i++) {
            View view = getChildAt(i);
            if (i == 2) view.setVisibility(VISIBLE);
            else view.setVisibility(GONE);
        }
    }

    public void showContent() {
        for (int i = 0; i < 3; i++) {
            View view = getChildAt(i);
            view.setVisibility(GONE);
        }
    }

    /**
     * A null listener is ignored, and the refresh button is only made visible once a listener is
     * set.
     */
    public void setFailedButtonClickListener(OnClickListener listener) {
        if (listener != null) {
            Button btnRefresh = findViewById(R.id.btnRefresh);
            btnRefresh.setOnClickListener(listener);
            btnRefresh.setVisibility(VISIBLE);
        }
    }

    /**
     * Replacing the view at index 2 keeps the empty slot where showEmpty expects it; the new view
     * fills the parent.
     */
    public void setEmptyLayout(View view){
        removeViewAt(2);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(view,2,params);
    }

    public LinearLayout getEmptyLayout(){
        return (LinearLayout) findViewById(R.id.llLoadEmpty);
    }

    public void setEmptyIcon(int resId){
        ImageView imageView = findViewById(R.id.ivLoadEmpty);
        imageView.setImageResource(resId);
    }

    public void setEmptyText(String text){
        TextView textView = findViewById(R.id.tvLoadEmpty);
        textView.setText(text);
    }

    public Button getEmptyButton(){
        return (Button) findViewById(R.id.btnEmptyOpreation);
    }

    /**
     * The argument is passed to setBackgroundColor, so it is a color value, not a resource id.
     */
    public void setBackgraoundColor(int resId){
        findViewById(R.id.llLoading).setBackgroundColor(resId);
        findViewById(R.id.llLoadFailed).setBackgroundColor(resId);
        View emptyLay = findViewById(R.id.llLoadEmpty);
        if (emptyLay != null) {
            emptyLay.setBackgroundColor(resId);
        }
    }

    /**
     * Takes effect on the next measure pass, since only onMeasure reads it.
     */
    public void setTopPercent(int percent){
        this.topPercent = percent;
    }
}
