/*
 * Wraps item_gift_info, whose LinearLayout root has no child views read through this binding; bind
 * only checks and casts the root, and ItemGiftBinding uses it for its nested info block.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlavel.lottedutyfree.R;

/**
 * Holds the views of R.layout.item_gift_info, the information block included in a gift row.
 */
public final class ItemGiftInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemGiftInfoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_gift_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftInfoBinding bind(@NonNull View rootView) {
    // The explicit check raises a NullPointerException labelled rootView even when a caller
    // ignores the @NonNull annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root must be a LinearLayout; any other type throws ClassCastException.
    return new ItemGiftInfoBinding((LinearLayout) rootView);
  }
}
