/*
 * Binds a list panel whose root is a LinearLayoutCompat, holding eleven required child views: two
 * RecyclerViews, several layouts, a badge icon and text, and indicator views. bind checks the
 * first seven inside a nested chain and the last four with separate early throws, all using the
 * same message format. inflate builds the tree and passes it to bind.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

public final class ListPanelBinding2 implements ViewBinding {
    /**
     * This root type differs from the ConstraintLayout roots used elsewhere. getRoot returns it as
     * LinearLayoutCompat, and bind casts to that type.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout listLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final ImageView badgeIcon;

    @NonNull
    public final TextView badgeText;

    /**
     * The fully qualified types used for the last four fields are the same classes as the imported
     * ones.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView bestRv;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout resultNone;

    @NonNull
    public final android.widget.LinearLayout indicator;

    /**
     * Typed as plain View, so a view of any class at this id satisfies the lookup and no cast can
     * fail.
     */
    @NonNull
    public final android.view.View indicatorNone;

    /**
     * Private; bind passes it all eleven views only after each has been found.
     */
    private ListPanelBinding2(@NonNull LinearLayoutCompat rootView,
            @NonNull RecyclerView recyclerView, @NonNull LinearLayout listLayout,
            @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout footerLayout,
            @NonNull ConstraintLayout bottomLayout, @NonNull ImageView badgeIcon,
            @NonNull  TextView badgeText, @NonNull androidx.recyclerview.widget.RecyclerView bestRv, @NonNull androidx.constraintlayout.widget.ConstraintLayout resultNone, @NonNull android.widget.LinearLayout indicator, @NonNull android.view.View indicatorNone) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.listLayout = listLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.bottomLayout = bottomLayout;
        this.badgeIcon = badgeIcon;
        this.badgeText = badgeText;
        this.bestRv = bestRv;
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
    public static ListPanelBinding2 bind(@NonNull View rootView) {
        int id;
        id = ResourceIds.listRecyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            id = ResourceIds.listLayout;
            LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
            if (listLayout != null) {
                id = ResourceIds.contentLayout;
                ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
                if (contentLayout != null) {
                    id = ResourceIds.footerLayout;
                    LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
                    if (footerLayout != null) {
                        id = ResourceIds.bottomLayout;
                        ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
                        if (bottomLayout != null) {
                            // The badge fields come from ids named bottomBadgeIcon and
                            // bottomBadgeText.
                            id = ResourceIds.bottomBadgeIcon;
                            ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
                            if (badgeIcon != null) {
                                id = ResourceIds.bottomBadgeText;
                                TextView badgeText = ViewBindings.findChildViewById(rootView, id);
                                if (badgeText != null) {
                                    // From here on, ids come from the app's R class rather than
                                    // ResourceIds. Each missing view throws immediately instead of
                                    // falling through to the shared throw below.
                                    id = com.renlavel.lottedutyfree.R.id.bestRv;
                                    androidx.recyclerview.widget.RecyclerView bestRv = ViewBindings.findChildViewById(rootView, id);
                                    if (bestRv == null) {
                                      // id was set just above, so this message names the bestRv
                                      // entry. The same pattern repeats for the three checks that
                                      // follow.
                                      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                    }

                                    id = com.renlavel.lottedutyfree.R.id.resultNone;
                                    androidx.constraintlayout.widget.ConstraintLayout resultNone = ViewBindings.findChildViewById(rootView, id);
                                    if (resultNone == null) {
                                      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                    }

                                    id = com.renlavel.lottedutyfree.R.id.indicator;
                                    android.widget.LinearLayout indicator = ViewBindings.findChildViewById(rootView, id);
                                    if (indicator == null) {
                                      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                    }

                                    id = com.renlavel.lottedutyfree.R.id.indicatorNone;
                                    // Because the declared type is View, a null result is the only
                                    // failure this lookup can produce.
                                    android.view.View indicatorNone = ViewBindings.findChildViewById(rootView, id);
                                    if (indicatorNone == null) {
                                      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
                                    }

                                    // The cast to LinearLayoutCompat throws ClassCastException if
                                    // the root is of another type, after all eleven lookups have
                                    // succeeded.
                                    return new ListPanelBinding2((LinearLayoutCompat) rootView,
                                            recyclerView, listLayout, contentLayout, footerLayout,
                                            bottomLayout, badgeIcon, badgeText, bestRv, resultNone, indicator, indicatorNone);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the first seven nested lookups returned null. The last four
        // never get here because each throws on its own.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ListPanelBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated root is returned and bound. The parent only
        // supplies LayoutParams unless it is added below.
        View root = inflater.inflate(ResourceIds2.listPanel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
