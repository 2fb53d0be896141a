/*
 * Shows the preview image for one trip-talk pager item. newInstance stores the item's image URL in
 * the fragment arguments, and onCreate reads it back. onCreateView inflates the pager item layout,
 * then onActivityCreated finds its image and player views and loads the URL into the image with a
 * small placeholder. The GlideRequests given to newInstance lives in a static field shared by
 * every instance; when it is null, a request manager tied to this fragment is used instead.
 */
package com.renlavel.lottedutyfree.triptalk.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.glide.DrawableImageViewTarget;
import com.renlavel.lottedutyfree.glide.GlideRequests;
import com.renlavel.lottedutyfree.triptalk.type.TripTalkViewPagerItem;
import com.renlavel.lottedutyfree.util.TraceLog;

public class TripTalkVideoFragment extends Fragment implements View.OnClickListener {
    private static final String ARG_PARAM_VIDEO = "video_data";
    private static final String ARG_PARAM_IMGURL = "img_data";

    private static final String TAG = "TripTalkVideoFragment";

    private View view;

    private String img_Url;
    private SimpleExoPlayerView playerView;
    private ImageView imgPhoto;

    /**
     * Static, so each newInstance call replaces the value that every instance of this fragment
     * sees.
     */
    static GlideRequests glideRequestManager;

    public static TripTalkVideoFragment newInstance(TripTalkViewPagerItem item, GlideRequests glideRequests) {
        TripTalkVideoFragment fragment = new TripTalkVideoFragment();
        glideRequestManager = glideRequests;
        Bundle args = new Bundle();
        // Only the image URL is put into the arguments.
        args.putString(ARG_PARAM_IMGURL, item.imgUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // img_Url stays null when no arguments were set, and that null is passed to load.
            img_Url = getArguments().getString(ARG_PARAM_IMGURL);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field because onActivityCreated, which runs after this, looks up the child
        // views from it.
        view = inflater.inflate(R.layout.triptalk_viewpager_item, container, false);
        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        imgPhoto = view.findViewById(R.id.image_photo);
        playerView = view.findViewById(R.id.playerview_video);

        GlideRequests requests = glideRequestManager != null
                ? glideRequestManager : (GlideRequests) Glide.with(this);
        requests
                .load(img_Url)
                .defaultSmallPlaceholder()
                .into(new DrawableImageViewTarget(imgPhoto));

        TraceLog.WW(TAG, "onActivityCreated  img_Url : " + img_Url);
    }


    @Override
    public void onClick(View view) {


    }


}
