/*
 * Binds a layout whose views are merged straight into a caller-supplied parent, so that parent,
 * not a view of the layout's own, becomes the binding's root. inflate requires the parent, merges
 * the layout into it and then calls bind on the parent. bind finds twenty-one required children by
 * resource id, hands one of them to IncludedBlockBinding.bind for a nested binding, and throws a
 * NullPointerException naming the first id it cannot find. The result is an immutable holder of
 * these view references plus the nested binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.lottedutyfree.common.views.ToggleImageView;

import app.res.ResourceIds;
import app.res.ResourceIds2;

/** ViewBinding for a merge layout inflated into its parent. */
public final class ListScreenBinding2 implements ViewBinding {
    /**
     * Typed as a plain View because a merged layout has no root element of its own. Whatever view
     * was given to bind is kept here, which after inflate is the parent.
     */
    @NonNull
    private final View root;

    @NonNull public final TextView headerText;

    @NonNull public final FrameLayout leftContainer;

    @NonNull public final FrameLayout rightContainer;

    @NonNull public final ToggleImageView likeToggle;

    @NonNull public final ToggleImageView shareToggle;

    @NonNull public final View separator;

    @NonNull public final TextView hintText;

    @NonNull public final RecyclerView gridList;

    @NonNull public final FrameLayout gridContainer;

    /**
     * A nested binding built from the included block's view, so its inner views are reached
     * through this field rather than through lookups here.
     */
    @NonNull public final IncludedBlockBinding includedBlock;

    @NonNull public final FrameLayout emptyContainer;

    /**
     * A ConstraintLayout Group is a helper that refers to other views by id; it is found and
     * checked like any other child.
     */
    @NonNull public final Group contentGroup;

    @NonNull public final View cardOverlay;

    @NonNull public final TextView cardTitle;

    @NonNull public final FrameLayout cardContainer;

    @NonNull public final RecyclerView cardList;

    @NonNull public final FrameLayout bottomContainer;

    @NonNull public final Group bottomGroup;

    @NonNull public final ConstraintLayout bottomPanel;

    @NonNull public final TextView priceLabel;

    @NonNull public final TextView priceValue;

    /**
     * Assigns in parameter order with no checks; bind has already proved every argument non-null.
     * Many parameters share a type, so a positional slip still compiles.
     */
    private ListScreenBinding2(@NonNull View root, @NonNull TextView headerText, @NonNull FrameLayout leftContainer,
            @NonNull FrameLayout rightContainer, @NonNull ToggleImageView likeToggle,
            @NonNull ToggleImageView shareToggle, @NonNull View separator, @NonNull TextView hintText,
            @NonNull RecyclerView gridList, @NonNull FrameLayout gridContainer,
            @NonNull IncludedBlockBinding includedBlock, @NonNull FrameLayout emptyContainer,
            @NonNull Group contentGroup, @NonNull View cardOverlay, @NonNull TextView cardTitle,
            @NonNull FrameLayout cardContainer, @NonNull RecyclerView cardList,
            @NonNull FrameLayout bottomContainer, @NonNull Group bottomGroup,
            @NonNull ConstraintLayout bottomPanel, @NonNull TextView priceLabel,
            @NonNull TextView priceValue) {
        this.root = root;
        this.headerText = headerText;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.likeToggle = likeToggle;
        this.shareToggle = shareToggle;
        this.separator = separator;
        this.hintText = hintText;
        this.gridList = gridList;
        this.gridContainer = gridContainer;
        this.includedBlock = includedBlock;
        this.emptyContainer = emptyContainer;
        this.contentGroup = contentGroup;
        this.cardOverlay = cardOverlay;
        this.cardTitle = cardTitle;
        this.cardContainer = cardContainer;
        this.cardList = cardList;
        this.bottomContainer = bottomContainer;
        this.bottomGroup = bottomGroup;
        this.bottomPanel = bottomPanel;
        this.priceLabel = priceLabel;
        this.priceValue = priceValue;
    }

    /**
     * Returns the view passed to bind, which after inflate is the caller's parent rather than a
     * view created by this layout.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * A merged layout cannot be inflated without a real parent, because LayoutInflater throws
     * InflateException for a merge tag when the root is null or not attached. The explicit check
     * fails earlier, with a plain message.
     */
    @NonNull
    public static ListScreenBinding2 inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The layout is merged into the parent, which then serves as the root
        inflater.inflate(ResourceIds2.listScreen, parent);
        // The two-argument inflate attaches to the non-null parent, so the merged children now sit
        // inside it and bind searches the whole parent. If the parent already held a view with one
        // of these ids, the first match in child order is the one bound.
        return bind(parent);
    }

    @NonNull
    public static ListScreenBinding2 bind(@NonNull View rootView) {
        // One variable is reused for every lookup so each throw reports exactly the id whose
        // lookup just failed.
        int id;
        id = ResourceIds.listHeaderText;
        TextView headerText = ViewBindings.findChildViewById(rootView, id);
        if (headerText == null) {
            throw missingId(rootView, id);
        }

        id = ResourceIds.listLeftContainer;
        FrameLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
        if (leftContainer == null) {
            throw missingId(rootView, id);
        }

        id = ResourceIds.listRightContainer;
        FrameLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
        if (rightContainer == null) {
            throw missingId(rootView, id);
        }

        id = ResourceIds.listLikeToggle;
        ToggleImageView likeToggle = ViewBindings.findChildViewById(rootView, id);
        if (likeToggle == null) {
            throw missingId(rootView, id);
        }

        id = ResourceIds.listShareToggle;
        ToggleImageView shareToggle = ViewBindings.findChildViewById(rootView, id);
        if (shareToggle == null) {
            throw missingId(rootView, id);
        }

        id = ResourceIds.listSeparator;
        View separator = ViewBindings.findChildViewById(rootView, id);
        if (separator == null) {
            throw missingId(rootView, id);
        }

        id = ResourceIds.listHintText;
        TextView hintText = ViewBindings.findChildViewById(rootView, id);
        if (hintText == null) {
            throw missingId(rootView, id);
        }

        id = ResourceIds.listGridList;
        RecyclerView gridList = ViewBindings.findChildViewById(rootView, id);
        if (gridList == null) {
            throw missingId(rootView, id);
        }

        id = ResourceIds.listGridContainer;
        FrameLayout gridContainer = ViewBindings.findChildViewById(rootView, id);
        if (gridContainer == null) {
            throw missingId(rootView, id);
        }

        // The included block is found only as a View, because its type is whatever the included
        // layout's root is.
        id = ResourceIds.listIncludedBlock;
        View includedBlock = ViewBindings.findChildViewById(rootView, id);
        if (includedBlock == null) {
            // Uses the constant directly instead of id; both hold the same value at this point, so
            // the message is unchanged.
            throw missingId(rootView, ResourceIds.listIncludedBlock);
        }
        // Delegates the block's inner lookups; any exception IncludedBlockBinding.bind throws
        // passes out of this method, and the remaining lookups below do not run.
        IncludedBlockBinding _includedBlock = IncludedBlockBinding.bind(includedBlock);

        id = ResourceIds.listEmptyContainer;
        FrameLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
        if (emptyContainer == null) {
            throw missingId(rootView, id);
        }

        id = ResourceIds.listContentGroup;
        // Like the other lookups, a Group found under this id but of a different class fails the
        // assignment cast rather than returning null.
        Group contentGroup = ViewBindings.findChildViewById(rootView, id);
        if (contentGroup == null) {
            throw missingId(rootView, id);
        }

        id = ResourceIds.listCardOverlay;
        View cardOverlay = ViewBindings.findChildViewById(rootView, id);
        if (cardOverlay == null) {
            throw missingId(rootView, id);
        }

        id = ResourceIds.listCardTitle;
        TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
        if (cardTitle == null) {
            throw missingId(rootView, id);
        }

        id = ResourceIds.listCardContainer;
        FrameLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
        if (cardContainer == null) {
            throw missingId(rootView, id);
        }

        id = ResourceIds.listCardList;
        RecyclerView cardList = ViewBindings.findChildViewById(rootView, id);
        if (cardList == null) {
            throw missingId(rootView, id);
        }

        id = ResourceIds.listBottomContainer;
        FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
        if (bottomContainer == null) {
            throw missingId(rootView, id);
        }

        id = ResourceIds.listBottomGroup;
        Group bottomGroup = ViewBindings.findChildViewById(rootView, id);
        if (bottomGroup == null) {
            throw missingId(rootView, id);
        }

        id = ResourceIds.listBottomPanel;
        ConstraintLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
        if (bottomPanel == null) {
            throw missingId(rootView, id);
        }

        id = ResourceIds.listPriceLabel;
        TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
        if (priceLabel == null) {
            throw missingId(rootView, id);
        }

        id = ResourceIds.listPriceValue;
        TextView priceValue = ViewBindings.findChildViewById(rootView, id);
        if (priceValue == null) {
            throw missingId(rootView, id);
        }

        // The arguments follow the constructor's parameter order; the nested binding, not the raw
        // included view, is what gets stored.
        return new ListScreenBinding2(rootView, headerText, leftContainer, rightContainer, likeToggle, shareToggle, separator, hintText, gridList, gridContainer, _includedBlock, emptyContainer, contentGroup, cardOverlay, cardTitle, cardContainer, cardList, bottomContainer, bottomGroup, bottomPanel, priceLabel, priceValue);
    }

    /**
     * Returns the exception instead of throwing it, so callers write throw missingId(...) and
     * their branches end visibly.
     */
    @NonNull
    private static NullPointerException missingId(@NonNull View view, int id) {
        // The resource name is resolved only on this failure path, so a successful bind never pays
        // for the name lookup.
        String resourceName = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
