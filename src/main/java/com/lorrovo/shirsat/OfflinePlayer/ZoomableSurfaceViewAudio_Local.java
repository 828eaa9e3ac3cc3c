/*
 * A SurfaceView that can be pinch-zoomed and dragged with one finger, and is kept covering the
 * rectangle it held on its first layout. Each touch goes to a ScaleGestureDetector, whose listener
 * resizes the view to the first-layout size times a clamped scale, and then to a drag handler that
 * moves the view's x/y. After every drag or resize, checkDimension snaps the view back over that
 * rectangle. Each touch also posts showControls, which shows the static overlay layouts of
 * NewRioActivity_Audio_Local and, when ByteModel's stream length is nonzero, schedules
 * hideControls ten seconds later.
 */
package com.lorrovo.shirsat.OfflinePlayer;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.lorrovo.shirsat.BouncyCastlePackages.ByteModel;

public class ZoomableSurfaceViewAudio_Local extends SurfaceView {

    private ScaleGestureDetector SGD;
    /**
     * Built with no looper argument, so it posts to the looper of the thread that constructs the
     * view.
     */
    private Handler mHandler1 = new Handler();
    /**
     * Size captured on the first layout and used as the base for every zoomed size; zero width and
     * height mean it is not captured yet.
     */
    private float width;
    private float height = 0;
    /**
     * Running zoom factor, multiplied by each pinch step and held between minScale and maxScale.
     */
    private float scale = 1;
    private float minScale = 1.0f; // default minimum scale is 1.0f
    private float maxScale = 5.0f;
    private Context context;
    private boolean isSingleTouch;
    /**
     * Parent-relative bounds from the first layout; checkDimension keeps the view covering this
     * rectangle.
     */
    int left, right, top, bottom;

    public ZoomableSurfaceViewAudio_Local(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public ZoomableSurfaceViewAudio_Local(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }


    public ZoomableSurfaceViewAudio_Local(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }


    public void setSecure(boolean paramBoolean) {
        super.setSecure(paramBoolean);
    }

    private void init() {
        MyTouchListeners myTouchListeners = new MyTouchListeners();
        setOnTouchListener(myTouchListeners);
        // Needs context, so each constructor assigns it before calling init.
        SGD = new ScaleGestureDetector(context, new ScaleListener());

        ViewTreeObserver vto = getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
            }
        });
    }

    // on the first layout, remember the original size and bounds of the view
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // A 0x0 size marks the first layout; a first layout that reports 0x0 is simply captured
        // again next time. Later layouts, such as those caused by setLayoutParams in onScale, only
        // re-clamp and keep the base size.
        if (width == 0 && height == 0) {
            width = getWidth();
            height = getHeight();
            this.left = left;
            this.right = right;
            this.top = top;
            this.bottom = bottom;
        } else {
            // Clamp again once the new zoomed size is in place.
            checkDimension(this);
        }
    }

    /**
     * Each edge is checked on its own. For example, with left=0, right=1000 and a 2000-wide view
     * at x=-1500, the right edge sits at 500, which is below 1000, so x becomes 1000-2000=-1000.
     */
    private void checkDimension(View view) {
        if (view.getX() > left) {
            view.animate()
                    .x(left)
                    .y(view.getY())
                    .setDuration(0)
                    .start();
        }
        if (view.getWidth() + view.getX() < right) {
            view.animate()
                    .x(right - view.getWidth())
                    .y(view.getY())
                    .setDuration(0)
                    .start();
        }

        if (view.getY() > top) {
            view.animate()
                    .x(view.getX())
                    .y(top)
                    .setDuration(0)
                    .start();
        }
        if (view.getHeight() + view.getY() < bottom) {
            view.animate()
                    .x(view.getX())
                    .y(bottom - view.getHeight())
                    .setDuration(0)
                    .start();
        }
    }

    /**
     * relativeLayout is always shown, but the other two layouts and the hide timer only appear
     * when the stream length is nonzero. Any exception, such as one from a null static layout, is
     * printed and swallowed.
     */
    private Runnable showControls = new Runnable() {
        @Override
        public void run() {
            try {

                NewRioActivity_Audio_Local.relativeLayout.setVisibility(View.VISIBLE);
                if (ByteModel.getSolFSStream().getLength()!=0) {
                    NewRioActivity_Audio_Local.linearLayout.setVisibility(View.VISIBLE);
                    NewRioActivity_Audio_Local.relativeLayout1.setVisibility(View.VISIBLE);


                    // Drops any still-queued showControls before scheduling the hide 10000 ms
                    // later.
                    mHandler1.removeCallbacks(showControls);
                    mHandler1.postDelayed(hideControls, 10000);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }


        }
    };


    private Runnable hideControls = new Runnable() {
        @Override
        public void run() {
            try {

                NewRioActivity_Audio_Local.linearLayout.setVisibility(View.GONE);
                NewRioActivity_Audio_Local.relativeLayout.setVisibility(View.GONE);
                NewRioActivity_Audio_Local.relativeLayout1.setVisibility(View.GONE);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };

    private class MyTouchListeners implements OnTouchListener {

        /**
         * Offset from the finger's raw position to the view's position at ACTION_DOWN, so the
         * grabbed point stays under the finger. For example, x=-200 with the finger at 300 gives
         * dX=-500, and the finger at 350 puts x at -150.
         */
        float dX, dY;

        public boolean onTouch(View view, MotionEvent event) {
            // Posted for every event, including each move, so the controls reappear during any
            // touch.
            mHandler1.post(showControls);
            //scale detector, adjust the view
            SGD.onTouchEvent(event);

            // handling move
            if (event.getPointerCount() > 1) {
                // Cleared whenever two or more pointers are down and set again only on ACTION_UP.
                // Dragging therefore stays off after a pinch until all fingers lift, and before
                // the first ACTION_UP it is off as well.
                isSingleTouch = false;
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                //release
                isSingleTouch = true;
            }

            // getAction() is not masked, so pointer down/up events fall to default.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    //store the offset between the view and the first touch position
                    dX = getX() - event.getRawX();
                    dY = getY() - event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (isSingleTouch) {
                        animate()
                                .x(event.getRawX() + dX)
                                .y(event.getRawY() + dY)
                                .setDuration(0)
                                .start();
                        checkDimension(ZoomableSurfaceViewAudio_Local.this);
                    }
                    break;
                default:
                    return true;
            }
            return true;
        }

    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        @Override
        public boolean onScale(ScaleGestureDetector ScaleGestureDetector) {
            Log.e("onGlobalLayout: ", scale + " " + width + " " + height);

            // For example, scale 2 with factor 1.5 gives 3; a factor of 3 would give 6, which is
            // clamped to 5.
            scale *= ScaleGestureDetector.getScaleFactor();

            //prevent the image from getting too small or too large
            scale = Math.max(minScale, Math.min(scale, maxScale));
            // Sizes always come from the first-layout size, so 1080 wide at scale 2.5 becomes
            // 2700. The new params carry no gravity or margins.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) (width * scale), (int) (height * scale));
            setLayoutParams(lp);


            checkDimension(ZoomableSurfaceViewAudio_Local.this);
            return true;
        }
    }

}
