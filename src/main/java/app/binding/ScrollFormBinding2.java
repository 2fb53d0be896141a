/*
 * Binds a scrolling form layout whose root is a NestedScrollView and exposes thirty-one child
 * views as final fields: layouts, guidelines, an image, two RecyclerViews, a rating bar, text
 * fields and plain views. Only bind is offered, so the view must already be inflated elsewhere and
 * then passed in. bind looks up each id in one fixed order, stops at the first missing child and
 * throws a NullPointerException naming it. Once all children are present, it casts the root to
 * NestedScrollView and calls the constructor with the views in field order.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.willy.ratingbar.BaseRatingBar;

import app.res.ResourceIds;

public final class ScrollFormBinding2 implements ViewBinding {

    /**
     * NestedScrollView root; getRoot narrows the ViewBinding return type to this class, so callers
     * can use scrolling methods without a cast.
     */
    private final NestedScrollView rootView;

    /**
     * Found under top_container; as the first lookup, its absence is the one reported even when
     * many other views are also missing.
     */
    public final LinearLayout linearTop;

    public final ConstraintLayout contentLayout;

    public final ConstraintLayout detailLayout;

    public final LinearLayout actionsLayout;

    public final LinearLayout footerLayout;

    /**
     * The start, center and end guidelines are bound by id so that callers can read or move them
     * at runtime.
     */
    public final Guideline startGuideline;

    public final Guideline centerGuideline;

    public final Guideline endGuideline;

    public final ImageView imageView;

    public final ConstraintLayout mediaLayout;

    public final LinearLayout infoLayout;

    public final TextView titleText;

    public final RecyclerView firstList;

    public final RecyclerView secondList;

    public final BaseRatingBar ratingBar;

    public final View divider;

    public final TextView labelText;

    public final TextView valueText;

    public final TextView subtitleText;

    public final TextView descriptionText;

    public final TextView priceText;

    public final TextView countText;

    public final TextView dateText;

    public final TextView statusText;

    public final TextView timeText;

    public final TextView secondaryText;

    public final TextView tertiaryText;

    public final View dividerTop;

    public final View dividerBottom;

    public final View overlayView;

    public final View bottomView;

    /**
     * Called only from bind, with all 31 views resolved; the parameter order mirrors the field
     * order, so adding a view means changing the field, this signature and the call in bind
     * together.
     */
    private ScrollFormBinding2(NestedScrollView rootView,
            LinearLayout linearTop,
            ConstraintLayout contentLayout,
            ConstraintLayout detailLayout,
            LinearLayout actionsLayout,
            LinearLayout footerLayout,
            Guideline startGuideline,
            Guideline centerGuideline,
            Guideline endGuideline,
            ImageView imageView,
            ConstraintLayout mediaLayout,
            LinearLayout infoLayout,
            TextView titleText,
            RecyclerView firstList,
            RecyclerView secondList,
            BaseRatingBar ratingBar,
            View divider,
            TextView labelText,
            TextView valueText,
            TextView subtitleText,
            TextView descriptionText,
            TextView priceText,
            TextView countText,
            TextView dateText,
            TextView statusText,
            TextView timeText,
            TextView secondaryText,
            TextView tertiaryText,
            View dividerTop,
            View dividerBottom,
            View overlayView,
            View bottomView) {
        this.rootView = rootView;
        this.linearTop = linearTop;
        this.contentLayout = contentLayout;
        this.detailLayout = detailLayout;
        this.actionsLayout = actionsLayout;
        this.footerLayout = footerLayout;
        this.startGuideline = startGuideline;
        this.centerGuideline = centerGuideline;
        this.endGuideline = endGuideline;
        this.imageView = imageView;
        this.mediaLayout = mediaLayout;
        this.infoLayout = infoLayout;
        this.titleText = titleText;
        this.firstList = firstList;
        this.secondList = secondList;
        this.ratingBar = ratingBar;
        this.divider = divider;
        this.labelText = labelText;
        this.valueText = valueText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.priceText = priceText;
        this.countText = countText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.timeText = timeText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.overlayView = overlayView;
        this.bottomView = bottomView;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Takes a view inflated elsewhere; there is no inflate helper here, so the caller chooses the
     * parent and attachment when inflating.
     */
    @NonNull
    public static ScrollFormBinding2 bind(@NonNull View view) {
        int id;

        // A missing child view leaves the block with its id still set for the error message
        missingId: {
        id = ResourceIds.top_container;
        // findChildViewById is generic, so its result is cast to the local's type at assignment; a
        // view with this id but of another class throws ClassCastException instead of breaking
        // out.
        LinearLayout linearTop = ViewBindings.findChildViewById(view, id);
        if (linearTop == null) {
            break missingId;
        }

        id = ResourceIds.content_layout;
        ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, id);
        if (contentLayout == null) {
            break missingId;
        }

        id = ResourceIds.detail_layout;
        ConstraintLayout detailLayout = ViewBindings.findChildViewById(view, id);
        if (detailLayout == null) {
            break missingId;
        }

        id = ResourceIds.actions_layout;
        LinearLayout actionsLayout = ViewBindings.findChildViewById(view, id);
        if (actionsLayout == null) {
            break missingId;
        }

        id = ResourceIds.footer_layout;
        LinearLayout footerLayout = ViewBindings.findChildViewById(view, id);
        if (footerLayout == null) {
            break missingId;
        }

        // The guideline ids carry a form_ prefix, distinct from the start_guideline and
        // end_guideline ids bound by the list layouts.
        id = ResourceIds.form_start_guideline;
        Guideline startGuideline = ViewBindings.findChildViewById(view, id);
        if (startGuideline == null) {
            break missingId;
        }

        id = ResourceIds.form_center_guideline;
        Guideline centerGuideline = ViewBindings.findChildViewById(view, id);
        if (centerGuideline == null) {
            break missingId;
        }

        id = ResourceIds.form_end_guideline;
        Guideline endGuideline = ViewBindings.findChildViewById(view, id);
        if (endGuideline == null) {
            break missingId;
        }

        id = ResourceIds.form_image;
        ImageView imageView = ViewBindings.findChildViewById(view, id);
        if (imageView == null) {
            break missingId;
        }

        id = ResourceIds.media_layout;
        ConstraintLayout mediaLayout = ViewBindings.findChildViewById(view, id);
        if (mediaLayout == null) {
            break missingId;
        }

        id = ResourceIds.info_layout;
        LinearLayout infoLayout = ViewBindings.findChildViewById(view, id);
        if (infoLayout == null) {
            break missingId;
        }

        id = ResourceIds.form_title_text;
        TextView titleText = ViewBindings.findChildViewById(view, id);
        if (titleText == null) {
            break missingId;
        }

        // Both lists are required, and neither is given an adapter or layout manager here.
        id = ResourceIds.first_list;
        RecyclerView firstList = ViewBindings.findChildViewById(view, id);
        if (firstList == null) {
            break missingId;
        }

        id = ResourceIds.second_list;
        RecyclerView secondList = ViewBindings.findChildViewById(view, id);
        if (secondList == null) {
            break missingId;
        }

        // Found by id like the standard widgets, so the layout must hold a BaseRatingBar, or a
        // subclass of it, under rating_bar.
        id = ResourceIds.rating_bar;
        BaseRatingBar ratingBar = ViewBindings.findChildViewById(view, id);
        if (ratingBar == null) {
            break missingId;
        }

        id = ResourceIds.form_divider;
        View divider = ViewBindings.findChildViewById(view, id);
        if (divider == null) {
            break missingId;
        }

        id = ResourceIds.label_text;
        TextView labelText = ViewBindings.findChildViewById(view, id);
        if (labelText == null) {
            break missingId;
        }

        id = ResourceIds.form_value_text;
        TextView valueText = ViewBindings.findChildViewById(view, id);
        if (valueText == null) {
            break missingId;
        }

        // form_value_text and form_subtitle_text are separate ids from the item_ ids used by
        // ConstraintItemBinding, so each layout can name its views independently.
        id = ResourceIds.form_subtitle_text;
        TextView subtitleText = ViewBindings.findChildViewById(view, id);
        if (subtitleText == null) {
            break missingId;
        }

        id = ResourceIds.description_text;
        TextView descriptionText = ViewBindings.findChildViewById(view, id);
        if (descriptionText == null) {
            break missingId;
        }

        id = ResourceIds.price_text;
        TextView priceText = ViewBindings.findChildViewById(view, id);
        if (priceText == null) {
            break missingId;
        }

        id = ResourceIds.count_text;
        TextView countText = ViewBindings.findChildViewById(view, id);
        if (countText == null) {
            break missingId;
        }

        id = ResourceIds.date_text;
        TextView dateText = ViewBindings.findChildViewById(view, id);
        if (dateText == null) {
            break missingId;
        }

        id = ResourceIds.status_text;
        TextView statusText = ViewBindings.findChildViewById(view, id);
        if (statusText == null) {
            break missingId;
        }

        id = ResourceIds.time_text;
        TextView timeText = ViewBindings.findChildViewById(view, id);
        if (timeText == null) {
            break missingId;
        }

        id = ResourceIds.secondary_text;
        TextView secondaryText = ViewBindings.findChildViewById(view, id);
        if (secondaryText == null) {
            break missingId;
        }

        id = ResourceIds.tertiary_text;
        TextView tertiaryText = ViewBindings.findChildViewById(view, id);
        if (tertiaryText == null) {
            break missingId;
        }

        // The last four children are matched only as View, so a widget of any class with these ids
        // satisfies the lookup.
        id = ResourceIds.divider_top;
        View dividerTop = ViewBindings.findChildViewById(view, id);
        if (dividerTop == null) {
            break missingId;
        }

        id = ResourceIds.divider_bottom;
        View dividerBottom = ViewBindings.findChildViewById(view, id);
        if (dividerBottom == null) {
            break missingId;
        }

        id = ResourceIds.overlay_view;
        View overlayView = ViewBindings.findChildViewById(view, id);
        if (overlayView == null) {
            break missingId;
        }

        // Final lookup; if every earlier one succeeded and this one fails, the error names
        // bottom_view.
        id = ResourceIds.bottom_view;
        View bottomView = ViewBindings.findChildViewById(view, id);
        if (bottomView == null) {
            break missingId;
        }

        // The cast to NestedScrollView runs only after all 31 lookups, so a root of another type
        // surfaces as a ClassCastException once the children check out.
        return new ScrollFormBinding2((NestedScrollView) view,
                linearTop,
                contentLayout,
                detailLayout,
                actionsLayout,
                footerLayout,
                startGuideline,
                centerGuideline,
                endGuideline,
                imageView,
                mediaLayout,
                infoLayout,
                titleText,
                firstList,
                secondList,
                ratingBar,
                divider,
                labelText,
                valueText,
                subtitleText,
                descriptionText,
                priceText,
                countText,
                dateText,
                statusText,
                timeText,
                secondaryText,
                tertiaryText,
                dividerTop,
                dividerBottom,
                overlayView,
                bottomView);
        }
        // id holds the lookup that broke out; for example, a missing price_text stops the search
        // before count_text, and the message ends in price_text's entry name.
        String resourceName = view.getResources().getResourceName(id);
        // A NullPointerException is thrown for a missing view even though nothing null is
        // dereferenced, so code that catches binding failures must catch this type.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
