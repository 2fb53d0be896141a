/*
 * Binds an already inflated search bar view tree. It has no inflate method, so callers must supply
 * the root to bind. bind resolves a divider, three panels, two icons and an EditText by id. For
 * two ids it wraps the found view by calling ConstraintImageTextBinding.bind and
 * RecyclerLayoutBinding.bind, and stores those objects rather than the raw views. The first id not
 * found produces a NullPointerException naming it.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

public final class SearchBarBinding2 implements ViewBinding {
  @NonNull
  public final View topDivider;

  @NonNull
  public final ConstraintLayout leftPanel;

  @NonNull
  public final ConstraintLayout rightPanel;

  @NonNull
  public final ConstraintLayout bottomPanel;

  /**
   * Holds the nested binding object built from the view under search_quick_actions, not that view
   * itself.
   */
  @NonNull
  public final ConstraintImageTextBinding quickActions;

  /**
   * Likewise a nested binding, built from the view under search_filter_actions.
   */
  @NonNull
  public final RecyclerLayoutBinding filterActions;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final EditText searchInput;

  @NonNull
  private final ConstraintLayout rootLayout;

  private SearchBarBinding2(@NonNull ConstraintLayout rootLayout, @NonNull View topDivider,
      @NonNull ConstraintLayout leftPanel, @NonNull ConstraintLayout rightPanel,
      @NonNull ConstraintLayout bottomPanel, @NonNull ConstraintImageTextBinding quickActions,
      @NonNull RecyclerLayoutBinding filterActions, @NonNull ImageView clearIcon,
      @NonNull ImageView searchIcon, @NonNull EditText searchInput) {
    this.rootLayout = rootLayout;
    this.topDivider = topDivider;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.bottomPanel = bottomPanel;
    this.quickActions = quickActions;
    this.filterActions = filterActions;
    this.clearIcon = clearIcon;
    this.searchIcon = searchIcon;
    this.searchInput = searchInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SearchBarBinding2 bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = ResourceIds.search_top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = ResourceIds.search_left_panel;
      ConstraintLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = ResourceIds.search_right_panel;
      ConstraintLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      id = ResourceIds.search_bottom_panel;
      ConstraintLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = ResourceIds.search_quick_actions;
      // Looked up as a plain View, so only absence is checked here; the typed wrapping happens on
      // the next line.
      View quickActions = ViewBindings.findChildViewById(rootView, id);
      if (quickActions == null) {
        break missingId;
      }
      // The nested bind runs on the found view before the remaining lookups. Anything it throws is
      // not caught here and leaves bind before later ids are checked.
      ConstraintImageTextBinding binding_quickActions = ConstraintImageTextBinding.bind(quickActions);

      id = ResourceIds.search_filter_actions;
      View filterActions = ViewBindings.findChildViewById(rootView, id);
      if (filterActions == null) {
        break missingId;
      }
      // Same pattern for the filter view; its nested binding takes the place of the raw view in
      // the result.
      RecyclerLayoutBinding binding_filterActions = RecyclerLayoutBinding.bind(filterActions);

      id = ResourceIds.search_clear_icon;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = ResourceIds.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = ResourceIds.search_input;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout root; the nested bindings fill the slots for the
      // quick and filter actions.
      return new SearchBarBinding2((ConstraintLayout) rootView, topDivider, leftPanel, rightPanel,
          bottomPanel, binding_quickActions, binding_filterActions, clearIcon, searchIcon,
          searchInput);
    }
    // For example, with the clear icon missing, the first four views and both nested bindings are
    // built and then discarded, and search_clear_icon is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
