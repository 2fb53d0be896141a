/*
 * Binds the bradaro_section layout so callers get typed references to its eight required views
 * instead of repeated findViewById calls. Either inflate path builds the tree and passes its root
 * to bind. bind looks up each child in a fixed order and either returns an instance with every
 * field set or throws a NullPointerException naming the first missing id. Fields are final, so the
 * binding never swaps views after construction, and it only knows the tree it was bound to.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.renlavel.lottedutyfree.R;

/**
 * Holds the views of R.layout.bradaro_section: the sale corner's title and more button, its two
 * tabs (time sale, hot sale), the list with its countdown, and the empty message.
 */
public final class BradaRoSectionBinding implements ViewBinding {
  /**
   * The section root, typed as LinearLayout and exposed only through getRoot rather than as a
   * public field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBradaRoTitle;

  @NonNull
  public final ConstraintLayout clBradaRoMoreBtnContainer;

  @NonNull
  public final TabLayout tabBradaRo;

  @NonNull
  public final ConstraintLayout clBradaRoContent;

  @NonNull
  public final RecyclerView rvBradaRo;

  @NonNull
  public final TextView tvBradaRoTimer;

  @NonNull
  public final ConstraintLayout clBradaRoEmpty;

  @NonNull
  public final TextView tvBradaRoEmpty;

  private BradaRoSectionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBradaRoTitle, @NonNull ConstraintLayout clBradaRoMoreBtnContainer, @NonNull TabLayout tabBradaRo, @NonNull ConstraintLayout clBradaRoContent, @NonNull RecyclerView rvBradaRo, @NonNull TextView tvBradaRoTimer, @NonNull ConstraintLayout clBradaRoEmpty, @NonNull TextView tvBradaRoEmpty) {
    this.rootView = rootView;
    this.tvBradaRoTitle = tvBradaRoTitle;
    this.clBradaRoMoreBtnContainer = clBradaRoMoreBtnContainer;
    this.tabBradaRo = tabBradaRo;
    this.clBradaRoContent = clBradaRoContent;
    this.rvBradaRo = rvBradaRo;
    this.tvBradaRoTimer = tvBradaRoTimer;
    this.clBradaRoEmpty = clBradaRoEmpty;
    this.tvBradaRoEmpty = tvBradaRoEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BradaRoSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root has no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BradaRoSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params because attachment is passed as false;
    // attaching happens through addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bradaro_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BradaRoSectionBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    // Eight lookups run title first and empty message last, and only the earliest missing id is
    // reported: if tabBradaRo and rvBradaRo are both absent, the message names tabBradaRo.
    missingId: {
      id = R.id.tvBradaRoTitle;
      // ViewBindings.findChildViewById searches the root's children and their subtrees but not the
      // root itself, so an id set on the LinearLayout root would not satisfy any of these lookups.
      TextView tvBradaRoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBradaRoTitle == null) {
        break missingId;
      }

      id = R.id.clBradaRoMoreBtnContainer;
      ConstraintLayout clBradaRoMoreBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (clBradaRoMoreBtnContainer == null) {
        break missingId;
      }

      id = R.id.tabBradaRo;
      TabLayout tabBradaRo = ViewBindings.findChildViewById(rootView, id);
      if (tabBradaRo == null) {
        break missingId;
      }

      id = R.id.clBradaRoContent;
      ConstraintLayout clBradaRoContent = ViewBindings.findChildViewById(rootView, id);
      if (clBradaRoContent == null) {
        break missingId;
      }

      id = R.id.rvBradaRo;
      RecyclerView rvBradaRo = ViewBindings.findChildViewById(rootView, id);
      if (rvBradaRo == null) {
        break missingId;
      }

      id = R.id.tvBradaRoTimer;
      TextView tvBradaRoTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvBradaRoTimer == null) {
        break missingId;
      }

      id = R.id.clBradaRoEmpty;
      ConstraintLayout clBradaRoEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clBradaRoEmpty == null) {
        break missingId;
      }

      id = R.id.tvBradaRoEmpty;
      TextView tvBradaRoEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvBradaRoEmpty == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; otherwise this cast throws ClassCastException
      // after every lookup has passed.
      return new BradaRoSectionBinding((LinearLayout) rootView, tvBradaRoTitle, clBradaRoMoreBtnContainer, tabBradaRo, clBradaRoContent, rvBradaRo, tvBradaRoTimer, clBradaRoEmpty, tvBradaRoEmpty);
    }
    // Runs only after a break; getResourceName turns the numeric id back into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
