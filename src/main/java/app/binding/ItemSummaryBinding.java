/*
 * Gives typed access to the item summary layout under a ConstraintLayout root: two images, three
 * rows, six texts, and a further set of product fields. bind finds the eleven required children in
 * order and throws naming the first missing id. The constructor then fills the remaining fields
 * itself by calling findViewById on the root, with no presence check. inflate creates the layout
 * from ResourceIds2.itemSummary, attaches it if asked, and then binds it. getRoot returns the
 * root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;
import android.widget.FrameLayout;

public final class ItemSummaryBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView summaryLeftImage;
    public final ImageView summaryRightImage;
    public final ConstraintLayout rootLayout;
    public final RelativeLayout firstRow;
    public final RelativeLayout secondRow;
    public final RelativeLayout thirdRow;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    public final TextView fifthText;
    public final TextView sixthText;
    /**
     * badgeView through thumbnailFrame are not passed in by bind; the constructor looks them up.
     * Each of them holds null when the inflated layout has no view with its id.
     */
    public final ImageView badgeView;
    public final TextView brandText;
    public final TextView discountPriceText;
    public final TextView discountRateText;
    public final ImageView imgBradaRoProductItemThumbnail;
    public final ConstraintLayout layoutBradaRoProductItem;
    public final ConstraintLayout layoutBradaRoProductItemAdult;
    public final TextView productNameText;
    public final TextView salePriceText;
    public final TextView textBradaRoProductItemNormalPrice;
    public final FrameLayout thumbnailFrame;

    /**
     * Takes the root and the eleven views found by bind. constraintLayout2 is the root again,
     * since bind passes the same object for both parameters.
     */
    private ItemSummaryBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ConstraintLayout constraintLayout2, @NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout relativeLayout2, @NonNull RelativeLayout relativeLayout3, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6) {
        this.rootView = constraintLayout;
        // findViewById searches the root and all its descendants, not just direct children, and
        // these ids come from the R class rather than ResourceIds. If a view matches the id but is
        // of another type, the assignment throws ClassCastException during construction.
        this.badgeView = constraintLayout.findViewById(com.renlavel.lottedutyfree.R.id.badgeView);
        this.brandText = constraintLayout.findViewById(com.renlavel.lottedutyfree.R.id.brandText);
        this.discountPriceText = constraintLayout.findViewById(com.renlavel.lottedutyfree.R.id.discountPriceText);
        this.discountRateText = constraintLayout.findViewById(com.renlavel.lottedutyfree.R.id.discountRateText);
        this.imgBradaRoProductItemThumbnail = constraintLayout.findViewById(com.renlavel.lottedutyfree.R.id.imgBradaRoProductItemThumbnail);
        this.layoutBradaRoProductItem = constraintLayout.findViewById(com.renlavel.lottedutyfree.R.id.layoutBradaRoProductItem);
        this.layoutBradaRoProductItemAdult = constraintLayout.findViewById(com.renlavel.lottedutyfree.R.id.layoutBradaRoProductItemAdult);
        this.productNameText = constraintLayout.findViewById(com.renlavel.lottedutyfree.R.id.productNameText);
        this.salePriceText = constraintLayout.findViewById(com.renlavel.lottedutyfree.R.id.salePriceText);
        this.textBradaRoProductItemNormalPrice = constraintLayout.findViewById(com.renlavel.lottedutyfree.R.id.textBradaRoProductItemNormalPrice);
        this.thumbnailFrame = constraintLayout.findViewById(com.renlavel.lottedutyfree.R.id.thumbnailFrame);
        this.summaryLeftImage = imageView;
        this.summaryRightImage = imageView2;
        this.rootLayout = constraintLayout2;
        this.firstRow = relativeLayout;
        this.secondRow = relativeLayout2;
        this.thirdRow = relativeLayout3;
        this.firstText = textView;
        this.secondText = textView2;
        this.thirdText = textView3;
        this.fourthText = textView4;
        this.fifthText = textView5;
        this.sixthText = textView6;
    }

    /**
     * Looks up the ids in a fixed order: the images, then the rows, then the texts. id is updated
     * before each lookup, so the exception names the first missing id. The texts are separate
     * fields and are not grouped per row.
     */
    @NonNull
    public static ItemSummaryBinding bind(@NonNull View view) {
        int id = ResourceIds.summaryLeftImage;
        ImageView imageView = ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = ResourceIds.summaryRightImage;
            ImageView imageView2 = ViewBindings.findChildViewById(view, id);
            if (imageView2 != null) {
                // The root is cast after both images are found and before any row lookup. A root
                // that is not a ConstraintLayout therefore fails here with ClassCastException when
                // both images exist. Otherwise it fails with the NullPointerException naming the
                // missing image.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                id = ResourceIds.firstRow;
                RelativeLayout relativeLayout = ViewBindings.findChildViewById(view, id);
                if (relativeLayout != null) {
                    id = ResourceIds.secondRow;
                    RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(view, id);
                    if (relativeLayout2 != null) {
                        id = ResourceIds.thirdRow;
                        RelativeLayout relativeLayout3 = ViewBindings.findChildViewById(view, id);
                        if (relativeLayout3 != null) {
                            // Example: all three rows exist and firstText and secondText are
                            // found, but thirdText is not. Then id is ResourceIds.thirdText at the
                            // throw, the message names that id, and fourthText onward is never
                            // searched.
                            id = ResourceIds.firstText;
                            TextView textView = ViewBindings.findChildViewById(view, id);
                            if (textView != null) {
                                id = ResourceIds.secondText;
                                TextView textView2 = ViewBindings.findChildViewById(view, id);
                                if (textView2 != null) {
                                    id = ResourceIds.thirdText;
                                    TextView textView3 = ViewBindings.findChildViewById(view, id);
                                    if (textView3 != null) {
                                        id = ResourceIds.fourthText;
                                        TextView textView4 = ViewBindings.findChildViewById(view, id);
                                        if (textView4 != null) {
                                            id = ResourceIds.fifthText;
                                            TextView textView5 = ViewBindings.findChildViewById(view, id);
                                            if (textView5 != null) {
                                                id = ResourceIds.sixthText;
                                                TextView textView6 = ViewBindings.findChildViewById(view, id);
                                                if (textView6 != null) {
                                                    return new ItemSummaryBinding(constraintLayout, imageView, imageView2, constraintLayout, relativeLayout, relativeLayout2, relativeLayout3, textView, textView2, textView3, textView4, textView5, textView6);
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
        // Each assignment to id sits just before its lookup, so id always names a lookup that
        // returned null. getResourceName may still throw Resources.NotFoundException if these
        // resources do not know id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Never attaches during inflation. When attachToParent is true, viewGroup must be non-null and gets the
     * view before bind.
     */
    @NonNull
    public static ItemSummaryBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false regardless of attachToParent, so the inflater returns the inflated
        // root itself rather than viewGroup. bind needs that root.
        View inflate = layoutInflater.inflate(ResourceIds2.itemSummary, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // If bind throws after addView, the view is left in viewGroup.
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
