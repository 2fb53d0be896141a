/*
 * Binds a video section whose root is a ConstraintLayout. inflate creates the layout from
 * ResourceIds2.videoPlayerLayout and passes the root to bind, which looks up eleven required
 * children in a fixed order and stores them as typed fields. A media PlayerView, a WebView and a
 * YouTubePlayerView are all required, so the layout must contain all three even if only one is
 * used. No nested bindings are involved, and the first absent ID ends binding with a
 * NullPointerException naming that ID.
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

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import app.res.ResourceIds;
import app.res.ResourceIds2;

public final class VideoPlayerBinding3 implements ViewBinding {

    /**
     * A ConstraintLayout child found by ResourceIds.layoutId, distinct from the private root view.
     */
    public final ConstraintLayout layout;

    public final TextView title;

    /**
     * Found and stored only; bind does not attach a player or start playback.
     */
    public final PlayerView playerView;

    public final Guideline guidelineStart;

    public final Guideline guidelineEnd;

    public final ImageView thumbnail;

    public final ImageView icon;

    public final TextView label;

    public final View divider;

    /**
     * Stored as found; bind sets no settings and loads no content into it.
     */
    public final WebView webView;

    public final YouTubePlayerView youtubePlayer;

    /**
     * The view passed to bind, cast to ConstraintLayout and exposed only through getRoot.
     */
    private final ConstraintLayout rootView;

    /**
     * Only bind calls this, after all eleven lookups returned views, so no argument is null.
     */
    private VideoPlayerBinding3(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout layout,
            @NonNull TextView title,
            @NonNull PlayerView playerView,
            @NonNull Guideline guidelineStart,
            @NonNull Guideline guidelineEnd,
            @NonNull ImageView thumbnail,
            @NonNull ImageView icon,
            @NonNull TextView label,
            @NonNull View divider,
            @NonNull WebView webView,
            @NonNull YouTubePlayerView youtubePlayer
    ) {
        this.rootView = rootView;
        this.layout = layout;
        this.title = title;
        this.playerView = playerView;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.thumbnail = thumbnail;
        this.icon = icon;
        this.label = label;
        this.divider = divider;
        this.webView = webView;
        this.youtubePlayer = youtubePlayer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoPlayerBinding3 bind(@NonNull View rootView) {
        // Set before each lookup so that, after a break, it identifies the view that was not
        // found.
        int id;
        // A failed lookup breaks out of this labeled block to the shared error path; reaching the
        // return means every lookup succeeded.
        missingId: {
            id = ResourceIds.layoutId;
            // findChildViewById skips rootView itself and casts to the declared type, so a view of
            // another class under this ID throws ClassCastException at the assignment.
            ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }
            id = ResourceIds.titleId;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = ResourceIds.playerViewId;
            PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }
            id = ResourceIds.guidelineStartId;
            Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
            if (guidelineStart == null) {
                break missingId;
            }
            id = ResourceIds.guidelineEndId;
            Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
            if (guidelineEnd == null) {
                break missingId;
            }
            id = ResourceIds.thumbnailId;
            ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }
            id = ResourceIds.iconId;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            id = ResourceIds.labelId;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }
            id = ResourceIds.dividerId;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = ResourceIds.webViewId;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }
            id = ResourceIds.youtubePlayerId;
            // Checked last, so if both the WebView and this view are missing, the message names
            // only ResourceIds.webViewId.
            YouTubePlayerView youtubePlayer = ViewBindings.findChildViewById(rootView, id);
            if (youtubePlayer == null) {
                break missingId;
            }

            // The root is cast only here, so a root that is not a ConstraintLayout fails with
            // ClassCastException after all lookups passed.
            return new VideoPlayerBinding3((ConstraintLayout) rootView, layout, title, playerView,
                    guidelineStart, guidelineEnd, thumbnail, icon, label, divider, webView,
                    youtubePlayer);
        }
        // Example: with every view present except the one at ResourceIds.thumbnailId, id holds
        // that value and the message carries its full resource name, of the form package:id/entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static VideoPlayerBinding3 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the inflated root instead of parent, while parent
        // still supplies the root's layout params.
        View root = inflater.inflate(ResourceIds2.videoPlayerLayout, parent, false);
        // attachToParent true needs a non-null parent because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so if a child is missing and bind throws, root
        // stays attached to parent.
        return bind(root);
    }
}
