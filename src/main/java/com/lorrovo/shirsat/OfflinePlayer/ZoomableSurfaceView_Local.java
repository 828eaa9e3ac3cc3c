/*
 * A pinch-zoomable, one-finger-draggable SurfaceView that stays over the rectangle it held on its
 * first layout. Touch events feed a ScaleGestureDetector, whose listener sets new FrameLayout
 * params equal to the first-layout size times a scale clamped between 1 and 5. Single-pointer
 * moves shift the view's x/y, and checkDimension then snaps it back over that rectangle. Every
 * touch posts showControls, which reveals the static layouts of NewRioActivity_Local and, when
 * ByteModel's stream length is nonzero, schedules hideControls after ten seconds. Logging goes
 * through Timber.
 */
package com.lorrovo.shirsat.OfflinePlayer;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.lorrovo.shirsat.BouncyCastlePackages.ByteModel;

import timber.log.Timber;

public class ZoomableSurfaceView_Local extends SurfaceView {

    ScaleGestureDetector SGD;
    /**
     * With no looper given, it posts to the looper of the thread that constructs the view.
     */
    Handler mHandler1 = new Handler();

    /**
     * Base size recorded at the first layout; every zoomed size is computed from it, not from the
     * current size.
     */
    float width, height = 0;
    /**
     * Cumulative zoom, updated by each onScale call and clamped to minScale..maxScale.
     */
    float scale = 1;
    float minScale = 1.0f; // default minimum scale is 1.0f
    float maxScale = 5.0f;

    Context context;
    boolean isSingleTouch;
    /**
     * Parent-relative rectangle from the first layout that the view must keep covering.
     */
    int left, right, top, bottom;


    public ZoomableSurfaceView_Local(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public ZoomableSurfaceView_Local(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }


    public ZoomableSurfaceView_Local(Context context, AttributeSet attrs, int defStyleAttr) {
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
        // Relies on context being set, so each constructor assigns it before init.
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
        // Both sizes still zero means the base has not been captured; a 0x0 first layout is
        // captured again on the next pass. Any later layout, including one caused by onScale, only
        // re-clamps.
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
     * Pulls any edge that has moved inside the saved rectangle back onto it. For example, with
     * top=0 and bottom=600, a 900-tall view at y=-500 ends at 400, so y becomes 600-900=-300.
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
     * relativeLayout is always shown. The other two layouts and the hide timer follow only when
     * the stream length is nonzero, and any exception, such as a null static layout, is printed
     * and ignored.
     */
    private Runnable showControls = new Runnable() {
        @Override
        public void run() {
            try {

                NewRioActivity_Local.relativeLayout.setVisibility(View.VISIBLE);

                if (ByteModel.getSolFSStream().getLength()!=0) {
                    NewRioActivity_Local.linearLayout.setVisibility(View.VISIBLE);
                    NewRioActivity_Local.relativeLayout1.setVisibility(View.VISIBLE);


                    // Removes queued showControls runs before the hide is posted for 10000 ms.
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
                NewRioActivity_Local.linearLayout.setVisibility(View.GONE);
                NewRioActivity_Local.relativeLayout.setVisibility(View.GONE);

                NewRioActivity_Local.relativeLayout1.setVisibility(View.GONE);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };

    private class MyTouchListeners implements OnTouchListener {

        /**
         * Offset between the view position and the raw touch at ACTION_DOWN. For example, y=100
         * with the finger at 400 gives dY=-300, so moving the finger to 450 sets y to 150.
         */
        float dX, dY;

        public boolean onTouch(View view, MotionEvent event) {
            // Posted on every event, moves included, so the controls keep showing while the user
            // touches.
            mHandler1.post(showControls);
            //scale detector, adjust the view
            SGD.onTouchEvent(event);

            // handling move
            if (event.getPointerCount() > 1) {
                // False as soon as two pointers appear and true again only on ACTION_UP. A drag
                // after a pinch waits until every finger lifts, and it waits until the first
                // ACTION_UP, too.
                isSingleTouch = false;
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                //release
                isSingleTouch = true;
            }

            // The action is not masked, so secondary-pointer events go to default.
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
                        checkDimension(ZoomableSurfaceView_Local.this);
                    }
                    break;
                default:
                    // Every event is consumed, whatever its action.
                    return true;
            }
            return true;
        }

    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        @Override
        public boolean onScale(ScaleGestureDetector ScaleGestureDetector) {
            Timber.e(scale + " " + width + " " + height);

            // For example, scale 4 with factor 1.5 gives 6, which the next line clamps to 5.
            scale *= ScaleGestureDetector.getScaleFactor();

            //prevent the image from getting too small or too large
            scale = Math.max(minScale, Math.min(scale, maxScale));
            // Computed from the first-layout base, so 720 high at scale 2 gives 1440. The params
            // hold only the size.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) (width * scale), (int) (height * scale));
            setLayoutParams(lp);


            checkDimension(ZoomableSurfaceView_Local.this);
            return true;
        }
    }

}
