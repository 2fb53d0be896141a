/*
 * Binds the language bottom pop layout, giving typed access to a button container, a RecyclerView
 * list and a back container under a ConstraintLayout root. Both inflate forms end in bind, which
 * finds each child by id under the given root in declaration order. The first lookup that returns
 * null stops the chain and raises a NullPointerException with that id's resource name. The
 * instance cannot change once built, since every field is final.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Holds the views of R.layout.fragment_setting_bottom_pop_lang.
 */
public final class FragmentSettingBottomPopLangBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers that need a more specific widget type have to cast it
   * themselves.
   */
  @NonNull
  public final View clBtnContainer;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final View rlBackContainer;

  private FragmentSettingBottomPopLangBinding(@NonNull ConstraintLayout rootView,
      @NonNull View clBtnContainer,
      @NonNull RecyclerView itemList,
      @NonNull View rlBackContainer) {
    this.rootView = rootView;
    this.clBtnContainer = clBtnContainer;
    this.itemList = itemList;
    this.rlBackContainer = rlBackContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBottomPopLangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBottomPopLangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only to build layout params; attaching happens below so that
    // bind always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_setting_bottom_pop_lang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBottomPopLangBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cl_btn_container;
      View clBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (clBtnContainer == null) {
        break missingId;
      }

      // Looked up after cl_btn_container, so a layout missing both views reports cl_btn_container.
      id = R.id.item_list;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.rl_back_container;
      View rlBackContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlBackContainer == null) {
        break missingId;
      }

      return new FragmentSettingBottomPopLangBinding((ConstraintLayout) rootView, clBtnContainer, itemList, rlBackContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout without rl_back_container ends here, and the message names that entry's
    // full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
