/*
 * Binds a search screen: a title, eight ConstraintLayout sections, five icons, an EditText, two
 * RecyclerViews, a divider, and two included layouts bound through their own binding classes.
 * inflate builds and optionally attaches the tree, then calls bind. bind finds each required child
 * in a fixed order. For the header and footer includes, it first finds the included root by ID,
 * then hands it to TogglePanelBinding.bind or SearchBarBinding2.bind. A missing direct child stops
 * the lookup and throws a NullPointerException with its resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

public final class SearchBinding implements ViewBinding {
  public final ImageView backIcon;

  public final ImageView clearIcon;

  public final ImageView closeIcon;

  /**
   * Binding of the included footer layout; its inner views are reached through this object rather
   * than as fields of this class.
   */
  public final SearchBarBinding2 footerBinding;

  public final ConstraintLayout footerLayout;

  /**
   * Binding of the included header layout, built from the view found under the searchHeader ID.
   */
  public final TogglePanelBinding headerBinding;

  public final ImageView icon;

  public final RecyclerView recyclerList;

  public final EditText searchInput;

  public final ConstraintLayout sideLayout;

  public final ImageView searchIcon;

  public final ConstraintLayout sortLayout;

  public final RecyclerView suggestionList;

  public final View divider;

  public final ConstraintLayout filterLayout;

  public final ConstraintLayout topLayout;

  public final ConstraintLayout emptyLayout;

  public final ConstraintLayout contentLayout;

  public final ConstraintLayout bottomLayout;

  public final TextView title;

  private final ConstraintLayout root;

  private SearchBinding(@NonNull ConstraintLayout root, @NonNull ImageView backIcon,
      @NonNull ImageView clearIcon, @NonNull ImageView closeIcon,
      @NonNull SearchBarBinding2 footerBinding, @NonNull ConstraintLayout footerLayout,
      @NonNull TogglePanelBinding headerBinding, @NonNull ImageView icon,
      @NonNull RecyclerView recyclerList, @NonNull EditText searchInput,
      @NonNull ConstraintLayout sideLayout, @NonNull ImageView searchIcon,
      @NonNull ConstraintLayout sortLayout, @NonNull RecyclerView suggestionList,
      @NonNull View divider, @NonNull ConstraintLayout filterLayout,
      @NonNull ConstraintLayout topLayout, @NonNull ConstraintLayout emptyLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout bottomLayout,
      @NonNull TextView title) {
    this.root = root;
    this.backIcon = backIcon;
    this.clearIcon = clearIcon;
    this.closeIcon = closeIcon;
    this.footerBinding = footerBinding;
    this.footerLayout = footerLayout;
    this.headerBinding = headerBinding;
    this.icon = icon;
    this.recyclerList = recyclerList;
    this.searchInput = searchInput;
    this.sideLayout = sideLayout;
    this.searchIcon = searchIcon;
    this.sortLayout = sortLayout;
    this.suggestionList = suggestionList;
    this.divider = divider;
    this.filterLayout = filterLayout;
    this.topLayout = topLayout;
    this.emptyLayout = emptyLayout;
    this.contentLayout = contentLayout;
    this.bottomLayout = bottomLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached; the parent, when given, only supplies layout params.
    View root = inflater.inflate(ResourceIds2.search, parent, false);
    // A true attachToParent needs a non-null parent, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and the first null breaks out with id naming that view.
    missingId: {
      id = ResourceIds.searchTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ResourceIds.searchTopLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = ResourceIds.searchBottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = ResourceIds.searchContentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.searchFilterLayout;
      ConstraintLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = ResourceIds.searchSortLayout;
      ConstraintLayout sortLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortLayout == null) {
        break missingId;
      }

      id = ResourceIds.searchSideLayout;
      ConstraintLayout sideLayout = ViewBindings.findChildViewById(rootView, id);
      if (sideLayout == null) {
        break missingId;
      }

      id = ResourceIds.searchFooterLayout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ResourceIds.searchEmptyLayout;
      ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = ResourceIds.searchHeader;
      // The local named headerBinding is the included root View; the binding built from it is
      // headerBinding1.
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      // The included layout is bound only after the null check above, so a missing include is
      // reported with this layout's ID and no null reaches TogglePanelBinding.bind.
      TogglePanelBinding headerBinding1 = TogglePanelBinding.bind(headerBinding);

      id = ResourceIds.searchFooter;
      View footerBinding = ViewBindings.findChildViewById(rootView, id);
      if (footerBinding == null) {
        break missingId;
      }
      // The footer follows the same two steps: find the included root, then bind its children with
      // SearchBarBinding2.
      SearchBarBinding2 footerBinding1 = SearchBarBinding2.bind(footerBinding);

      id = ResourceIds.searchBarIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.searchDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.searchRecyclerList;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = ResourceIds.searchCloseIcon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = ResourceIds.searchButtonIcon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = ResourceIds.searchClearIcon;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = ResourceIds.searchInput;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = ResourceIds.searchSuggestionList;
      RecyclerView suggestionList = ViewBindings.findChildViewById(rootView, id);
      if (suggestionList == null) {
        break missingId;
      }

      id = ResourceIds.searchBackIcon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, not the lookup order above. Adding a
      // view means updating the field, the constructor and this call together.
      return new SearchBinding((ConstraintLayout) rootView, backIcon, clearIcon, closeIcon,
          footerBinding1, footerLayout, headerBinding1, icon, recyclerList, searchInput, sideLayout,
          searchIcon, sortLayout, suggestionList, divider, filterLayout, topLayout, emptyLayout,
          contentLayout, bottomLayout, title);
    }
    // Only reached through a break; getResourceName throws Resources.NotFoundException if the ID
    // itself is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
