/*
 * Binds a detail layout whose root is a ConstraintLayout. It holds a content panel between two
 * guidelines, a divider, a RecyclerView, seven info groups (each pairing a LinearLayout with two
 * TextViews), and a header with an image, a category button and a title. inflate builds the layout
 * without attaching it, optionally adds it to the parent, and then passes the root to bind. bind
 * resolves 30 child IDs in a fixed order and either constructs the binding or throws a
 * NullPointerException naming the first ID not found. A returned binding therefore has every field
 * set, and none can change afterwards.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

/** {@link ViewBinding} for the {@code listDetail} layout. */
public final class ListDetailBinding2 implements ViewBinding {
    /**
     * The inflated or supplied root; bind casts the view it receives to this type before storing
     * it here.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Public and final so callers read views directly; each is non-null because bind refuses to
     * construct the binding otherwise.
     */
    @NonNull
    public final ConstraintLayout contentPanel;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final LinearLayout bottomDivider;

    @NonNull
    public final RecyclerView listView;

    /**
     * info1 through info7 each form a group of three: this LinearLayout and the two TextViews
     * sharing its number, suffixed Textview and Textview2, which bind looks up as three
     * consecutive IDs.
     */
    @NonNull
    public final LinearLayout info1;

    @NonNull
    public final TextView info1Textview;

    @NonNull
    public final TextView info1Textview2;

    @NonNull
    public final LinearLayout info2;

    @NonNull
    public final TextView info2Textview;

    @NonNull
    public final TextView info2Textview2;

    @NonNull
    public final LinearLayout info3;

    @NonNull
    public final TextView info3Textview;

    @NonNull
    public final TextView info3Textview2;

    @NonNull
    public final LinearLayout info4;

    @NonNull
    public final TextView info4Textview;

    @NonNull
    public final TextView info4Textview2;

    @NonNull
    public final LinearLayout info5;

    @NonNull
    public final TextView info5Textview;

    @NonNull
    public final TextView info5Textview2;

    @NonNull
    public final LinearLayout info6;

    @NonNull
    public final TextView info6Textview;

    @NonNull
    public final TextView info6Textview2;

    @NonNull
    public final LinearLayout info7;

    @NonNull
    public final TextView info7Textview;

    @NonNull
    public final TextView info7Textview2;

    /**
     * The header views come last both here and in the lookup order of bind.
     */
    @NonNull
    public final ConstraintLayout header;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final TextView outlineTypeCategoryButton;

    @NonNull
    public final TextView titleText;

    /**
     * Takes 31 views in a fixed order that the argument list in bind must match position by
     * position; many parameters share a type, so a swapped pair would still compile but put views
     * in the wrong fields.
     */
    private ListDetailBinding2(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentPanel, @NonNull Guideline startGuideline,
            @NonNull Guideline endGuideline, @NonNull LinearLayout bottomDivider,
            @NonNull RecyclerView listView,
            @NonNull LinearLayout info1, @NonNull TextView info1Textview,
            @NonNull TextView info1Textview2, @NonNull LinearLayout info2,
            @NonNull TextView info2Textview, @NonNull TextView info2Textview2,
            @NonNull LinearLayout info3, @NonNull TextView info3Textview,
            @NonNull TextView info3Textview2, @NonNull LinearLayout info4,
            @NonNull TextView info4Textview, @NonNull TextView info4Textview2,
            @NonNull LinearLayout info5, @NonNull TextView info5Textview,
            @NonNull TextView info5Textview2, @NonNull LinearLayout info6,
            @NonNull TextView info6Textview, @NonNull TextView info6Textview2,
            @NonNull LinearLayout info7, @NonNull TextView info7Textview,
            @NonNull TextView info7Textview2, @NonNull ConstraintLayout header,
            @NonNull ImageView iv, @NonNull TextView outlineTypeCategoryButton,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.contentPanel = contentPanel;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.bottomDivider = bottomDivider;
        this.listView = listView;
        this.info1 = info1;
        this.info1Textview = info1Textview;
        this.info1Textview2 = info1Textview2;
        this.info2 = info2;
        this.info2Textview = info2Textview;
        this.info2Textview2 = info2Textview2;
        this.info3 = info3;
        this.info3Textview = info3Textview;
        this.info3Textview2 = info3Textview2;
        this.info4 = info4;
        this.info4Textview = info4Textview;
        this.info4Textview2 = info4Textview2;
        this.info5 = info5;
        this.info5Textview = info5Textview;
        this.info5Textview2 = info5Textview2;
        this.info6 = info6;
        this.info6Textview = info6Textview;
        this.info6Textview2 = info6Textview2;
        this.info7 = info7;
        this.info7Textview = info7Textview;
        this.info7Textview2 = info7Textview2;
        this.header = header;
        this.iv = iv;
        this.outlineTypeCategoryButton = outlineTypeCategoryButton;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListDetailBinding2 bind(@NonNull View rootView) {
        int id;
        // id always holds the ID being tried. For example, if info3Textview2 is absent, the 14th
        // lookup breaks out, the message names that ID, and the info4 through header lookups never
        // run.
        missingId: {
            id = ResourceIds.contentPanel;
            ConstraintLayout contentPanel = ViewBindings.findChildViewById(rootView, id);
            if (contentPanel == null) {
                break missingId;
            }

            id = ResourceIds.startGuideline;
            Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
            if (startGuideline == null) {
                break missingId;
            }

            id = ResourceIds.endGuideline;
            Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
            if (endGuideline == null) {
                break missingId;
            }

            id = ResourceIds.bottomDivider;
            LinearLayout bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            // The listView field here is filled from ResourceIds.listView, whereas
            // GuidedListBinding2 fills its listView field from ResourceIds.itemListView; the field
            // names match but the IDs differ.
            id = ResourceIds.listView;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            // Seven identical three-lookup groups follow, one per info row; adding or removing a
            // row means changing the fields, the constructor parameters, this sequence and the
            // return arguments together.
            id = ResourceIds.info1;
            LinearLayout info1 = ViewBindings.findChildViewById(rootView, id);
            if (info1 == null) {
                break missingId;
            }

            id = ResourceIds.info1Textview;
            TextView info1Textview = ViewBindings.findChildViewById(rootView, id);
            if (info1Textview == null) {
                break missingId;
            }

            id = ResourceIds.info1Textview2;
            TextView info1Textview2 = ViewBindings.findChildViewById(rootView, id);
            if (info1Textview2 == null) {
                break missingId;
            }

            id = ResourceIds.info2;
            LinearLayout info2 = ViewBindings.findChildViewById(rootView, id);
            if (info2 == null) {
                break missingId;
            }

            id = ResourceIds.info2Textview;
            TextView info2Textview = ViewBindings.findChildViewById(rootView, id);
            if (info2Textview == null) {
                break missingId;
            }

            id = ResourceIds.info2Textview2;
            TextView info2Textview2 = ViewBindings.findChildViewById(rootView, id);
            if (info2Textview2 == null) {
                break missingId;
            }

            id = ResourceIds.info3;
            LinearLayout info3 = ViewBindings.findChildViewById(rootView, id);
            if (info3 == null) {
                break missingId;
            }

            id = ResourceIds.info3Textview;
            TextView info3Textview = ViewBindings.findChildViewById(rootView, id);
            if (info3Textview == null) {
                break missingId;
            }

            id = ResourceIds.info3Textview2;
            TextView info3Textview2 = ViewBindings.findChildViewById(rootView, id);
            if (info3Textview2 == null) {
                break missingId;
            }

            id = ResourceIds.info4;
            LinearLayout info4 = ViewBindings.findChildViewById(rootView, id);
            if (info4 == null) {
                break missingId;
            }

            id = ResourceIds.info4Textview;
            TextView info4Textview = ViewBindings.findChildViewById(rootView, id);
            if (info4Textview == null) {
                break missingId;
            }

            id = ResourceIds.info4Textview2;
            TextView info4Textview2 = ViewBindings.findChildViewById(rootView, id);
            if (info4Textview2 == null) {
                break missingId;
            }

            id = ResourceIds.info5;
            LinearLayout info5 = ViewBindings.findChildViewById(rootView, id);
            if (info5 == null) {
                break missingId;
            }

            id = ResourceIds.info5Textview;
            TextView info5Textview = ViewBindings.findChildViewById(rootView, id);
            if (info5Textview == null) {
                break missingId;
            }

            id = ResourceIds.info5Textview2;
            TextView info5Textview2 = ViewBindings.findChildViewById(rootView, id);
            if (info5Textview2 == null) {
                break missingId;
            }

            id = ResourceIds.info6;
            LinearLayout info6 = ViewBindings.findChildViewById(rootView, id);
            if (info6 == null) {
                break missingId;
            }

            id = ResourceIds.info6Textview;
            TextView info6Textview = ViewBindings.findChildViewById(rootView, id);
            if (info6Textview == null) {
                break missingId;
            }

            id = ResourceIds.info6Textview2;
            TextView info6Textview2 = ViewBindings.findChildViewById(rootView, id);
            if (info6Textview2 == null) {
                break missingId;
            }

            id = ResourceIds.info7;
            LinearLayout info7 = ViewBindings.findChildViewById(rootView, id);
            if (info7 == null) {
                break missingId;
            }

            id = ResourceIds.info7Textview;
            TextView info7Textview = ViewBindings.findChildViewById(rootView, id);
            if (info7Textview == null) {
                break missingId;
            }

            id = ResourceIds.info7Textview2;
            TextView info7Textview2 = ViewBindings.findChildViewById(rootView, id);
            if (info7Textview2 == null) {
                break missingId;
            }

            // The header group is checked after all info rows, so a missing header view is
            // reported only when every earlier ID resolved.
            id = ResourceIds.header;
            ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = ResourceIds.iv;
            ImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            id = ResourceIds.outlineTypeCategoryButton;
            TextView outlineTypeCategoryButton = ViewBindings.findChildViewById(rootView, id);
            if (outlineTypeCategoryButton == null) {
                break missingId;
            }

            id = ResourceIds.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only here, so a root of another type passes all
            // 30 lookups and then throws ClassCastException.
            return new ListDetailBinding2((ConstraintLayout) rootView, contentPanel,
                    startGuideline, endGuideline, bottomDivider, listView,
                    info1, info1Textview, info1Textview2, info2, info2Textview, info2Textview2,
                    info3, info3Textview, info3Textview2, info4, info4Textview, info4Textview2,
                    info5, info5Textview, info5Textview2, info6, info6Textview, info6Textview2,
                    info7, info7Textview, info7Textview2, header, iv, outlineTypeCategoryButton,
                    titleText);
        }
        // Turns the ID left by the failing step into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates the listDetail layout from ResourceIds2; a given parent only supplies layout params
     * during inflation.
     */
    @NonNull
    public static ListDetailBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout's own root instead of the
        // parent, which is the view bind expects.
        View root = inflater.inflate(ResourceIds2.listDetail, parent, false);
        if (attachToParent) {
            // Adding here keeps the returned view the layout root; with attachToParent true a null
            // parent throws NullPointerException.
            parent.addView(root);
        }
        // bind runs after any addView, so if an ID is missing the exception is thrown while the
        // new view stays attached to the parent.
        return bind(root);
    }
}
