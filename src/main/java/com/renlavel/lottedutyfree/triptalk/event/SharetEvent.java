/*
 * Bundles a bitmap, an image URL, an ID, a video flag and a selected position into one event
 * object, all supplied through the constructor.
 */
package com.renlavel.lottedutyfree.triptalk.event;

import android.graphics.Bitmap;

public class SharetEvent {

    /**
     * ID and imgUrl are public, so callers can change them after construction. The bitmap, flag
     * and position are private and cannot change.
     */
    public String ID = "";
    public String imgUrl = "";
    private Bitmap bitmap;
    private int selectPos = -1;
    private boolean isVideo = false;

    public SharetEvent(Bitmap bitmap, String imgUrl,String ID, boolean isVideo, int selectPos) {
        this.bitmap = bitmap;
        this.imgUrl = imgUrl;
        this.ID = ID;
        this.isVideo = isVideo;
        this.selectPos = selectPos;
    }

    public String getID(){
        return ID;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    /**
     * Returns the isVideo flag that was passed to the constructor.
     */
    public boolean isVideoFile(){
        return isVideo;
    }

    public int getSelectPos() {
        return selectPos;
    }

}
