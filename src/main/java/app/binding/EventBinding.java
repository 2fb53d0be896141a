/*
 * Binds the event layout: a ConstraintLayout root with nine children. Four are ConstraintLayouts,
 * four are TextViews for category, date, subtitle and title, and one is an ImageView. Both inflate
 * overloads inflate the layout detached and pass its root to bind. bind checks the children in
 * alphabetical field order and throws NullPointerException with the resource name of the first one
 * missing. A returned binding therefore always holds all nine views, and it keeps no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Holds the views of R.layout.event.
 */
public final class EventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child found below the root, never the root itself, because findChildViewById searches only
   * descendants.
   */
  @NonNull
  public final ConstraintLayout contentContainer;

  /**
   * Typed as ConstraintLayout, like moreBtn. A view of another type under this id throws
   * ClassCastException at the assignment in bind.
   */
  @NonNull
  public final ConstraintLayout downloadBtn;

  @NonNull
  public final TextView eventCategoryText;

  @NonNull
  public final TextView eventDateText;

  /**
   * eventSearchContainer and eventSearchListImg are two separate lookups. Finding the container
   * does not imply its image is present.
   */
  @NonNull
  public final ConstraintLayout eventSearchContainer;

  @NonNull
  public final ImageView eventSearchListImg;

  @NonNull
  public final TextView eventSubtitleText;

  @NonNull
  public final TextView eventTitleText;

  @NonNull
  public final ConstraintLayout moreBtn;

  /**
   * Private, so only bind creates instances, after all nine lookups have returned non-null.
   */
  private EventBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentContainer, @NonNull ConstraintLayout downloadBtn, @NonNull TextView eventCategoryText, @NonNull TextView eventDateText, @NonNull ConstraintLayout eventSearchContainer, @NonNull ImageView eventSearchListImg, @NonNull TextView eventSubtitleText, @NonNull TextView eventTitleText, @NonNull ConstraintLayout moreBtn) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.downloadBtn = downloadBtn;
    this.eventCategoryText = eventCategoryText;
    this.eventDateText = eventDateText;
    this.eventSearchContainer = eventSearchContainer;
    this.eventSearchListImg = eventSearchListImg;
    this.eventSubtitleText = eventSubtitleText;
    this.eventTitleText = eventTitleText;
    this.moreBtn = moreBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root. A requested attach happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked first. If both contentContainer and moreBtn are missing, the message names
      // contentContainer.
      id = R.id.contentContainer;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.downloadBtn;
      ConstraintLayout downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.eventCategoryText;
      TextView eventCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (eventCategoryText == null) {
        break missingId;
      }

      id = R.id.eventDateText;
      TextView eventDateText = ViewBindings.findChildViewById(rootView, id);
      if (eventDateText == null) {
        break missingId;
      }

      id = R.id.eventSearchContainer;
      ConstraintLayout eventSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (eventSearchContainer == null) {
        break missingId;
      }

      id = R.id.eventSearchListImg;
      ImageView eventSearchListImg = ViewBindings.findChildViewById(rootView, id);
      if (eventSearchListImg == null) {
        break missingId;
      }

      id = R.id.eventSubtitleText;
      TextView eventSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (eventSubtitleText == null) {
        break missingId;
      }

      id = R.id.eventTitleText;
      TextView eventTitleText = ViewBindings.findChildViewById(rootView, id);
      if (eventTitleText == null) {
        break missingId;
      }

      id = R.id.moreBtn;
      ConstraintLayout moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      // Reached only when all nine views were found. The cast requires a ConstraintLayout root.
      return new EventBinding((ConstraintLayout) rootView, contentContainer, downloadBtn, eventCategoryText, eventDateText, eventSearchContainer, eventSearchListImg, eventSubtitleText, eventTitleText, moreBtn);
    }
    // id still holds the failed lookup's id, which getResourceName turns into its package:id/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
