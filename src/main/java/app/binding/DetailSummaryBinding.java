/*
 * Gives typed access to the views of one layout whose root is a ConstraintLayout, so callers can
 * reach twenty-one child views and one nested binding without repeated lookups. Instances come
 * only from bind, which makes twenty-two lookups by resource id in a fixed order and throws on the
 * first one that finds nothing. inflate builds the view tree first and then passes its root to
 * bind. The summary child is wrapped right away by ImageTextBinding2.bind, before the lookups
 * after it run. All fields are final and set once in the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot, while screen code
 * reads the public final fields directly.
 */
public final class DetailSummaryBinding implements ViewBinding {
    /**
     * The layout's top-level view. bind casts the View it receives to ConstraintLayout only after
     * every lookup succeeds, so a root of another type fails with ClassCastException at that last
     * step.
     */
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout layoutFour;

    @NonNull
    public final ConstraintLayout layoutOne;

    @NonNull
    public final ConstraintLayout layoutThree;

    @NonNull
    public final ConstraintLayout layoutTwo;

    @NonNull
    public final View dividerView;

    @NonNull
    public final View footerView;

    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final LinearLayout listLayout;

    @NonNull
    public final Space space;

    @NonNull
    public final TextView textEight;

    @NonNull
    public final TextView textFive;

    @NonNull
    public final TextView textFour;

    @NonNull
    public final TextView textNine;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textSeven;

    @NonNull
    public final TextView textSix;

    @NonNull
    public final TextView textTen;

    @NonNull
    public final TextView textThree;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final ImageView thumbnail;

    /**
     * Holds the nested binding built from the child found with ResourceIds.V8, not that child View
     * itself.
     */
    @NonNull
    public final ImageTextBinding2 summary;

    /**
     * Private, so instances come only from bind or inflate. It copies its arguments without checks
     * and relies on bind's null checks. Its parameter order differs from the lookup order in bind,
     * so a new view has to go in the same position in both this list and the new call at the end
     * of bind.
     */
    private DetailSummaryBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layoutFour,
            @NonNull ConstraintLayout layoutOne, @NonNull ConstraintLayout layoutThree, @NonNull ConstraintLayout layoutTwo,
            @NonNull View dividerView, @NonNull View footerView, @NonNull ImageView imageOne, @NonNull ImageView imageTwo,
            @NonNull LinearLayout listLayout, @NonNull Space space, @NonNull TextView textEight, @NonNull TextView textFive,
            @NonNull TextView textFour, @NonNull TextView textNine, @NonNull TextView textOne, @NonNull TextView textSeven,
            @NonNull TextView textSix, @NonNull TextView textTen, @NonNull TextView textThree, @NonNull TextView textTwo,
            @NonNull ImageView thumbnail, @NonNull ImageTextBinding2 summary) {
        this.rootView = rootView;
        this.layoutFour = layoutFour;
        this.layoutOne = layoutOne;
        this.layoutThree = layoutThree;
        this.layoutTwo = layoutTwo;
        this.dividerView = dividerView;
        this.footerView = footerView;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.listLayout = listLayout;
        this.space = space;
        this.textEight = textEight;
        this.textFive = textFive;
        this.textFour = textFour;
        this.textNine = textNine;
        this.textOne = textOne;
        this.textSeven = textSeven;
        this.textSix = textSix;
        this.textTen = textTen;
        this.textThree = textThree;
        this.textTwo = textTwo;
        this.thumbnail = thumbnail;
        this.summary = summary;
    }

    /**
     * Returns the exact view that was passed to bind, typed as ConstraintLayout instead of the
     * plain View the interface declares.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Each lookup sits inside the previous one's null check, so the binding is built only when all
     * twenty-two succeed. The first lookup that returns null skips every later one, and control
     * falls through to the error after the nesting.
     */
    @NonNull
    public static DetailSummaryBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a lookup returns null it still holds that
        // lookup's id for the error message. findChildViewById searches below rootView, not
        // rootView itself, and returns null when nothing matches. Its generic result takes the
        // type of the variable, so a match of another view class throws ClassCastException on
        // assignment.
        int id = ResourceIds.O1;
        ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
        if (imageOne != null) {
            id = ResourceIds.b3;
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space != null) {
                id = ResourceIds.Y2;
                TextView textOne = ViewBindings.findChildViewById(rootView, id);
                if (textOne != null) {
                    id = ResourceIds.c3;
                    ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
                    if (imageTwo != null) {
                        id = ResourceIds.Z2;
                        ConstraintLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
                        if (layoutOne != null) {
                            id = ResourceIds.a3;
                            TextView textTwo = ViewBindings.findChildViewById(rootView, id);
                            if (textTwo != null) {
                                id = ResourceIds.X6;
                                ConstraintLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
                                if (layoutTwo != null) {
                                    id = ResourceIds.c4;
                                    ConstraintLayout layoutThree = ViewBindings.findChildViewById(rootView,
                                            id);
                                    if (layoutThree != null) {
                                        id = ResourceIds.d4;
                                        ConstraintLayout layoutFour = ViewBindings.findChildViewById(
                                                rootView, id);
                                        if (layoutFour != null) {
                                            id = ResourceIds.V8;
                                            // Only a plain View is needed here, because the found
                                            // view goes straight to ImageTextBinding2.bind.
                                            View summary = ViewBindings.findChildViewById(rootView, id);
                                            if (summary != null) {
                                                // The nested bind runs at this point in the chain,
                                                // before dividerView and the later views are
                                                // checked.
                                                ImageTextBinding2 binding2 = ImageTextBinding2.bind(summary);
                                                id = ResourceIds.y9;
                                                View dividerView = ViewBindings.findChildViewById(rootView, id);
                                                if (dividerView != null) {
                                                    id = ResourceIds.wm;
                                                    ImageView thumbnail = ViewBindings.findChildViewById(rootView,
                                                            id);
                                                    if (thumbnail != null) {
                                                        id = ResourceIds.xm;
                                                        TextView textThree = ViewBindings.findChildViewById(
                                                                rootView, id);
                                                        if (textThree != null) {
                                                            id = ResourceIds.ym;
                                                            TextView textFour = ViewBindings.findChildViewById(
                                                                    rootView, id);
                                                            if (textFour != null) {
                                                                id = ResourceIds.jo;
                                                                TextView textFive = ViewBindings.findChildViewById(
                                                                        rootView, id);
                                                                if (textFive != null) {
                                                                    id = ResourceIds.Uu;
                                                                    TextView textSix = ViewBindings.findChildViewById(
                                                                            rootView, id);
                                                                    if (textSix != null) {
                                                                        id = ResourceIds.uy;
                                                                        TextView textSeven = ViewBindings.findChildViewById(
                                                                                rootView, id);
                                                                        if (textSeven != null) {
                                                                            id = ResourceIds.uv;
                                                                            TextView textEight = ViewBindings.findChildViewById(
                                                                                    rootView, id);
                                                                            if (textEight != null) {
                                                                                id = ResourceIds.ow;
                                                                                TextView textNine = ViewBindings.findChildViewById(
                                                                                        rootView, id);
                                                                                if (textNine != null) {
                                                                                    id = ResourceIds.xw;
                                                                                    TextView textTen = ViewBindings.findChildViewById(
                                                                                            rootView, id);
                                                                                    if (textTen != null) {
                                                                                        id = ResourceIds.zw;
                                                                                        LinearLayout listLayout = ViewBindings.findChildViewById(
                                                                                                rootView, id);
                                                                                        if (listLayout != null) {
                                                                                            id = ResourceIds.cB;
                                                                                            View footerView = ViewBindings.findChildViewById(
                                                                                                    rootView, id);
                                                                                            if (footerView != null) {
                                                                                                // Reached only when every lookup above succeeded.
                                                                                                // The arguments follow the constructor's parameter
                                                                                                // order, not the order of the lookups.
                                                                                                return new DetailSummaryBinding(
                                                                                                        (ConstraintLayout) rootView,
                                                                                                        layoutFour, layoutOne,
                                                                                                        layoutThree, layoutTwo,
                                                                                                        dividerView, footerView,
                                                                                                        imageOne, imageTwo, listLayout,
                                                                                                        space, textEight, textFive,
                                                                                                        textFour, textNine, textOne,
                                                                                                        textSeven, textSix, textTen,
                                                                                                        textThree, textTwo, thumbnail,
                                                                                                        binding2);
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
                        }
                    }
                }
            }
        }
        // Reached as soon as any lookup returns null. id still holds the id of that lookup, and
        // getResourceName turns it into the resource's full name for the message. For example, if
        // imageOne is found but space is not, id equals ResourceIds.b3 when control arrives here.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported with this exception and its message, and no partial binding
        // is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates the layout ResourceIds2.C1 and binds it. Passing parent to the inflater with
     * attachToRoot false lets it build layout parameters from parent without attaching the new
     * view.
     */
    @NonNull
    public static DetailSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(ResourceIds2.C1, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it.
        // The view is added before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind does every lookup on the new tree, so a layout that lacks a required id throws
        // here.
        return bind(root);
    }
}
