/*
 * Binds the views of an option panel whose root is a ConstraintLayout. inflate inflates the layout
 * resource and passes its root to bind, which looks up each required child by ID and builds a
 * holder of final references. Two children are included layouts, so bind wraps them in their own
 * bindings and stores those instead of raw views. The lookups run in a fixed order and stop at the
 * first absent view, which becomes an exception naming its ID, so no partially filled binding is
 * ever returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.lottedutyfree.common.views.ToggleImageView;
import com.nex3z.flowlayout.FlowLayout;

import app.res.ResourceIds;
import app.res.ResourceIds2;

public final class OptionPanelBinding implements ViewBinding {

    public final Guideline endGuide;

    public final View dividerView;

    public final FlowLayout flowLayout;

    /**
     * Nested binding built over the view found by ResourceIds.footerItemId; its children are
     * reached through this object rather than through findViewById.
     */
    public final SingleRootBinding footerItem;

    public final LinearLayout headerLayout;

    /**
     * Nested binding for the included view at ResourceIds.headerItemId, built during bind before
     * the remaining lookups run.
     */
    public final ButtonLayoutBinding headerItem;

    public final ImageView iconImage;

    public final Guideline startGuide;

    public final TextView titleText;

    public final ToggleImageView toggleIcon;

    public final View bottomDivider;

    public final TextView labelText;

    public final TextView valueText;

    /**
     * The view passed to bind, cast to ConstraintLayout; kept private and exposed only through
     * getRoot.
     */
    private final ConstraintLayout rootView;

    public final ConstraintLayout topLayout;

    public final ConstraintLayout middleLayout;

    public final ConstraintLayout bottomLayout;

    /**
     * Only bind calls this, and only after every lookup has returned a view, so none of these
     * arguments is null.
     */
    private OptionPanelBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout topLayout,
            @NonNull ConstraintLayout middleLayout,
            @NonNull ConstraintLayout bottomLayout,
            @NonNull LinearLayout headerLayout,
            @NonNull ButtonLayoutBinding headerItem,
            @NonNull ImageView iconImage,
            @NonNull Guideline startGuide,
            @NonNull TextView titleText,
            @NonNull View dividerView,
            @NonNull FlowLayout flowLayout,
            @NonNull SingleRootBinding footerItem,
            @NonNull Guideline endGuide,
            @NonNull ToggleImageView toggleIcon,
            @NonNull TextView labelText,
            @NonNull TextView valueText,
            @NonNull View bottomDivider
    ) {
        this.rootView = rootView;
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.bottomLayout = bottomLayout;
        this.headerLayout = headerLayout;
        this.headerItem = headerItem;
        this.iconImage = iconImage;
        this.startGuide = startGuide;
        this.titleText = titleText;
        this.dividerView = dividerView;
        this.flowLayout = flowLayout;
        this.footerItem = footerItem;
        this.endGuide = endGuide;
        this.toggleIcon = toggleIcon;
        this.labelText = labelText;
        this.valueText = valueText;
        this.bottomDivider = bottomDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OptionPanelBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after a break it identifies the view that was
        // not found.
        int id;
        // Each failed lookup breaks out of this block to the shared error path below; reaching the
        // return means all 16 lookups succeeded.
        missingId: {
            id = ResourceIds.optionTopLayoutId;
            // findChildViewById searches below rootView, skipping rootView itself, and its generic
            // result takes the type of the variable, so a view of another class under this ID
            // fails with ClassCastException at the assignment.
            ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }
            id = ResourceIds.optionMiddleLayoutId;
            ConstraintLayout middleLayout = ViewBindings.findChildViewById(rootView, id);
            if (middleLayout == null) {
                break missingId;
            }
            id = ResourceIds.optionBottomLayoutId;
            ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }
            id = ResourceIds.headerLayoutId;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }
            id = ResourceIds.headerItemId;
            View headerItemView = ViewBindings.findChildViewById(rootView, id);
            if (headerItemView == null) {
                break missingId;
            }
            // The included view is found first and only then bound, so an exception thrown by the
            // nested bind is not caught here and surfaces before any later missing-ID error.
            ButtonLayoutBinding headerItem = ButtonLayoutBinding.bind(headerItemView);
            id = ResourceIds.iconImageId;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }
            id = ResourceIds.optionStartGuideId;
            Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
            if (startGuide == null) {
                break missingId;
            }
            id = ResourceIds.optionTitleTextId;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = ResourceIds.dividerViewId;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }
            id = ResourceIds.flowLayoutId;
            FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
            if (flowLayout == null) {
                break missingId;
            }
            id = ResourceIds.footerItemId;
            View footerItemView = ViewBindings.findChildViewById(rootView, id);
            if (footerItemView == null) {
                break missingId;
            }
            // Same pattern as the header item: find the included view, then wrap it in its own
            // binding.
            SingleRootBinding footerItem = SingleRootBinding.bind(footerItemView);
            id = ResourceIds.optionEndGuideId;
            Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
            if (endGuide == null) {
                break missingId;
            }
            id = ResourceIds.toggleIconId;
            ToggleImageView toggleIcon = ViewBindings.findChildViewById(rootView, id);
            if (toggleIcon == null) {
                break missingId;
            }
            id = ResourceIds.labelTextId;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }
            id = ResourceIds.valueTextId;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }
            id = ResourceIds.bottomDividerId;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            // The root is cast only here, after all children were found, so a root that is not a
            // ConstraintLayout gives ClassCastException rather than the missing-view message.
            return new OptionPanelBinding((ConstraintLayout) rootView, topLayout, middleLayout, bottomLayout, headerLayout, headerItem, iconImage, startGuide, titleText, dividerView, flowLayout, footerItem, endGuide, toggleIcon, labelText, valueText, bottomDivider);
        }
        // Example: if the three ConstraintLayouts exist but the header layout does not, id equals
        // ResourceIds.headerLayoutId here and the message ends with that ID's full resource name,
        // of the form package:id/entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static OptionPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false makes inflate return the new layout's root instead of parent, while
        // a non-null parent still supplies layout params for it; attaching is then done by hand
        // below.
        View root = inflater.inflate(ResourceIds2.optionPanelLayout, parent, false);
        // parent may be null only when attachToParent is false, because addView is called on it
        // here.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so if a child is missing and bind throws, root has
        // already been added to parent.
        return bind(root);
    }
}
