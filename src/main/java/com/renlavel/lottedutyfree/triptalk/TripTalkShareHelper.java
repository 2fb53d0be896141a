package com.renlavel.lottedutyfree.triptalk;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.renlavel.lottedutyfree.search.ui.event.SearchOpenEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

/**
 * Shares a trip talk post to the target the member picked on its share panel. The kinds are those
 * of TripTalkListViewHolder: 1 KakaoTalk, 2 Line, 3 Facebook, 4 Twitter go through
 * TripTalkSharePopupSelect; 0 (image) and 5 (video) go to Instagram, which first needs the storage
 * permission: a SearchOpenEvent asks the screen for it, and the screen then calls shareUrl (image)
 * or shareFile (downloaded video).
 */
public class TripTalkShareHelper {

    private final Context context;
    private final String imageUrl;
    private final TripTalkSharePopupSelect sharePopup;

    /**
     * @param text the post number, which both names the shared text and builds the post link
     */
    public TripTalkShareHelper(Context context, String videoUrl, String imageUrl, String text) {
        this.context = context;
        this.imageUrl = imageUrl;
        this.sharePopup = new TripTalkSharePopupSelect(context, text, text);
    }

    public void share(int shareType) {
        if (shareType == 0 || shareType == 5) {
            EventBus.getDefault().post(new SearchOpenEvent());
        } else {
            sharePopup.selectItem(shareType);
        }
    }

    /** Shares a downloaded video file to Instagram. */
    public void shareFile(File file) {
        if (file != null) {
            sharePopup.shareToInstagramVideo(file);
        }
    }

    /** Loads the image at url (the post's image when url is empty) and shares it to Instagram. */
    public void shareUrl(String url) {
        String load = TextUtils.isEmpty(url) ? imageUrl : url;
        if (TextUtils.isEmpty(load)) {
            return;
        }
        Glide.with(context)
                .asBitmap()
                .load(load)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        sharePopup.shareToInstagram(resource);
                    }
                });
    }
}
