package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ResourceIds;

/**
 * Typed references to the card item layout. All four children are required.
 */
public final class CardItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final ImageView thumbnailView;

    @NonNull
    public final TextView titleView;

    private CardItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView, @NonNull TextView subtitleView,
                            @NonNull ImageView thumbnailView, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.subtitleView = subtitleView;
        this.thumbnailView = thumbnailView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * When attachToParent is true, parent must be non-null.
     */
    @NonNull
    public static CardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // parent supplies the layout params even though the view is not attached here.
        View root = inflater.inflate(LayoutIds.cardItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Children are looked up as thumbnail, title, subtitle, card. The first one absent is named in
     * the thrown exception. The root must be a ConstraintLayout.
     */
    @NonNull
    public static CardItemBinding bind(@NonNull View rootView) {
        int id = ResourceIds.cardThumbnail;
        ImageView thumbnailView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (thumbnailView != null) {
            id = ResourceIds.cardTitle;
            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView != null) {
                id = ResourceIds.cardSubtitle;
                TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (subtitleView != null) {
                    id = ResourceIds.cardView;
                    CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
                    if (cardView != null) {
                        return new CardItemBinding((ConstraintLayout) rootView, cardView, subtitleView, thumbnailView, titleView);
                    }
                }
            }
        }
        // id still holds the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
