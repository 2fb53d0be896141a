/*
 * Binds a layout whose ConstraintLayout root holds one required RecyclerView. The inflate
 * overloads create the tree and pass its root to bind, which checks that single child and builds
 * the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ResourceIds;

public final class RecyclerListBinding6 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView list;

    private RecyclerListBinding6(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.list = list;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerListBinding6 bind(@NonNull View rootView) {
        // With only one required child there is no labelled block. A missing list is reported
        // directly, with recyclerList named in the message.
        int id = ResourceIds.recyclerList;
        RecyclerView list = ViewBindings.findChildViewById(rootView, id);
        if (list == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // A root of another layout class fails this cast with ClassCastException, after the list
        // has been found.
        return new RecyclerListBinding6((ConstraintLayout) rootView, list);
    }

    @NonNull
    public static RecyclerListBinding6 inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and does not attach, so the root's layout parameters are not generated
        // from any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerListBinding6 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout root rather than parent. Attaching then
        // happens through addView, which needs parent to be non-null.
        View root = inflater.inflate(LayoutIds.recyclerList, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
