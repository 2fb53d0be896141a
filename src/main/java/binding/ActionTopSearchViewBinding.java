package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.lottedutyfree.R;

/**
 * Holds the views of R.layout.action_top_search_view, a merge layout inflated into the search
 * screen's top bar itself: the back button container and the title.
 */
public final class ActionTopSearchViewBinding implements ViewBinding {
  @NonNull
  private final ViewGroup rootView;

  @NonNull
  public final ConstraintLayout clBackBtnContainer;

  @NonNull
  public final TextView tvTitle;

  private ActionTopSearchViewBinding(@NonNull ViewGroup rootView,
      @NonNull ConstraintLayout clBackBtnContainer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clBackBtnContainer = clBackBtnContainer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** The layout is a merge: its views are added to parent, which becomes the root. */
  @NonNull
  public static ActionTopSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.action_top_search_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ActionTopSearchViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.clBackBtnContainer;
      ConstraintLayout clBackBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (clBackBtnContainer == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActionTopSearchViewBinding((ViewGroup) rootView, clBackBtnContainer, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
