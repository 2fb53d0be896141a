package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.lottedutyfree.R;

/**
 * Holds the views of R.layout.activity_category_new.
 */
public final class ActivityCategoryNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBackAreaContainer;

  @NonNull
  public final ConstraintLayout clSettingAreaContainer;

  @NonNull
  public final RecyclerView rv;

  private ActivityCategoryNewBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clBackAreaContainer, @NonNull ConstraintLayout clSettingAreaContainer, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.clBackAreaContainer = clBackAreaContainer;
    this.clSettingAreaContainer = clSettingAreaContainer;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoryNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_category_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoryNewBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.clBackAreaContainer;
      ConstraintLayout clBackAreaContainer = ViewBindings.findChildViewById(rootView, id);
      if (clBackAreaContainer == null) {
        break missingId;
      }

      id = R.id.clSettingAreaContainer;
      ConstraintLayout clSettingAreaContainer = ViewBindings.findChildViewById(rootView, id);
      if (clSettingAreaContainer == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new ActivityCategoryNewBinding((ConstraintLayout) rootView, clBackAreaContainer, clSettingAreaContainer, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
