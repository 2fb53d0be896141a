/*
 * Bundles the Q&A section's views: inquiry type and two option selectors, a hint and a blocker for
 * the second option, an empty view, a write button, the list and a notice text. inflate builds the
 * layout and bind resolves the nine children in the listed order. A binding exists only when all
 * nine are found; the first absent id is reported in a NullPointerException. The binding adds no
 * behaviour of its own, so any logic for these views lives with its callers.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Holds the views of R.layout.prd_qna_section: the product Q&A section
 */
public final class PrdQnaSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView inquiryTypeButton;

  @NonNull
  public final TextView option1Button;

  @NonNull
  public final TextView option2Button;

  @NonNull
  public final TextView option2Hint;

  /**
   * option2Blocker, emptyView and writeQnaButton are plain View fields, so any view type with
   * these ids satisfies bind.
   */
  @NonNull
  public final View option2Blocker;

  @NonNull
  public final View emptyView;

  @NonNull
  public final View writeQnaButton;

  @NonNull
  public final RecyclerView qnaRecyclerView;

  @NonNull
  public final TextView noticeText;

  private PrdQnaSectionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView inquiryTypeButton, @NonNull TextView option1Button, @NonNull TextView option2Button, @NonNull TextView option2Hint, @NonNull View option2Blocker, @NonNull View emptyView, @NonNull View writeQnaButton, @NonNull RecyclerView qnaRecyclerView, @NonNull TextView noticeText) {
    this.rootView = rootView;
    this.inquiryTypeButton = inquiryTypeButton;
    this.option1Button = option1Button;
    this.option2Button = option2Button;
    this.option2Hint = option2Hint;
    this.option2Blocker = option2Blocker;
    this.emptyView = emptyView;
    this.writeQnaButton = writeQnaButton;
    this.qnaRecyclerView = qnaRecyclerView;
    this.noticeText = noticeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrdQnaSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no container, no layout parameters from one, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrdQnaSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps attaching out of the inflater; the parent only provides layout parameters.
    View root = inflater.inflate(R.layout.prd_qna_section, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrdQnaSectionBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Nine lookups in order; if option2Hint is missing, the three before it are found and the
      // last five are never searched for.
      id = R.id.inquiryTypeButton;
      TextView inquiryTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (inquiryTypeButton == null) {
        break missingId;
      }

      id = R.id.option1Button;
      TextView option1Button = ViewBindings.findChildViewById(rootView, id);
      if (option1Button == null) {
        break missingId;
      }

      id = R.id.option2Button;
      TextView option2Button = ViewBindings.findChildViewById(rootView, id);
      if (option2Button == null) {
        break missingId;
      }

      id = R.id.option2Hint;
      TextView option2Hint = ViewBindings.findChildViewById(rootView, id);
      if (option2Hint == null) {
        break missingId;
      }

      id = R.id.option2Blocker;
      View option2Blocker = ViewBindings.findChildViewById(rootView, id);
      if (option2Blocker == null) {
        break missingId;
      }

      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.writeQnaButton;
      View writeQnaButton = ViewBindings.findChildViewById(rootView, id);
      if (writeQnaButton == null) {
        break missingId;
      }

      id = R.id.qnaRecyclerView;
      // A view with this id that is not a RecyclerView fails with ClassCastException instead of
      // the missing-view message.
      RecyclerView qnaRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (qnaRecyclerView == null) {
        break missingId;
      }

      id = R.id.noticeText;
      TextView noticeText = ViewBindings.findChildViewById(rootView, id);
      if (noticeText == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root type throws ClassCastException here.
      return new PrdQnaSectionBinding((ConstraintLayout) rootView, inquiryTypeButton, option1Button, option2Button, option2Hint, option2Blocker, emptyView, writeQnaButton, qnaRecyclerView, noticeText);
    }
    // id is left at the first failed lookup, and its resource name becomes part of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
