/*
 * A SurfaceView that can be pinch-zoomed and dragged with one finger, and that shows the player
 * activity's controls on touch. After each change it is pulled back so that it still covers the
 * area it had at its first layout. MyTouchListeners forwards each event to the
 * ScaleGestureDetector and drags the view. ScaleListener resizes the view from its base size, and
 * onLayout then calls checkDimension again. Each touch makes the static buttonControls of
 * MelteDorLiveVideoPlayerActivity visible and queues a hide ten seconds later.
 */
package com.lorrovo.shirsat.VOD;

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

public class ZoomableSurfaceViewMelteDor extends SurfaceView {

    private Context context;
    private ScaleGestureDetector SGD;

    private Handler mHandler1 = new Handler();
    /**
     * Bounds captured at the first layout, relative to the parent; checkDimension keeps the view's
     * edges on or beyond them.
     */
    int left, right, top, bottom;
    /**
     * Defaults to false, so dragging starts only after a single-pointer ACTION_UP; a multi-pointer
     * event disables it again.
     */
    private boolean isSingleTouch;
    /**
     * Size at scale 1, captured once in onLayout and used as the base for every zoom.
     */
    private float height = 0;
    private float width;
    private float scale = 1f;
    private float minScale = 1f;
    private float maxScale = 5f;

    public ZoomableSurfaceViewMelteDor(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public ZoomableSurfaceViewMelteDor(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public ZoomableSurfaceViewMelteDor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }


    @Override
    public void setSecure(boolean isSecure) {
        super.setSecure(isSecure);
    }

    //Sets up the drag listener and the pinch-zoom detector
    private void init() {
        setOnTouchListener(new MyTouchListeners());
        SGD = new ScaleGestureDetector(context, new ScaleListener());

        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
            }
        });
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Zero width and height mark that nothing has been captured; a zero-sized first layout
        // leaves them unset for the next pass.
        if (width == 0 && height == 0) {
            width = (float) getWidth();
            height = (float) getHeight();
            this.left = left;
            this.right = right;
            this.top = top;
            this.bottom = bottom;
        } else {
            // Clamp again once the new zoomed size is in place.
            checkDimension(this);
        }
    }

    //to check dimensions of the video
    private void checkDimension(View view) {
        // Edges are fixed one at a time: with top=0, bottom=608 and a zoomed height of 1216, y=50
        // becomes 0, and y=-700 (bottom edge at 516) becomes 608-1216=-608.
        if (view.getX() > left)
            view.animate().x(left).y(view.getY()).setDuration(0).start();
        if (view.getWidth() + view.getX() < right)
            view.animate().x(right - view.getWidth()).y(view.getY()).setDuration(0).start();
        if (view.getY() > top)
            view.animate().x(view.getX()).y(top).setDuration(0).start();
        if (view.getHeight() + view.getY() < bottom)
            view.animate().x(view.getX()).y(bottom - view.getHeight()).setDuration(0).start();
    }

    private class MyTouchListeners implements View.OnTouchListener {

        float dX, dY;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Posted on every touch event, so each touch shows the controls and schedules one more
            // hide.
            mHandler1.post(showControls);
            // The detector is fed every event, including ones that also drive dragging.
            SGD.onTouchEvent(event);
            if (event.getPointerCount() > 1) {
                isSingleTouch = false;
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                isSingleTouch = true;
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Finger-to-corner offset in screen coordinates: view x=-200 and rawX=500 give
                    // dX=-700.
                    dX = ZoomableSurfaceViewMelteDor.this.getX() - event.getRawX();
                    dY = ZoomableSurfaceViewMelteDor.this.getY() - event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (isSingleTouch) {
                        // With dX=-700, a finger at rawX=450 places x at -250, then checkDimension
                        // clamps it against the stored bounds.
                        ZoomableSurfaceViewMelteDor.this.animate().x(event.getRawX() + dX).y(event.getRawY() + dY).setDuration(0).start();
                        checkDimension(ZoomableSurfaceViewMelteDor.this);
                    }
                    break;
            }
            return true;
        }
    }

    private Runnable showControls = new Runnable() {
        public void run() {
            try {
                // If this call throws, the exception is printed and no hide is scheduled for this
                // touch.
                MelteDorLiveVideoPlayerActivity.buttonControls.setVisibility(View.VISIBLE);
                // Only queued showControls posts are removed; earlier hideControls posts still
                // fire.
                mHandler1.removeCallbacks(showControls);
                mHandler1.postDelayed(hideControls, 10 * 1000);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    };

    private Runnable hideControls = new Runnable() {
        public void run() {
            try {
                // Runs ten seconds after each show; an earlier queued hide can hide the controls
                // sooner than ten seconds after the latest touch.
                MelteDorLiveVideoPlayerActivity.buttonControls.setVisibility(View.GONE);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    };

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            Log.e("onGlobalLayout: ", scale + " " + width + " " + height);
            // Scale accumulates across gestures and is clamped to 1..5, e.g. 0.9 times 0.8 gives
            // 0.72, stored as 1.
            scale *= detector.getScaleFactor();
            scale = Math.max(minScale, Math.min(scale, maxScale));
            // New size is base size times scale, truncated to int, e.g. 1080x608 at scale 2 gives
            // 2160x1216.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) (width * scale), (int) (height * scale));
            setLayoutParams(layoutParams);
            // Clamps against the old size; the layout pass for the new size clamps again in
            // onLayout.
            checkDimension(ZoomableSurfaceViewMelteDor.this);
            return true;
        }
    }

}
