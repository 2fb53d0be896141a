/*
 * Queues camera commands as messages so that size changes, focus, start, record completion and
 * stop run on the handler's looper thread, each passed to the callback only while it is non-null.
 * Focus coordinates travel through shared fields rather than in the message, so a focus message
 * uses the most recently posted values when handled. Stop is the last step: it calls the
 * callback's stop, wakes any caller blocked in stop(true), quits the looper, purges queued
 * messages and drops the callback, after which every message is ignored.
 */
package com.renlavel.lottedutyfree.triptalk.camera;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.renlavel.lottedutyfree.common.util.Logger;

/**
 * 카메라 event handler
 */

public class CameraHandler extends Handler {
    private static final int MSG_SET_SURFACE_SIZE = 1;
    private static final int MSG_STOP = 2;
    private static final int MSG_FOCUS = 3;
    private static final int MSG_RECORD_COMPLETE = 4;
    private static final int MSG_START = 5;

    private CameraHandlerCallback listener;

    private int width=0;
    private int height=0;
    private float focusX=0.0f;
    private float focusY=0.0f;

    CameraHandler(CameraHandlerCallback listener){
        this.listener = listener;
    }

    void postSize(int width, int height){
        // Width and height ride in arg1 and arg2 and are read back as message.arg1 and
        // message.arg2 when handled.
        sendMessage(obtainMessage(MSG_SET_SURFACE_SIZE, width, height));
    }

    void postRecordComplete(){
        sendMessage(obtainMessage(MSG_RECORD_COMPLETE));
    }

    @Override
    public void handleMessage(Message message){
        switch (message.what){
            case MSG_SET_SURFACE_SIZE:
                if(listener != null){
                    listener.setSurfaceSize( message.arg1, message.arg2);
                }
                break;
            case MSG_STOP:
                if(listener != null){
                    listener.stop();
                }
                // This runs after listener.stop(), so a caller waiting in stop(true) resumes only
                // once stopping has finished.
                synchronized (this){
                    notifyAll();
                }
                try{
                    // handleMessage runs on this handler's own thread, so myLooper() is the looper
                    // being shut down.
                    Looper.myLooper().quit();
                    this.removeCallbacks(listener);
                    this.removeMessages(MSG_SET_SURFACE_SIZE);
                    this.removeMessages(MSG_STOP);
                    this.removeMessages(MSG_FOCUS);
                    this.removeMessages(MSG_RECORD_COMPLETE);
                    this.removeMessages(MSG_START);
                }catch (Exception e)
                {
                    Logger.e("","",e);
                }
                listener = null;
                break;
            case MSG_FOCUS:
                if(listener != null){
                    listener.focus(focusX, focusY, width, height);
                }
                break;
            case MSG_RECORD_COMPLETE:
                if(listener != null){
                    listener.completeRecord();
                }
                break;
            case MSG_START:
                if(listener != null){
                    listener.start();
                }
                break;
            default:
                // Only the five message codes declared above are valid; any other value fails
                // loudly.
                throw new RuntimeException("unknown message:what="+message.what);
        }
    }

    void stop(boolean checkEnd){
        // Sending and waiting under the same lock means the handler thread cannot reach notifyAll
        // before this thread is in wait(), so the wake-up is not lost.
        synchronized (this){
            sendEmptyMessage(MSG_STOP);
            // A null callback means the handler has already stopped, so there is nothing to wait
            // for.
            if(this.listener == null){
                return;
            }
            // 실행 중이면 stop 처리가 끝날 때까지 대기
            if(checkEnd && this.listener.running){
                try{
                    wait();
                }catch (InterruptedException ie){

                }
            }
        }
    }

    void postFocus(float focusX, float focusY, int width, int height){
        this.width = width;
        this.height = height;
        this.focusX = focusX;
        this.focusY = focusY;
        sendMessage(obtainMessage(MSG_FOCUS));
    }

    void postStart(){
        sendMessage(obtainMessage(MSG_START));
    }
}
