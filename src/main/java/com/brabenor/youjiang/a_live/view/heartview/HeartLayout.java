/*
 * Spawns floating heart images over this layout. addFavor picks one of five drawables at random,
 * rebuilds a PathAnimator from fixed sizes and styled attributes, and starts it on a new
 * HeartView. addFavor(int) queues a count of hearts; a self-reposting HeartThread runnable sends
 * MSG_SHOW every 90 ms while the count is positive, and HeartHandler turns each message into one
 * addFavor call. clean zeroes the count but leaves the loop running. release drops the handler,
 * after which the runnable stops reposting itself.
 */
package com.brabenor.youjiang.a_live.view.heartview;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.brabenor.yjlibrary.util.DpUtil;
import com.brabenor.youjiang.R;

import java.lang.ref.WeakReference;
import java.util.Random;

public class HeartLayout extends RelativeLayout {

    public static ChangeQuickRedirect changeQuickRedirect; //补丁的静态成员变量

    /**
     * Kept from the constructor because init does not run there; it runs on every addFavor, which
     * needs these attributes again.
     */
    private AttributeSet attrs = null;
    private int defStyleAttr = 0;
    private Random random;
    private AbstractPathAnimator mAnimator;

    public HeartLayout(Context context) {
        super(context);
        random = new Random();
    }

    public HeartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.attrs = attrs;
        random = new Random();
    }

    public HeartLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.attrs = attrs;
        this.defStyleAttr = defStyleAttr;
        random = new Random();
    }

    private void init(AttributeSet attrs, int defStyle) {
        //补丁方法 1554
        if(PatchProxy.proxy(new Object[]{attrs, defStyle}, this, changeQuickRedirect, false, 1554, new Class[]{AttributeSet.class, int.class}, Void.TYPE).isSupported)
            return;

        // The styled attributes are read again on each call; the array must stay open until
        // fromTypeArray has used it, and only then is it recycled below.
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.HeartLayout, defStyle, 0);

        int W = DpUtil.dp2px(19);
        int H = DpUtil.dp2px(150);
        int beginX = DpUtil.dp2px(20);
        int oscillationAmplitude = 0;

        // With dp2px returning 19, 150 and 20 (density 1), the amplitude is 75 - 9 = 66 and beginY
        // is 20 + 9 = 29; since 0 <= 19 <= 66, the first branch sets xRand to 9.
        oscillationAmplitude = H / 2 - W / 2;

        int beginY = beginX + W / 2;

        int xRand;
        if (W <= oscillationAmplitude && W >= 0) {
            xRand = W - 10;
        } else if (W >= -oscillationAmplitude && W <= 0) {
            xRand = W + 10;
        } else {
            xRand = oscillationAmplitude;
        }

        mAnimator = new PathAnimator(AbstractPathAnimator.Config
                .fromTypeArray(a, oscillationAmplitude, beginY , xRand, W, W));

        a.recycle();
    }

    public AbstractPathAnimator getAnimator() {
        return mAnimator;
    }

    public void setAnimator(AbstractPathAnimator animator) {
        //补丁方法 1555
        if(PatchProxy.proxy(new Object[]{animator}, this, changeQuickRedirect, false, 1555, new Class[]{AbstractPathAnimator.class}, Void.TYPE).isSupported)
            return;
        // addFavor rebuilds mAnimator through init on every call, so an animator stored here is
        // replaced when the next heart is added.
        clearAnimation();
        mAnimator = animator;
    }

    @Override
    public void clearAnimation() {
        //补丁方法 1556
        if(PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1556, new Class[]{}, Void.TYPE).isSupported)
            return;

        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).clearAnimation();
        }
        removeAllViews();
    }

    private static int[] drawableIds = new int[]{
            R.mipmap.img_like_float_1,
            R.mipmap.img_like_float_2,
            R.mipmap.img_like_float_3,
            R.mipmap.img_like_float_4,
            R.mipmap.img_like_float_5,
    };

    public void addFavor() {
        //补丁方法 1557
        if(PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1557, new Class[]{}, Void.TYPE).isSupported)
            return;
        HeartView imageView = new HeartView(getContext());

        // nextInt(5) yields 0 to 4, matching the five ids in drawableIds; an id added to the array
        // without raising this bound is never picked.
        imageView.setDrawable(drawableIds[random.nextInt(5)]);

        // Builds a fresh PathAnimator from the styled attributes for every heart, replacing
        // whatever mAnimator held before.
        init(attrs, defStyleAttr);
        mAnimator.start(imageView, this);
    }

    private HeartHandler heartHandler;
    private HeartThread heartThread;

    public void addFavor(int all) {
        //补丁方法 1558
        if(PatchProxy.proxy(new Object[]{all}, this, changeQuickRedirect, false, 1558, new Class[]{int.class}, Void.TYPE).isSupported)
            return;
        // A count of zero is ignored, so it neither starts the loop nor resets a pending count; a
        // negative count passes, overwrites the pending count, and then sends nothing.
        if (all == 0) {
            return;
        }

        if (heartThread == null) {
            heartThread = new HeartThread();
        }
        // The handler is created and the runnable posted only once, so later calls just change the
        // task; after release both are null, and the next call starts a new loop.
        if (heartHandler == null) {
            heartHandler = new HeartHandler(this);
            heartHandler.post(heartThread);
        }

        // Overwrites rather than adds: calling with 20 while 5 hearts remain leaves 20 pending,
        // sent one every 90 ms.
        heartThread.addTask(90, all);
    }

    public void showAnim3Sec() {
        //补丁方法 1559
        if(PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1559, new Class[]{}, Void.TYPE).isSupported)
            return;
        // Twenty messages are sent 90 ms apart, the first on the immediate post, so the last
        // leaves about 1.7 s later.
        addFavor(20);
    }

    public void clean() {
        //补丁方法 1560
        if(PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1560, new Class[]{}, Void.TYPE).isSupported)
            return;
        // Only zeroes the pending count; the runnable keeps reposting itself every 90 ms until
        // release.
        if (heartThread != null) {
            heartThread.clean();
        }
    }

    public void release() {
        //补丁方法 1561
        if(PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1561, new Class[]{}, Void.TYPE).isSupported)
            return;
        if (heartHandler != null) {
            // Nulling heartHandler is what ends the loop, because the runnable's next run sees
            // null and returns without reposting.
            heartHandler.removeCallbacks(heartThread);
            heartThread = null;
            heartHandler = null;
        }
    }

    /**
     * A Runnable only, executed on whatever looper it is posted to rather than on a thread of its
     * own.
     */
    public class HeartThread implements Runnable {

        public static ChangeQuickRedirect changeQuickRedirect; //补丁的静态成员变量

        private long time = 0;
        private int allSize = 0;

        /**
         * Both values are replaced, so the delay and the remaining count always come from the
         * latest call.
         */
        public void addTask(long t, int allSize) {
            this.time = t;
            this.allSize = allSize;
        }
        
        public void clean() {
            allSize = 0;
        }

        @Override
        public void run() {
            //补丁方法 1563
            if(PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1563, new Class[]{}, Void.TYPE).isSupported)
                return;
            if (heartHandler == null) {
                return;
            }
            if (allSize > 0) {
                heartHandler.sendEmptyMessage(HeartHandler.MSG_SHOW);
                allSize--;
            }
            // Reposts itself through the view even when allSize is 0, so the loop keeps polling
            // for new tasks until heartHandler is nulled.
            HeartLayout.this.postDelayed(this, time);
        }
    }

    public class HeartHandler extends Handler {

        public static ChangeQuickRedirect changeQuickRedirect; //补丁的静态成员变量

        public static final int MSG_SHOW = 1;

        /**
         * Held weakly so that a pending message does not keep the layout alive; handleMessage
         * returns early once the layout has been collected.
         */
        WeakReference<HeartLayout> layoutRef;

        public HeartHandler(HeartLayout homeFragment) {
            layoutRef = new WeakReference<HeartLayout>(homeFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            //补丁方法 1562
            if(PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 1562, new Class[]{Message.class}, Void.TYPE).isSupported)
                return;
            super.handleMessage(msg);

            HeartLayout m = layoutRef.get();

            if (m == null) {
                return;
            }

            switch (msg.what) {
                case MSG_SHOW:
                    // Calls the enclosing layout's addFavor, not one on the referenced m, because
                    // this inner class is bound to the HeartLayout that created it.
                    addFavor();
                    break;
            }
        }
    }
}
