/*
 * A SeekBar whose thumb can be swapped between a visible drawable and a not-focused drawable, and
 * which can optionally limit touches to the area around the thumb. When interception is on, a
 * press near the thumb is consumed. A press elsewhere is refused; it brings the thumb back,
 * schedules it to be hidden three seconds later through a main-looper Handler, and notifies an
 * OnShowThumbListener. Callers switch interception with interceptAction(boolean) and cancel
 * pending hides with removeDelayedHideThumb.
 */
package com.brabenor.youjiang.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.brabenor.youjiang.R;

public class VideoSeekBar extends SeekBar {
    
    private Drawable thume;
    private Drawable emptyThume;

    /**
     * Thumb bounds captured at each ACTION_DOWN; interceptAction measures the touch against them.
     */
    private Rect mRect;
    /**
     * The what value of the hide message; delayedHideThumb posts it and removeDelayedHideThumb
     * removes every pending copy.
     */
    private static final int HIDE_THUMB = 1;
    /**
     * False by default, so every touch goes to SeekBar's own handling until interceptAction(true)
     * is called.
     */
    private boolean mInterceptClick = false;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Bound to the main looper, so hideThumb runs on the UI thread wherever delayedHideThumb was
     * called from.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Each method first asks PatchProxy; when the result reports isSupported, the method's
            // own body is skipped.
            if(PatchProxy.proxy(new Object[]{msg},this,changeQuickRedirect,false,9237,new Class[]{Message.class},Void.TYPE).isSupported){
            }else {
                super.handleMessage(msg);
                if(msg.what ==HIDE_THUMB){
                    hideThumb();
                }
            }

        }
    };


    public VideoSeekBar(Context context) {
        this(context, null);
    }

    public VideoSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Both drawables are loaded once here; showThumb and hideThumb only switch between these two
     * instances.
     */
    private void init() {
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,9230,new Class[0],Void.TYPE).isSupported){
        }else {
            thume = getResources().getDrawable(R.drawable.scrubber_selector);
            emptyThume = getResources().getDrawable(R.drawable.scrubber_selector_not_focus);
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{event},this,changeQuickRedirect,false,9231,new Class[]{MotionEvent.class},Boolean.TYPE);
        if(proxyResult.isSupported){
            return (boolean)proxyResult.result;
        }
        float x = event.getX();
        float y = event.getY();
        // Bounds are read again on every press, so they follow the thumb as progress moves.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mRect =getThumb().getBounds();
            if (mInterceptClick) {
                // Returning here skips super.onTouchEvent for the press, and a false result on
                // ACTION_DOWN means this view gets no further events of that gesture.
                return interceptAction(x, y);
            }
        }
        return super.onTouchEvent(event);
    }

    public void showThumb(){
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,9232,new Class[0],Void.TYPE).isSupported){
        }else {
            setThumb(thume);
        }

    }

    private void hideThumb(){
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,9233,new Class[0],Void.TYPE).isSupported){
        }else {
            setThumb(emptyThume);
        }

    }

    /**
     * Each call queues another message, so several calls within three seconds lead to several
     * hides; removeDelayedHideThumb drops all of them.
     */
    public void delayedHideThumb(){
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,9234,new Class[0],Void.TYPE).isSupported){
        }else {
            handler.sendEmptyMessageDelayed(HIDE_THUMB,3000);
        }

    }

    public void removeDelayedHideThumb(){
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,9235,new Class[0],Void.TYPE).isSupported){
        }else {
            handler.removeMessages(HIDE_THUMB);
        }
    }
    private boolean interceptAction(float x, float y) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Float(x),new Float(y)},this,changeQuickRedirect,false,9236,new Class[]{float.class,float.class},Boolean.TYPE);
        if(proxyResult.isSupported){
            return (boolean)proxyResult.result;
        }
        // With no recorded bounds the press is consumed as if it hit the thumb.
        if(mRect==null){
            return true;
        }
        // Widens the thumb bounds by 50 px on each side; for bounds (100, 0, 140, 40) the area is
        // (50, -50, 190, 90), so a press at x=180, y=20 is consumed and one at x=200 takes the
        // else branch.
        Rect interceptRect = new Rect(mRect.left-50,mRect.top-50,mRect.right+50,mRect.bottom+50);
        if (interceptRect.contains((int) x, (int) y)) {
            return  true;
        }else{
            // Outside that area the press only reveals the thumb and arms the delayed hide;
            // returning false leaves the touch unhandled.
            showThumb();
            delayedHideThumb();
            if(onShowThumbListener!=null){
                onShowThumbListener.onShowThumb();
            }
            return false;
        }

    }
    public void interceptAction(boolean intercept) {
        mInterceptClick = intercept;
    }


    private OnShowThumbListener onShowThumbListener ;
    public void setOnShowThumbListener(OnShowThumbListener listener){
        onShowThumbListener = listener;
    };

    public interface OnShowThumbListener{
        void onShowThumb();
    }

}
