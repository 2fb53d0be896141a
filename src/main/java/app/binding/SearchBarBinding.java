/*
 * Binds the search bar layout. bind resolves twelve child views in a fixed order (three nested
 * layouts, two frames, two guidelines, a divider, a toolbar layout, two icons and the text input)
 * and builds the binding only when every one is found. inflate creates the tree, adds it to a
 * parent if asked, and delegates to bind. The first lookup that returns null ends the search, and
 * its ID is reported in the exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ResourceIds;

public final class SearchBarBinding implements ViewBinding {

    public final ConstraintLayout topLayout;

    public final ConstraintLayout middleLayout;

    public final ConstraintLayout bottomLayout;

    public final FrameLayout frameStart;

    public final FrameLayout frameEnd;

    /**
     * These guidelines use the same startGuideline and endGuideline IDs as the order item layout.
     * Each binding searches only under its own root, so the shared IDs do not clash.
     */
    public final Guideline startGuideline;

    public final Guideline endGuideline;

    public final View dividerView;

    public final RelativeLayout toolbarLayout;

    public final ImageView leftIcon;

    public final ImageView rightIcon;

    public final EditText searchInput;

    private final ConstraintLayout root;

    /**
     * The constructor is private, so a binding can only come from bind or inflate, and every field
     * except root comes from a lookup that returned a view.
     */
    private SearchBarBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout topLayout, @NonNull ConstraintLayout middleLayout, @NonNull ConstraintLayout bottomLayout, @NonNull FrameLayout frameStart, @NonNull FrameLayout frameEnd, @NonNull Guideline startGuideline, @NonNull Guideline endGuideline, @NonNull View dividerView, @NonNull RelativeLayout toolbarLayout, @NonNull ImageView leftIcon, @NonNull ImageView rightIcon, @NonNull EditText searchInput) {
        this.root = rootView;
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.bottomLayout = bottomLayout;
        this.frameStart = frameStart;
        this.frameEnd = frameEnd;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.dividerView = dividerView;
        this.toolbarLayout = toolbarLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.searchInput = searchInput;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static SearchBarBinding bind(@NonNull View view) {
        int id;
        // As in the other bindings here, id is updated before every findChildViewById call, so a
        // break leaves it naming the view that failed. If the toolbar is absent, for instance, id
        // is searchToolbar, and the two icons and the input are never searched.
        missingId: {
            id = ResourceIds.searchTopLayout;
            ConstraintLayout topLayout = ViewBindings.findChildViewById(view, id);
            if (topLayout != null) {
                id = ResourceIds.searchMiddleLayout;
                ConstraintLayout middleLayout = ViewBindings.findChildViewById(view, id);
                if (middleLayout != null) {
                    id = ResourceIds.searchBottomLayout;
                    ConstraintLayout bottomLayout = ViewBindings.findChildViewById(view, id);
                    if (bottomLayout != null) {
                        id = ResourceIds.searchFrameStart;
                        FrameLayout frameStart = ViewBindings.findChildViewById(view, id);
                        if (frameStart != null) {
                            id = ResourceIds.searchFrameEnd;
                            FrameLayout frameEnd = ViewBindings.findChildViewById(view, id);
                            if (frameEnd != null) {
                                id = ResourceIds.startGuideline;
                                Guideline startGuideline = ViewBindings.findChildViewById(view, id);
                                if (startGuideline != null) {
                                    id = ResourceIds.endGuideline;
                                    Guideline endGuideline = ViewBindings.findChildViewById(view, id);
                                    if (endGuideline != null) {
                                        id = ResourceIds.searchDivider;
                                        View dividerView = ViewBindings.findChildViewById(view, id);
                                        if (dividerView != null) {
                                            id = ResourceIds.searchToolbar;
                                            RelativeLayout toolbarLayout = ViewBindings.findChildViewById(view, id);
                                            if (toolbarLayout != null) {
                                                id = ResourceIds.searchLeftIcon;
                                                ImageView leftIcon = ViewBindings.findChildViewById(view, id);
                                                if (leftIcon != null) {
                                                    id = ResourceIds.searchRightIcon;
                                                    ImageView rightIcon = ViewBindings.findChildViewById(view, id);
                                                    if (rightIcon != null) {
                                                        id = ResourceIds.searchInput;
                                                        EditText searchInput = ViewBindings.findChildViewById(view, id);
                                                        if (searchInput != null) {
                                                            // Arguments must follow the parameter order. Many
                                                            // parameters share a type (three ConstraintLayouts,
                                                            // two FrameLayouts, two Guidelines, two ImageViews),
                                                            // so a swap would still compile yet bind the wrong
                                                            // views.
                                                            return new SearchBarBinding((ConstraintLayout) view, topLayout, middleLayout, bottomLayout, frameStart, frameEnd, startGuideline, endGuideline, dividerView, toolbarLayout, leftIcon, rightIcon, searchInput);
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
        // getResourceName yields the full package:type/entry name, so the message identifies the
        // missing view even though only its numeric ID is known here.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SearchBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the root take layout params from parent
        // while the method still gets the bar's own root back. Attaching happens afterwards only
        // when asked, and a null parent with attachToParent true throws NullPointerException from
        // addView.
        View root = inflater.inflate(LayoutIds.searchBar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
