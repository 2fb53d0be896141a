/*
 * Gives typed, final references to seven child views of a banner layout rooted in a LinearLayout.
 * inflate builds the view tree from LayoutIds.banner and passes its root to bind. bind looks up
 * each child by id in a fixed order, then either builds the binding or throws a
 * NullPointerException naming the first id it did not find. Callers then reach the root through
 * getRoot and the children through the public fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ResourceIds;

public final class BannerBinding3 implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final View view;

    @NonNull
    public final LinearLayout firstLinearLayout;

    @NonNull
    public final LinearLayout secondLinearLayout;

    @NonNull
    public final TextView text;

    @NonNull
    public final FrameLayout firstFrame;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final FrameLayout secondFrame;

    private BannerBinding3(
        @NonNull LinearLayout root,
        @NonNull View view,
        @NonNull LinearLayout firstLinearLayout,
        @NonNull LinearLayout secondLinearLayout,
        @NonNull TextView text,
        @NonNull FrameLayout firstFrame,
        @NonNull RelativeLayout relativeLayout,
        @NonNull FrameLayout secondFrame
    ) {
        this.root = root;
        this.view = view;
        this.firstLinearLayout = firstLinearLayout;
        this.secondLinearLayout = secondLinearLayout;
        this.text = text;
        this.firstFrame = firstFrame;
        this.relativeLayout = relativeLayout;
        this.secondFrame = secondFrame;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static BannerBinding3 bind(@NonNull View rootView) {
        // Each lookup records the id of the first missing view and leaves the block.
        int missingId;
        // Apart from the return, the only way out of this block is a break, and each break first
        // sets missingId, so Java treats missingId as assigned after the block.
        missing: {
        // Lookups stop at the first null: if both the text and the second frame are absent, the
        // message names only the text's id.
        View view = ViewBindings.findChildViewById(rootView, ResourceIds.bannerView);
        if (view == null) {
            missingId = ResourceIds.bannerView;
            break missing;
        }

        LinearLayout firstLinearLayout = ViewBindings.findChildViewById(rootView, ResourceIds.bannerFirstLinearLayout);
        if (firstLinearLayout == null) {
            missingId = ResourceIds.bannerFirstLinearLayout;
            break missing;
        }

        LinearLayout secondLinearLayout = ViewBindings.findChildViewById(rootView, ResourceIds.bannerSecondLinearLayout);
        if (secondLinearLayout == null) {
            missingId = ResourceIds.bannerSecondLinearLayout;
            break missing;
        }

        TextView text = ViewBindings.findChildViewById(rootView, ResourceIds.bannerText);
        if (text == null) {
            missingId = ResourceIds.bannerText;
            break missing;
        }

        FrameLayout firstFrame = ViewBindings.findChildViewById(rootView, ResourceIds.bannerFirstFrame);
        if (firstFrame == null) {
            missingId = ResourceIds.bannerFirstFrame;
            break missing;
        }

        RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, ResourceIds.bannerRelativeLayout);
        if (relativeLayout == null) {
            missingId = ResourceIds.bannerRelativeLayout;
            break missing;
        }

        FrameLayout secondFrame = ViewBindings.findChildViewById(rootView, ResourceIds.bannerSecondFrame);
        if (secondFrame == null) {
            missingId = ResourceIds.bannerSecondFrame;
            break missing;
        }

        // The cast runs only after all seven lookups succeed; a root that is not a LinearLayout
        // throws ClassCastException here instead.
        return new BannerBinding3((LinearLayout) rootView, view, firstLinearLayout, secondLinearLayout, text,
                firstFrame, relativeLayout, secondFrame);
        }
        String missingResourceName;
        missingResourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }

    @NonNull
    public static BannerBinding3 inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the inflater only takes layout parameters from parent; the
        // view is added only when attachToParent is true, and bind runs on the new root either
        // way.
        View root = inflater.inflate(LayoutIds.banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

}
