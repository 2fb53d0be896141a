/*
 * Binds a banner row layout rooted at a ConstraintLayout, holding typed references to its action
 * bar, body, icon, label text and nested RecyclerView. inflate inflates the layout and hands the
 * root to bind. bind looks up all five children and either returns a binding with every field set
 * or throws.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ResourceIds;

public final class ItemBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final ConstraintLayout body;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView labelText;

  private ItemBannerBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout actionBar,
      @NonNull ConstraintLayout body, @NonNull ImageView icon, @NonNull RecyclerView itemList,
      @NonNull TextView labelText) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.body = body;
    this.icon = icon;
    this.itemList = itemList;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // while leaving the view unattached. The addView call below attaches it only on request, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(LayoutIds.item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Every failed lookup breaks out of this block while id still names that child. For example,
    // if action_bar and banner_body resolve but banner_icon does not, control skips the
    // constructor and the exception names banner_icon. banner_label_text and banner_item_list are
    // then never searched.
    missingId: {
      id = ResourceIds.action_bar;
      LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = ResourceIds.banner_body;
      ConstraintLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = ResourceIds.banner_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.banner_label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ResourceIds.banner_item_list;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The constructor takes itemList before
      // labelText, the reverse of the lookup order. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ItemBannerBinding((ConstraintLayout) rootView, actionBar, body, icon, itemList,
          labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
