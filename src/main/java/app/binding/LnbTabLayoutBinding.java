/*
 * Binds the views of the lnb_tab_layout layout, which combines an included header, an
 * LnbFixedTabLayout, a RecyclerView and a footer area. bind finds the required children by
 * ResourceIds ids and wraps the header view in a HeaderBinding. It then calls the private
 * constructor, which looks up conerTitleContainer with findViewById, using an id from a separate R
 * class, and wraps the result in a LinearCompatBinding. getRoot returns the root ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.lottedutyfree.common.views.LnbFixedTabLayout;

import res.LayoutIds;
import app.res.ResourceIds;

public final class LnbTabLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Binding over the view found at ResourceIds.header. The header's inner views are reached
     * through it.
     */
    @NonNull
    public final HeaderBinding header;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final View divider;

    @NonNull
    public final LnbFixedTabLayout tabLayout;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final LinearLayout footerLayout;
    public final LinearCompatBinding conerTitleContainer;

    /**
     * Runs only after all eleven required lookups have succeeded. The conerTitleContainer lookup
     * reads nothing but rootView, so it makes no difference that it comes before the other
     * assignments.
     */
    private LnbTabLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull HeaderBinding header, @NonNull RelativeLayout contentLayout,
                                @NonNull ImageView thumbnail, @NonNull ConstraintLayout container, @NonNull TextView titleText, @NonNull RecyclerView itemList,
                                @NonNull View divider, @NonNull LnbFixedTabLayout tabLayout, @NonNull TextView subtitleText, @NonNull TextView footerText, @NonNull LinearLayout footerLayout) {
        this.rootView = rootView;
        this.conerTitleContainer = LinearCompatBinding.bind(rootView.findViewById(com.renlavel.lottedutyfree.R.id.conerTitleContainer));
        this.header = header;
        this.contentLayout = contentLayout;
        this.thumbnail = thumbnail;
        this.container = container;
        this.titleText = titleText;
        this.itemList = itemList;
        this.divider = divider;
        this.tabLayout = tabLayout;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.footerLayout = footerLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * parent only lends layout params during inflation. When attachToParent is true the root is
     * added by addView, so parent must then be non-null.
     */
    @NonNull
    public static LnbTabLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.lnb_tab_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Tries eleven required ids in order, from header to footer_layout, and stops at the first one
     * findChildViewById cannot find. That id is the one reported in the exception.
     */
    @NonNull
    public static LnbTabLayoutBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = ResourceIds.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // The header is wrapped right away, so the constructor receives a HeaderBinding rather
            // than the raw view. This happens before any later lookup.
            HeaderBinding binding_header = HeaderBinding.bind(header);

            id = ResourceIds.content_layout;
            RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ResourceIds.thumbnail;
            ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }

            id = ResourceIds.container;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = ResourceIds.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.item_list;
            RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
            if (itemList == null) {
                break missingId;
            }

            id = ResourceIds.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ResourceIds.tab_layout;
            // The lookup is typed as LnbFixedTabLayout. A view of another type under this id fails
            // with ClassCastException at this assignment instead of taking the missing-view path.
            LnbFixedTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = ResourceIds.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ResourceIds.footer_text;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = ResourceIds.footer_layout;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            return new LnbTabLayoutBinding((ConstraintLayout) rootView, binding_header, contentLayout,
                    thumbnail, container, titleText, itemList, divider, tabLayout,
                    subtitleText, footerText, footerLayout);
        }
        // Only reached through a break. Names the first id that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
