/*
 * Gives typed access to a video content layout under a ConstraintLayout root. The root holds
 * titles and info texts, a thumbnail with an overlay, a dim view, a PlayerView, a WebView, a
 * YouTubePlayerView, a LottieAnimationView and a guideline. inflate creates the layout from
 * ResourceIds2.videoContent, attaches it if asked, and calls bind. bind finds the required
 * children in order and throws naming the first missing id. Five further fields are filled by the
 * constructor with findViewById on the root and are not checked for presence.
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

import app.res.ResourceIds;
import app.res.ResourceIds2;

import com.airbnb.lottie.LottieAnimationView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class VideoContentBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView videoIcon;
    public final TextView videoTitleText;
    public final TextView videoSubtitleText;
    public final View videoDim;
    public final PlayerView playerView;
    public final LottieAnimationView loadingAnimation;
    public final Guideline videoGuideline;
    public final ImageView thumbnailImage;
    public final View thumbnailOverlay;
    public final TextView videoInfoText;
    public final ConstraintLayout videoContainer;
    public final WebView webView;
    public final YouTubePlayerView youTubePlayerView;
    /**
     * bigImage, bigTitle, divider, titleText and topTitle are not bind results. Each holds null
     * when the layout has no view with its id.
     */
    public final ImageView bigImage;
    public final TextView bigTitle;
    public final View divider;
    public final TextView titleText;
    public final TextView topTitle;

    /**
     * Parameter order matches the lookup order in bind, with the root first.
     */
    private VideoContentBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull View view, @NonNull PlayerView playerView, @NonNull LottieAnimationView lottieAnimationView, @NonNull Guideline guideline, @NonNull ImageView imageView2, @NonNull View view2, @NonNull TextView textView3, @NonNull ConstraintLayout constraintLayout2, @NonNull WebView webView, @NonNull YouTubePlayerView youTubePlayerView) {
        this.rootView = constraintLayout;
        // findViewById covers the root and every descendant, and these ids come from the R class,
        // not ResourceIds. If a view matches the id but is of another type, the assignment throws
        // ClassCastException while the binding is built.
        this.bigImage = constraintLayout.findViewById(com.renlavel.lottedutyfree.R.id.bigImage);
        this.bigTitle = constraintLayout.findViewById(com.renlavel.lottedutyfree.R.id.bigTitle);
        this.divider = constraintLayout.findViewById(com.renlavel.lottedutyfree.R.id.divider);
        this.titleText = constraintLayout.findViewById(com.renlavel.lottedutyfree.R.id.titleText);
        this.topTitle = constraintLayout.findViewById(com.renlavel.lottedutyfree.R.id.topTitle);
        this.videoIcon = imageView;
        this.videoTitleText = textView;
        this.videoSubtitleText = textView2;
        this.videoDim = view;
        this.playerView = playerView;
        this.loadingAnimation = lottieAnimationView;
        this.videoGuideline = guideline;
        this.thumbnailImage = imageView2;
        this.thumbnailOverlay = view2;
        this.videoInfoText = textView3;
        this.videoContainer = constraintLayout2;
        this.webView = webView;
        this.youTubePlayerView = youTubePlayerView;
    }

    /**
     * Runs thirteen lookups in a fixed order, with id always holding the id being sought, so the
     * exception names the first one that is absent. Views typed as ImageView, TextView, players
     * and the like also throw ClassCastException if their id maps to another class.
     */
    @NonNull
    public static VideoContentBinding bind(@NonNull View view) {
        // Each later lookup is nested inside the success of the one before it, so a single missing
        // child stops the whole search.
        int id = ResourceIds.videoIcon;
        ImageView imageView = ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = ResourceIds.videoTitleText;
            TextView textView = ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = ResourceIds.videoSubtitleText;
                TextView textView2 = ViewBindings.findChildViewById(view, id);
                if (textView2 != null) {
                    id = ResourceIds.videoDim;
                    // videoDim is kept as a plain View, so any class found under its id is
                    // accepted.
                    View findChildViewById = ViewBindings.findChildViewById(view, id);
                    if (findChildViewById != null) {
                        id = ResourceIds.playerView;
                        PlayerView playerView = ViewBindings.findChildViewById(view, id);
                        if (playerView != null) {
                            id = ResourceIds.loadingAnimation;
                            LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(view, id);
                            if (lottieAnimationView != null) {
                                id = ResourceIds.videoGuideline;
                                Guideline guideline = ViewBindings.findChildViewById(view, id);
                                if (guideline != null) {
                                    id = ResourceIds.thumbnailImage;
                                    ImageView imageView2 = ViewBindings.findChildViewById(view, id);
                                    if (imageView2 != null) {
                                        id = ResourceIds.thumbnailOverlay;
                                        // thumbnailOverlay is likewise a plain View and cannot
                                        // fail a type check.
                                        View findChildViewById2 = ViewBindings.findChildViewById(view, id);
                                        if (findChildViewById2 != null) {
                                            id = ResourceIds.videoInfoText;
                                            TextView textView3 = ViewBindings.findChildViewById(view, id);
                                            if (textView3 != null) {
                                                id = ResourceIds.videoContainer;
                                                // videoContainer is a child ConstraintLayout,
                                                // separate from the root, which is cast only at
                                                // construction.
                                                ConstraintLayout constraintLayout = ViewBindings.findChildViewById(view, id);
                                                if (constraintLayout != null) {
                                                    // Example: every view up to videoContainer exists
                                                    // but webView does not. Then id is
                                                    // ResourceIds.webView at the throw, and
                                                    // youTubePlayerView is never sought.
                                                    id = ResourceIds.webView;
                                                    WebView webView = ViewBindings.findChildViewById(view, id);
                                                    if (webView != null) {
                                                        id = ResourceIds.youTubePlayerView;
                                                        YouTubePlayerView youTubePlayerView = ViewBindings.findChildViewById(view, id);
                                                        if (youTubePlayerView != null) {
                                                            // The root cast runs only after all lookups succeed,
                                                            // so a missing child is reported before a root of
                                                            // the wrong class. With every child present, a root
                                                            // that is not a ConstraintLayout throws
                                                            // ClassCastException here.
                                                            return new VideoContentBinding((ConstraintLayout) view, imageView, textView, textView2, findChildViewById, playerView, lottieAnimationView, guideline, imageView2, findChildViewById2, textView3, constraintLayout, webView, youTubePlayerView);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the id whose lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Never attaches during inflation. When attachToParent is true, viewGroup must be non-null and receives the
     * view before bind.
     */
    @NonNull
    public static VideoContentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false, so the returned view is the inflated root itself, which
        // bind needs. viewGroup only supplies layout params.
        View inflate = layoutInflater.inflate(ResourceIds2.videoContent, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // If bind throws after addView, the view remains in viewGroup.
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
