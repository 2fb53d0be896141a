/*
 * Builds ViewPager pages for a list of media files. Each page shows the file's image through
 * Glide. Video entries (media type 3) also get an ExoPlayerView, which is started on the page's
 * views. Players are kept in a map keyed by the position as a string, so getExoplayer can hand one
 * to a caller and destroyItem can release it when the pager drops that page. Only a video at
 * position 0, created while isFirstPlay is still true, is told to play when ready; every other
 * video page starts paused.
 */
package com.renlavel.lottedutyfree.triptalk.adapter;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.google.android.exoplayer2.ui.PlayerView;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.glide.DrawableImageViewTarget;
import com.renlavel.lottedutyfree.glide.GlideRequests;
import com.renlavel.lottedutyfree.triptalk.file.model.MediaFile;
import com.renlavel.lottedutyfree.triptalk.view.ExoPlayerView;
import com.renlavel.lottedutyfree.util.TraceLog;

import java.util.ArrayList;
import java.util.HashMap;

public class TripTalkViewPagerAdapter extends PagerAdapter {
    public static final String TAG = TripTalkViewPagerAdapter.class.getSimpleName();
    private ArrayList<MediaFile> mediaFiles = new ArrayList<>();
    /**
     * These three fields hold the views of the page instantiated most recently; each
     * instantiateItem call overwrites them.
     */
    private View view;
    private ImageView imgPhoto;
    private PlayerView playerView;
    /**
     * The key is the position turned into a string, e.g. "2". A page that is created again puts
     * its new player under the same key.
     */
    private HashMap<String,ExoPlayerView> exoPlayerViewHashMap = new HashMap<>();
    /**
     * Set true by the constructor and cleared once the first video at position 0 is set up, so
     * autoplay happens at most once per adapter.
     */
    private boolean isFirstPlay = false;
    protected GlideRequests glideRequestManager;

    public TripTalkViewPagerAdapter(GlideRequests glideRequestManager, ArrayList<MediaFile> mediaFiles){
        this.glideRequestManager = glideRequestManager;
        this.mediaFiles = mediaFiles;
        isFirstPlay     = true;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        view = LayoutInflater.from(container.getContext()).inflate(R.layout.triptalk_add_viewpager_item,container,false);
        imgPhoto = view.findViewById(R.id.image_photo);
        playerView = view.findViewById(R.id.playerview_video);

        // Every page loads its path as an image, videos included. AT_LEAST keeps the decoded
        // bitmap at least as large as the target, and the placeholder shows while loading.
        glideRequestManager
                .load(mediaFiles.get(position).getPath())
                .downsample(DownsampleStrategy.AT_LEAST)
                .placeholder(R.drawable.img_loading)
                .into(new DrawableImageViewTarget(imgPhoto));

        container.addView(view);

        // media type 3: video
        if (mediaFiles.get(position).getMediaType() == 3) {

            ExoPlayerView exoPlayerView = new ExoPlayerView();
            // Position 0 can be created again after the pager drops it, so the flag stops a second
            // autoplay.
            if(isFirstPlay && position == 0){
                exoPlayerView.setPlayWhenReady(isFirstPlay);
                isFirstPlay = false;
            }else{
                exoPlayerView.setPlayWhenReady(false);
            }
            exoPlayerView.startPlayerA(view,imgPhoto,mediaFiles.get(position).getPath());
            // Only video pages get an entry, which is why destroyItem and getExoplayer must handle
            // a missing key.
            exoPlayerViewHashMap.put(position+"",exoPlayerView);
        }else{
            // Image pages keep only the photo; the player view is removed from layout.
            playerView.setVisibility(View.GONE);
        }

        // The tag is "View" followed by the position, e.g. "View3" for position 3.
        view.setTag("View" + position);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        TraceLog.WW(TAG,"@@@@@@ destroyItem : " + position);
        // The player is released only when one was stored for this position; image pages skip
        // straight to removing the view.
        if(exoPlayerViewHashMap!=null && exoPlayerViewHashMap.size()!=0 && exoPlayerViewHashMap.get(position+"")!=null)
            exoPlayerViewHashMap.get(position+"").releasePlayer();
        container.removeView(view);
    }

    @Override
    public int getCount() {
        return mediaFiles.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as its key, so identity comparison is
        // enough.
        return view == object;
    }

    public ExoPlayerView getExoplayer(int position){
        // Gives null for image pages and for positions never instantiated.
        return exoPlayerViewHashMap.get(position+"");
    }
}
