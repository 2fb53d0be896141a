/*
 * Holds typed references to the views of the footer layout. inflate inflates the layout and passes
 * the root to bind, which looks up each required view below the root in a fixed order. On the
 * first miss it throws a NullPointerException naming the missing resource, and only when every
 * lookup succeeds does it call the private constructor. The nested item header is bound through
 * ItemHeaderBinding2. Two extra views, label and vDivider, are looked up by the constructor itself
 * with no check.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import app.res.ResourceIds2;

public final class FooterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final LinearLayout linearLayout1;

    @NonNull
    public final ConstraintLayout layout1;

    @NonNull
    public final ConstraintLayout layout2;

    @NonNull
    public final ConstraintLayout layout3;

    @NonNull
    public final ConstraintLayout layout4;

    @NonNull
    public final ConstraintLayout layout5;

    @NonNull
    public final LinearLayout linearLayout2;

    @NonNull
    public final ItemHeaderBinding2 itemHeader;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final TextView textView6;

    @NonNull
    public final TextView textView7;

    @NonNull
    public final TextView textView8;
    public final TextView label;
    public final View vDivider;

    private FooterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView1,
            @NonNull LinearLayout linearLayout1, @NonNull ConstraintLayout layout1,
            @NonNull ConstraintLayout layout2, @NonNull ConstraintLayout layout3,
            @NonNull ConstraintLayout layout4, @NonNull ConstraintLayout layout5,
            @NonNull LinearLayout linearLayout2, @NonNull ItemHeaderBinding2 itemHeader,
            @NonNull ImageView imageView, @NonNull TextView textView2, @NonNull FrameLayout frameLayout,
            @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5,
            @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8) {
        this.rootView = rootView;
        // Runs during construction, after bind has checked the required views. findViewById also
        // matches the root itself, unlike the ViewBindings lookup used in bind.
        this.label = rootView.findViewById(com.renlavel.lottedutyfree.R.id.label);
        this.vDivider = rootView.findViewById(com.renlavel.lottedutyfree.R.id.vDivider);
        this.textView1 = textView1;
        this.linearLayout1 = linearLayout1;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.layout3 = layout3;
        this.layout4 = layout4;
        this.layout5 = layout5;
        this.linearLayout2 = linearLayout2;
        this.itemHeader = itemHeader;
        this.imageView = imageView;
        this.textView2 = textView2;
        this.frameLayout = frameLayout;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

  @NonNull
  public static FooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated against parent but not attached, so parent supplies the layout
    // params. When attachToParent is true the root is added afterwards, which requires a non-null
    // parent.
    View root = inflater.inflate(ResourceIds2.footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

    @NonNull
    public static FooterBinding bind(@NonNull View rootView) {
        // Any required view that is missing breaks out to report its ID.
        int id;
        // id is set before each lookup, so when a break leaves this block it still holds the ID of
        // the missing view. For example, if textView1 and linearLayout1 are found but layout1 is
        // not, id equals ResourceIds.footerLayout1 at the throw.
        missingId: {
            id = ResourceIds.footerTextView1;
            // findChildViewById returns null when no view below the root has the ID. The
            // assignment casts the result, so a view of another class throws ClassCastException
            // here instead of breaking out.
            TextView textView1 = ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            id = ResourceIds.footerLinearLayout1;
            LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout1 == null) {
                break missingId;
            }

            id = ResourceIds.footerLayout1;
            ConstraintLayout layout1 = ViewBindings.findChildViewById(rootView, id);
            if (layout1 == null) {
                break missingId;
            }

            id = ResourceIds.footerLayout2;
            ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
            if (layout2 == null) {
                break missingId;
            }

            id = ResourceIds.footerLayout3;
            ConstraintLayout layout3 = ViewBindings.findChildViewById(rootView, id);
            if (layout3 == null) {
                break missingId;
            }

            id = ResourceIds.footerLayout4;
            ConstraintLayout layout4 = ViewBindings.findChildViewById(rootView, id);
            if (layout4 == null) {
                break missingId;
            }

            id = ResourceIds.footerLayout5;
            ConstraintLayout layout5 = ViewBindings.findChildViewById(rootView, id);
            if (layout5 == null) {
                break missingId;
            }

            id = ResourceIds.footerLinearLayout2;
            LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout2 == null) {
                break missingId;
            }

            id = ResourceIds.footerItemHeader;
            // The included header is looked up as a plain View first, so a missing include is
            // reported with this ID before ItemHeaderBinding2 is asked to bind it.
            View itemHeaderRoot = ViewBindings.findChildViewById(rootView, id);
            if (itemHeaderRoot == null) {
                break missingId;
            }
            // Binding happens inside the labeled block, so the header binding exists before any
            // later footer lookup; a later miss discards it.
            ItemHeaderBinding2 itemHeader = ItemHeaderBinding2.bind(itemHeaderRoot);

            id = ResourceIds.footerImageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = ResourceIds.footerTextView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = ResourceIds.footerFrameLayout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = ResourceIds.footerTextView3;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = ResourceIds.footerTextView4;
            TextView textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            id = ResourceIds.footerTextView5;
            TextView textView5 = ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

            id = ResourceIds.footerTextView6;
            TextView textView6 = ViewBindings.findChildViewById(rootView, id);
            if (textView6 == null) {
                break missingId;
            }

            id = ResourceIds.footerTextView7;
            TextView textView7 = ViewBindings.findChildViewById(rootView, id);
            if (textView7 == null) {
                break missingId;
            }

            id = ResourceIds.footerTextView8;
            TextView textView8 = ViewBindings.findChildViewById(rootView, id);
            if (textView8 == null) {
                break missingId;
            }

            // The root is cast, not looked up, because it is the view passed in. A root that is
            // not a ConstraintLayout throws ClassCastException only after all lookups have
            // succeeded.
            return new FooterBinding((ConstraintLayout) rootView, textView1, linearLayout1, layout1, layout2,
                    layout3, layout4, layout5, linearLayout2, itemHeader, imageView, textView2, frameLayout,
                    textView3, textView4, textView5, textView6, textView7, textView8);
        }
        // Only reached through a break. getResourceName turns the numeric ID into its
        // package:type/entry name so the message names the view, and the throw keeps bind from
        // ever returning null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
