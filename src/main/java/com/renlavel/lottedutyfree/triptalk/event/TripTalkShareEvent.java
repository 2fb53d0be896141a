package com.renlavel.lottedutyfree.triptalk.event;

import android.graphics.Bitmap;

/**
 * Share of a post: its picture (when loaded), the url of its video or image, the post number as
 * the shared content and the share target picked.
 */
public class TripTalkShareEvent {

    private final Bitmap bitmap;
    private final String url;
    private final String bbcNo;
    private final boolean video;
    private final int shareType;

    public TripTalkShareEvent(Bitmap bitmap, String url, String bbcNo, boolean video, int shareType) {
        this.bitmap = bitmap;
        this.url = url;
        this.bbcNo = bbcNo;
        this.video = video;
        this.shareType = shareType;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public boolean isVideo() {
        return video;
    }

    /** The url when the post is a video, else null. */
    public String getVideoUrl() {
        return video ? url : null;
    }

    /** The url when the post is an image, else null. */
    public String getImageUrl() {
        return video ? null : url;
    }

    public String getContent() {
        return bbcNo;
    }

    public String getText() {
        return bbcNo;
    }

    public int getShareType() {
        return shareType;
    }

    public int getTarget() {
        return shareType;
    }
}
