/*
 * Binds a detail panel layout with a ConstraintLayout root. It holds seventeen required child
 * views plus the root as content, all checked non-null in bind, and seven more views that the
 * constructor looks up without any check. inflate builds the tree and passes it to bind. bind
 * walks the ids in one fixed nested order and either calls the private constructor with every view
 * or throws with the resource name of the first missing one. The constructor then fills the
 * unchecked fields by calling findViewById on the root.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

import com.renlavel.lottedutyfree.common.views.TextViewFromHtml;

public final class DetailPanelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    /**
     * The declared type must match the view at this id. findChildViewById is generic, so a view of
     * another class fails with ClassCastException at the assignment in bind, not inside the
     * lookup.
     */
    @NonNull
    public final TextViewFromHtml descriptionHtml;

    /**
     * The root view itself, cast in bind, not a separate child.
     */
    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final ImageView iconFirst;

    @NonNull
    public final ImageView iconSecond;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelFour;

    @NonNull
    public final TextView labelFive;

    @NonNull
    public final LinearLayout rowLayout;

    @NonNull
    public final RelativeLayout badgeLayout;

    @NonNull
    public final ImageView badgeIcon;

    @NonNull
    public final RelativeLayout sectionLayoutOne;

    @NonNull
    public final RelativeLayout sectionLayoutTwo;

    @NonNull
    public final RelativeLayout sectionLayoutThree;

    /**
     * A ConstraintLayout Group is a helper whose visibility setting is applied to the views it
     * references. It is still found by id like any other child.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final TextView footerText;
    public final ImageView commonImg;
    public final ImageView commonImgDummy;
    public final TextView commonLocalPrice;
    public final TextView commonNormalPrice;
    public final TextView discountDiscription;
    public final TextView discountRate;
    public final ImageView imgAdult;

    /**
     * Private; only bind calls it, once every annotated argument has been found non-null.
     */
    private DetailPanelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
            @NonNull TextViewFromHtml descriptionHtml, @NonNull ConstraintLayout content,
            @NonNull ImageView iconFirst, @NonNull ImageView iconSecond, @NonNull TextView labelOne,
            @NonNull TextView labelTwo, @NonNull TextView labelThree, @NonNull TextView labelFour,
            @NonNull TextView labelFive, @NonNull LinearLayout rowLayout,
            @NonNull RelativeLayout badgeLayout, @NonNull ImageView badgeIcon,
            @NonNull RelativeLayout sectionLayoutOne, @NonNull RelativeLayout sectionLayoutTwo,
            @NonNull RelativeLayout sectionLayoutThree, @NonNull Group group,
            @NonNull TextView footerText) {
        this.rootView = rootView;
        // These lookups run on every construction, after bind's checks have passed. A missing id
        // here does not throw; it leaves the field null.
        this.commonImg = rootView.findViewById(com.renlavel.lottedutyfree.R.id.commonImg);
        this.commonImgDummy = rootView.findViewById(com.renlavel.lottedutyfree.R.id.commonImgDummy);
        this.commonLocalPrice = rootView.findViewById(com.renlavel.lottedutyfree.R.id.commonLocalPrice);
        this.commonNormalPrice = rootView.findViewById(com.renlavel.lottedutyfree.R.id.commonNormalPrice);
        this.discountDiscription = rootView.findViewById(com.renlavel.lottedutyfree.R.id.discountDiscription);
        this.discountRate = rootView.findViewById(com.renlavel.lottedutyfree.R.id.discountRate);
        this.imgAdult = rootView.findViewById(com.renlavel.lottedutyfree.R.id.imgAdult);
        this.titleText = titleText;
        this.descriptionHtml = descriptionHtml;
        this.content = content;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.rowLayout = rowLayout;
        this.badgeLayout = badgeLayout;
        this.badgeIcon = badgeIcon;
        this.sectionLayoutOne = sectionLayoutOne;
        this.sectionLayoutTwo = sectionLayoutTwo;
        this.sectionLayoutThree = sectionLayoutThree;
        this.group = group;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailPanelBinding bind(@NonNull View rootView) {
        int id;
        // The lookups follow the nesting order: title, description, icons, five labels, row,
        // badge, three sections, group, footer. id always holds the id of the lookup in progress,
        // so an early exit reports the right view.
        id = ResourceIds.titleText;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = ResourceIds.descriptionHtml;
            TextViewFromHtml descriptionHtml = ViewBindings.findChildViewById(rootView, id);
            if (descriptionHtml != null) {
                // The cast runs only after titleText and descriptionHtml are found. If titleText
                // is missing, the method throws NullPointerException naming it and never reaches
                // this cast. A root of the wrong type is detected only when both earlier views
                // exist.
                ConstraintLayout content = (ConstraintLayout) rootView;
                id = ResourceIds.iconFirst;
                ImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
                if (iconFirst != null) {
                    id = ResourceIds.iconSecond;
                    ImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
                    if (iconSecond != null) {
                        id = ResourceIds.labelOne;
                        TextView labelOne = ViewBindings.findChildViewById(rootView, id);
                        if (labelOne != null) {
                            id = ResourceIds.labelTwo;
                            TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
                            if (labelTwo != null) {
                                id = ResourceIds.labelThree;
                                TextView labelThree = ViewBindings.findChildViewById(rootView, id);
                                if (labelThree != null) {
                                    id = ResourceIds.labelFour;
                                    TextView labelFour = ViewBindings.findChildViewById(rootView, id);
                                    if (labelFour != null) {
                                        id = ResourceIds.labelFive;
                                        TextView labelFive = ViewBindings.findChildViewById(rootView, id);
                                        if (labelFive != null) {
                                            id = ResourceIds.rowLayout;
                                            LinearLayout rowLayout = ViewBindings.findChildViewById(rootView, id);
                                            if (rowLayout != null) {
                                                id = ResourceIds.badgeLayout;
                                                RelativeLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
                                                if (badgeLayout != null) {
                                                    id = ResourceIds.badgeIcon;
                                                    ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
                                                    if (badgeIcon != null) {
                                                        id = ResourceIds.sectionLayoutOne;
                                                        RelativeLayout sectionLayoutOne = ViewBindings.findChildViewById(rootView, id);
                                                        if (sectionLayoutOne != null) {
                                                            id = ResourceIds.sectionLayoutTwo;
                                                            RelativeLayout sectionLayoutTwo = ViewBindings.findChildViewById(rootView, id);
                                                            if (sectionLayoutTwo != null) {
                                                                id = ResourceIds.sectionLayoutThree;
                                                                RelativeLayout sectionLayoutThree = ViewBindings.findChildViewById(rootView, id);
                                                                if (sectionLayoutThree != null) {
                                                                    // The group helper must also be present, or bind
                                                                    // fails with its id.
                                                                    id = ResourceIds.group;
                                                                    Group group = ViewBindings.findChildViewById(rootView, id);
                                                                    if (group != null) {
                                                                        id = ResourceIds.footerText;
                                                                        TextView footerText = ViewBindings.findChildViewById(rootView, id);
                                                                        if (footerText != null) {
                                                                            // The root is passed both as rootView and, through
                                                                            // content, as a second reference to the same object.
                                                                            return new DetailPanelBinding((ConstraintLayout) rootView, titleText, descriptionHtml, content, iconFirst, iconSecond, labelOne, labelTwo, labelThree, labelFour, labelFive, rowLayout, badgeLayout, badgeIcon, sectionLayoutOne, sectionLayoutTwo, sectionLayoutThree, group, footerText);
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
                    }
                }
            }
        }
        // Reached when any lookup in the chain returned null. getResourceName yields the
        // "package:type/entry" name of the failing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DetailPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the panel root, not parent. The parent is
        // still used for LayoutParams.
        View root = inflater.inflate(ResourceIds2.detailPanel, parent, false);
        if (attachToParent) {
            // The manual add happens before bind, so a failed bind leaves the view already
            // attached.
            parent.addView(root);
        }
        // The inflated tree must contain all seventeen required ids, or this throws.
        return bind(root);
    }
}
