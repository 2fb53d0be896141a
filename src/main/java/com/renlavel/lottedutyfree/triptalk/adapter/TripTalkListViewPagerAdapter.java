/*
 * Pages through a post's media files, one page per file. instantiateItem inflates a page, adds it
 * to the container and fills it by file type. A video gets an ExoPlayerView started on the file
 * URL with the sound flag, stored in a map by position, plus a thumbnail loaded by Glide. A GIF
 * URL loads as it is, and any other image loads with a resize suffix. destroyItem releases the
 * stored player for that position and removes the page, and getExoplayer lets callers reach a
 * page's player.
 */
package com.renlavel.lottedutyfree.triptalk.adapter;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.glide.DrawableImageViewTarget;
import com.renlavel.lottedutyfree.glide.GlideRequests;
import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkAppxFileList;
import com.renlavel.lottedutyfree.triptalk.view.ExoPlayerView;
import com.renlavel.lottedutyfree.util.TraceLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TripTalkListViewPagerAdapter extends PagerAdapter{
    public static final String TAG = "TripTalkListViewPagerAdapter";

    private boolean playWhenReady = true;
    private int currentWindow;
    private long playbackPosition;

    private SimpleExoPlayer exoPlayer;
    private ImageView imgPhoto;
    private PlayerView playerView;
    private View view;
    /**
     * Replaced by the constructor's list; getCount and every page read from it.
     */
    private List<EvtTripTalkAppxFileList> mediaFiles = new ArrayList<>();

    /**
     * Players for video pages, keyed by position as a string, for example "3".
     */
    private HashMap<String,ExoPlayerView> exoPlayerViewHashMap = new HashMap<>();

    private boolean isFirstPlay=false;

    protected GlideRequests glideRequestManager;
    private String IMAGE_FILE = "1";
    /**
     * Type code that marks a video in getAppxFileTpSct.
     */
    private String VIDEO_FILE = "2";
    private static final DefaultBandwidthMeter BANDWIDTH_METER = new DefaultBandwidthMeter();
    /**
     * Passed unchanged to each ExoPlayerView's startPlayer.
     */
    private String sndPlayPrmsYn;
    public TripTalkListViewPagerAdapter(GlideRequests glideRequestManager, List<EvtTripTalkAppxFileList> mediaFiles, String sndPlayPrmsYn) {
        this.glideRequestManager = glideRequestManager;
        this.mediaFiles = mediaFiles;
        this.sndPlayPrmsYn = sndPlayPrmsYn;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // view, imgPhoto and playerView are overwritten on every call, so afterwards they refer to
        // the most recent page.
        view = LayoutInflater.from(container.getContext()).inflate(R.layout.triptalk_viewpager_item, container, false);
        imgPhoto = view.findViewById(R.id.image_photo);
        playerView = view.findViewById(R.id.playerview_video);
        // Hidden here for every file type.
        playerView.setVisibility(View.GONE);

        // destroyItem later removes this same view from the container.
        container.addView(view);

        // getAppxFileTpSct and getTrtAppxFileUrl must be non-null, or equals and toUpperCase
        // throw.
        if (mediaFiles.get(position).getAppxFileTpSct().equals(VIDEO_FILE)) {
            TraceLog.WW(TAG, "instantiateItem VIDEO_FILE :  " + mediaFiles.get(position).getAppxFilePathNm() + mediaFiles.get(position).getAppxFileNm());
            TraceLog.WW(TAG, "instantiateItem VIDEO_FILE :  " + mediaFiles.get(position).getTrtAppxFileUrl());
            ExoPlayerView exoPlayerView = new ExoPlayerView();


            TraceLog.WW(TAG, "2222 TripTalkDefine.sndPlayPrmsYn : " + sndPlayPrmsYn);
            exoPlayerView.startPlayer(view, imgPhoto,mediaFiles.get(position).getTrtAppxFileUrl(),sndPlayPrmsYn);

            // This key matches the ones destroyItem and getExoplayer build from the position.
            exoPlayerViewHashMap.put(position + "", exoPlayerView);

            // The thumbnail fills imgPhoto on a video page, with the resize suffix appended to the
            // thumbnail URL.
            glideRequestManager.load(mediaFiles.get(position).getThumbnailUrl() + "/dims/resize/980X980")
                    .downsample(DownsampleStrategy.AT_LEAST)
                    .placeholder(R.drawable.img_loading)
                    .into(new DrawableImageViewTarget(imgPhoto));

        } else if (mediaFiles.get(position).getTrtAppxFileUrl().toUpperCase().contains("GIF")) {
            // The check ignores case because the URL is upper-cased first. For example, a URL
            // ending in "a.gif" loads without the resize suffix.
            glideRequestManager.load(mediaFiles.get(position).getTrtAppxFileUrl())
                    .downsample(DownsampleStrategy.AT_LEAST)
                    .placeholder(R.drawable.img_loading)
                    .into(new DrawableImageViewTarget(imgPhoto));

            playerView.setVisibility(View.GONE);
        } else {
            glideRequestManager.load(mediaFiles.get(position).getTrtAppxFileUrl() + "/dims/resize/980X980")
                    .downsample(DownsampleStrategy.AT_LEAST)
                    .placeholder(R.drawable.img_loading)
                    .into(new DrawableImageViewTarget(imgPhoto));

            playerView.setVisibility(View.GONE);
        }
        // A tag such as "View2" lets callers find a page with findViewWithTag.
        view.setTag("View" + position);

        return view;
    }

    @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // object is the page view that instantiateItem returned.
            View v = (View) object;
            TraceLog.WW(TAG,"@@@@@@ destroyItem : " + position);

            if (exoPlayerViewHashMap != null && exoPlayerViewHashMap.size() != 0) {
                // Only video positions have entries, so image pages skip the release.
                if(exoPlayerViewHashMap.get(position + "") != null){
                    exoPlayerViewHashMap.get(position + "").releasePlayer();
                }
            }

            container.removeView(v);
        }


    @Override
    public int getCount() {
        return mediaFiles.size();
    }

    /**
     * Returns null for image pages and for positions never instantiated.
     */
    public ExoPlayerView getExoplayer(int position) {
        return exoPlayerViewHashMap.get(position + "");
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // A page matches only the exact view that instantiateItem returned.
        return view == o;
    }
}
