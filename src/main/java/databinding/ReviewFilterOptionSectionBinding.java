/*
 * Binds the option section layout, which is split into two parallel groups. Each group has a title
 * container, a label, a ToggleImageView and a list: a RecyclerView for the first and a ListView
 * for the second. ReviewFilterDialogBinding.bind passes the included section's root here, and
 * inflate can also build it standalone. bind resolves nine ids in constructor order, casts the
 * root to LinearLayout and throws for the first id it cannot find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.R;
import com.renlavel.lottedutyfree.common.views.ToggleImageView;

/**
 * Holds the views of R.layout.review filter option section, the first and second product option pickers of the review filter.
 */
public final class ReviewFilterOptionSectionBinding implements ViewBinding {
  /**
   * Returned by getRoot and cast from the view handed to bind, so the section layout's top element
   * must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind searches only the root's descendants, so this is a view below the root, not the root
   * itself.
   */
  @NonNull
  public final LinearLayout optionSectionContainer;

  @NonNull
  public final ConstraintLayout option1stTitleContainer;

  @NonNull
  public final TextView firstOptionLabel;

  /**
   * The lookup's generic result takes this declared type, so a view of another class under this id
   * fails with ClassCastException at its assignment in bind.
   */
  @NonNull
  public final ToggleImageView firstOptionToggle;

  /**
   * Typed RecyclerView while secondOptionList is a ListView, so the two lists take different
   * adapter types.
   */
  @NonNull
  public final RecyclerView firstOptionList;

  @NonNull
  public final ConstraintLayout option2ndTitleContainer;

  @NonNull
  public final TextView secondOptionLabel;

  @NonNull
  public final ToggleImageView secondOptionToggle;

  @NonNull
  public final ListView secondOptionList;

  private ReviewFilterOptionSectionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout optionSectionContainer, @NonNull ConstraintLayout option1stTitleContainer, @NonNull TextView firstOptionLabel, @NonNull ToggleImageView firstOptionToggle, @NonNull RecyclerView firstOptionList, @NonNull ConstraintLayout option2ndTitleContainer, @NonNull TextView secondOptionLabel, @NonNull ToggleImageView secondOptionToggle, @NonNull ListView secondOptionList) {
    this.rootView = rootView;
    this.optionSectionContainer = optionSectionContainer;
    this.option1stTitleContainer = option1stTitleContainer;
    this.firstOptionLabel = firstOptionLabel;
    this.firstOptionToggle = firstOptionToggle;
    this.firstOptionList = firstOptionList;
    this.option2ndTitleContainer = option2ndTitleContainer;
    this.secondOptionLabel = secondOptionLabel;
    this.secondOptionToggle = secondOptionToggle;
    this.secondOptionList = secondOptionList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewFilterOptionSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewFilterOptionSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false lets the inflater build the parent's layout params;
    // the optional addView below does the attaching.
    View root = inflater.inflate(R.layout.review_filter_option_section, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewFilterOptionSectionBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    // Ids are tried in constructor order and the first null wins. If secondOptionToggle and
    // secondOptionList are both missing, the break happens at secondOptionToggle, so that name is
    // reported.
    missingId: {
      id = R.id.optionSectionContainer;
      LinearLayout optionSectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionSectionContainer == null) {
        break missingId;
      }

      id = R.id.option1stTitleContainer;
      ConstraintLayout option1stTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (option1stTitleContainer == null) {
        break missingId;
      }

      id = R.id.firstOptionLabel;
      TextView firstOptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstOptionLabel == null) {
        break missingId;
      }

      id = R.id.firstOptionToggle;
      ToggleImageView firstOptionToggle = ViewBindings.findChildViewById(rootView, id);
      if (firstOptionToggle == null) {
        break missingId;
      }

      id = R.id.firstOptionList;
      RecyclerView firstOptionList = ViewBindings.findChildViewById(rootView, id);
      if (firstOptionList == null) {
        break missingId;
      }

      id = R.id.option2ndTitleContainer;
      ConstraintLayout option2ndTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (option2ndTitleContainer == null) {
        break missingId;
      }

      id = R.id.secondOptionLabel;
      TextView secondOptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondOptionLabel == null) {
        break missingId;
      }

      id = R.id.secondOptionToggle;
      ToggleImageView secondOptionToggle = ViewBindings.findChildViewById(rootView, id);
      if (secondOptionToggle == null) {
        break missingId;
      }

      id = R.id.secondOptionList;
      ListView secondOptionList = ViewBindings.findChildViewById(rootView, id);
      if (secondOptionList == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; a root that is not a LinearLayout then throws
      // ClassCastException.
      return new ReviewFilterOptionSectionBinding((LinearLayout) rootView, optionSectionContainer, option1stTitleContainer, firstOptionLabel, firstOptionToggle, firstOptionList, option2ndTitleContainer, secondOptionLabel, secondOptionToggle, secondOptionList);
    }
    // Converts the failing id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
