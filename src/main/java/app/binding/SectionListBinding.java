/*
 * Binds a section_list layout whose root is a LinearLayout. inflate creates the tree and passes it
 * to bind, which finds a constraint container, a left column, a logo, a second section, and a
 * title and value text pair. Lookups run in a fixed order, and the first missing id ends bind with
 * a NullPointerException that names it. On success, the private constructor stores the root and
 * the six views in final fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class SectionListBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot returns that type. bind casts the root to it only after all
   * six lookups pass, and a root of another type then throws a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout leftColumn;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final LinearLayout sectionTwo;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  private SectionListBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout container,
      @NonNull LinearLayout leftColumn, @NonNull ImageView logo, @NonNull LinearLayout sectionTwo,
      @NonNull TextView titleText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.container = container;
    this.leftColumn = leftColumn;
    this.logo = logo;
    this.sectionTwo = sectionTwo;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.section_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionListBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup. For example, if section_container and section_left_column
    // resolve but section_logo does not, the message names section_logo and the last three ids are
    // never looked up.
    missingId: {
      id = R.id.section_container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.section_left_column;
      LinearLayout leftColumn = ViewBindings.findChildViewById(rootView, id);
      if (leftColumn == null) {
        break missingId;
      }

      id = R.id.section_logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.section_two;
      LinearLayout sectionTwo = ViewBindings.findChildViewById(rootView, id);
      if (sectionTwo == null) {
        break missingId;
      }

      id = R.id.section_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.section_value;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      return new SectionListBinding((LinearLayout) rootView, container, leftColumn, logo,
          sectionTwo, titleText, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
