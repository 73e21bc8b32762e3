/*
 * Shows a full-screen pager over the photo paths the caller passes in, where the user pages
 * through the photos and marks any of them for removal. onCreate reads the path list and the
 * starting page from the intent and builds the pager. The page listener keeps location, the
 * counter and the title icon in step, and a tap on the title's right icon calls onClick, which
 * adds or drops the current position in index. Each of the three exits (system back, title back
 * and confirm button) sorts index, removes those positions from selectdata and returns the
 * remaining paths as select_result, with an isfinish flag of 0 or 1.
 */
package com.brabenor.youjiang.module.videoedit.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.wpt.octopus.asm.OctopusASMEventPicker;
import com.brabenor.youjiang.R;
import com.brabenor.youjiang.base.BaseActivityOld;
import com.brabenor.youjiang.module.videoedit.adapter.GalleryAdapter;
import com.brabenor.youjiang.tools.Tools;
import com.brabenor.youjiang.view.viewpager.ViewPagerFixed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 照片删除页面
 */
public class WPTGalleryActivity extends BaseActivityOld implements View.OnClickListener{

    /**
     * Passed to every PatchProxy.proxy call below; whenever a call's result reports isSupported,
     * the method returns at once and none of its own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static Bitmap bitmap = null;

    /**
     * 标题栏右侧的选中状态按钮
     */
    private ImageView details_title_txtRight;

    /**
     * 确定按钮
     */
    private Button send_bt;

    /**
     * 当前页的位置，用于选中和取消
     */
    private int location = 0;

    /**
     * 图片位置集合
     */
    private List<Integer> index = new ArrayList<Integer>();
    /**
     * 选中的图片列表
     */
    private ArrayList<String> selectdata = new ArrayList<>();

    /**
     * 当前图片序号
     */
    private TextView img_number;
    /**
     * 总共选取图片的张数
     */
    private TextView txt_Max;

    /**
     * Built once in onCreate over selectdata, after selectdata has been replaced by the caller's
     * list.
     */
    private GalleryAdapter adapter;

    /**
     * 图片翻页控件
     */
    private ViewPagerFixed pager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Same guard as every method here: the numeric id and the argument types identify the
        // method to PatchProxy, and a supported result skips the rest.
        if (PatchProxy.proxy(new Object[]{savedInstanceState},this,changeQuickRedirect,false,7732,new Class[]{Bundle.class},Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        initView();
        Intent intent = getIntent();
        // Must be assigned before isShowOkBt and the adapter are set up, since both read
        // selectdata.
        selectdata = intent.getStringArrayListExtra("selectdata");
        // Page to open first; it defaults to 0 when the caller sent no ID.
        int ID = intent.getIntExtra("ID",0);
        // Runs before the pager exists, so the counter starts at 1; when ID is not 0,
        // setCurrentItem below moves the page and onPageSelected overwrites the counter.
        isShowOkBt("" + ID);
        pager = ((ViewPagerFixed) findViewById(R.id.gallery01));
        // Registered before setCurrentItem so that the jump to ID also updates location, the
        // counter and the icon.
        pager.addOnPageChangeListener(pageChangeListener);
        adapter = new GalleryAdapter(mContext, selectdata);
        pager.setAdapter(adapter);
        // getDimension returns pixels as a float, which is truncated to int for setPageMargin.
        int pagerMargin = (int) getResources().getDimension(R.dimen.dp_10);
        pager.setPageMargin(pagerMargin);
        pager.setCurrentItem(ID);
        // 0 is RESULT_CANCELED with no data; it stands unless an exit path replaces it with
        // RESULT_OK and the kept list.
        setResult(0);
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,7733,new Class[]{},Void.TYPE).isSupported) {
            return;
        }
        // The right icon starts as btn_selected, which means the page is kept; this activity is
        // its click listener, so taps land in onClick.
        details_title_txtRight = initTitle(new BackListener(), Tools.getStringResId(mContext, R.string.preview),R.mipmap.btn_selected, this);//title
        img_number = (TextView)findViewById(R.id.img_number);//当前序号
        txt_Max = (TextView)findViewById(R.id.txt_Max);//总图片数
        send_bt = (Button) findViewById(R.id.send_button);
        send_bt.setOnClickListener(new GallerySendListener());
    }

    /**
     * Looks up the title views in the inflated layout and returns the right icon so callers can
     * swap its drawable; a null rightBtnListener leaves the icon visible but with no click
     * handler.
     */
    public ImageView initTitle(View.OnClickListener leftBtnListener, String title, int txtRightDrawableId, View.OnClickListener rightBtnListener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{leftBtnListener,title,txtRightDrawableId,rightBtnListener},this,changeQuickRedirect,false,7734,new Class[]{View.OnClickListener .class,String.class,int.class,View.OnClickListener .class},ImageView.class);
        if (result.isSupported) {
            // A patched call hands back its own ImageView in place of the one found below.
            return (ImageView) result.result;
        }
        TextView txtTitle = (TextView) findViewById(R.id.txt_title);
        txtTitle.setText(title);
        ImageView btnTitleLeft = (ImageView) findViewById(R.id.img_title_left);
        btnTitleLeft.setOnClickListener(leftBtnListener);
        final ImageView ivTitleRight = (ImageView) findViewById(R.id.img_title_right);
        ivTitleRight.setImageResource(txtRightDrawableId);
        ivTitleRight.setVisibility(View.VISIBLE);
        if(rightBtnListener!=null){
            ivTitleRight.setOnClickListener(rightBtnListener);
        }
        return ivTitleRight;
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,7735,new Class[]{},Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.plugin_camera_gallery;
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,7736,new Class[]{},Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
    }

    /**
     * Toggles the current page in index. Example: with location 2 and index [2], the loop finds
     * it, removes it and restores btn_selected; with index [] or [1], 2 is appended and the icon
     * turns btn_unselected.
     */
    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{ view },this,changeQuickRedirect,false,7737,new Class[]{ View.class },Void.TYPE).isSupported) {
            return;
        }
        OctopusASMEventPicker.trackViewOnClick(view);
        if (index.size() > 0) {
            for (int i = 0; i < index.size(); i++) {
                // Unboxes the Integer entry, so the comparison is by value.
                if (location == index.get(i)) {
                    // remove(int) drops the entry at list position i, not the value i; i is where
                    // location was found, so the right entry goes.
                    index.remove(i);
                    details_title_txtRight.setImageResource(R.mipmap.btn_selected);
                    return;
                }
            }
            index.add(location);
            details_title_txtRight.setImageResource(R.mipmap.btn_unselected);
        } else {
            index.add(location);
            details_title_txtRight.setImageResource(R.mipmap.btn_unselected);
        }
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        public static ChangeQuickRedirect changeQuickRedirect;
        @Override
        public void onPageSelected(int position) {
            if (PatchProxy.proxy(new Object[]{ position },this,changeQuickRedirect,false,7741,new Class[]{ int.class },Void.TYPE).isSupported) {
                return;
            }
            // Saved so that a later tap on the title icon toggles the page now on screen.
            location = position;
            SetTextShow(position);
            // Positions are 0-based, while the counter shown to the user is 1-based.
            img_number.setText("" + (position + 1));
        }
        public void onPageScrolled(int arg0, float arg1, int arg2) {}
        public void onPageScrollStateChanged(int arg0) {}
    };

    /**
     * Sets the icon to btn_unselected when page p is in index and to btn_selected otherwise. With
     * an empty index the loop does nothing and the icon keeps its drawable, which is btn_selected,
     * because every path that empties index sets it.
     */
    private void SetTextShow(int p){
        if (PatchProxy.proxy(new Object[]{ p },this,changeQuickRedirect,false,7738,new Class[]{ int.class },Void.TYPE).isSupported) {
            return;
        }
        for (int i = 0; i < index.size(); i++) {
            if (index.get(i) == p) {
                details_title_txtRight.setImageResource(R.mipmap.btn_unselected);
                return;
            } else {
                details_title_txtRight.setImageResource(R.mipmap.btn_selected);
            }
        }
    }

    //返回时移除取消选中的图片，并返回结果
    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[]{},this,changeQuickRedirect,false,7739,new Class[]{},Void.TYPE).isSupported) {
            return;
        }
        // index holds page positions in the order they were toggled off; sorted ascending, each
        // earlier removal shifts later items left by one, hence the subtraction of p. Example: 5
        // photos, index [3, 1]: sorted [1, 3], remove position 1, then 3 > 1 so remove 3 - 1 = 2,
        // the photo that was originally at 3. Only the first five entries of index (p 0 to 4) lead
        // to a removal.
        if (index.size() > 0) {
            Collections.sort(index);
            int i = 1;
            for (int p = 0; p < index.size(); p++) {
                if(p==0){
                    i = index.get(p);
                    selectdata.remove(i);
                }
                if(p==1){
                    if (index.get(p) > i) {
                        i = index.get(p) - 1;
                        selectdata.remove(i);
                    } else {
                        i = index.get(p);
                        selectdata.remove(i);
                    }
                }
                if(p==2){
                    if (index.get(p) > i) {
                        i = index.get(p) - 2;
                        selectdata.remove(i);
                    } else {
                        i = index.get(p);
                        if(i>p){
                            selectdata.remove(i - 2);
                        }else{
                            selectdata.remove(0);
                        }
                    }
                }
                if(p==3){
                    if (index.get(p) > i) {
                        i = index.get(p) - 3;
                        selectdata.remove(i);
                    } else {
                        if(i>p){
                            selectdata.remove(i - 3);
                        }else {
                            selectdata.remove(0);
                        }
                    }
                }
                if(p==4){
                    if (index.get(p) > i) {
                        i = index.get(p) - 4;
                        selectdata.remove(i);
                    } else {
                        i = index.get(p);
                        selectdata.remove(0);
                    }
                }
            }
        }
        // Result carries the paths left after removal, whatever the number of entries in index.
        Intent intent = new Intent();
        intent.putStringArrayListExtra("select_result",selectdata);
        // "0" marks an exit without pressing the confirm button.
        intent.putExtra("isfinish","0");
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    //是否选择确定
    public void isShowOkBt(String k) {
        if (PatchProxy.proxy(new Object[]{ k },this,changeQuickRedirect,false,7740,new Class[]{ String.class },Void.TYPE).isSupported) {
            return;
        }
        // The total "/n" is fixed at the starting size; removals take effect only on exit, so the
        // count does not change while paging.
        if(selectdata.size() > 0){
            img_number.setText("1");
            txt_Max.setText("/" + selectdata.size());
            send_bt.setPressed(true);
            send_bt.setClickable(true);
        }
        else{
            send_bt.setPressed(false);
            send_bt.setClickable(false);
            // With no photos, the button is made unclickable and its text greyed.
            send_bt.setTextColor(Color.parseColor("#E1E0DE"));
        }
    }

    /**
     * 返回按钮，移除取消选中的图片后返回结果
     */
    private class BackListener implements View.OnClickListener {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onClick(View v) {
            if (PatchProxy.proxy(new Object[]{v},this,changeQuickRedirect,false,7742,new Class[]{View.class},Void.TYPE).isSupported) {
                return;
            }
            OctopusASMEventPicker.trackViewOnClick(v);
            // Same sorted, shifted removal as onBackPressed. Example: 3 photos a, b, c with index
            // [1, 0] sorted to [0, 1]: p 0 removes a, leaving [b, c]; then 1 > 0, so it removes 1
            // - 1 = 0, which is b, leaving [c].
            if (index.size() > 0) {
                Collections.sort(index);
                int i = 1;
                for (int p = 0; p < index.size(); p++) {
                    if(p==0){
                        i = index.get(p);
                        selectdata.remove(i);
                    }
                    if(p==1){
                        if (index.get(p) > i) {
                            i = index.get(p) - 1;
                            selectdata.remove(i);
                        } else {
                            i = index.get(p);
                            selectdata.remove(i);
                        }
                    }
                    if(p==2){
                        if (index.get(p) > i) {
                            i = index.get(p) - 2;
                            selectdata.remove(i);
                        } else {
                            i = index.get(p);
                            if(i>p){
                                selectdata.remove(i - 2);
                            }else{
                                selectdata.remove(0);
                            }
                        }
                    }
                    if(p==3){
                        if (index.get(p) > i) {
                            i = index.get(p) - 3;
                            selectdata.remove(i);
                        } else {
                            if(i>p){
                                selectdata.remove(i - 3);
                            }else {
                                selectdata.remove(0);
                            }
                        }
                    }
                    if(p==4){
                        if (index.get(p) > i) {
                            i = index.get(p) - 4;
                            selectdata.remove(i);
                        } else {
                            i = index.get(p);
                            selectdata.remove(0);
                        }
                    }
                }
            }
            Intent intent = new Intent();
            intent.putStringArrayListExtra("select_result",selectdata);
            intent.putExtra("isfinish","0");
            setResult(RESULT_OK, intent);
            // Calls finish directly, so the back handling in onBackPressed is not run.
            finish();
        }
    }

    /**
     * 确定按钮，移除取消选中的图片后返回结果并关闭页面
     */
    private class GallerySendListener implements View.OnClickListener {

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * 上一次处理的图片位置
         */
        private int location2 = 1;
        /**
         * location2 keeps its value across clicks, but whenever index is non-empty the p == 0 step
         * runs first and overwrites it, so its starting 1 is never read.
         */
        @Override
        public void onClick(View v) {
            if (PatchProxy.proxy(new Object[]{ v },this,changeQuickRedirect,false,7743,new Class[]{ View.class },Void.TYPE).isSupported) {
                return;
            }
            OctopusASMEventPicker.trackViewOnClick(v);
            if (index.size() > 0) {
                // Sorting lets each step subtract the count of earlier removals. Example: 6 photos
                // with index [4, 0, 2] sorted to [0, 2, 4]: remove 0, then 2 - 1 = 1, then 4 - 2 =
                // 2, which takes out the photos first at 0, 2 and 4; only the first five entries
                // of index are handled.
                Collections.sort(index);
                for (int p = 0; p < index.size(); p++) {
                    if(p==0){
                        location2 = index.get(p);
                        selectdata.remove(location2);
                    }
                    if(p==1){
                        if (index.get(p) > location2) {
                            location2 = index.get(p) - 1;
                            selectdata.remove(location2);
                        } else {
                            location2 = index.get(p);
                            selectdata.remove(location2);
                        }
                    }
                    if(p==2){
                        if (index.get(p) > location2) {
                            location2 = index.get(p) - 2;
                            selectdata.remove(location2);
                        } else {
                            location2 = index.get(p);
                            if(location2>p){
                                selectdata.remove(location2 - 2);
                            }else{
                                selectdata.remove(0);
                            }
                        }
                    }
                    if(p==3){
                        if (index.get(p) > location2) {
                            location2 = index.get(p) - 3;
                            selectdata.remove(location2);
                        } else {
                            if(location2>p){
                                selectdata.remove(location2 - 3);
                            }else {
                                selectdata.remove(0);
                            }
                        }
                    }
                    if(p==4){
                        if (index.get(p) > location2) {
                            location2 = index.get(p) - 4;
                            selectdata.remove(location2);
                        } else {
                            location2 = index.get(p);
                            selectdata.remove(0);
                        }
                    }
                }
            }
            Intent intent = new Intent();
            intent.putStringArrayListExtra("select_result",selectdata);
            // "1" tells the caller the user confirmed the selection, unlike the "0" sent by both
            // back paths.
            intent.putExtra("isfinish","1");
            setResult(RESULT_OK, intent);
            finish();
        }
    }

}
