/*
 * Binds a product list layout whose root is a ConstraintLayout. inflate creates the layout from
 * ResourceIds2.productListLayout and hands the root to bind, which finds each required child by ID
 * in a fixed order. Four children are included layouts, and bind wraps each in its own binding
 * class so callers reach their inner views through typed fields. The first absent ID ends the
 * lookup with a NullPointerException naming that ID, so a returned binding always has every field
 * set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

public final class ProductListBinding2 implements ViewBinding {

    public final ConstraintLayout topLayout;

    public final ConstraintLayout middleLayout;

    public final ConstraintLayout bottomLayout;

    public final TextView badgeText;

    /**
     * Binding over the included view at ResourceIds.imageListId, created during bind right after
     * that view is found.
     */
    public final ImageListBinding imageList;

    /**
     * Nested binding for the included view at ResourceIds.itemInfoId.
     */
    public final ItemInfoBinding2 itemInfo;

    public final DetailBinding detail;

    public final SummaryBinding summary;

    /**
     * Required together with recyclerView; the binding holds both whichever one the screen shows,
     * and sets neither visibility nor contents.
     */
    public final RelativeLayout emptyLayout;

    public final Guideline endGuide;

    public final ImageView image;

    /**
     * Found and stored only; bind attaches no adapter or layout manager.
     */
    public final RecyclerView recyclerView;

    public final Guideline startGuide;

    public final TextView subtitleText;

    public final TextView titleText;

    public final TextView priceText;

    /**
     * The view given to bind, cast to ConstraintLayout; private and returned by getRoot.
     */
    private final ConstraintLayout rootView;

    /**
     * Reached only from bind once all 16 lookups have returned views, so every argument is
     * non-null.
     */
    private ProductListBinding2(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout topLayout,
            @NonNull ConstraintLayout middleLayout,
            @NonNull ConstraintLayout bottomLayout,
            @NonNull ImageListBinding imageList,
            @NonNull ItemInfoBinding2 itemInfo,
            @NonNull DetailBinding detail,
            @NonNull SummaryBinding summary,
            @NonNull ImageView image,
            @NonNull Guideline startGuide,
            @NonNull Guideline endGuide,
            @NonNull RelativeLayout emptyLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView priceText,
            @NonNull TextView badgeText
    ) {
        this.rootView = rootView;
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.bottomLayout = bottomLayout;
        this.imageList = imageList;
        this.itemInfo = itemInfo;
        this.detail = detail;
        this.summary = summary;
        this.image = image;
        this.startGuide = startGuide;
        this.endGuide = endGuide;
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.badgeText = badgeText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductListBinding2 bind(@NonNull View rootView) {
        // Set before each lookup so that, after a break, it still names the lookup that failed.
        int id;
        // Any missing view breaks to the error path after this block; the return inside runs only
        // when every lookup succeeded.
        missingId: {
            id = ResourceIds.topLayoutId;
            // findChildViewById does not match rootView itself, and its result is cast to the
            // declared variable type, so a differently typed view at this ID throws
            // ClassCastException here.
            ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }
            id = ResourceIds.middleLayoutId;
            ConstraintLayout middleLayout = ViewBindings.findChildViewById(rootView, id);
            if (middleLayout == null) {
                break missingId;
            }
            id = ResourceIds.bottomLayoutId;
            ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }
            id = ResourceIds.imageListId;
            View imageListView = ViewBindings.findChildViewById(rootView, id);
            if (imageListView == null) {
                break missingId;
            }
            // The four included layouts follow one pattern: find the raw view, then hand it to
            // that layout's own bind, whose exceptions are not caught here and reach the caller
            // directly.
            ImageListBinding imageList = ImageListBinding.bind(imageListView);
            id = ResourceIds.itemInfoId;
            View itemInfoView = ViewBindings.findChildViewById(rootView, id);
            if (itemInfoView == null) {
                break missingId;
            }
            ItemInfoBinding2 itemInfo = ItemInfoBinding2.bind(itemInfoView);
            id = ResourceIds.detailId;
            View detailView = ViewBindings.findChildViewById(rootView, id);
            if (detailView == null) {
                break missingId;
            }
            // Bound before the image and list lookups below, so an error from DetailBinding.bind
            // is seen even if a later view is also missing.
            DetailBinding detail = DetailBinding.bind(detailView);
            id = ResourceIds.summaryId;
            View summaryView = ViewBindings.findChildViewById(rootView, id);
            if (summaryView == null) {
                break missingId;
            }
            SummaryBinding summary = SummaryBinding.bind(summaryView);
            id = ResourceIds.imageId;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = ResourceIds.startGuideId;
            Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
            if (startGuide == null) {
                break missingId;
            }
            id = ResourceIds.endGuideId;
            Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
            if (endGuide == null) {
                break missingId;
            }
            id = ResourceIds.emptyLayoutId;
            RelativeLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }
            id = ResourceIds.recyclerViewId;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = ResourceIds.titleTextId;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = ResourceIds.subtitleTextId;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = ResourceIds.priceTextId;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }
            id = ResourceIds.badgeTextId;
            TextView badgeText = ViewBindings.findChildViewById(rootView, id);
            if (badgeText == null) {
                break missingId;
            }

            // The root is cast only after all lookups, so a root that is not a ConstraintLayout
            // throws ClassCastException instead of the missing-view message.
            return new ProductListBinding2((ConstraintLayout) rootView, topLayout, middleLayout, bottomLayout, imageList, itemInfo, detail, summary, image, startGuide, endGuide, emptyLayout, recyclerView, titleText, subtitleText, priceText, badgeText);
        }
        // Example: if everything up to the RecyclerView is found but ResourceIds.recyclerViewId is
        // not, id still holds that value and the message carries its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ProductListBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the inflated root rather than parent, while parent
        // still shapes its layout params; the attach happens below.
        View root = inflater.inflate(ResourceIds2.productListLayout, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after the optional attach, so if bind throws, root remains a child of
        // parent.
        return bind(root);
    }
}
