/*
 * Callbacks a camera component uses to report flash support, errors, recording start and
 * completion, focus changes and thread shutdown.
 */
package com.renlavel.lottedutyfree.triptalk.camera;

public interface CameraEventListener {
    public void onGetFlashSupport(boolean flashsupported);
    //예외상황
    public void onError(Exception e);
    public void onRecordStart();
    public void onRecordComplete();
    //카메라 포커스
    public void onCameraFocusChangeComplete();
    //카메라 쓰레드 종료
    public void onCameraThreadFinish();
}
