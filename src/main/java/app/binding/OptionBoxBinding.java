/*
 * Binds the option box layout, which is a merge: its views go straight into a caller-supplied
 * parent instead of under a root of their own. inflate pours the layout into that parent and binds
 * the parent itself. bind then looks up the header, icon, right area and body, and passes the two
 * included sections to OptionBoxRowBinding.bind and OptionBoxSectionBinding.bind. Views nested
 * inside those sections are therefore reached through rowBinding and footerBinding. A missing view
 * anywhere aborts the whole bind with an exception, including one thrown by a nested bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding.OptionBoxRowBinding;
import app.binding.OptionBoxSectionBinding;
import app.res.R;

/**
 * Views of the product option box (a merge into PrdOptionBoxLayout): the drag handle (headerLayout with icon), rightLayout, and the body (bottomLayout) with the product part (rowBinding) and the footer (footerBinding).
 */
public final class OptionBoxBinding implements ViewBinding {
  /**
   * Because the layout is a merge, this is the parent given to inflate, or the view given to bind.
   * It may also hold children that have nothing to do with this binding.
   */
  @NonNull
  private final ViewGroup rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View rightLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * A binding object, not a view: it wraps the included row section, and its own fields were
   * looked up under that include's root.
   */
  @NonNull
  public final OptionBoxRowBinding rowBinding;

  @NonNull
  public final OptionBoxSectionBinding footerBinding;

  private OptionBoxBinding(@NonNull ViewGroup rootView, @NonNull LinearLayout headerLayout, @NonNull ImageView icon, @NonNull View rightLayout, @NonNull LinearLayout bottomLayout, @NonNull OptionBoxRowBinding rowBinding, @NonNull OptionBoxSectionBinding footerBinding) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.icon = icon;
    this.rightLayout = rightLayout;
    this.bottomLayout = bottomLayout;
    this.rowBinding = rowBinding;
    this.footerBinding = footerBinding;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  /**
   * The layout is a merge: its views go straight into parent, and getRoot is parent.
   */
  @NonNull
  public static OptionBoxBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Inflating a merge layout needs a real parent to receive its views. This check fails early
    // with a plain NullPointerException before the inflater is reached.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, which a merge requires. That is also why this
    // class has no detached, parent-free overload.
    inflater.inflate(R.layout.option_box, parent);
    return bind(parent);
  }

  @NonNull
  public static OptionBoxBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.rightLayout;
      View rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.rowBinding;
      // For an include, this id belongs to the included layout's root view. Finding that view only
      // proves the include exists. The nested bind then checks that layout's own children and
      // throws with its own missing id if one is absent.
      View rowBindingView = ViewBindings.findChildViewById(rootView, id);
      if (rowBindingView == null) {
        break missingId;
      }
      OptionBoxRowBinding rowBinding = OptionBoxRowBinding.bind(rowBindingView);

      id = R.id.footerBinding;
      View footerBindingView = ViewBindings.findChildViewById(rootView, id);
      if (footerBindingView == null) {
        break missingId;
      }
      OptionBoxSectionBinding footerBinding = OptionBoxSectionBinding.bind(footerBindingView);

      // Cast only to ViewGroup, since the root is whatever parent type the caller passed to
      // inflate.
      return new OptionBoxBinding((ViewGroup) rootView, headerLayout, icon, rightLayout, bottomLayout, rowBinding, footerBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
