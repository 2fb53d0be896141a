/*
 * Connects a screen layout holding an action bar, a top FAB wrapper, a list, an image, five menu
 * rows and a menu caption to typed fields, so callers reach those views without lookups of their
 * own. Either inflate overload creates the layout and passes its root to bind. bind finds each
 * child by ID in a fixed order and builds the binding only when every one is present. The first
 * missing ID stops the search and is reported by resource name in a NullPointerException. The
 * views are read once, so the fields keep the same objects afterwards.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.lottedutyfree.common.views.ActionBarView;
import com.renlavel.lottedutyfree.common.views.TopFabLayout;

import app.res.ResourceIds;
import app.res.ResourceIds2;

public final class ActionBarListBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and handed out only through getRoot; bind fills it
   * by casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBarView actionBar;

  @NonNull
  public final TopFabLayout topFab;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView image;

  /**
   * The five menu rows are looked up from first to fifth, and all of them must exist for bind to
   * succeed.
   */
  @NonNull
  public final RelativeLayout firstMenu;

  @NonNull
  public final RelativeLayout secondMenu;

  @NonNull
  public final RelativeLayout thirdMenu;

  @NonNull
  public final RelativeLayout fourthMenu;

  @NonNull
  public final RelativeLayout fifthMenu;

  @NonNull
  public final TextView menuText;

  private ActionBarListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarView actionBar, @NonNull TopFabLayout topFab,
      @NonNull RecyclerView recyclerView, @NonNull ImageView image,
      @NonNull RelativeLayout firstMenu, @NonNull RelativeLayout secondMenu,
      @NonNull RelativeLayout thirdMenu, @NonNull RelativeLayout fourthMenu,
      @NonNull RelativeLayout fifthMenu, @NonNull TextView menuText) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.topFab = topFab;
    this.recyclerView = recyclerView;
    this.image = image;
    this.firstMenu = firstMenu;
    this.secondMenu = secondMenu;
    this.thirdMenu = thirdMenu;
    this.fourthMenu = fourthMenu;
    this.fifthMenu = fifthMenu;
    this.menuText = menuText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout parameters while leaving
    // attachment to the explicit addView below.
    View root = inflater.inflate(ResourceIds2.actionBarList, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarListBinding bind(@NonNull View rootView) {
    // Holds the ID being searched; each step assigns it before the lookup, so after a break it
    // names the view that was not found.
    int id;
    // Any break out of this block skips the constructor and falls through to the error below;
    // reaching the return means all ten children were found.
    missingId: {
      id = ResourceIds.actionBar;
      ActionBarView actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = ResourceIds.topFab;
      TopFabLayout topFab = ViewBindings.findChildViewById(rootView, id);
      if (topFab == null) {
        break missingId;
      }

      id = ResourceIds.actionBarRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.actionBarImage;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ResourceIds.firstMenuLayout;
      RelativeLayout firstMenu = ViewBindings.findChildViewById(rootView, id);
      if (firstMenu == null) {
        break missingId;
      }

      id = ResourceIds.secondMenuLayout;
      RelativeLayout secondMenu = ViewBindings.findChildViewById(rootView, id);
      if (secondMenu == null) {
        break missingId;
      }

      id = ResourceIds.thirdMenuLayout;
      RelativeLayout thirdMenu = ViewBindings.findChildViewById(rootView, id);
      if (thirdMenu == null) {
        break missingId;
      }

      id = ResourceIds.fourthMenuLayout;
      RelativeLayout fourthMenu = ViewBindings.findChildViewById(rootView, id);
      if (fourthMenu == null) {
        break missingId;
      }

      id = ResourceIds.fifthMenuLayout;
      RelativeLayout fifthMenu = ViewBindings.findChildViewById(rootView, id);
      if (fifthMenu == null) {
        break missingId;
      }

      id = ResourceIds.menuText;
      TextView menuText = ViewBindings.findChildViewById(rootView, id);
      if (menuText == null) {
        break missingId;
      }

      // The root cast comes after every lookup, so a missing child is reported before a wrong root
      // type could raise ClassCastException.
      return new ActionBarListBinding((ConstraintLayout) rootView, actionBar, topFab,
          recyclerView, image, firstMenu, secondMenu, thirdMenu, fourthMenu, fifthMenu, menuText);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so a missing
    // topFab, for example, makes the message end with the topFab entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
