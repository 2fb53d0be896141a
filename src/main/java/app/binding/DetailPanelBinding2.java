/*
 * Holds typed references to the twenty id-bearing views of the detail panel layout plus its
 * ConstraintLayout root. inflate builds the tree from the layout resource and always hands it to
 * bind. bind resolves each child by id in declaration order and stops at the first absent one,
 * naming it in the exception it throws. The constructor is private, so an instance exists only
 * once every lookup has succeeded and every field is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

public final class DetailPanelBinding2 implements ViewBinding {
  private final ConstraintLayout root;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * Resolved from primary_icon, while rightIcon comes from secondary_icon.
   */
  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final TextView captionText;

  public final TextView amountText;

  public final TextView dateText;

  public final ConstraintLayout contentLayout;

  public final TextView summaryText;

  public final TextView detailText;

  /**
   * startGuideline and endGuideline come from first_guideline and second_guideline, the same ids
   * DividerBinding2 reads for its top and bottom guidelines.
   */
  public final Guideline startGuideline;

  public final Guideline endGuideline;

  public final RelativeLayout actionLayout;

  public final ImageView thumbImage;

  public final TextView noteText;

  /**
   * The four row fields map one-to-one onto first_row through fourth_row, and each one is
   * required.
   */
  public final RelativeLayout firstRow;

  public final RelativeLayout secondRow;

  public final RelativeLayout thirdRow;

  public final RelativeLayout fourthRow;

  public final TextView footerText;

  /**
   * Private; bind is its only caller, and it passes views in the same order as the field
   * declarations.
   */
  private DetailPanelBinding2(@NonNull ConstraintLayout root, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull ImageView leftIcon, @NonNull ImageView rightIcon,
      @NonNull TextView captionText, @NonNull TextView amountText, @NonNull TextView dateText,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView summaryText,
      @NonNull TextView detailText, @NonNull Guideline startGuideline,
      @NonNull Guideline endGuideline, @NonNull RelativeLayout actionLayout,
      @NonNull ImageView thumbImage, @NonNull TextView noteText,
      @NonNull RelativeLayout firstRow, @NonNull RelativeLayout secondRow,
      @NonNull RelativeLayout thirdRow, @NonNull RelativeLayout fourthRow,
      @NonNull TextView footerText) {
    this.root = root;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.captionText = captionText;
    this.amountText = amountText;
    this.dateText = dateText;
    this.contentLayout = contentLayout;
    this.summaryText = summaryText;
    this.detailText = detailText;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.actionLayout = actionLayout;
    this.thumbImage = thumbImage;
    this.noteText = noteText;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.fourthRow = fourthRow;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DetailPanelBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, using parent only for layout params. It is added to parent
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(ResourceIds2.detail_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All twenty lookups must succeed. The root is cast to ConstraintLayout only at construction, so
   * a root of another type with every child present fails there with ClassCastException.
   */
  @NonNull
  public static DetailPanelBinding2 bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      // Each step assigns id before searching, so a break leaves id naming the first view not
      // found. If only note_text is absent, the fifteen lookups before it pass and the exception
      // names note_text; the rows and footer are never searched.
      id = ResourceIds.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.primary_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = ResourceIds.secondary_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = ResourceIds.caption_text;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = ResourceIds.amount_text;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = ResourceIds.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = ResourceIds.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.summary_text;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = ResourceIds.detail_text;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = ResourceIds.first_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = ResourceIds.second_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = ResourceIds.action_layout;
      RelativeLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = ResourceIds.thumb_image;
      ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = ResourceIds.note_text;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = ResourceIds.first_row;
      RelativeLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = ResourceIds.second_row;
      RelativeLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = ResourceIds.third_row;
      RelativeLayout thirdRow = ViewBindings.findChildViewById(rootView, id);
      if (thirdRow == null) {
        break missingId;
      }

      id = ResourceIds.fourth_row;
      RelativeLayout fourthRow = ViewBindings.findChildViewById(rootView, id);
      if (fourthRow == null) {
        break missingId;
      }

      id = ResourceIds.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so every argument is non-null here.
      return new DetailPanelBinding2((ConstraintLayout) rootView, titleText, subtitleText, leftIcon,
          rightIcon, captionText, amountText, dateText, contentLayout, summaryText, detailText,
          startGuideline, endGuideline, actionLayout, thumbImage, noteText, firstRow, secondRow,
          thirdRow, fourthRow, footerText);
    }
    // getResourceName gives the package:type/name form of the failing id, so the message names it
    // readably.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces as NullPointerException carrying that name. Only the first gap is
    // reported even if several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
