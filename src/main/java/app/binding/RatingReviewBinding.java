/*
 * Binds a review item layout to typed fields: member avatar and badge images, a star rating bar, a
 * nested recycler view, several texts, three sub-layouts and a bottom separator. inflate creates
 * the root without attaching it, adds it to the parent only when attachToParent is true, and hands
 * it to bind. bind resolves thirteen required children one by one in a fixed order. The first null
 * stops the chain and produces an exception carrying that view's resource name; a binding is
 * returned only when all thirteen exist. Fields are final, so the binding never re-queries the
 * tree after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

import com.willy.ratingbar.BaseRatingBar;

public final class RatingReviewBinding implements ViewBinding {
    public final ConstraintLayout footerLayout;
    public final ImageView avatarImage;
    public final ConstraintLayout contentLayout;
    public final TextView dateText;
    public final TextView nameText;
    public final TextView countText;
    /**
     * Held as a plain View; any widget type with id v_bottom_line satisfies the lookup.
     */
    public final View separator;
    public final ImageView badgeImage;
    public final TextView bodyText;
    public final RecyclerView reviewList;
    /**
     * Rating widget type from the com.willy.ratingbar library; if a view with id rb_star has
     * another type, the generic lookup fails with ClassCastException at the assignment.
     */
    public final BaseRatingBar ratingBar;
    public final TextView titleText;
    public final ConstraintLayout headerLayout;
    /**
     * Root of the inflated layout; getRoot returns it, and every lookup in bind searches under it.
     */
    private final ConstraintLayout root;

    private RatingReviewBinding(
        ConstraintLayout root,
        ConstraintLayout footerLayout,
        ImageView avatarImage,
        ConstraintLayout contentLayout,
        TextView dateText,
        TextView nameText,
        TextView countText,
        View separator,
        ImageView badgeImage,
        TextView bodyText,
        RecyclerView reviewList,
        BaseRatingBar ratingBar,
        TextView titleText,
        ConstraintLayout headerLayout) {
        this.root = root;
        this.footerLayout = footerLayout;
        this.avatarImage = avatarImage;
        this.contentLayout = contentLayout;
        this.dateText = dateText;
        this.nameText = nameText;
        this.countText = countText;
        this.separator = separator;
        this.badgeImage = badgeImage;
        this.bodyText = bodyText;
        this.reviewList = reviewList;
        this.ratingBar = ratingBar;
        this.titleText = titleText;
        this.headerLayout = headerLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RatingReviewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params for the root; attachToRoot stays false so the
        // inflater returns the item's own root for bind.
        View root = inflater.inflate(ResourceIds2.rating_review_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return RatingReviewBinding.bind(root);
    }

    @NonNull
    public static RatingReviewBinding bind(@NonNull View rootView) {
        // id is rewritten before each lookup so the catch-all error below can name the specific
        // missing view; the order of these checks decides which one is reported when several are
        // absent.
        int id = ResourceIds.cl_write_btn;
        ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
        if (footerLayout != null) {
            id = ResourceIds.cl_title_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout != null) {
                id = ResourceIds.cl_thumb_layout;
                ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
                if (headerLayout != null) {
                    id = ResourceIds.iv_review_member_thumb_img;
                    // Two ImageViews follow, avatar then badge; both are required, so a layout
                    // variant without the badge fails binding.
                    ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
                    if (avatarImage != null) {
                        id = ResourceIds.iv_white_label_img;
                        ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
                        if (badgeImage != null) {
                            id = ResourceIds.rb_star;
                            BaseRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
                            if (ratingBar != null) {
                                id = ResourceIds.rv_detail;
                                // Only the RecyclerView itself is bound; this class sets no
                                // adapter or layout manager on it.
                                RecyclerView reviewList = ViewBindings.findChildViewById(rootView, id);
                                if (reviewList != null) {
                                    id = ResourceIds.tv_review_date;
                                    TextView dateText = ViewBindings.findChildViewById(rootView, id);
                                    if (dateText != null) {
                                        id = ResourceIds.tv_review_name;
                                        TextView nameText = ViewBindings.findChildViewById(rootView, id);
                                        if (nameText != null) {
                                            id = ResourceIds.tv_review_count;
                                            TextView countText = ViewBindings.findChildViewById(rootView, id);
                                            if (countText != null) {
                                                id = ResourceIds.tv_review_item;
                                                TextView bodyText = ViewBindings.findChildViewById(rootView, id);
                                                if (bodyText != null) {
                                                    id = ResourceIds.tv_review_member_title;
                                                    TextView titleText = ViewBindings.findChildViewById(rootView, id);
                                                    if (titleText != null) {
                                                        id = ResourceIds.v_bottom_line;
                                                        View separator = ViewBindings.findChildViewById(rootView, id);
                                                        if (separator != null) {
                                                            // Thirteen positional arguments in constructor
                                                            // order, which differs from lookup order; five
                                                            // TextViews, three ConstraintLayouts and two
                                                            // ImageViews share types, so misplacing one compiles
                                                            // and silently binds the wrong view.
                                                            return new RatingReviewBinding((ConstraintLayout) rootView, footerLayout,
                                                                    avatarImage, contentLayout, dateText, nameText, countText, separator,
                                                                    badgeImage, bodyText, reviewList, ratingBar, titleText, headerLayout);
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
        // Example: if every lookup through rb_star succeeds but rv_detail is absent, id is
        // ResourceIds.rv_detail and the message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
