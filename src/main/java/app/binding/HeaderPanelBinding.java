/*
 * Maps a header layout's children onto final public fields: dividers, panels, an image, a category
 * button, two RecyclerViews, an empty-result panel and indicator views. The root is a
 * LinearLayoutCompat. bind is the only factory, so the caller must supply an already inflated root
 * view. bind checks eleven IDs in order and stops at the first one it cannot find, throwing a
 * NullPointerException that names it. Otherwise it passes the found views, in constructor order,
 * to the private constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

/** {@link ViewBinding} for a header with a menu list. */
public final class HeaderPanelBinding implements ViewBinding {
    /**
     * The view passed to bind itself, not a looked-up child; getRoot returns it.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final LinearLayout bottomDivider;

    @NonNull
    public final ConstraintLayout bottomPanel;

    @NonNull
    public final LinearLayout buttonArea;

    @NonNull
    public final ConstraintLayout header;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final TextView outlineTypeCategoryButton;

    @NonNull
    public final RecyclerView rvMenuList;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvRankingBestProduct;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout resultNone;

    @NonNull
    public final android.widget.LinearLayout indicator;

    /**
     * Typed only as View, so any view class carrying this ID satisfies the lookup.
     */
    @NonNull
    public final android.view.View indicatorNone;

    /**
     * Stores views that bind has already checked; it performs no lookups or checks of its own, so
     * the non-null contract rests entirely on bind.
     */
    private HeaderPanelBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull LinearLayout bottomDivider, @NonNull ConstraintLayout bottomPanel,
            @NonNull LinearLayout buttonArea, @NonNull ConstraintLayout header,
            @NonNull ImageView iv, @NonNull TextView outlineTypeCategoryButton,
            @NonNull RecyclerView rvMenuList, @NonNull androidx.recyclerview.widget.RecyclerView rvRankingBestProduct, @NonNull androidx.constraintlayout.widget.ConstraintLayout resultNone, @NonNull android.widget.LinearLayout indicator, @NonNull android.view.View indicatorNone) {
        this.rootView = rootView;
        this.bottomDivider = bottomDivider;
        this.bottomPanel = bottomPanel;
        this.buttonArea = buttonArea;
        this.header = header;
        this.iv = iv;
        this.outlineTypeCategoryButton = outlineTypeCategoryButton;
        this.rvMenuList = rvMenuList;
        this.rvRankingBestProduct = rvRankingBestProduct;
        this.resultNone = resultNone;
        this.indicator = indicator;
        this.indicatorNone = indicatorNone;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderPanelBinding bind(@NonNull View rootView) {
        int id;
        // Each step records its ID in id before looking it up, so when a step breaks out the error
        // path reports exactly that ID and later IDs are never checked.
        missingId: {
            id = ResourceIds.bottomDivider;
            LinearLayout bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = ResourceIds.bottomPanel;
            ConstraintLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
            if (bottomPanel == null) {
                break missingId;
            }

            id = ResourceIds.buttonArea;
            LinearLayout buttonArea = ViewBindings.findChildViewById(rootView, id);
            if (buttonArea == null) {
                break missingId;
            }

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

            id = ResourceIds.rvMenuList;
            RecyclerView rvMenuList = ViewBindings.findChildViewById(rootView, id);
            if (rvMenuList == null) {
                break missingId;
            }

            // The last four lookups take their IDs from the app's generated R class rather than
            // ResourceIds, but follow the same record, look up, break pattern.
            id = com.renlavel.lottedutyfree.R.id.rvRankingBestProduct;

            androidx.recyclerview.widget.RecyclerView rvRankingBestProduct = ViewBindings.findChildViewById(rootView, id);

            if (rvRankingBestProduct == null) {

              break missingId;

            }


            id = com.renlavel.lottedutyfree.R.id.resultNone;

            androidx.constraintlayout.widget.ConstraintLayout resultNone = ViewBindings.findChildViewById(rootView, id);

            if (resultNone == null) {

              break missingId;

            }


            id = com.renlavel.lottedutyfree.R.id.indicator;

            android.widget.LinearLayout indicator = ViewBindings.findChildViewById(rootView, id);

            if (indicator == null) {

              break missingId;

            }


            id = com.renlavel.lottedutyfree.R.id.indicatorNone;

            android.view.View indicatorNone = ViewBindings.findChildViewById(rootView, id);

            if (indicatorNone == null) {

              break missingId;

            }


            // The root is cast to LinearLayoutCompat only here, after every child is found, so a
            // root of another type surfaces as a ClassCastException rather than the missing-ID
            // error.
            return new HeaderPanelBinding((LinearLayoutCompat) rootView, bottomDivider, bottomPanel,
                    buttonArea, header, iv, outlineTypeCategoryButton, rvMenuList, rvRankingBestProduct, resultNone, indicator, indicatorNone);
        }
        // Builds the message from the ID left in id by the step that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
