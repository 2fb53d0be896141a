/*
 * Binds a section layout whose root is a ConstraintLayout, with nine required children looked up
 * by ID in a fixed order. Two of them are included layouts that bind wraps in their own binding
 * classes; the rest are stored as typed views. The first absent ID stops the lookups with a
 * NullPointerException naming that ID, so a returned binding has every field set. It has bind but
 * no inflate, so callers must supply a view that is already inflated.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

public final class SectionHeaderBinding implements ViewBinding {

    /**
     * Nested binding built from the view at ResourceIds.headerId, created during bind before the
     * remaining lookups.
     */
    public final ProfileDetailBinding header;

    public final FrameLayout container;

    public final View divider;

    /**
     * Nested binding built from the view at ResourceIds.footerId.
     */
    public final ImageTextBinding2 footer;

    public final TextView primaryText;

    public final TextView secondaryText;

    public final TextView tertiaryText;

    public final TextView title;

    /**
     * The view given to bind, cast to ConstraintLayout; private and returned by getRoot.
     */
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout child found by ResourceIds.contentId, separate from the root view.
     */
    public final ConstraintLayout content;

    /**
     * Reached only from bind once all nine lookups succeed, so every argument is non-null.
     */
    private SectionHeaderBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView title,
            @NonNull ProfileDetailBinding header,
            @NonNull ConstraintLayout content,
            @NonNull ImageTextBinding2 footer,
            @NonNull View divider,
            @NonNull FrameLayout container,
            @NonNull TextView primaryText,
            @NonNull TextView secondaryText,
            @NonNull TextView tertiaryText
    ) {
        this.rootView = rootView;
        this.title = title;
        this.header = header;
        this.content = content;
        this.footer = footer;
        this.divider = divider;
        this.container = container;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SectionHeaderBinding bind(@NonNull View rootView) {
        // Holds the ID of the current lookup so the error path can name the view that was missing.
        int id;
        // Any failed lookup breaks to the error path after this block; the return inside runs only
        // when every lookup succeeded.
        missingId: {
            id = ResourceIds.sectionTitleId;
            // findChildViewById searches below rootView, not rootView itself, and casts to the
            // variable type, so a view of another class under this ID throws ClassCastException.
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = ResourceIds.headerId;
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }
            // The header view is found before it is bound; an exception from the nested bind is
            // not caught and reaches the caller before the later lookups.
            ProfileDetailBinding header = ProfileDetailBinding.bind(headerView);
            id = ResourceIds.contentId;
            ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }
            id = ResourceIds.footerId;
            View footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }
            ImageTextBinding2 footer = ImageTextBinding2.bind(footerView);
            id = ResourceIds.sectionDividerId;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = ResourceIds.containerId;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = ResourceIds.primaryTextId;
            TextView primaryText = ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }
            id = ResourceIds.secondaryTextId;
            TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }
            id = ResourceIds.tertiaryTextId;
            TextView tertiaryText = ViewBindings.findChildViewById(rootView, id);
            if (tertiaryText == null) {
                break missingId;
            }

            // The root cast runs only after every child was found, so a root of another type fails
            // with ClassCastException rather than the missing-view message.
            return new SectionHeaderBinding((ConstraintLayout) rootView, title, header, content, footer, divider, container, primaryText, secondaryText, tertiaryText);
        }
        // Example: if title, header and content exist but ResourceIds.footerId does not, id holds
        // that value here and the message ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
