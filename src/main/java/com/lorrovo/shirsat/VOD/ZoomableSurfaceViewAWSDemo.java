/*
 * A SurfaceView that can be pinch-zoomed and dragged with one finger. After each move or resize it
 * is pulled back so that it still covers the bounds recorded at its first layout. Touches go
 * through MyTouchListeners, which feeds the ScaleGestureDetector and moves the view. ScaleListener
 * resizes the view from its base size, and the layout pass that follows clamps its position again
 * in onLayout through checkDimension. Every touch also posts showControls, which schedules the
 * empty hideControls ten seconds later.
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

public class ZoomableSurfaceViewAWSDemo extends SurfaceView {

    private Context context;
    private ScaleGestureDetector SGD;

    private Handler mHandler1 = new Handler();
    /**
     * Parent-relative bounds from the first layout; checkDimension keeps the view's edges on or
     * outside these lines.
     */
    int left, right, top, bottom;
    /**
     * Starts false, so a one-finger drag only takes effect after the first single-pointer
     * ACTION_UP, and any multi-pointer event turns it off again.
     */
    private boolean isSingleTouch;
    /**
     * Base size at scale 1, set once in onLayout; onScale derives every zoomed size from it, not
     * from the current size.
     */
    private float height = 0;
    private float width;
    private float scale = 1f;
    private float minScale = 1f;
    private float maxScale = 5f;

    public ZoomableSurfaceViewAWSDemo(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public ZoomableSurfaceViewAWSDemo(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public ZoomableSurfaceViewAWSDemo(Context context, AttributeSet attrs, int defStyleAttr) {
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
        // Both zero means the base size has not been captured yet; if the first layout reports a
        // zero size, capture repeats on the next pass.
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
        // Each edge is snapped on its own: with left=0, right=1080 and a zoomed width of 2160,
        // x=100 moves to 0, and x=-1200 (right edge at 960) moves to 1080-2160=-1080.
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
            // Every touch event posts showControls, which queues one more hideControls ten seconds
            // out.
            mHandler1.post(showControls);
            // The detector sees every event, including drag events, so pinch and drag read one
            // stream.
            SGD.onTouchEvent(event);
            if (event.getPointerCount() > 1) {
                isSingleTouch = false;
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                isSingleTouch = true;
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Offset from the finger to the view's corner in screen coordinates, e.g. view
                    // x=0 and rawX=300 give dX=-300, so the same spot stays under the finger.
                    dX = ZoomableSurfaceViewAWSDemo.this.getX() - event.getRawX();
                    dY = ZoomableSurfaceViewAWSDemo.this.getY() - event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (isSingleTouch) {
                        // Moving the finger to rawX=350 puts x at 50; checkDimension then pulls it
                        // back to 0 if left is 0.
                        ZoomableSurfaceViewAWSDemo.this.animate().x(event.getRawX() + dX).y(event.getRawY() + dY).setDuration(0).start();
                        checkDimension(ZoomableSurfaceViewAWSDemo.this);
                    }
                    break;
            }
            return true;
        }
    }

    private Runnable showControls = new Runnable() {
        public void run() {
            try {
                // Removes only pending showControls posts; hideControls posts already queued still
                // run.
                mHandler1.removeCallbacks(showControls);
                mHandler1.postDelayed(hideControls, 10 * 1000);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    };

    private Runnable hideControls = new Runnable() {
        public void run() {
        }
    };

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            Log.e("onGlobalLayout: ", scale + " " + width + " " + height);
            // Scale builds up across gestures and is clamped to 1..5, e.g. 4.8 times 1.1 gives
            // 5.28, stored as 5.
            scale *= detector.getScaleFactor();
            scale = Math.max(minScale, Math.min(scale, maxScale));
            // Size is base size times scale, e.g. 1080x608 at scale 1.2 gives 1296x729; the int
            // cast truncates.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) (width * scale), (int) (height * scale));
            setLayoutParams(layoutParams);
            // Runs before the new size is laid out; onLayout clamps once more afterwards.
            checkDimension(ZoomableSurfaceViewAWSDemo.this);
            return true;
        }
    }

}
