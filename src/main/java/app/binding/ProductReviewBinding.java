/*
 * Binds a large product-review layout whose root is a ConstraintLayout. bind resolves each
 * required child by id in a fixed sequence and throws a NullPointerException carrying the resource
 * name of the first id it cannot find. It also wraps two included panels in their own binding
 * classes and hands everything to a private constructor that stores it in public final fields.
 * Every lookup is null-checked before construction, so a returned binding has no null field.
 * getRoot and layoutBody return the same root object.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import com.renlavel.lottedutyfree.common.views.TextViewFromHtml;
import com.willy.ratingbar.BaseRatingBar;

/**
 * Instances only hold references into one view tree, and nothing updates them after construction.
 * Holding a binding keeps the whole tree reachable, along with the Context each view holds, so a
 * binding must not outlive the views it was built from.
 */
public final class ProductReviewBinding implements ViewBinding {
    /**
     * Private and returned from getRoot; bind passes the root in both this slot and the layoutBody
     * slot, so it is always the same object as layoutBody.
     */
    private final ConstraintLayout rootLayout;
    /**
     * label and the later labelText come from different ids and are separate views.
     */
    public final TextView label;
    public final View separatorView;
    public final TextView subtitleText;
    public final TextView priceText;
    public final View topDivider;
    public final View bottomDivider;
    public final ConstraintLayout layoutHeader;
    public final ConstraintLayout layoutInfo;
    public final ConstraintLayout layoutOptions;
    public final ConstraintLayout layoutDetails;
    public final ConstraintLayout layoutMedia;
    public final ConstraintLayout layoutRating;
    public final ConstraintLayout layoutSummary;
    public final ConstraintLayout layoutFooter;
    public final TextView countText;
    public final TextViewFromHtml descriptionHtml;
    public final View spacer;
    /**
     * The one public field not found by id. Because it is the root itself, changing its visibility
     * or layout params affects the entire bound layout.
     */
    public final ConstraintLayout layoutBody;
    public final ConstraintLayout layoutActions;
    public final ImageView imageMain;
    public final ImageView imageThumb;
    public final TextView nameText;
    public final ConstraintLayout layoutExtra;
    public final TextView dateText;
    public final TextView statusText;
    public final ConstraintLayout layoutSelect;
    public final BaseRatingBar ratingBar;
    public final TextView ratingCountText;
    public final TextView reviewText;
    public final View bottomSpacer;
    public final LinearLayout layoutTags;
    public final ConstraintLayout layoutBrand;
    /**
     * The Group fields are ConstraintLayout helpers found by id like ordinary children. Setting a
     * Group's visibility is applied to every view it references, so one call can hide or show
     * several other fields at once.
     */
    public final Group groupOptions;
    /**
     * Guidelines draw nothing and only position other views. They are still required like every
     * other id, so removing one from the layout makes bind throw.
     */
    public final Guideline guidelineStart;
    public final Guideline guidelineEnd;
    public final RelativeLayout layoutOverlay;
    public final ImageView imageBadge;
    public final TextView labelText;
    /**
     * A nested binding rather than a View: bind finds the panel's view by id, checks it for null
     * and passes it to BannerBinding.bind, so the panel's own views are reached through this
     * object.
     */
    public final BannerBinding includedPanel;
    public final TextView priceLabel;
    /**
     * Built the same way from the view with id badgePanel via ItemBadgeBinding.bind; the field
     * name does not match the id it comes from.
     */
    public final ItemBadgeBinding includedFooter;
    public final TextView infoText;
    public final TextView noticeText;
    public final Group groupNotice;
    public final TextView quantityText;
    public final ConstraintLayout layoutQuantity;
    public final View quantityDivider;
    public final RelativeLayout layoutSubmit;
    public final RelativeLayout layoutCancel;
    public final Group groupExtra;
    public final TextView hintText;
    /**
     * Both spinner fields are typed as AppCompatSpinner, so the views under their ids must be of
     * that class or a subclass. A platform Spinner there would fail the implicit cast in bind.
     */
    public final AppCompatSpinner spinnerFirst;
    public final Group groupSpinner;
    public final View spinnerDivider;
    public final AppCompatSpinner spinnerSecond;
    public final Group groupSecond;
    public final View secondDivider;
    public final TextView footerText;

    /**
     * Copies each argument into the matching field and does nothing else. Parameter order mirrors
     * field order and bind's argument list. Many neighbouring parameters share a type, so a
     * swapped pair still compiles and would silently put one view into another's field; all three
     * lists must therefore change together.
     */
    private ProductReviewBinding(
            ConstraintLayout rootLayout,
            TextView label,
            View separatorView,
            TextView subtitleText,
            TextView priceText,
            View topDivider,
            View bottomDivider,
            ConstraintLayout layoutHeader,
            ConstraintLayout layoutInfo,
            ConstraintLayout layoutOptions,
            ConstraintLayout layoutDetails,
            ConstraintLayout layoutMedia,
            ConstraintLayout layoutRating,
            ConstraintLayout layoutSummary,
            ConstraintLayout layoutFooter,
            TextView countText,
            TextViewFromHtml descriptionHtml,
            View spacer,
            ConstraintLayout layoutBody,
            ConstraintLayout layoutActions,
            ImageView imageMain,
            ImageView imageThumb,
            TextView nameText,
            ConstraintLayout layoutExtra,
            TextView dateText,
            TextView statusText,
            ConstraintLayout layoutSelect,
            BaseRatingBar ratingBar,
            TextView ratingCountText,
            TextView reviewText,
            View bottomSpacer,
            LinearLayout layoutTags,
            ConstraintLayout layoutBrand,
            Group groupOptions,
            Guideline guidelineStart,
            Guideline guidelineEnd,
            RelativeLayout layoutOverlay,
            ImageView imageBadge,
            TextView labelText,
            BannerBinding includedPanel,
            TextView priceLabel,
            ItemBadgeBinding includedFooter,
            TextView infoText,
            TextView noticeText,
            Group groupNotice,
            TextView quantityText,
            ConstraintLayout layoutQuantity,
            View quantityDivider,
            RelativeLayout layoutSubmit,
            RelativeLayout layoutCancel,
            Group groupExtra,
            TextView hintText,
            AppCompatSpinner spinnerFirst,
            Group groupSpinner,
            View spinnerDivider,
            AppCompatSpinner spinnerSecond,
            Group groupSecond,
            View secondDivider,
            TextView footerText
    ) {
        this.rootLayout = rootLayout;
        this.label = label;
        this.separatorView = separatorView;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.layoutHeader = layoutHeader;
        this.layoutInfo = layoutInfo;
        this.layoutOptions = layoutOptions;
        this.layoutDetails = layoutDetails;
        this.layoutMedia = layoutMedia;
        this.layoutRating = layoutRating;
        this.layoutSummary = layoutSummary;
        this.layoutFooter = layoutFooter;
        this.countText = countText;
        this.descriptionHtml = descriptionHtml;
        this.spacer = spacer;
        this.layoutBody = layoutBody;
        this.layoutActions = layoutActions;
        this.imageMain = imageMain;
        this.imageThumb = imageThumb;
        this.nameText = nameText;
        this.layoutExtra = layoutExtra;
        this.dateText = dateText;
        this.statusText = statusText;
        this.layoutSelect = layoutSelect;
        this.ratingBar = ratingBar;
        this.ratingCountText = ratingCountText;
        this.reviewText = reviewText;
        this.bottomSpacer = bottomSpacer;
        this.layoutTags = layoutTags;
        this.layoutBrand = layoutBrand;
        this.groupOptions = groupOptions;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.layoutOverlay = layoutOverlay;
        this.imageBadge = imageBadge;
        this.labelText = labelText;
        this.includedPanel = includedPanel;
        this.priceLabel = priceLabel;
        this.includedFooter = includedFooter;
        this.infoText = infoText;
        this.noticeText = noticeText;
        this.groupNotice = groupNotice;
        this.quantityText = quantityText;
        this.layoutQuantity = layoutQuantity;
        this.quantityDivider = quantityDivider;
        this.layoutSubmit = layoutSubmit;
        this.layoutCancel = layoutCancel;
        this.groupExtra = groupExtra;
        this.hintText = hintText;
        this.spinnerFirst = spinnerFirst;
        this.groupSpinner = groupSpinner;
        this.spinnerDivider = spinnerDivider;
        this.spinnerSecond = spinnerSecond;
        this.groupSecond = groupSecond;
        this.secondDivider = secondDivider;
        this.footerText = footerText;
    }

    /**
     * Covariant override: returns the root passed to bind, typed as ConstraintLayout so callers
     * need no cast; it is the same object as layoutBody.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * rootView must be the root of this layout. Each step sets candidateId, searches the subtrees
     * of the root's children for that id, and throws if nothing is found. Results are held in
     * locals until the end, so a failure partway leaves no half-built binding behind. Exceptions
     * from the two nested bind calls propagate unchanged.
     */
    public static ProductReviewBinding bind(View rootView) {
        // The first lookup also acts as a check on rootView: findChildViewById returns null for a
        // view that is not a ViewGroup, so such a root fails here with the label id in the
        // message.
        int candidateId = ResourceIds.label;
        TextView label = ViewBindings.findChildViewById(rootView, candidateId);
        if (label == null) {
            // getResourceName gives the full package:type/entry name used in the message. If the
            // id were unknown to these resources, it would throw Resources.NotFoundException
            // instead.
            String resourceName = rootView.getResources().getResourceName(candidateId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        candidateId = ResourceIds.separatorView;
        // Plain View fields like this one accept any view class, so only the id's presence is
        // checked. Typed fields, such as the TextViews, also fail with ClassCastException when the
        // found view is of another class.
        View separatorView = ViewBindings.findChildViewById(rootView, candidateId);
        if (separatorView == null) {
            String resourceName = rootView.getResources().getResourceName(candidateId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        candidateId = ResourceIds.subtitleText;
        TextView subtitleText = ViewBindings.findChildViewById(rootView, candidateId);
        if (subtitleText == null) {
            String resourceName = rootView.getResources().getResourceName(candidateId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        candidateId = ResourceIds.priceText;
        TextView priceText = ViewBindings.findChildViewById(rootView, candidateId);
        if (priceText == null) {
            String resourceName = rootView.getResources().getResourceName(candidateId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        candidateId = ResourceIds.topDivider;
        View topDivider = ViewBindings.findChildViewById(rootView, candidateId);
        if (topDivider == null) {
            String resourceName = rootView.getResources().getResourceName(candidateId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        candidateId = ResourceIds.bottomDivider;
        View bottomDivider = ViewBindings.findChildViewById(rootView, candidateId);
        if (bottomDivider == null) {
            String resourceName = rootView.getResources().getResourceName(candidateId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // Container views such as this ConstraintLayout are checked just like leaf views; the
        // check only proves the container exists, not anything about what it holds.
        candidateId = ResourceIds.layoutHeader;
        ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, candidateId);
        if (layoutHeader == null) {
            String resourceName = rootView.getResources().getResourceName(candidateId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        candidateId = ResourceIds.layoutInfo;
        ConstraintLayout layoutInfo = ViewBindings.findChildViewById(rootView, candidateId);
        if (layoutInfo == null) {
            String resourceName = rootView.getResources().getResourceName(candidateId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // layoutOptions is a container with its own id, separate from the groupOptions Group found
        // further down; the binding links the two in no way.
        candidateId = ResourceIds.layoutOptions;
        ConstraintLayout layoutOptions = ViewBindings.findChildViewById(rootView, candidateId);
        if (layoutOptions == null) {
            String resourceName = rootView.getResources().getResourceName(candidateId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        candidateId = ResourceIds.layoutDetails;
        ConstraintLayout layoutDetails = ViewBindings.findChildViewById(rootView, candidateId);
        if (layoutDetails == null) {
            String resourceName = rootView.getResources().getResourceName(candidateId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        candidateId = ResourceIds.layoutMedia;
        ConstraintLayout layoutMedia = ViewBindings.findChildViewById(rootView, candidateId);
        if (layoutMedia == null) {
            String resourceName = rootView.getResources().getResourceName(candidateId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        candidateId = ResourceIds.layoutRating;
        ConstraintLayout layoutRating = ViewBindings.findChildViewById(rootView, candidateId);
        if (layoutRating == null) {
            String resourceName = rootView.getResources().getResourceName(candidateId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        candidateId = ResourceIds.layoutSummary;
        ConstraintLayout layoutSummary = ViewBindings.findChildViewById(rootView, candidateId);
        if (layoutSummary == null) {
            String resourceName = rootView.getResources().getResourceName(candidateId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        candidateId = ResourceIds.layoutFooter;
        ConstraintLayout layoutFooter = ViewBindings.findChildViewById(rootView, candidateId);
        if (layoutFooter == null) {
            String resourceName = rootView.getResources().getResourceName(candidateId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        candidateId = ResourceIds.countText;
        TextView countText = ViewBindings.findChildViewById(rootView, candidateId);
        if (countText == null) {
            String resourceName = rootView.getResources().getResourceName(candidateId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        candidateId = ResourceIds.descriptionHtml;
        // Typed as TextViewFromHtml, so the view with this id must be that class or a subclass. A
        // plain TextView here would fail the cast on assignment, not the null check.
        TextViewFromHtml descriptionHtml = ViewBindings.findChildViewById(rootView, candidateId);
        if (descriptionHtml == null) {
            String resourceName = rootView.getResources().getResourceName(candidateId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // Spacer views like this one and bottomSpacer are required as well, so deleting a purely
        // visual spacer from the layout breaks bind.
        candidateId = ResourceIds.spacer;
        View spacer = ViewBindings.findChildViewById(rootView, candidateId);
        if (spacer == null) {
            String resourceName = rootView.getResources().getResourceName(candidateId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The root view itself is also exposed as layoutBody.
        ConstraintLayout layoutBody = (ConstraintLayout) rootView;

        // The root cast just above sits in the middle of the sequence. A ViewGroup root that is
        // not a ConstraintLayout passes the earlier lookups and then throws ClassCastException
        // before this one runs, so which exception appears depends on where the first problem
        // lies.
        candidateId = ResourceIds.layoutActions;
        ConstraintLayout layoutActions = ViewBindings.findChildViewById(rootView, candidateId);
        if (layoutActions == null) {
            String resourceName = rootView.getResources().getResourceName(candidateId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        candidateId = ResourceIds.imageMain;
        ImageView imageMain = ViewBindings.findChildViewById(rootView, candidateId);
        if (imageMain == null) {
            String resourceName = rootView.getResources().getResourceName(candidateId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        candidateId = ResourceIds.imageThumb;
        ImageView imageThumb = ViewBindings.findChildViewById(rootView, candidateId);
        if (imageThumb == null) {
            String resourceName = rootView.getResources().getResourceName(candidateId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        candidateId = ResourceIds.nameText;
        TextView nameText = ViewBindings.findChildViewById(rootView, candidateId);
        if (nameText == null) {
            String resourceName = rootView.getResources().getResourceName(candidateId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        candidateId = ResourceIds.layoutExtra;
        ConstraintLayout layoutExtra = ViewBindings.findChildViewById(rootView, candidateId);
        if (layoutExtra == null) {
            String resourceName = rootView.getResources().getResourceName(candidateId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        candidateId = ResourceIds.dateText;
        TextView dateText = ViewBindings.findChildViewById(rootView, candidateId);
        if (dateText == null) {
            String resourceName = rootView.getResources().getResourceName(candidateId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        candidateId = ResourceIds.statusText;
        TextView statusText = ViewBindings.findChildViewById(rootView, candidateId);
        if (statusText == null) {
            String resourceName = rootView.getResources().getResourceName(candidateId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        candidateId = ResourceIds.layoutSelect;
        ConstraintLayout layoutSelect = ViewBindings.findChildViewById(rootView, candidateId);
        if (layoutSelect == null) {
            String resourceName = rootView.getResources().getResourceName(candidateId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        candidateId = ResourceIds.ratingBar;
        // The rating bar is only found and exposed; the binding sets no rating, step or listener
        // on it.
        BaseRatingBar ratingBar = ViewBindings.findChildViewById(rootView, candidateId);
        if (ratingBar == null) {
            String resourceName = rootView.getResources().getResourceName(candidateId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // Found separately from ratingBar; the binding keeps the two independent, so updating the
        // bar does not change this text.
        candidateId = ResourceIds.ratingCountText;
        TextView ratingCountText = ViewBindings.findChildViewById(rootView, candidateId);
        if (ratingCountText == null) {
            String resourceName = rootView.getResources().getResourceName(candidateId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        candidateId = ResourceIds.reviewText;
        TextView reviewText = ViewBindings.findChildViewById(rootView, candidateId);
        if (reviewText == null) {
            String resourceName = rootView.getResources().getResourceName(candidateId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        candidateId = ResourceIds.bottomSpacer;
        View bottomSpacer = ViewBindings.findChildViewById(rootView, candidateId);
        if (bottomSpacer == null) {
            String resourceName = rootView.getResources().getResourceName(candidateId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        candidateId = ResourceIds.layoutTags;
        // The only LinearLayout field; the view under this id must be a LinearLayout or a
        // subclass.
        LinearLayout layoutTags = ViewBindings.findChildViewById(rootView, candidateId);
        if (layoutTags == null) {
            String resourceName = rootView.getResources().getResourceName(candidateId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        candidateId = ResourceIds.layoutBrand;
        ConstraintLayout layoutBrand = ViewBindings.findChildViewById(rootView, candidateId);
        if (layoutBrand == null) {
            String resourceName = rootView.getResources().getResourceName(candidateId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        candidateId = ResourceIds.groupOptions;
        // A Group is itself a child view of the ConstraintLayout, which is why the same children
        // search finds it; a missing Group fails bind like any visible view.
        Group groupOptions = ViewBindings.findChildViewById(rootView, candidateId);
        if (groupOptions == null) {
            String resourceName = rootView.getResources().getResourceName(candidateId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        candidateId = ResourceIds.guidelineStart;
        // Uses the same ResourceIds constants as BannerListBinding's guidelines. This causes no
        // clash, because each lookup searches only under the rootView given to this bind.
        Guideline guidelineStart = ViewBindings.findChildViewById(rootView, candidateId);
        if (guidelineStart == null) {
            String resourceName = rootView.getResources().getResourceName(candidateId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        candidateId = ResourceIds.guidelineEnd;
        Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, candidateId);
        if (guidelineEnd == null) {
            String resourceName = rootView.getResources().getResourceName(candidateId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        candidateId = ResourceIds.layoutOverlay;
        // First of three RelativeLayout fields, with layoutSubmit and layoutCancel further down;
        // each id must name that class or a subclass.
        RelativeLayout layoutOverlay = ViewBindings.findChildViewById(rootView, candidateId);
        if (layoutOverlay == null) {
            String resourceName = rootView.getResources().getResourceName(candidateId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        candidateId = ResourceIds.imageBadge;
        ImageView imageBadge = ViewBindings.findChildViewById(rootView, candidateId);
        if (imageBadge == null) {
            String resourceName = rootView.getResources().getResourceName(candidateId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // A TextView found by its own id, distinct from label at the start of the sequence even
        // though the names are close.
        candidateId = ResourceIds.labelText;
        TextView labelText = ViewBindings.findChildViewById(rootView, candidateId);
        if (labelText == null) {
            String resourceName = rootView.getResources().getResourceName(candidateId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        candidateId = ResourceIds.bannerPanel;
        // Looked up as a plain View and null-checked here, so a missing panel is reported with
        // this method's message and id before BannerBinding.bind ever sees it.
        View bannerPanel = ViewBindings.findChildViewById(rootView, candidateId);
        if (bannerPanel == null) {
            String resourceName = rootView.getResources().getResourceName(candidateId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // If the panel's own binding fails, its exception leaves this bind at once and none of the
        // lookups below run.
        BannerBinding includedPanel = BannerBinding.bind(bannerPanel);

        candidateId = ResourceIds.priceLabel;
        TextView priceLabel = ViewBindings.findChildViewById(rootView, candidateId);
        if (priceLabel == null) {
            String resourceName = rootView.getResources().getResourceName(candidateId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        candidateId = ResourceIds.badgePanel;
        // Same two-step pattern as the banner panel: first a plain View lookup and null check,
        // then the nested bind.
        View badgePanel = ViewBindings.findChildViewById(rootView, candidateId);
        if (badgePanel == null) {
            String resourceName = rootView.getResources().getResourceName(candidateId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The badgePanel view itself is kept in no field of its own; only the binding built from
        // it is passed to the constructor.
        ItemBadgeBinding includedFooter = ItemBadgeBinding.bind(badgePanel);

        candidateId = ResourceIds.infoText;
        TextView infoText = ViewBindings.findChildViewById(rootView, candidateId);
        if (infoText == null) {
            String resourceName = rootView.getResources().getResourceName(candidateId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        candidateId = ResourceIds.noticeText;
        TextView noticeText = ViewBindings.findChildViewById(rootView, candidateId);
        if (noticeText == null) {
            String resourceName = rootView.getResources().getResourceName(candidateId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        candidateId = ResourceIds.groupNotice;
        // Like groupOptions, this Group is a required id even though it draws nothing itself.
        Group groupNotice = ViewBindings.findChildViewById(rootView, candidateId);
        if (groupNotice == null) {
            String resourceName = rootView.getResources().getResourceName(candidateId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        candidateId = ResourceIds.quantityText;
        TextView quantityText = ViewBindings.findChildViewById(rootView, candidateId);
        if (quantityText == null) {
            String resourceName = rootView.getResources().getResourceName(candidateId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // Order follows the field list rather than any nesting: quantityText was found before
        // layoutQuantity, and the search does not depend on which view contains which.
        candidateId = ResourceIds.layoutQuantity;
        ConstraintLayout layoutQuantity = ViewBindings.findChildViewById(rootView, candidateId);
        if (layoutQuantity == null) {
            String resourceName = rootView.getResources().getResourceName(candidateId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        candidateId = ResourceIds.quantityDivider;
        View quantityDivider = ViewBindings.findChildViewById(rootView, candidateId);
        if (quantityDivider == null) {
            String resourceName = rootView.getResources().getResourceName(candidateId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        candidateId = ResourceIds.layoutSubmit;
        // Finding the submit and cancel containers attaches no click handling; any listeners are
        // set on these fields by the caller.
        RelativeLayout layoutSubmit = ViewBindings.findChildViewById(rootView, candidateId);
        if (layoutSubmit == null) {
            String resourceName = rootView.getResources().getResourceName(candidateId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        candidateId = ResourceIds.layoutCancel;
        RelativeLayout layoutCancel = ViewBindings.findChildViewById(rootView, candidateId);
        if (layoutCancel == null) {
            String resourceName = rootView.getResources().getResourceName(candidateId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // groupExtra is a Group found by its own id; in code it is unrelated to the layoutExtra
        // container found earlier.
        candidateId = ResourceIds.groupExtra;
        Group groupExtra = ViewBindings.findChildViewById(rootView, candidateId);
        if (groupExtra == null) {
            String resourceName = rootView.getResources().getResourceName(candidateId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        candidateId = ResourceIds.hintText;
        TextView hintText = ViewBindings.findChildViewById(rootView, candidateId);
        if (hintText == null) {
            String resourceName = rootView.getResources().getResourceName(candidateId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        candidateId = ResourceIds.spinnerFirst;
        // Both spinner lookups follow the common pattern. The binding sets no adapter or selection
        // on either, so each spinner keeps what the layout gives it until callers change it.
        AppCompatSpinner spinnerFirst = ViewBindings.findChildViewById(rootView, candidateId);
        if (spinnerFirst == null) {
            String resourceName = rootView.getResources().getResourceName(candidateId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        candidateId = ResourceIds.groupSpinner;
        Group groupSpinner = ViewBindings.findChildViewById(rootView, candidateId);
        if (groupSpinner == null) {
            String resourceName = rootView.getResources().getResourceName(candidateId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // This divider, secondDivider and quantityDivider are plain Views, so any view class is
        // accepted under their ids.
        candidateId = ResourceIds.spinnerDivider;
        View spinnerDivider = ViewBindings.findChildViewById(rootView, candidateId);
        if (spinnerDivider == null) {
            String resourceName = rootView.getResources().getResourceName(candidateId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        candidateId = ResourceIds.spinnerSecond;
        AppCompatSpinner spinnerSecond = ViewBindings.findChildViewById(rootView, candidateId);
        if (spinnerSecond == null) {
            String resourceName = rootView.getResources().getResourceName(candidateId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        candidateId = ResourceIds.groupSecond;
        Group groupSecond = ViewBindings.findChildViewById(rootView, candidateId);
        if (groupSecond == null) {
            String resourceName = rootView.getResources().getResourceName(candidateId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        candidateId = ResourceIds.secondDivider;
        View secondDivider = ViewBindings.findChildViewById(rootView, candidateId);
        if (secondDivider == null) {
            String resourceName = rootView.getResources().getResourceName(candidateId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        candidateId = ResourceIds.footerText;
        // Last lookup. Once it passes, every local is non-null and every typed cast has succeeded,
        // so the constructor call below cannot fail.
        TextView footerText = ViewBindings.findChildViewById(rootView, candidateId);
        if (footerText == null) {
            String resourceName = rootView.getResources().getResourceName(candidateId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // layoutBody is passed twice, first for rootLayout and again for the layoutBody parameter,
        // so getRoot() and layoutBody return one object. bannerPanel and badgePanel are not
        // passed; only the bindings made from them are.
        return new ProductReviewBinding(
                layoutBody,
                label,
                separatorView,
                subtitleText,
                priceText,
                topDivider,
                bottomDivider,
                layoutHeader,
                layoutInfo,
                layoutOptions,
                layoutDetails,
                layoutMedia,
                layoutRating,
                layoutSummary,
                layoutFooter,
                countText,
                descriptionHtml,
                spacer,
                layoutBody,
                layoutActions,
                imageMain,
                imageThumb,
                nameText,
                layoutExtra,
                dateText,
                statusText,
                layoutSelect,
                ratingBar,
                ratingCountText,
                reviewText,
                bottomSpacer,
                layoutTags,
                layoutBrand,
                groupOptions,
                guidelineStart,
                guidelineEnd,
                layoutOverlay,
                imageBadge,
                labelText,
                includedPanel,
                priceLabel,
                includedFooter,
                infoText,
                noticeText,
                groupNotice,
                quantityText,
                layoutQuantity,
                quantityDivider,
                layoutSubmit,
                layoutCancel,
                groupExtra,
                hintText,
                spinnerFirst,
                groupSpinner,
                spinnerDivider,
                spinnerSecond,
                groupSecond,
                secondDivider,
                footerText
        );
    }
}
