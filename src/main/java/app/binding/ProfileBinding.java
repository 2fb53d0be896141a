/*
 * Holds typed references to the views of one inflated layout whose root is a ConstraintLayout, so
 * callers reach children through fields instead of repeated lookups. The static bind method is the
 * only way to build an instance. It looks up each required child by ID in a fixed order, stops at
 * the first one that is absent and throws with that view's resource name, and otherwise passes
 * every result to the private constructor. Three children are included sub-layouts, each wrapped
 * in its own binding object. A further group of container and label fields is filled inside the
 * constructor by direct lookups on the root, without the required-view check.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

/**
 * Instances do not change after construction: every field is final and set once, and the object
 * holds the views without adding listeners or state of its own.
 */
public final class ProfileBinding implements ViewBinding {
    /**
     * The view passed to bind, kept private and exposed only through getRoot; the cast in bind
     * means it is always a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * First ID that bind checks. When several required views are absent, the error names the
     * earliest one in bind's lookup order, so a missing view here is always the one reported.
     */
    @NonNull
    public final TextView textView1;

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
    public final ConstraintLayout layout6;

    /**
     * Typed only as View, so bind accepts any widget class under this ID; callers needing a
     * specific subclass must cast it themselves.
     */
    @NonNull
    public final View view1;

    @NonNull
    public final ConstraintLayout layout7;

    @NonNull
    public final ConstraintLayout layout8;

    /**
     * One of two RelativeLayout children; bind requires both, checking relativeLayout1 before
     * relativeLayout2.
     */
    @NonNull
    public final RelativeLayout relativeLayout1;

    @NonNull
    public final RelativeLayout relativeLayout2;

    @NonNull
    public final ConstraintLayout layout9;

    @NonNull
    public final ConstraintLayout layout10;

    @NonNull
    public final ConstraintLayout layout11;

    @NonNull
    public final ConstraintLayout layout12;

    @NonNull
    public final ConstraintLayout layout13;

    @NonNull
    public final ConstraintLayout layout14;

    @NonNull
    public final ConstraintLayout layout15;

    @NonNull
    public final View view2;

    @NonNull
    public final View view3;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final ImageView imageView1;

    /**
     * Flow is a ConstraintLayout helper that arranges referenced views; bind finds it like any
     * other child, so it must carry an ID in this layout.
     */
    @NonNull
    public final Flow flow1;

    @NonNull
    public final Flow flow2;

    @NonNull
    public final Flow flow3;

    /**
     * Checked just before the linearText include, so its absence is reported ahead of any problem
     * with that include.
     */
    @NonNull
    public final ConstraintLayout layout16;

    /**
     * Binding for an included sub-layout. bind finds the include's root view by ID and then hands
     * it to the nested binding's own bind method, so access goes through this object's fields
     * rather than direct view references.
     */
    @NonNull
    public final LinearTextBinding2 linearText;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final TextView textView6;

    @NonNull
    public final View view4;

    /**
     * The one constructor argument marked nullable. bind looks it up without a check, so it is
     * null whenever the layout has no view with this ID, and callers must test it before use.
     */
    @Nullable
    public final View view5;

    /**
     * Wraps another included sub-layout, built the same way as linearText after its root is
     * confirmed present.
     */
    @NonNull
    public final ItemStatusBinding itemStatus;

    @NonNull
    public final TextView textView7;

    @NonNull
    public final ImageView imageView3;

    /**
     * Third nested binding; its root must be found before ItemPriceBinding.bind is called, so a
     * missing include is reported under this field's ID.
     */
    @NonNull
    public final ItemPriceBinding itemPrice;

    @NonNull
    public final TextView textView8;

    @NonNull
    public final View view6;

    @NonNull
    public final TextView textView9;

    @NonNull
    public final TextView textView10;

    @NonNull
    public final TextView textView11;

    @NonNull
    public final TextView textView12;

    @NonNull
    public final TextView textView13;

    @NonNull
    public final TextView textView14;

    @NonNull
    public final TextView textView15;

    @NonNull
    public final TextView textView16;

    /**
     * The only LinearLayout in the set; like the others it must exist or bind throws.
     */
    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final TextView textView17;

    @NonNull
    public final TextView textView18;

    /**
     * Last required view in bind's lookup order; reaching it means every earlier required lookup
     * succeeded.
     */
    @NonNull
    public final ImageView imageView4;
    /**
     * These unannotated fields are not checked by bind. The constructor fills each with
     * findViewById on the root, using IDs from the app's generated R class, so any of them is null
     * when the inflated layout lacks that ID.
     */
    public final ConstraintLayout clBlindnessContainer;
    public final ConstraintLayout clBusinessInformationContainer;
    public final ConstraintLayout clBusinessPopupContainer;
    public final ConstraintLayout clChattingContainer;
    public final ConstraintLayout clCompanyContainer;
    public final ConstraintLayout clCorporationContainer;
    public final ConstraintLayout clCustomerNumContainer;
    public final ConstraintLayout clCustomerSupportContainer;
    public final ConstraintLayout clFacebookContainer;
    public final ConstraintLayout clInstagramContainer;
    public final ConstraintLayout clJapanLawPopupContainer;
    public final ConstraintLayout clPolicyContainer;
    public final ConstraintLayout clPrivacyContainer;
    public final ConstraintLayout clTermsContainer;
    public final ConstraintLayout clYoutubeContainer;
    /**
     * Same unchecked lookup as the container fields; null unless the layout contains a view with
     * this ID.
     */
    public final TextView exchange;
    public final TextView exchangeTitle;
    public final ConstraintLayout ilFooterBusinessInfo;
    public final TextView labelSix;
    public final TextView labelFifteen;
    /**
     * Typed as plain View, so any widget class with this ID is accepted; may also be null.
     */
    public final View customerBar2;
    /**
     * Last field of the unchecked group; unlike the required views it never causes bind to throw.
     */
    public final ConstraintLayout badgeLayoutAlt;

    /**
     * Private so that only bind can build an instance, which means every argument except view5 was
     * found before construction.
     */
    private ProfileBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView1,
            @NonNull ConstraintLayout layout1, @NonNull ConstraintLayout layout2,
            @NonNull ConstraintLayout layout3, @NonNull ConstraintLayout layout4,
            @NonNull ConstraintLayout layout5, @NonNull ConstraintLayout layout6, @NonNull View view1,
            @NonNull ConstraintLayout layout7, @NonNull ConstraintLayout layout8,
            @NonNull RelativeLayout relativeLayout1, @NonNull RelativeLayout relativeLayout2,
            @NonNull ConstraintLayout layout9,
            @NonNull ConstraintLayout layout10, @NonNull ConstraintLayout layout11,
            @NonNull ConstraintLayout layout12, @NonNull ConstraintLayout layout13,
            @NonNull ConstraintLayout layout14, @NonNull ConstraintLayout layout15, @NonNull View view2,
            @NonNull View view3, @NonNull TextView textView2, @NonNull TextView textView3,
            @NonNull TextView textView4, @NonNull TextView textView5, @NonNull ImageView imageView1,
            @NonNull Flow flow1, @NonNull Flow flow2, @NonNull Flow flow3,
            @NonNull ConstraintLayout layout16, @NonNull LinearTextBinding2 linearText,
            @NonNull ImageView imageView2, @NonNull TextView textView6, @NonNull View view4,
            @Nullable View view5, @NonNull ItemStatusBinding itemStatus, @NonNull TextView textView7,
            @NonNull ImageView imageView3, @NonNull ItemPriceBinding itemPrice, @NonNull TextView textView8,
            @NonNull View view6, @NonNull TextView textView9, @NonNull TextView textView10,
            @NonNull TextView textView11, @NonNull TextView textView12, @NonNull TextView textView13,
            @NonNull TextView textView14, @NonNull TextView textView15, @NonNull TextView textView16,
            @NonNull LinearLayout linearLayout, @NonNull TextView textView17, @NonNull TextView textView18,
            @NonNull ImageView imageView4) {
        // rootView is stored first; the lookups that follow all search beneath this same root.
        this.rootView = rootView;
        // findViewById searches the root and its descendants and returns null when nothing
        // matches, so these assignments can leave fields null without any error.
        this.clBlindnessContainer = rootView.findViewById(com.renlavel.lottedutyfree.R.id.clBlindnessContainer);
        this.clBusinessInformationContainer = rootView.findViewById(com.renlavel.lottedutyfree.R.id.clBusinessInformationContainer);
        this.clBusinessPopupContainer = rootView.findViewById(com.renlavel.lottedutyfree.R.id.clBusinessPopupContainer);
        this.clChattingContainer = rootView.findViewById(com.renlavel.lottedutyfree.R.id.clChattingContainer);
        this.clCompanyContainer = rootView.findViewById(com.renlavel.lottedutyfree.R.id.clCompanyContainer);
        this.clCorporationContainer = rootView.findViewById(com.renlavel.lottedutyfree.R.id.clCorporationContainer);
        this.clCustomerNumContainer = rootView.findViewById(com.renlavel.lottedutyfree.R.id.clCustomerNumContainer);
        this.clCustomerSupportContainer = rootView.findViewById(com.renlavel.lottedutyfree.R.id.clCustomerSupportContainer);
        this.clFacebookContainer = rootView.findViewById(com.renlavel.lottedutyfree.R.id.clFacebookContainer);
        this.clInstagramContainer = rootView.findViewById(com.renlavel.lottedutyfree.R.id.clInstagramContainer);
        this.clJapanLawPopupContainer = rootView.findViewById(com.renlavel.lottedutyfree.R.id.clJapanLawPopupContainer);
        this.clPolicyContainer = rootView.findViewById(com.renlavel.lottedutyfree.R.id.clPolicyContainer);
        this.clPrivacyContainer = rootView.findViewById(com.renlavel.lottedutyfree.R.id.clPrivacyContainer);
        this.clTermsContainer = rootView.findViewById(com.renlavel.lottedutyfree.R.id.clTermsContainer);
        this.clYoutubeContainer = rootView.findViewById(com.renlavel.lottedutyfree.R.id.clYoutubeContainer);
        this.exchange = rootView.findViewById(com.renlavel.lottedutyfree.R.id.exchange);
        this.exchangeTitle = rootView.findViewById(com.renlavel.lottedutyfree.R.id.exchangeTitle);
        this.ilFooterBusinessInfo = rootView.findViewById(com.renlavel.lottedutyfree.R.id.ilFooterBusinessInfo);
        this.labelSix = rootView.findViewById(com.renlavel.lottedutyfree.R.id.labelSix);
        this.labelFifteen = rootView.findViewById(com.renlavel.lottedutyfree.R.id.labelFifteen);
        this.customerBar2 = rootView.findViewById(com.renlavel.lottedutyfree.R.id.customerBar2);
        // As with every lookup in this constructor, the generic result is cast to the field's type
        // on assignment, so a different widget class under this ID would throw here.
        this.badgeLayoutAlt = rootView.findViewById(com.renlavel.lottedutyfree.R.id.badgeLayoutAlt);
        // From here on each field takes the argument bind already verified, so these fields are
        // non-null in any instance bind returns.
        this.textView1 = textView1;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.layout3 = layout3;
        this.layout4 = layout4;
        this.layout5 = layout5;
        this.layout6 = layout6;
        this.view1 = view1;
        this.layout7 = layout7;
        this.layout8 = layout8;
        this.relativeLayout1 = relativeLayout1;
        this.relativeLayout2 = relativeLayout2;
        this.layout9 = layout9;
        this.layout10 = layout10;
        this.layout11 = layout11;
        this.layout12 = layout12;
        this.layout13 = layout13;
        this.layout14 = layout14;
        this.layout15 = layout15;
        this.view2 = view2;
        this.view3 = view3;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.imageView1 = imageView1;
        this.flow1 = flow1;
        this.flow2 = flow2;
        this.flow3 = flow3;
        this.layout16 = layout16;
        // Stores the nested binding object built in bind, not the include's root view.
        this.linearText = linearText;
        this.imageView2 = imageView2;
        this.textView6 = textView6;
        this.view4 = view4;
        // Assigned as given, null included, since bind performs no check for it.
        this.view5 = view5;
        this.itemStatus = itemStatus;
        this.textView7 = textView7;
        this.imageView3 = imageView3;
        this.itemPrice = itemPrice;
        this.textView8 = textView8;
        this.view6 = view6;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.textView16 = textView16;
        this.linearLayout = linearLayout;
        this.textView17 = textView17;
        this.textView18 = textView18;
        this.imageView4 = imageView4;
    }

    /**
     * Returns the root the binding was created from; the ConstraintLayout return type narrows
     * ViewBinding's View.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Does not inflate anything. rootView must already contain the expected hierarchy and must
     * itself be a ConstraintLayout; otherwise the cast at construction throws ClassCastException
     * after all lookups have passed.
     */
    @NonNull
    public static ProfileBinding bind(@NonNull View rootView) {
        // Any required view that is missing breaks out to report its ID.
        int id;
        // The labeled block lets any failed lookup jump straight to the error code after it; only
        // full success reaches the return inside the block.
        missingId: {
            // id is updated before each lookup so that, on a break, it still holds the ID that
            // just failed. For example, if textView1 and layout1 are found but layout2 is not, id
            // equals ResourceIds.profileLayout2 when control leaves the block.
            id = ResourceIds.profileTextView1;
            // findChildViewById returns null when no child with this ID exists, which is the
            // signal for every check below.
            TextView textView1 = ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            id = ResourceIds.profileLayout1;
            ConstraintLayout layout1 = ViewBindings.findChildViewById(rootView, id);
            if (layout1 == null) {
                break missingId;
            }

            id = ResourceIds.profileLayout2;
            ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
            if (layout2 == null) {
                break missingId;
            }

            id = ResourceIds.profileLayout3;
            ConstraintLayout layout3 = ViewBindings.findChildViewById(rootView, id);
            if (layout3 == null) {
                break missingId;
            }

            id = ResourceIds.profileLayout4;
            ConstraintLayout layout4 = ViewBindings.findChildViewById(rootView, id);
            if (layout4 == null) {
                break missingId;
            }

            id = ResourceIds.profileLayout5;
            ConstraintLayout layout5 = ViewBindings.findChildViewById(rootView, id);
            if (layout5 == null) {
                break missingId;
            }

            id = ResourceIds.profileLayout6;
            ConstraintLayout layout6 = ViewBindings.findChildViewById(rootView, id);
            if (layout6 == null) {
                break missingId;
            }

            id = ResourceIds.profileView1;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            id = ResourceIds.profileLayout7;
            ConstraintLayout layout7 = ViewBindings.findChildViewById(rootView, id);
            if (layout7 == null) {
                break missingId;
            }

            id = ResourceIds.profileLayout8;
            ConstraintLayout layout8 = ViewBindings.findChildViewById(rootView, id);
            if (layout8 == null) {
                break missingId;
            }

            // The generic return is cast to RelativeLayout on assignment, so a view of another
            // class under this ID throws ClassCastException instead of reaching the null check.
            id = ResourceIds.profileRelativeLayout1;
            RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout1 == null) {
                break missingId;
            }

            id = ResourceIds.profileRelativeLayout2;
            RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout2 == null) {
                break missingId;
            }

            id = ResourceIds.profileLayout9;
            ConstraintLayout layout9 = ViewBindings.findChildViewById(rootView, id);
            if (layout9 == null) {
                break missingId;
            }

            id = ResourceIds.profileLayout10;
            ConstraintLayout layout10 = ViewBindings.findChildViewById(rootView, id);
            if (layout10 == null) {
                break missingId;
            }

            id = ResourceIds.profileLayout11;
            ConstraintLayout layout11 = ViewBindings.findChildViewById(rootView, id);
            if (layout11 == null) {
                break missingId;
            }

            id = ResourceIds.profileLayout12;
            ConstraintLayout layout12 = ViewBindings.findChildViewById(rootView, id);
            if (layout12 == null) {
                break missingId;
            }

            id = ResourceIds.profileLayout13;
            ConstraintLayout layout13 = ViewBindings.findChildViewById(rootView, id);
            if (layout13 == null) {
                break missingId;
            }

            id = ResourceIds.profileLayout14;
            ConstraintLayout layout14 = ViewBindings.findChildViewById(rootView, id);
            if (layout14 == null) {
                break missingId;
            }

            id = ResourceIds.profileLayout15;
            ConstraintLayout layout15 = ViewBindings.findChildViewById(rootView, id);
            if (layout15 == null) {
                break missingId;
            }

            // Plain View lookups accept any widget class, so for view2 and view3 only presence is
            // tested.
            id = ResourceIds.profileView2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            id = ResourceIds.profileView3;
            View view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }

            id = ResourceIds.profileTextView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = ResourceIds.profileTextView3;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = ResourceIds.profileTextView4;
            TextView textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            id = ResourceIds.profileTextView5;
            TextView textView5 = ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

            id = ResourceIds.profileImageView1;
            ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
            if (imageView1 == null) {
                break missingId;
            }

            // Flow helpers sit in the same view tree as ordinary children, so they are found and
            // checked the same way.
            id = ResourceIds.profileFlow1;
            Flow flow1 = ViewBindings.findChildViewById(rootView, id);
            if (flow1 == null) {
                break missingId;
            }

            id = ResourceIds.profileFlow2;
            Flow flow2 = ViewBindings.findChildViewById(rootView, id);
            if (flow2 == null) {
                break missingId;
            }

            id = ResourceIds.profileFlow3;
            Flow flow3 = ViewBindings.findChildViewById(rootView, id);
            if (flow3 == null) {
                break missingId;
            }

            id = ResourceIds.profileLayout16;
            ConstraintLayout layout16 = ViewBindings.findChildViewById(rootView, id);
            if (layout16 == null) {
                break missingId;
            }

            id = ResourceIds.profileLinearText;
            // For an include, the looked-up view is the included layout's root; only its presence
            // is checked here.
            View linearTextRoot = ViewBindings.findChildViewById(rootView, id);
            if (linearTextRoot == null) {
                break missingId;
            }
            // Reached only after the include's root is confirmed, so the nested bind never
            // receives null.
            LinearTextBinding2 linearText = LinearTextBinding2.bind(linearTextRoot);

            id = ResourceIds.profileImageView2;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = ResourceIds.profileTextView6;
            TextView textView6 = ViewBindings.findChildViewById(rootView, id);
            if (textView6 == null) {
                break missingId;
            }

            id = ResourceIds.profileView4;
            View view4 = ViewBindings.findChildViewById(rootView, id);
            if (view4 == null) {
                break missingId;
            }

            // Optional view: may be null.
            View view5 = ViewBindings.findChildViewById(rootView, ResourceIds.profileView5);

            // The optional view5 lookup just before this does not assign id, so it can never be
            // named in the error; id is reassigned here for the next required view.
            id = ResourceIds.profileItemStatus;
            View itemStatusRoot = ViewBindings.findChildViewById(rootView, id);
            if (itemStatusRoot == null) {
                break missingId;
            }
            // Same pattern as linearText: confirm the include's root, then wrap it.
            ItemStatusBinding itemStatus = ItemStatusBinding.bind(itemStatusRoot);

            id = ResourceIds.profileTextView7;
            TextView textView7 = ViewBindings.findChildViewById(rootView, id);
            if (textView7 == null) {
                break missingId;
            }

            id = ResourceIds.profileImageView3;
            ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = ResourceIds.profileItemPrice;
            View itemPriceRoot = ViewBindings.findChildViewById(rootView, id);
            if (itemPriceRoot == null) {
                break missingId;
            }
            // Built last of the three nested bindings, after itemStatus and before the remaining
            // TextViews.
            ItemPriceBinding itemPrice = ItemPriceBinding.bind(itemPriceRoot);

            id = ResourceIds.profileTextView8;
            TextView textView8 = ViewBindings.findChildViewById(rootView, id);
            if (textView8 == null) {
                break missingId;
            }

            id = ResourceIds.profileView6;
            View view6 = ViewBindings.findChildViewById(rootView, id);
            if (view6 == null) {
                break missingId;
            }

            id = ResourceIds.profileTextView9;
            TextView textView9 = ViewBindings.findChildViewById(rootView, id);
            if (textView9 == null) {
                break missingId;
            }

            id = ResourceIds.profileTextView10;
            TextView textView10 = ViewBindings.findChildViewById(rootView, id);
            if (textView10 == null) {
                break missingId;
            }

            id = ResourceIds.profileTextView11;
            TextView textView11 = ViewBindings.findChildViewById(rootView, id);
            if (textView11 == null) {
                break missingId;
            }

            id = ResourceIds.profileTextView12;
            TextView textView12 = ViewBindings.findChildViewById(rootView, id);
            if (textView12 == null) {
                break missingId;
            }

            id = ResourceIds.profileTextView13;
            TextView textView13 = ViewBindings.findChildViewById(rootView, id);
            if (textView13 == null) {
                break missingId;
            }

            id = ResourceIds.profileTextView14;
            TextView textView14 = ViewBindings.findChildViewById(rootView, id);
            if (textView14 == null) {
                break missingId;
            }

            id = ResourceIds.profileTextView15;
            TextView textView15 = ViewBindings.findChildViewById(rootView, id);
            if (textView15 == null) {
                break missingId;
            }

            id = ResourceIds.profileTextView16;
            TextView textView16 = ViewBindings.findChildViewById(rootView, id);
            if (textView16 == null) {
                break missingId;
            }

            id = ResourceIds.profileLinearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = ResourceIds.profileTextView17;
            TextView textView17 = ViewBindings.findChildViewById(rootView, id);
            if (textView17 == null) {
                break missingId;
            }

            id = ResourceIds.profileTextView18;
            TextView textView18 = ViewBindings.findChildViewById(rootView, id);
            if (textView18 == null) {
                break missingId;
            }

            // Final required lookup; once it passes, control reaches the return and the error path
            // below is skipped.
            id = ResourceIds.profileImageView4;
            ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
            if (imageView4 == null) {
                break missingId;
            }

            // Passes the found views in constructor parameter order, with view5 possibly null; the
            // root is cast here, after all child lookups.
            return new ProfileBinding((ConstraintLayout) rootView, textView1, layout1, layout2, layout3, layout4,
                    layout5, layout6, view1, layout7, layout8, relativeLayout1, relativeLayout2, layout9, layout10,
                    layout11, layout12, layout13, layout14, layout15, view2, view3, textView2, textView3, textView4,
                    textView5, imageView1, flow1, flow2, flow3, layout16, linearText, imageView2, textView6, view4,
                    view5, itemStatus, textView7, imageView3, itemPrice, textView8, view6, textView9, textView10,
                    textView11, textView12, textView13, textView14, textView15, textView16, linearLayout,
                    textView17, textView18, imageView4);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/entry form for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing required view is reported as a NullPointerException with the resource name
        // appended, so the caller sees which ID the layout lacked.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
