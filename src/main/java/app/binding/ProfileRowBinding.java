/*
 * Binds a profile row whose layout is inflated straight into a caller's parent, so the parent
 * itself serves as the binding's root. inflate adds the layout's views to the parent and then
 * calls bind on the parent. bind looks up ten children in a fixed order and wraps two of them in
 * their own nested bindings. The first missing ID aborts binding with a NullPointerException
 * naming that resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

public final class ProfileRowBinding implements ViewBinding {
    /**
     * Typed as plain View because bind stores whatever view it was given without a cast; after
     * inflate this is the parent ViewGroup.
     */
    private final View rootView;

    public final ImageView chevron;

    public final Space nameSpacer;

    public final ImageView profileImage;

    public final TextView nameText;

    public final ConstraintLayout contentColumn;

    public final ConstraintLayout column;

    public final RelativeLayout contentRow;

    public final ItemRowBinding leftGroup;

    public final SectionHeaderBinding sectionHeader;

    public final ConstraintLayout actionGroup;

    private ProfileRowBinding(View rootView, ImageView chevron, Space nameSpacer,
            ImageView profileImage, TextView nameText, ConstraintLayout contentColumn,
            ConstraintLayout column, RelativeLayout contentRow, ItemRowBinding leftGroup,
            SectionHeaderBinding sectionHeader, ConstraintLayout actionGroup) {
        this.rootView = rootView;
        this.chevron = chevron;
        this.nameSpacer = nameSpacer;
        this.profileImage = profileImage;
        this.nameText = nameText;
        this.contentColumn = contentColumn;
        this.column = column;
        this.contentRow = contentRow;
        this.leftGroup = leftGroup;
        this.sectionHeader = sectionHeader;
        this.actionGroup = actionGroup;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ProfileRowBinding bind(View rootView) {
        // id tracks the lookup in progress, so a break from any step leaves it holding the missing
        // view's ID for the message below.
        int id;
        missingId: {
            id = ResourceIds.chevron;
            ImageView chevron = ViewBindings.findChildViewById(rootView, id);
            if (chevron == null) {
                break missingId;
            }

            id = ResourceIds.nameSpacer;
            Space nameSpacer = ViewBindings.findChildViewById(rootView, id);
            if (nameSpacer == null) {
                break missingId;
            }

            id = ResourceIds.profileImage;
            ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
            if (profileImage == null) {
                break missingId;
            }

            id = ResourceIds.nameText;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = ResourceIds.contentColumn;
            ConstraintLayout contentColumn = ViewBindings.findChildViewById(rootView, id);
            if (contentColumn == null) {
                break missingId;
            }

            // The column field comes from the profileColumn ID, separate from contentColumn looked
            // up just above.
            id = ResourceIds.profileColumn;
            ConstraintLayout column = ViewBindings.findChildViewById(rootView, id);
            if (column == null) {
                break missingId;
            }

            id = ResourceIds.contentRow;
            RelativeLayout contentRow = ViewBindings.findChildViewById(rootView, id);
            if (contentRow == null) {
                break missingId;
            }

            // leftGroup must first be found as a raw view. Only then is it passed to
            // ItemRowBinding.bind, and any exception that call throws propagates out of this
            // method instead of reaching the message below.
            id = ResourceIds.leftGroup;
            View leftGroupView = ViewBindings.findChildViewById(rootView, id);
            if (leftGroupView == null) {
                break missingId;
            }
            ItemRowBinding leftGroup = ItemRowBinding.bind(leftGroupView);

            id = ResourceIds.sectionHeader;
            View sectionHeaderView = ViewBindings.findChildViewById(rootView, id);
            if (sectionHeaderView == null) {
                break missingId;
            }
            // Same two-step pattern as leftGroup: the header view must exist before
            // SectionHeaderBinding.bind is given it.
            SectionHeaderBinding sectionHeader = SectionHeaderBinding.bind(sectionHeaderView);

            id = ResourceIds.actionGroup;
            ConstraintLayout actionGroup = ViewBindings.findChildViewById(rootView, id);
            if (actionGroup == null) {
                break missingId;
            }

            return new ProfileRowBinding(rootView, chevron, nameSpacer, profileImage, nameText,
                    contentColumn, column, contentRow, leftGroup, sectionHeader, actionGroup);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Needs a non-null parent, checked up front with a NullPointerException whose message is
     * "parent". The layout is inflated into the parent, and the parent becomes the bound root.
     */
    public static ProfileRowBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the result to parent, and its return value is not
        // used. bind is run on parent so every child lookup searches the parent's tree.
        inflater.inflate(ResourceIds2.profileRow, parent);
        return bind(parent);
    }
}
