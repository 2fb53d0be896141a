/*
 * Wraps an already inflated item view in an object whose fields point at its child views, so
 * callers reach each child without doing their own lookups. The static bind method looks up eight
 * ids beneath the given root in a fixed order and keeps the root itself as both rootView and
 * contentLayout. It returns a binding only once every lookup has succeeded. The first id that
 * finds nothing is turned into its resource name and thrown as a NullPointerException. There is no
 * inflate method, so a caller must inflate the layout and pass its root to bind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

import com.renlavel.lottedutyfree.common.views.TextViewFromHtml;

public final class HtmlTextItemBinding implements ViewBinding {
    /**
     * Root of the bound view tree, handed out by getRoot. bind casts its argument to
     * ConstraintLayout, so a root of another type fails with a ClassCastException rather than the
     * missing-view error.
     */
    private final ConstraintLayout rootView;

    public final View divider;

    public final TextView titleText;

    public final TextViewFromHtml htmlText;

    /**
     * Same object as rootView: bind casts the root instead of looking up a child id, so changes
     * made through this field change the root.
     */
    public final ConstraintLayout contentLayout;

    public final ImageView imageView;

    public final TextView priceText;

    public final Guideline guidelineStart;

    public final Guideline guidelineEnd;

    public final RelativeLayout badgeLayout;

    private HtmlTextItemBinding(ConstraintLayout rootView, View divider, TextView titleText,
            TextViewFromHtml htmlText, ConstraintLayout contentLayout, ImageView imageView,
            TextView priceText, Guideline guidelineStart, Guideline guidelineEnd,
            RelativeLayout badgeLayout) {
        this.rootView = rootView;
        this.divider = divider;
        this.titleText = titleText;
        this.htmlText = htmlText;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.priceText = priceText;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.badgeLayout = badgeLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Each typed local receives the generic result of findChildViewById, so a view with the right
     * id but an incompatible class fails with a ClassCastException at that assignment. Example: if
     * html_item_title is present but html_item_html_text is not, id still holds
     * html_item_html_text when the break runs, and the message names that view.
     */
    public static HtmlTextItemBinding bind(View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = ResourceIds.html_item_divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ResourceIds.html_item_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.html_item_html_text;
            TextViewFromHtml htmlText = ViewBindings.findChildViewById(rootView, id);
            if (htmlText == null) {
                break missingId;
            }

            // The cast comes after three lookups. With a root that is not a ConstraintLayout, a
            // missing divider, title or html text is still reported first; only past this point
            // does the cast throw.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;
            id = ResourceIds.html_item_image;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = ResourceIds.html_item_price;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = ResourceIds.guideline_start;
            Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
            if (guidelineStart == null) {
                break missingId;
            }

            id = ResourceIds.guideline_end;
            Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
            if (guidelineEnd == null) {
                break missingId;
            }

            id = ResourceIds.html_item_badge;
            RelativeLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
            if (badgeLayout == null) {
                break missingId;
            }

            return new HtmlTextItemBinding((ConstraintLayout) rootView, divider, titleText,
                    htmlText, contentLayout, imageView, priceText, guidelineStart, guidelineEnd,
                    badgeLayout);
        }
        // getResourceName gives a name of the form package:id/entry. If id is not a known
        // resource, it throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
