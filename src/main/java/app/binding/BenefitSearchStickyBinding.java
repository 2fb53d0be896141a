/*
 * Wraps the inflated benefit_search_sticky layout: a FrameLayout root holding benefitCateRv,
 * contentLayout and messageText, which bind looks up in that order. The first one the layout lacks
 * ends the lookup with a NullPointerException naming its id, so each of the three ids must stay in
 * the layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.R;

/**
 * Holds the views of R.layout.benefit_search_sticky that ViewHolderSearchSticky reads.
 */
public final class BenefitSearchStickyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView benefitCateRv;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final TextView messageText;

  private BenefitSearchStickyBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView benefitCateRv, @NonNull FrameLayout contentLayout, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.benefitCateRv = benefitCateRv;
    this.contentLayout = contentLayout;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BenefitSearchStickyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BenefitSearchStickyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.benefit_search_sticky, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BenefitSearchStickyBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.benefitCateRv;
      // findChildViewById searches the root's children and their subtrees, not the root itself.
      RecyclerView benefitCateRv = ViewBindings.findChildViewById(rootView, id);
      if (benefitCateRv == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new BenefitSearchStickyBinding((FrameLayout) rootView, benefitCateRv, contentLayout, messageText);
    }
    // Only reached through break; id is the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
