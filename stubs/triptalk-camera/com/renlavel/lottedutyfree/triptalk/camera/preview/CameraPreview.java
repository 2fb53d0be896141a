// Stand-in for the trip talk camera recorder's preview view (its code is not in the tree and Maven Central
// does not serve it). Camera stand-in: the camera's picture is a plain grey frame filling the view.
package com.renlavel.lottedutyfree.triptalk.camera.preview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.SurfaceView;

/**
 * The surface the camera draws on: it shows the camera's frame, which a copy of the view's pixels takes
 * as the photo. A touch reports its point and the view's size, for focusing.
 */
public class CameraPreview extends SurfaceView {

    public interface TouchListener {
        void onTouch(MotionEvent event, int width, int height);
    }

    private TouchListener touchListener;

    public CameraPreview(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.GRAY);
    }

    public void setTouchListener(TouchListener touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchListener != null && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchListener.onTouch(event, getWidth(), getHeight());
            return true;
        }
        return super.onTouchEvent(event);
    }

    /** There is no drawing thread to pause. */
    public void onPause() {
    }

    /** Runs the task on the view's thread, where the camera's drawing would run. */
    public void queueEvent(Runnable runnable) {
        post(runnable);
    }
}
