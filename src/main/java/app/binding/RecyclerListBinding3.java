/*
 * Inflates or binds a ConstraintLayout-rooted layout that carries two RecyclerViews plus a header,
 * an image, two divider views and a bottom layout. inflate builds the tree from
 * R.layout.recycler_list and passes its root to bind. bind resolves the seven children in a fixed
 * order and either constructs the binding or throws a NullPointerException with the resource name
 * of the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.R;

public final class RecyclerListBinding3 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final View footerDivider;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView image;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView secondList;

  private RecyclerListBinding3(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull RecyclerView firstList,
      @NonNull View footerDivider, @NonNull ConstraintLayout header, @NonNull ImageView image,
      @NonNull View divider, @NonNull RecyclerView secondList) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.firstList = firstList;
    this.footerDivider = footerDivider;
    this.header = header;
    this.image = image;
    this.divider = divider;
    this.secondList = secondList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent false the root is returned unattached. With true it is added through
   * parent.addView, so parent must then be non-null.
   */
  @NonNull
  public static RecyclerListBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups stop at the first null child, so only one missing id is reported even if several
   * children are absent.
   */
  @NonNull
  public static RecyclerListBinding3 bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing child.
    int id;
    missingId: {
      id = R.id.recycler_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.recycler_header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.recycler_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.recycler_first_list;
      RecyclerView firstList = ViewBindings.findChildViewById(rootView, id);
      if (firstList == null) {
        break missingId;
      }

      id = R.id.recycler_second_list;
      RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      id = R.id.recycler_footer_divider;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      id = R.id.recycler_bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // The constructor parameters are ordered differently from the lookups (bottomLayout first,
      // secondList last), so each argument is passed by name. The cast runs only after all seven
      // lookups, so a root that is not a ConstraintLayout throws ClassCastException instead of the
      // missing-id error.
      return new RecyclerListBinding3((ConstraintLayout) rootView, bottomLayout, firstList,
          footerDivider, header, image, divider, secondList);
    }
    // id was reassigned before each lookup, so it holds the one that failed; for example, if both
    // lists exist but recycler_footer_divider does not, that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
