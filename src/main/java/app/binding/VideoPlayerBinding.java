/*
 * Binds the video player layout to typed fields in two ways. bind resolves thirteen required
 * children below the root, throws NullPointerException naming the first one missing, and passes
 * them to the private constructor. The constructor then fills five more fields itself with
 * findViewById on the root. Those lookups throw nothing and leave a field null when its ID is
 * absent. inflate creates the tree and hands its root to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ResourceIds;

import com.airbnb.lottie.LottieAnimationView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class VideoPlayerBinding implements ViewBinding {
    
    @NonNull
    private final ConstraintLayout rootView;
    
    @NonNull
    public final ImageView video;
    
    @NonNull
    public final TextView txtSale;
    
    @NonNull
    public final TextView txtTitle;
    
    @NonNull
    public final View view11;
    
    @NonNull
    public final PlayerView playerView;
    
    @NonNull
    public final LottieAnimationView loadingLottie;
    
    @NonNull
    public final Guideline getGuideline6;
    
    @NonNull
    public final ImageView playButton;
    
    @NonNull
    public final View videoClickArea;
    
    @NonNull
    public final TextView txtDate;
    
    @NonNull
    public final ConstraintLayout layoutDate;
    
    @NonNull
    public final WebView wv;
    
    @NonNull
    public final YouTubePlayerView youtubePlayerView;
    public final ImageView bigImage;
    public final TextView descriptionView;
    public final View dividerView;
    public final TextView footerText;
    public final ImageView thumbnailView;
    
    /**
     * The constructor is private and called only by bind. Besides storing its arguments, it
     * performs the optional lookups, so it depends on rootView already holding the full inflated
     * tree.
     */
    private VideoPlayerBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ImageView video,
        @NonNull TextView txtSale,
        @NonNull TextView txtTitle,
        @NonNull View view11,
        @NonNull PlayerView playerView,
        @NonNull LottieAnimationView loadingLottie,
        @NonNull Guideline getGuideline6,
        @NonNull ImageView playButton,
        @NonNull View videoClickArea,
        @NonNull TextView txtDate,
        @NonNull ConstraintLayout layoutDate,
        @NonNull WebView wv,
        @NonNull YouTubePlayerView youtubePlayerView
    ) {
        this.rootView = rootView;
        // View.findViewById also matches the root itself and returns null rather than throwing,
        // unlike the checked lookups in bind. The result type is inferred from the field, so a
        // view of another class throws ClassCastException.
        this.bigImage = rootView.findViewById(com.renlavel.lottedutyfree.R.id.bigImage);
        this.descriptionView = rootView.findViewById(com.renlavel.lottedutyfree.R.id.descriptionView);
        this.dividerView = rootView.findViewById(com.renlavel.lottedutyfree.R.id.dividerView);
        this.footerText = rootView.findViewById(com.renlavel.lottedutyfree.R.id.footerText);
        this.thumbnailView = rootView.findViewById(com.renlavel.lottedutyfree.R.id.thumbnailView);
        // The required views are assigned after the optional ones. The two groups are independent,
        // so their order here does not matter.
        this.video = video;
        this.txtSale = txtSale;
        this.txtTitle = txtTitle;
        this.view11 = view11;
        this.playerView = playerView;
        this.loadingLottie = loadingLottie;
        this.getGuideline6 = getGuideline6;
        this.playButton = playButton;
        this.videoClickArea = videoClickArea;
        this.txtDate = txtDate;
        this.layoutDate = layoutDate;
        this.wv = wv;
        this.youtubePlayerView = youtubePlayerView;
    }
    
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
    
    /**
     * Inflates without attaching, then adds the root itself when attachToParent is true, which
     * needs a non-null parent. bind runs after attachment, so a failed bind leaves the root in the
     * parent.
     */
    @NonNull
    public static VideoPlayerBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        View root = inflater.inflate(LayoutIds.videoPlayer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static VideoPlayerBinding bind(@NonNull View rootView) {
        int id;
        
        id = ResourceIds.videoPlayerImage;
        ImageView video = ViewBindings.findChildViewById(rootView, id);
        if (video == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = ResourceIds.videoPlayerSaleText;
        TextView txtSale = ViewBindings.findChildViewById(rootView, id);
        if (txtSale == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = ResourceIds.videoPlayerTitleText;
        TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
        if (txtTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = ResourceIds.videoPlayerView11;
        View view11 = ViewBindings.findChildViewById(rootView, id);
        if (view11 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = ResourceIds.videoPlayerPlayerView;
        // The inferred type is the media3 PlayerView, so any other class under this ID fails the
        // implicit cast.
        PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
        if (playerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = ResourceIds.videoPlayerLoadingLottie;
        // The explicit cast matches the inferred type and adds no separate check.
        LottieAnimationView loadingLottie = 
            (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
        if (loadingLottie == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = ResourceIds.videoPlayerGuideline;
        Guideline getGuideline6 = ViewBindings.findChildViewById(rootView, id);
        if (getGuideline6 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = ResourceIds.videoPlayerPlayButton;
        ImageView playButton = ViewBindings.findChildViewById(rootView, id);
        if (playButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = ResourceIds.videoPlayerClickArea;
        View videoClickArea = ViewBindings.findChildViewById(rootView, id);
        if (videoClickArea == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = ResourceIds.videoPlayerDateText;
        TextView txtDate = ViewBindings.findChildViewById(rootView, id);
        if (txtDate == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = ResourceIds.videoPlayerDateLayout;
        ConstraintLayout layoutDate = ViewBindings.findChildViewById(rootView, id);
        if (layoutDate == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = ResourceIds.videoPlayerWebView;
        // A WebView is required: the layout must contain one under this ID for the binding to
        // exist.
        WebView wv = ViewBindings.findChildViewById(rootView, id);
        if (wv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = ResourceIds.videoPlayerYoutubeView;
        // This view is resolved like the others. The binding only holds the reference; nothing
        // here configures the player view.
        YouTubePlayerView youtubePlayerView = 
            (YouTubePlayerView) ViewBindings.findChildViewById(rootView, id);
        if (youtubePlayerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        // The root is cast to ConstraintLayout here, and the constructor reuses it for the
        // optional lookups. A root of another class fails before any field is set.
        return new VideoPlayerBinding(
            (ConstraintLayout) rootView,
            video,
            txtSale,
            txtTitle,
            view11,
            playerView,
            loadingLottie,
            getGuideline6,
            playButton,
            videoClickArea,
            txtDate,
            layoutDate,
            wv,
            youtubePlayerView
        );
    }
}
