/*
 * Gives typed access to the option sheet layout, a FrameLayout root that holds one LinearLayout
 * list container. inflate builds the layout and passes its root to bind, which is also the entry
 * point for a view inflated elsewhere. bind throws if the container id is absent.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renlavel.lottedutyfree.R;

/**
 * Holds the views of R.layout.makeup_product_shelf: the makeup screen's option sheet (SelverelOptionSheet reads its handle and option list).
 */
public final class MakeupProductShelfBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout shelfContainer;

  private MakeupProductShelfBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout shelfContainer) {
    this.rootView = rootView;
    this.shelfContainer = shelfContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MakeupProductShelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MakeupProductShelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's root rather than parent. The
    // adding happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.makeup_product_shelf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MakeupProductShelfBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.option_list_container;
      // The lookup searches only below rootView, so a root that itself carries
      // option_list_container is not found and bind throws.
      LinearLayout shelfContainer = ViewBindings.findChildViewById(rootView, id);
      if (shelfContainer == null) {
        break missingId;
      }

      return new MakeupProductShelfBinding((FrameLayout) rootView, shelfContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
