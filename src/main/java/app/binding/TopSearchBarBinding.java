/*
 * Binds the top search bar layout, holding its root RelativeLayout plus three RelativeLayout
 * containers and two text views. The single-argument inflate delegates with a null parent and no
 * attachment, and every path ends in bind, which resolves the five ids in a fixed order and throws
 * on the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.lottedutyfree.R;

/**
 * Holds the views of R.layout.top_search_bar: the search box with its keyword text, and the cart
 * button with its count badge.
 */
public final class TopSearchBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutSearchIcon;

  @NonNull
  public final TextView textSearchKeyword;

  @NonNull
  public final RelativeLayout layoutCartContainer;

  @NonNull
  public final RelativeLayout layoutCartCount;

  @NonNull
  public final TextView textCartCount;

  private TopSearchBarBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout layoutSearchIcon,
      @NonNull TextView textSearchKeyword, @NonNull RelativeLayout layoutCartContainer,
      @NonNull RelativeLayout layoutCartCount, @NonNull TextView textCartCount) {
    this.rootView = rootView;
    this.layoutSearchIcon = layoutSearchIcon;
    this.textSearchKeyword = textSearchKeyword;
    this.layoutCartContainer = layoutCartContainer;
    this.layoutCartCount = layoutCartCount;
    this.textCartCount = textCartCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterward means the parent, when
    // given, shapes the root's layout params; a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.top_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopSearchBarBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layoutSearchIcon;
      // The generic lookup returns whatever type the assignment asks for, so if the layout's view
      // under this id is not a RelativeLayout, a ClassCastException comes from this line rather
      // than from the missing-view path.
      RelativeLayout layoutSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchIcon == null) {
        break missingId;
      }

      id = R.id.textSearchKeyword;
      TextView textSearchKeyword = ViewBindings.findChildViewById(rootView, id);
      if (textSearchKeyword == null) {
        break missingId;
      }

      id = R.id.layoutCartContainer;
      RelativeLayout layoutCartContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutCartContainer == null) {
        break missingId;
      }

      id = R.id.layoutCartCount;
      RelativeLayout layoutCartCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutCartCount == null) {
        break missingId;
      }

      id = R.id.textCartCount;
      TextView textCartCount = ViewBindings.findChildViewById(rootView, id);
      if (textCartCount == null) {
        break missingId;
      }

      return new TopSearchBarBinding((RelativeLayout) rootView, layoutSearchIcon, textSearchKeyword,
          layoutCartContainer, layoutCartCount, textCartCount);
    }
    // getResourceName yields the full resource name of the missing id, so the message ends in the
    // package, the id type and the entry name, for example ending in id/textCartCount when that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
