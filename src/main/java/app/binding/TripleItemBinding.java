/*
 * Binds a group made of a title and three rows, each row bound through StatusRowBinding so its
 * inner views are reached via the nested binding. bind finds each row's root view, binds it at
 * once, then moves to the next ID. The first missing ID ends the search with a
 * NullPointerException that names it.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

/** {@link ViewBinding} for a titled group of three status rows. */
public final class TripleItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final StatusRowBinding itemOne;

    @NonNull
    public final StatusRowBinding itemThree;

    @NonNull
    public final StatusRowBinding itemTwo;

    @NonNull
    public final TextView title;

    /**
     * Parameters follow the field order one, three, two, not the lookup order one, two, three.
     */
    private TripleItemBinding(@NonNull ConstraintLayout rootView, @NonNull StatusRowBinding itemOne,
            @NonNull StatusRowBinding itemThree, @NonNull StatusRowBinding itemTwo,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.itemOne = itemOne;
        this.itemThree = itemThree;
        this.itemTwo = itemTwo;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TripleItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ResourceIds.itemOne;
            View itemOne = ViewBindings.findChildViewById(rootView, id);
            if (itemOne == null) {
                break missingId;
            }
            // The nested bind runs before the next ID is looked up, so any exception it throws
            // propagates from here and the remaining IDs are never checked.
            StatusRowBinding binditemOne = StatusRowBinding.bind(itemOne);

            id = ResourceIds.itemTwo;
            View itemTwo = ViewBindings.findChildViewById(rootView, id);
            if (itemTwo == null) {
                break missingId;
            }
            StatusRowBinding binditemTwo = StatusRowBinding.bind(itemTwo);

            id = ResourceIds.itemThree;
            View itemThree = ViewBindings.findChildViewById(rootView, id);
            if (itemThree == null) {
                break missingId;
            }
            StatusRowBinding binditemThree = StatusRowBinding.bind(itemThree);

            // The title is found last, under the groupTitle ID.
            id = ResourceIds.groupTitle;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Arguments follow the constructor's one, three, two order; passing them in lookup
            // order would swap itemTwo and itemThree without any compile error.
            return new TripleItemBinding((ConstraintLayout) rootView, binditemOne, binditemThree, binditemTwo, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
