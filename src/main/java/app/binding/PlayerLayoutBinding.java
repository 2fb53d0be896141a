/*
 * Holds typed references to the views of the player layout so callers avoid repeated lookups.
 * inflate creates the layout and hands it to bind. bind fetches each required child by resource ID
 * in a fixed sequence and builds the binding only when all of them exist; otherwise it throws,
 * naming the first one not found. The root also serves as contentLayout, and one extra image view
 * is fetched in the constructor without that check.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import res.LayoutIds;
import app.res.ResourceIds;

/**
 * Instances are created only through bind, since the constructor is private, and every field is
 * fixed once the binding is built.
 */
public final class PlayerLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final PlayerView playerView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ImageView thumbnailView;

    @NonNull
    public final WebView webView;

    @NonNull
    public final YouTubePlayerView youtubePlayerView;
    /**
     * Not part of the checked set in bind; it comes from findViewById in the constructor, so it
     * holds null when the root has no view with that ID.
     */
    public final ImageView bigImage;

    private PlayerLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView animationView,
                                @NonNull ConstraintLayout bottomLayout, @NonNull CardView cardView, @NonNull ConstraintLayout contentLayout,
                                @NonNull PlayerView playerView, @NonNull ImageView iconView, @NonNull TextView subtitleView,
                                @NonNull TextView titleView, @NonNull ImageView thumbnailView, @NonNull WebView webView,
                                @NonNull YouTubePlayerView youtubePlayerView) {
        this.rootView = rootView;
        // Looked up through the generated R class rather than ResourceIds, unlike every other view
        // in this binding.
        this.bigImage = rootView.findViewById(com.renlavel.lottedutyfree.R.id.bigImage);
        this.animationView = animationView;
        this.bottomLayout = bottomLayout;
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.playerView = playerView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.thumbnailView = thumbnailView;
        this.webView = webView;
        this.youtubePlayerView = youtubePlayerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with attachToParent forced to false so the parent only supplies layout params, then
     * adds the root by hand when asked. In that case parent must be non-null, because addView is
     * called on it. Either way the result passes through bind, so a layout missing a required view
     * fails here.
     */
    @NonNull
    public static PlayerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.playerLayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup overwrites id before it runs, so when a check fails and control drops out of the
     * nested ifs, id holds exactly the ID that was not found. For example, if the thumbnail and
     * player view exist but the card view does not, id is ResourceIds.cardView at the throw.
     */
    @NonNull
    public static PlayerLayoutBinding bind(@NonNull View rootView) {
        int id = ResourceIds.playerThumbnail;
        ImageView thumbnailView = ViewBindings.findChildViewById(rootView, id);
        if (thumbnailView != null) {
            id = ResourceIds.playerView;
            PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView != null) {
                id = ResourceIds.cardView;
                CardView cardView = ViewBindings.findChildViewById(rootView, id);
                if (cardView != null) {
                    // The root itself serves as contentLayout and is also passed as the binding's
                    // root, so both refer to the same view. The cast throws ClassCastException if
                    // the root is not a ConstraintLayout.
                    ConstraintLayout contentLayout = (ConstraintLayout) rootView;
                    id = ResourceIds.animationView;
                    LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
                    if (animationView != null) {
                        id = ResourceIds.playerTitle;
                        TextView titleView = ViewBindings.findChildViewById(rootView, id);
                        if (titleView != null) {
                            id = ResourceIds.playerIcon;
                            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
                            if (iconView != null) {
                                id = ResourceIds.playerSubtitle;
                                TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
                                if (subtitleView != null) {
                                    id = ResourceIds.bottomLayout;
                                    ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
                                    if (bottomLayout != null) {
                                        id = ResourceIds.webView;
                                        WebView webView = ViewBindings.findChildViewById(rootView, id);
                                        if (webView != null) {
                                            id = ResourceIds.youtubePlayerView;
                                            YouTubePlayerView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
                                            if (youtubePlayerView != null) {
                                                return new PlayerLayoutBinding(contentLayout, animationView, bottomLayout,
                                                        cardView, contentLayout, playerView, iconView, subtitleView, titleView, thumbnailView,
                                                        webView, youtubePlayerView);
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
        // Converts the failing numeric ID into its resource name for a readable message; this is
        // reached only when some lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
