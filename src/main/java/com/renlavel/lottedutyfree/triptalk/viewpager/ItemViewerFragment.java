/*
 * Shows one gallery item as a pager page: a still image loaded with Glide, or, for a video item,
 * that item's file path as a thumbnail that is swapped for an ExoPlayer view once playback reaches
 * the ready state. The item arrives through the arguments bundle built by newInstance and is read
 * in onViewCreated. The host pager drives playback by calling imVisibleNow and imHiddenNow, while
 * onResume may also rebuild the player. Lifecycle callbacks and imHiddenNow call releasePlayer,
 * which stores position, window and the play flag before tearing the player down. The shared
 * playWhenReady field decides whether a newly built player starts on its own.
 */
package com.renlavel.lottedutyfree.triptalk.viewpager;

import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.glide.DrawableImageViewTarget;
import com.renlavel.lottedutyfree.glide.GlideApp;
import com.renlavel.lottedutyfree.glide.GlideRequests;
import com.renlavel.lottedutyfree.util.TraceLog;

public class ItemViewerFragment extends Fragment {
    private static final String ARGS_ITEM = "args_item";
    private final static String TAG = "ItemViewerFragment";

    /**
     * Set to true only by imVisibleNow for a video item, and read by onResume to decide whether to
     * rebuild a released player.
     */
    private boolean isVisibleToUser = false;
    private ImageView imageView;

    private GlideRequests glideRequestManager;

    private SimpleExoPlayer player;
    private SimpleExoPlayerView simpleExoPlayerView;
    private DefaultTrackSelector trackSelector;
    /**
     * Starts false, so the player built in onViewCreated prepares the video without playing it
     * until imVisibleNow turns this on.
     */
    private Boolean playWhenReady = false;
    private long playbackPosition;
    private int currentWindow;

    private GalleryModel currentGalleryModel;

    private EventListener eventListener = new EventListener();
    private static final DefaultBandwidthMeter BANDWIDTH_METER = new DefaultBandwidthMeter();

    public static ItemViewerFragment newInstance(GalleryModel item) {
        final ItemViewerFragment fragment = new ItemViewerFragment();
        final Bundle args = new Bundle();
        args.putParcelable(ARGS_ITEM, item);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.triptalk_viewpager_item, container, false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        glideRequestManager = GlideApp.with(this);
        imageView = view.findViewById(R.id.image_photo);
        simpleExoPlayerView = view.findViewById(R.id.playerview_video);

        // Arguments must have been set, as newInstance does; with no item stored, the page stays
        // blank and no player is built.
        currentGalleryModel = getArguments().getParcelable(ARGS_ITEM);
        if(currentGalleryModel == null) return ;

        // For a video, INVISIBLE instead of GONE keeps the player view in the layout while the
        // thumbnail shows; EventListener makes it VISIBLE on STATE_READY.
        simpleExoPlayerView.setVisibility(View.GONE);
        simpleExoPlayerView.setUseController(false);
        if (currentGalleryModel.isVideo()) {
            simpleExoPlayerView.setVisibility(View.INVISIBLE);
            /* Thumbnail shown until the video is ready */
            glideRequestManager.load(currentGalleryModel.getFilePath())
                    .defaultSmallPlaceholder()
                    .into(new DrawableImageViewTarget(imageView));
            initializePlayer();
        } else {
            glideRequestManager.load(currentGalleryModel.getFilePath())
                    .defaultSmallPlaceholder()
                    .into(new DrawableImageViewTarget(imageView));
        }
    }

    /**
     * A null or empty video URL builds no player, so player stays null and releasePlayer does
     * nothing for this page.
     */
    public void initializePlayer() {
        String url = currentGalleryModel.getVideoUrl();
        if (!TextUtils.isEmpty(url)) {
            AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(BANDWIDTH_METER);
            player = ExoPlayerFactory.newSimpleInstance(new DefaultRenderersFactory(getContext()), new DefaultTrackSelector(videoTrackSelectionFactory), new DefaultLoadControl());
            player.addListener(eventListener);
            simpleExoPlayerView.hideController();

            MediaSource mediaSource;
            // The choice is made only on the URL suffix and is case-sensitive: "clip.m3u8" goes to
            // HLS, while "clip.mp4" or "clip.M3U8" goes to the extractor source.
            if(url.endsWith(".m3u8")) {
                mediaSource = buildMediaSourceHLS(Uri.parse(url));
            }else{
                mediaSource = buildMediaSourceVideo(Uri.parse(url));
            }

            // With resetPosition true, playback starts at the source's default position;
            // resetState false keeps the player's other state.
            player.prepare(mediaSource, true, false);
            player.setPlayWhenReady(playWhenReady);

            simpleExoPlayerView.setPlayer(player);
        }
    }

    /**
     * Several lifecycle methods call this in a row, and it is idempotent: after the first call
     * player is null and later calls do nothing.
     */
    public void releasePlayer() {
        if (player != null) {
            playbackPosition = player.getCurrentPosition();
            currentWindow = player.getCurrentWindowIndex();
            playWhenReady = player.getPlayWhenReady();
            // The listener is detached before release so that no later state callback reaches
            // EventListener, whose STATE_ENDED branch dereferences player.
            player.removeListener(eventListener);
            player.release();
            player = null;
            simpleExoPlayerView.setPlayer(null);
        }
    }

    /**
     * Reads the user agent from the http.agent system property and wraps the single HLS source in
     * a one-element ConcatenatingMediaSource.
     */
    private MediaSource buildMediaSourceHLS(Uri uri) {
        String userAgent = System.getProperty("http.agent");
        TraceLog.WW(TAG, "UserAgent : " + userAgent);
        DefaultHttpDataSourceFactory httpDataSourceFactory = new DefaultHttpDataSourceFactory(userAgent);
        HlsMediaSource hlsMediaSource = new HlsMediaSource.Factory(httpDataSourceFactory).createMediaSource(uri);
        MediaSource[] mediaSources = new MediaSource[]{ hlsMediaSource };
        return new ConcatenatingMediaSource(mediaSources);
    }

    private MediaSource buildMediaSourceVideo(Uri uri) {
        String userAgent = System.getProperty("http.agent");
        TraceLog.WW(TAG, "UserAgent : " + userAgent);
        // An empty or missing system agent is replaced with a fixed string before building the
        // HTTP data source factory.
        if(TextUtils.isEmpty(userAgent)) {
            userAgent = "DefaultHttpDataSourceFactory";
        }
        DefaultHttpDataSourceFactory httpDataSourceFactory = new DefaultHttpDataSourceFactory(userAgent);
        MediaSource mediaSourceVideo =
                new ExtractorMediaSource.Factory(httpDataSourceFactory)
                        .createMediaSource(uri);

        MediaSource[] mediaSources = new MediaSource[]{ mediaSourceVideo };
        return new ConcatenatingMediaSource(mediaSources);
    }

    @Override
    public void onStart(){
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();

        // onPause has usually released the player by now, so a page that is still visible gets a
        // new one, autoplaying if playWhenReady was saved as true; a player that still exists is
        // rewound to the start and paused.
        if(player == null && currentGalleryModel != null && isVisibleToUser) {
            initializePlayer();
        }else{
            if(currentGalleryModel != null && player != null) {
                player.seekTo(0);
                player.setPlayWhenReady(false);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        releasePlayer();
    }

    @Override
    public void onStop() {
        super.onStop();

        releasePlayer();
    }

    /**
     * Releasing first saves the play flag, which is then forced to false so the next player built
     * for this page does not start on its own.
     */
    public void imHiddenNow() {
        isVisibleToUser = false;
        releasePlayer();
        playWhenReady = false;

        // Either view can still be null if this is called before onViewCreated has run.
        if(simpleExoPlayerView != null && imageView != null) {
            // Puts the thumbnail back in front, undoing the swap made on STATE_READY.
            simpleExoPlayerView.setVisibility(View.INVISIBLE);
            imageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only video items react; an image page keeps isVisibleToUser false, so onResume never builds
     * a player for it.
     */
    public void imVisibleNow() {

        if(currentGalleryModel != null) {
            TraceLog.WW(TAG, "currentGalleryModel getFilePath to " + currentGalleryModel.getFilePath());
        }
        if(currentGalleryModel != null && currentGalleryModel.isVideo()) {
            isVisibleToUser = true;
            if(player == null && currentGalleryModel != null) {
                // Set before initializePlayer so the new player starts playing as soon as it is
                // ready.
                playWhenReady = true;
                initializePlayer();
            }else{
                if(currentGalleryModel != null && player != null) {
                    player.setPlayWhenReady(true);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releasePlayer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releasePlayer();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    /**
     * Drives the thumbnail-to-video swap and looping; inside the callback, playWhenReady is the
     * callback parameter and not the fragment field.
     */
    private class EventListener extends Player.DefaultEventListener {

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            String stateString;
            switch (playbackState) {
                case Player.STATE_IDLE:
                    stateString = "ExoPlayer.STATE_IDLE";
                    break;
                case Player.STATE_BUFFERING:
                    stateString = "ExoPlayer.STATE_BUFFERING";
                    break;
                case Player.STATE_READY:

                    stateString = "ExoPlayer.STATE_READY";
                    simpleExoPlayerView.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.GONE);
                    break;
                case Player.STATE_ENDED:
                    stateString = "ExoPlayer.STATE_ENDED";
                    // Rewinding and reapplying the current play flag loops a video that was
                    // playing, and leaves a paused one parked at the start.
                    player.seekTo(0);
                    player.setPlayWhenReady(playWhenReady);
                    break;
                default:
                    stateString = "UNKNOWN_STATE";
                    break;
            }
            TraceLog.WW(TAG, "changed state to " + stateString + ", playWhenReady: " + playWhenReady);
        }
    }
}
