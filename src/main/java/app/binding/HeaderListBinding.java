/*
 * Binds a header-and-list layout. inflate builds LayoutIds.headerList, attaches it only on
 * request, and passes the root to bind. bind checks eight required children one level at a time
 * and throws with the resource name of the first one absent. Three further views are not checked
 * by bind and are fetched by the constructor itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ResourceIds;
import android.widget.LinearLayout;
import app.res.ResourceIds2;

public final class HeaderListBinding implements ViewBinding {

    public final ConstraintLayout headerLayout;

    public final Guideline startGuideline;

    public final Guideline endGuideline;

    public final RecyclerView recyclerView;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    public final View footerView;
    /**
     * Set in the constructor with findViewById, not verified by bind. findViewById returns null
     * when no view in the tree has the id, so this field and the two below can be null while the
     * others cannot.
     */
    public final LinearLayout indicator;
    public final TextView moreText;
    public final ConstraintLayout recommMore;

    private final ConstraintLayout root;

    /**
     * bind hands in only verified children. The constructor then runs its own three lookups on the
     * root; findViewById also matches the root itself if the root carries the id.
     */
    private HeaderListBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout headerLayout, @NonNull Guideline startGuideline, @NonNull Guideline endGuideline, @NonNull RecyclerView recyclerView, @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText, @NonNull View footerView) {
        this.root = rootView;
        this.indicator = rootView.findViewById(com.renlavel.lottedutyfree.R.id.indicator);
        this.moreText = rootView.findViewById(com.renlavel.lottedutyfree.R.id.moreText);
        this.recommMore = rootView.findViewById(com.renlavel.lottedutyfree.R.id.recommMore);
        this.headerLayout = headerLayout;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.recyclerView = recyclerView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.footerView = footerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static HeaderListBinding bind(@NonNull View view) {
        int id;
        // The nested ifs act as a chain of early exits. Each level records its id before
        // searching, and every failing branch breaks to the throw below. The order is
        // headerLayout, the start and end guidelines, the recycler, the three texts, then the
        // footer.
        missingId: {
            id = ResourceIds.headerLayout;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(view, id);
            if (headerLayout != null) {
                id = ResourceIds.headerStartGuideline;
                Guideline startGuideline = ViewBindings.findChildViewById(view, id);
                if (startGuideline != null) {
                    id = ResourceIds.headerEndGuideline;
                    Guideline endGuideline = ViewBindings.findChildViewById(view, id);
                    if (endGuideline != null) {
                        id = ResourceIds.headerListRecycler;
                        RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
                        if (recyclerView != null) {
                            id = ResourceIds.headerFirstText;
                            TextView firstText = ViewBindings.findChildViewById(view, id);
                            if (firstText != null) {
                                id = ResourceIds.headerSecondText;
                                TextView secondText = ViewBindings.findChildViewById(view, id);
                                if (secondText != null) {
                                    id = ResourceIds.headerThirdText;
                                    TextView thirdText = ViewBindings.findChildViewById(view, id);
                                    if (thirdText != null) {
                                        id = ResourceIds.headerFooter;
                                        View footerView = ViewBindings.findChildViewById(view, id);
                                        if (footerView != null) {
                                            // The root is cast to ConstraintLayout only here,
                                            // after all eight lookups succeed; a different root
                                            // type raises ClassCastException rather than the
                                            // missing-view message.
                                            return new HeaderListBinding((ConstraintLayout) view, headerLayout, startGuideline, endGuideline, recyclerView, firstText, secondText, thirdText, footerView);
                                        }
                                        break missingId;
                                    }
                                    break missingId;
                                }
                                break missingId;
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            // Reached only when headerLayout itself is absent; id still holds
            // ResourceIds.headerLayout.
            break missingId;
        }
        // For example, if every child before the recycler is found but the recycler is absent, id
        // holds ResourceIds.headerListRecycler and the message carries its resource name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static HeaderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent may be null only when attachToParent is false, because addView is called on it
        // otherwise. A null parent also means the inflated root receives no layout params derived
        // from a parent.
        View root = inflater.inflate(LayoutIds.headerList, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
