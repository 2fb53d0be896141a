/*
 * Wraps an already inflated view tree whose root is a ConstraintLayout and exposes thirty of its
 * descendants as final fields: eight section layouts, three images and nineteen text views. The
 * static bind method is the only way to get an instance. It looks up every child by id in a fixed
 * order, stops at the first one that is absent, and otherwise passes all of them to the private
 * constructor in one call. No inflate method exists here, so the caller must create the tree
 * elsewhere and pass its root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

/**
 * Every view field is public and final and is assigned once in the constructor, so callers read
 * the views directly and the binding never switches them to other views later.
 */
public final class DetailBinding implements ViewBinding {
  /**
   * Section containers are found among the root's descendants by their own ids; the root itself is
   * kept separately in rootLayout.
   */
  public final ConstraintLayout sectionLayout1;

  public final ConstraintLayout sectionLayout2;

  public final ConstraintLayout sectionLayout3;

  public final ConstraintLayout sectionLayout4;

  public final ConstraintLayout sectionLayout5;

  public final ConstraintLayout sectionLayout6;

  public final ConstraintLayout sectionLayout7;

  public final ConstraintLayout sectionLayout8;

  /**
   * Each of these must be an ImageView or a subclass; a view of another class with the same id
   * makes the typed assignment in bind throw ClassCastException instead of the missing-view error.
   */
  public final ImageView imageView1;

  public final ImageView imageView2;

  public final ImageView imageView3;

  /**
   * The nineteen text views are searched in numeric order, and that order decides which id is
   * reported when several are absent.
   */
  public final TextView valueText1;

  public final TextView valueText2;

  public final TextView valueText3;

  public final TextView valueText4;

  public final TextView valueText5;

  public final TextView valueText6;

  public final TextView valueText7;

  public final TextView valueText8;

  public final TextView valueText9;

  public final TextView valueText10;

  public final TextView valueText11;

  public final TextView valueText12;

  public final TextView valueText13;

  public final TextView valueText14;

  public final TextView valueText15;

  public final TextView valueText16;

  public final TextView valueText17;

  public final TextView valueText18;

  public final TextView valueText19;

  /**
   * Holds the exact view passed to bind and is exposed only through getRoot, so the ViewBinding
   * contract returns the whole tree.
   */
  private final ConstraintLayout rootLayout;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument. Many
   * parameters share a type, so a reordering here or in bind would still compile but would attach
   * the wrong view to a field.
   */
  private DetailBinding(ConstraintLayout rootLayout, ConstraintLayout sectionLayout1,
      ConstraintLayout sectionLayout2, ConstraintLayout sectionLayout3,
      ConstraintLayout sectionLayout4, ConstraintLayout sectionLayout5,
      ConstraintLayout sectionLayout6, ConstraintLayout sectionLayout7,
      ConstraintLayout sectionLayout8, ImageView imageView1,
      ImageView imageView2, ImageView imageView3, TextView valueText1, TextView valueText2,
      TextView valueText3, TextView valueText4, TextView valueText5, TextView valueText6,
      TextView valueText7, TextView valueText8, TextView valueText9, TextView valueText10,
      TextView valueText11, TextView valueText12, TextView valueText13, TextView valueText14,
      TextView valueText15, TextView valueText16, TextView valueText17, TextView valueText18,
      TextView valueText19) {
    this.rootLayout = rootLayout;
    this.sectionLayout1 = sectionLayout1;
    this.sectionLayout2 = sectionLayout2;
    this.sectionLayout3 = sectionLayout3;
    this.sectionLayout4 = sectionLayout4;
    this.sectionLayout5 = sectionLayout5;
    this.sectionLayout6 = sectionLayout6;
    this.sectionLayout7 = sectionLayout7;
    this.sectionLayout8 = sectionLayout8;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.valueText1 = valueText1;
    this.valueText2 = valueText2;
    this.valueText3 = valueText3;
    this.valueText4 = valueText4;
    this.valueText5 = valueText5;
    this.valueText6 = valueText6;
    this.valueText7 = valueText7;
    this.valueText8 = valueText8;
    this.valueText9 = valueText9;
    this.valueText10 = valueText10;
    this.valueText11 = valueText11;
    this.valueText12 = valueText12;
    this.valueText13 = valueText13;
    this.valueText14 = valueText14;
    this.valueText15 = valueText15;
    this.valueText16 = valueText16;
    this.valueText17 = valueText17;
    this.valueText18 = valueText18;
    this.valueText19 = valueText19;
  }

  /**
   * Returns the object that was given to bind, already cast, so the caller can install it as
   * content or add it to a parent.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Precondition: rootView is a ConstraintLayout whose subtree holds all thirty ids.
   * findChildViewById searches only the descendants and never the root itself, and it returns null
   * for every id when rootView is not a ViewGroup, so such a root fails at the first lookup.
   */
  public static DetailBinding bind(View rootView) {
    // On the first missing child, leave the block with its id for the error message.
    int id;
    // Each step writes id before its lookup, so when control leaves early, id holds exactly the id
    // that was not found.
    missingId: {
      id = ResourceIds.sectionLayout1Id;
      // The generic result is cast to the declared local type, so a found view of the wrong class
      // throws at this point rather than being reported as missing.
      ConstraintLayout sectionLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (sectionLayout1 == null) {
        break missingId;
      }

      id = ResourceIds.sectionLayout2Id;
      ConstraintLayout sectionLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (sectionLayout2 == null) {
        break missingId;
      }

      id = ResourceIds.sectionLayout3Id;
      ConstraintLayout sectionLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (sectionLayout3 == null) {
        break missingId;
      }

      id = ResourceIds.sectionLayout4Id;
      ConstraintLayout sectionLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (sectionLayout4 == null) {
        break missingId;
      }

      id = ResourceIds.sectionLayout5Id;
      ConstraintLayout sectionLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (sectionLayout5 == null) {
        break missingId;
      }

      id = ResourceIds.sectionLayout6Id;
      ConstraintLayout sectionLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (sectionLayout6 == null) {
        break missingId;
      }

      id = ResourceIds.sectionLayout7Id;
      ConstraintLayout sectionLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (sectionLayout7 == null) {
        break missingId;
      }

      id = ResourceIds.sectionLayout8Id;
      ConstraintLayout sectionLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (sectionLayout8 == null) {
        break missingId;
      }

      // The images are searched after the eight sections. If sectionLayout8 is present but
      // imageView1 is absent, the error names imageView1, and nothing after it is searched.
      id = ResourceIds.imageView1Id;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = ResourceIds.imageView2Id;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = ResourceIds.imageView3Id;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      // If valueText3 and valueText7 are both absent, only valueText3 is reported, because the
      // block is left at its check.
      id = ResourceIds.valueText1Id;
      TextView valueText1 = ViewBindings.findChildViewById(rootView, id);
      if (valueText1 == null) {
        break missingId;
      }

      id = ResourceIds.valueText2Id;
      TextView valueText2 = ViewBindings.findChildViewById(rootView, id);
      if (valueText2 == null) {
        break missingId;
      }

      id = ResourceIds.valueText3Id;
      TextView valueText3 = ViewBindings.findChildViewById(rootView, id);
      if (valueText3 == null) {
        break missingId;
      }

      id = ResourceIds.valueText4Id;
      TextView valueText4 = ViewBindings.findChildViewById(rootView, id);
      if (valueText4 == null) {
        break missingId;
      }

      id = ResourceIds.valueText5Id;
      TextView valueText5 = ViewBindings.findChildViewById(rootView, id);
      if (valueText5 == null) {
        break missingId;
      }

      id = ResourceIds.valueText6Id;
      TextView valueText6 = ViewBindings.findChildViewById(rootView, id);
      if (valueText6 == null) {
        break missingId;
      }

      id = ResourceIds.valueText7Id;
      TextView valueText7 = ViewBindings.findChildViewById(rootView, id);
      if (valueText7 == null) {
        break missingId;
      }

      id = ResourceIds.valueText8Id;
      TextView valueText8 = ViewBindings.findChildViewById(rootView, id);
      if (valueText8 == null) {
        break missingId;
      }

      id = ResourceIds.valueText9Id;
      TextView valueText9 = ViewBindings.findChildViewById(rootView, id);
      if (valueText9 == null) {
        break missingId;
      }

      id = ResourceIds.valueText10Id;
      TextView valueText10 = ViewBindings.findChildViewById(rootView, id);
      if (valueText10 == null) {
        break missingId;
      }

      id = ResourceIds.valueText11Id;
      TextView valueText11 = ViewBindings.findChildViewById(rootView, id);
      if (valueText11 == null) {
        break missingId;
      }

      id = ResourceIds.valueText12Id;
      TextView valueText12 = ViewBindings.findChildViewById(rootView, id);
      if (valueText12 == null) {
        break missingId;
      }

      id = ResourceIds.valueText13Id;
      TextView valueText13 = ViewBindings.findChildViewById(rootView, id);
      if (valueText13 == null) {
        break missingId;
      }

      id = ResourceIds.valueText14Id;
      TextView valueText14 = ViewBindings.findChildViewById(rootView, id);
      if (valueText14 == null) {
        break missingId;
      }

      id = ResourceIds.valueText15Id;
      TextView valueText15 = ViewBindings.findChildViewById(rootView, id);
      if (valueText15 == null) {
        break missingId;
      }

      id = ResourceIds.valueText16Id;
      TextView valueText16 = ViewBindings.findChildViewById(rootView, id);
      if (valueText16 == null) {
        break missingId;
      }

      id = ResourceIds.valueText17Id;
      TextView valueText17 = ViewBindings.findChildViewById(rootView, id);
      if (valueText17 == null) {
        break missingId;
      }

      id = ResourceIds.valueText18Id;
      TextView valueText18 = ViewBindings.findChildViewById(rootView, id);
      if (valueText18 == null) {
        break missingId;
      }

      id = ResourceIds.valueText19Id;
      TextView valueText19 = ViewBindings.findChildViewById(rootView, id);
      if (valueText19 == null) {
        break missingId;
      }

      // The root is cast only after all thirty lookups succeed. A ViewGroup root of another type
      // that has every child therefore fails here with ClassCastException.
      return new DetailBinding((ConstraintLayout) rootView, sectionLayout1, sectionLayout2,
          sectionLayout3, sectionLayout4, sectionLayout5, sectionLayout6, sectionLayout7,
          sectionLayout8, imageView1, imageView2, imageView3, valueText1,
          valueText2, valueText3, valueText4, valueText5, valueText6, valueText7, valueText8,
          valueText9, valueText10, valueText11, valueText12, valueText13, valueText14, valueText15,
          valueText16, valueText17, valueText18, valueText19);
    }
    // This is reached only through a break. getResourceName turns the numeric id into a
    // package:type/entry string and throws Resources.NotFoundException itself if the root's
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the resource name, so code
    // that handles this case must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
