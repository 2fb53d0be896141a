/*
 * Gives typed access to the product detail layout: custom action bar, toolbar and option views,
 * several frames, texts with dividers, and a recycler with its shadow, all under a
 * ConstraintLayout root. Both inflate methods end in inflateWithParent, which creates the layout
 * from ResourceIds2.productDetail, adds it to the parent when asked, and passes it to bind. bind
 * finds the eighteen required children in order, wraps the header divider view in an
 * ImageDividerLinearBinding, and throws naming the first missing id. getRoot and rootLayout both
 * give the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

import com.renlavel.lottedutyfree.common.views.BetterRecyclerView;
import com.renlavel.lottedutyfree.common.views.TopFabLayout;
import com.renlavel.lottedutyfree.productdetail.detailcommon.option.OptionLayout;
import com.renlavel.lottedutyfree.productdetail.detailcommon.option.PrdOptionBoxLayout;
import com.renlavel.lottedutyfree.productdetail.detailcommon.view.GestureDetectView;
import com.renlavel.lottedutyfree.productdetail.detailcommon.view.PrdActionBarLayout;
import com.renlavel.lottedutyfree.productdetail.detailcommon.view.ProductHeaderToolBar;

public final class ProductDetailBinding7 implements ViewBinding {
    private final ConstraintLayout rootView;
    public final PrdActionBarLayout prdActionBar;
    public final TopFabLayout topFab;
    public final FrameLayout contentFrame;
    public final GestureDetectView gestureDetectView;
    public final TextView detailTitleText;
    /**
     * The divider and shadow fields are typed as plain View, so their lookups accept whatever
     * class the layout uses under those ids.
     */
    public final View detailTitleDivider;
    public final TextView detailSubText;
    public final View detailSubDivider;
    public final ConstraintLayout detailOptionContainer;
    public final View detailOptionDivider;
    public final OptionLayout optionLayout;
    public final RelativeLayout optionWrapper;
    public final BetterRecyclerView prdRecyclerView;
    public final View recyclerShadow;
    public final PrdOptionBoxLayout prdOptionBox;
    public final ConstraintLayout rootLayout;
    public final ProductHeaderToolBar headerToolBar;
    /**
     * A nested binding built from the headerDivider child, not a view.
     */
    public final ImageDividerLinearBinding headerDivider;
    public final FrameLayout bottomFrame;

    /**
     * Receives the root twice, as constraintLayout2 for rootView and constraintLayout4 for
     * rootLayout, because bind passes the same object for both.
     */
    private ProductDetailBinding7(@NonNull ConstraintLayout constraintLayout2, @NonNull PrdActionBarLayout prdActionBarLayout, @NonNull TopFabLayout topFabLayout, @NonNull FrameLayout frameLayout, @NonNull GestureDetectView gestureDetectView, @NonNull TextView textView, @NonNull View view, @NonNull TextView textView2, @NonNull View view2, @NonNull ConstraintLayout constraintLayout3, @NonNull View view3, @NonNull OptionLayout optionLayout, @NonNull RelativeLayout relativeLayout, @NonNull BetterRecyclerView betterRecyclerView, @NonNull View view4, @NonNull PrdOptionBoxLayout prdOptionBoxLayout, @NonNull ConstraintLayout constraintLayout4, @NonNull ProductHeaderToolBar productHeaderToolBar, @NonNull ImageDividerLinearBinding productHeaderBinding, @NonNull FrameLayout frameLayout2) {
        this.rootView = constraintLayout2;
        this.prdActionBar = prdActionBarLayout;
        this.topFab = topFabLayout;
        this.contentFrame = frameLayout;
        this.gestureDetectView = gestureDetectView;
        this.detailTitleText = textView;
        this.detailTitleDivider = view;
        this.detailSubText = textView2;
        this.detailSubDivider = view2;
        this.detailOptionContainer = constraintLayout3;
        this.detailOptionDivider = view3;
        this.optionLayout = optionLayout;
        this.optionWrapper = relativeLayout;
        this.prdRecyclerView = betterRecyclerView;
        this.recyclerShadow = view4;
        this.prdOptionBox = prdOptionBoxLayout;
        this.rootLayout = constraintLayout4;
        this.headerToolBar = productHeaderToolBar;
        this.headerDivider = productHeaderBinding;
        this.bottomFrame = frameLayout2;
    }

    /**
     * Looks up each required child id under the given view in a fixed order. id is set to an id
     * just before that id is looked up, so when a lookup returns null, id still holds it and the
     * exception at the end names the first missing view. If two views are missing, only the
     * earlier one in this order is reported. If an id resolves to a view of another class, the
     * cast throws ClassCastException instead of this method's NullPointerException.
     */
    @NonNull
    public static ProductDetailBinding7 bind(@NonNull View view) {
        // Declared up front because the divider, shadow and header lookups assign them inside the
        // if conditions.
        View findChildViewById;
        View findChildViewById2;
        View findChildViewById3;
        View findChildViewById4;
        View findChildViewById5;
        int id = ResourceIds.prdActionBar;
        PrdActionBarLayout prdActionBarLayout = ViewBindings.findChildViewById(view, id);
        if (prdActionBarLayout != null) {
            id = ResourceIds.topFab;
            TopFabLayout topFabLayout = ViewBindings.findChildViewById(view, id);
            if (topFabLayout != null) {
                id = ResourceIds.contentFrame;
                FrameLayout frameLayout = ViewBindings.findChildViewById(view, id);
                if (frameLayout != null) {
                    id = ResourceIds.gestureDetectView;
                    GestureDetectView gestureDetectView = ViewBindings.findChildViewById(view, id);
                    if (gestureDetectView != null) {
                        id = ResourceIds.detailTitleText;
                        TextView textView = ViewBindings.findChildViewById(view, id);
                        // The divider id is assigned inside the condition so that a missing
                        // divider is reported by its own id. Because of the &&, the divider is
                        // looked up only after the title text was found; otherwise id keeps the
                        // title id.
                        if (textView != null && (findChildViewById = ViewBindings.findChildViewById(view, (id = ResourceIds.detailTitleDivider))) != null) {
                            // Example: the title text and its divider exist but detailSubText does
                            // not. Then id is ResourceIds.detailSubText at the throw, and the
                            // divider behind it is never sought.
                            id = ResourceIds.detailSubText;
                            TextView textView2 = ViewBindings.findChildViewById(view, id);
                            // Same pattern as the title pair. detailSubDivider is sought only when
                            // detailSubText was found, and id is switched inside the condition so
                            // that a missing divider reports its own id.
                            if (textView2 != null && (findChildViewById2 = ViewBindings.findChildViewById(view, (id = ResourceIds.detailSubDivider))) != null) {
                                id = ResourceIds.detailOptionContainer;
                                ConstraintLayout constraintLayout = ViewBindings.findChildViewById(view, id);
                                if (constraintLayout != null && (findChildViewById3 = ViewBindings.findChildViewById(view, (id = ResourceIds.detailOptionDivider))) != null) {
                                    id = ResourceIds.optionLayout;
                                    OptionLayout optionLayout = ViewBindings.findChildViewById(view, id);
                                    if (optionLayout != null) {
                                        id = ResourceIds.optionWrapper;
                                        RelativeLayout relativeLayout = ViewBindings.findChildViewById(view, id);
                                        if (relativeLayout != null) {
                                            id = ResourceIds.prdRecyclerView;
                                            BetterRecyclerView betterRecyclerView = ViewBindings.findChildViewById(view, id);
                                            // recyclerShadow follows the same rule. It is sought
                                            // only after prdRecyclerView is found, and a missing
                                            // shadow leaves id at ResourceIds.recyclerShadow.
                                            if (betterRecyclerView != null && (findChildViewById4 = ViewBindings.findChildViewById(view, (id = ResourceIds.recyclerShadow))) != null) {
                                                id = ResourceIds.prdOptionBox;
                                                PrdOptionBoxLayout prdOptionBoxLayout = ViewBindings.findChildViewById(view, id);
                                                if (prdOptionBoxLayout != null) {
                                                    // The root cast sits after prdOptionBox is found and
                                                    // before the header lookups. A root of another class
                                                    // throws ClassCastException here only when all
                                                    // earlier children exist.
                                                    ConstraintLayout constraintLayout2 = (ConstraintLayout) view;
                                                    id = ResourceIds.headerToolBar;
                                                    ProductHeaderToolBar productHeaderToolBar = ViewBindings.findChildViewById(view, id);
                                                    // headerDivider is sought only if headerToolBar was
                                                    // found. Its view is then passed whole to
                                                    // ImageDividerLinearBinding.bind.
                                                    if (productHeaderToolBar != null && (findChildViewById5 = ViewBindings.findChildViewById(view, (id = ResourceIds.headerDivider))) != null) {
                                                        // This nested bind runs before bottomFrame is
                                                        // sought, so an exception from it leaves this method
                                                        // ahead of any bottomFrame check.
                                                        ImageDividerLinearBinding bind = ImageDividerLinearBinding.bind(findChildViewById5);
                                                        id = ResourceIds.bottomFrame;
                                                        FrameLayout frameLayout2 = ViewBindings.findChildViewById(view, id);
                                                        if (frameLayout2 != null) {
                                                            return new ProductDetailBinding7(constraintLayout2, prdActionBarLayout, topFabLayout, frameLayout, gestureDetectView, textView, findChildViewById, textView2, findChildViewById2, constraintLayout, findChildViewById3, optionLayout, relativeLayout, betterRecyclerView, findChildViewById4, prdOptionBoxLayout, constraintLayout2, productHeaderToolBar, bind, frameLayout2);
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
        // Reached only when some lookup returned null. getResourceName turns the id in id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * With a null parent the inflater has no ViewGroup to build layout params for the root. The
     * root's layout attributes from the XML are therefore not applied, and nothing is attached.
     */
    @NonNull
    public static ProductDetailBinding7 inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithParent(layoutInflater, null, false);
    }

    /**
     * The inflater is always called with attachToRoot false, so a given parent only supplies
     * layout params. When attachToParent is true, viewGroup must be non-null, and the view is added to it
     * before bind runs.
     */
    @NonNull
    public static ProductDetailBinding7 inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot false makes the inflater return the inflated root rather than viewGroup,
        // and that root is the view bind expects.
        View inflate = layoutInflater.inflate(ResourceIds2.productDetail, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // If bind throws here after addView, the view stays attached to viewGroup.
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
