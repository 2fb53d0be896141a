/*
 * Binds the recycler_list layout: a ConstraintLayout root holding a content layout, three
 * RecyclerViews, three ConstraintLayout containers and a reset view. inflate creates the root, and
 * bind resolves all eight children in sequence. The first two IDs come from ResourceIds and the
 * other six from the app's R.id class. Any absent child ends the lookups and raises a
 * NullPointerException naming it; this is what backs the @NonNull annotations on the later fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ResourceIds;

public final class RecyclerListBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final ConstraintLayout contentLayout;

  /**
   * RecyclerView here and androidx.recyclerview.widget.RecyclerView below are the same class,
   * written once through the import and once fully qualified.
   */
  public final RecyclerView recyclerView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView firstList;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView secondList;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout filterAddContainer;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout tagContainer;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout filterContainer;

  /**
   * Typed as a plain View, so any view type under resetBtn satisfies bind.
   */
  @NonNull
  public final android.view.View resetBtn;

  private RecyclerListBinding(final ConstraintLayout root, final ConstraintLayout contentLayout,
      final RecyclerView recyclerView, @NonNull androidx.recyclerview.widget.RecyclerView firstList, @NonNull androidx.recyclerview.widget.RecyclerView secondList, @NonNull androidx.constraintlayout.widget.ConstraintLayout filterAddContainer, @NonNull androidx.constraintlayout.widget.ConstraintLayout tagContainer, @NonNull androidx.constraintlayout.widget.ConstraintLayout filterContainer, @NonNull android.view.View resetBtn) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.firstList = firstList;
    this.secondList = secondList;
    this.filterAddContainer = filterAddContainer;
    this.tagContainer = tagContainer;
    this.filterContainer = filterContainer;
    this.resetBtn = resetBtn;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static RecyclerListBinding bind(final View view) {
    int id;
    missingId: {
      id = ResourceIds.list_content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, id);
      if (contentLayout == null) break missingId;
      id = ResourceIds.list_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
      if (recyclerView == null) break missingId;
      // From here on the IDs come from the app's R.id class instead of ResourceIds. Both are plain
      // int IDs searched under the same root.
      id = com.renlavel.lottedutyfree.R.id.firstList;
      androidx.recyclerview.widget.RecyclerView firstList = ViewBindings.findChildViewById(view, id);
      // Each check breaks with id still set to the ID just tried. If firstList is present and
      // secondList is not, the message names secondList, and the four views after it are never
      // looked up.
      if (firstList == null) {
        break missingId;
      }

      id = com.renlavel.lottedutyfree.R.id.secondList;
      androidx.recyclerview.widget.RecyclerView secondList = ViewBindings.findChildViewById(view, id);
      if (secondList == null) {
        break missingId;
      }

      id = com.renlavel.lottedutyfree.R.id.filterAddContainer;
      androidx.constraintlayout.widget.ConstraintLayout filterAddContainer = ViewBindings.findChildViewById(view, id);
      if (filterAddContainer == null) {
        break missingId;
      }

      id = com.renlavel.lottedutyfree.R.id.tagContainer;
      androidx.constraintlayout.widget.ConstraintLayout tagContainer = ViewBindings.findChildViewById(view, id);
      if (tagContainer == null) {
        break missingId;
      }

      id = com.renlavel.lottedutyfree.R.id.filterContainer;
      androidx.constraintlayout.widget.ConstraintLayout filterContainer = ViewBindings.findChildViewById(view, id);
      if (filterContainer == null) {
        break missingId;
      }

      id = com.renlavel.lottedutyfree.R.id.resetBtn;
      android.view.View resetBtn = ViewBindings.findChildViewById(view, id);
      if (resetBtn == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. This line is reached only when all eight
      // lookups returned a view.
      return new RecyclerListBinding((ConstraintLayout) view, contentLayout, recyclerView, firstList, secondList, filterAddContainer, tagContainer, filterContainer, resetBtn);
    }
    // The resource name is taken from the failed ID, whichever of the two ID sources it came from.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static RecyclerListBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    // The parent provides layout params only. Attaching is done separately under the flag, and a
    // true flag with a null parent throws at addView.
    View root = inflater.inflate(LayoutIds.recycler_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return RecyclerListBinding.bind(root);
  }
}
