/*
 * Binds the row layout's sixteen id-bearing views plus its ConstraintLayout root. Several fields
 * read ids whose names differ from the field name. inflate builds the tree and passes it to bind.
 * bind looks each id up in a fixed order and throws on the first one not found. Instances come
 * only from bind, so every field is set and non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;
import app.res.ResourceIds2;

public final class RowBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * Resolved from secondary_icon.
   */
  public final ImageView leftIcon;

  public final TextView captionText;

  public final TextView amountText;

  public final TextView dateText;

  public final ConstraintLayout contentLayout;

  public final TextView summaryText;

  public final TextView detailText;

  /**
   * Resolved from preview_image, whereas badgeImage below is resolved from thumb_image.
   */
  public final ImageView thumbImage;

  /**
   * firstRow comes from extra_row and secondRow from action_layout. thirdRow and fourthRow use
   * third_row and fourth_row.
   */
  public final RelativeLayout firstRow;

  public final RelativeLayout secondRow;

  public final ImageView badgeImage;

  public final RelativeLayout thirdRow;

  public final RelativeLayout fourthRow;

  public final TextView footerText;

  /**
   * Private; bind passes the views in field order once all lookups succeed.
   */
  private RowBinding(@NonNull ConstraintLayout root, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull ImageView leftIcon, @NonNull TextView captionText,
      @NonNull TextView amountText, @NonNull TextView dateText,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView summaryText,
      @NonNull TextView detailText, @NonNull ImageView thumbImage,
      @NonNull RelativeLayout firstRow, @NonNull RelativeLayout secondRow,
      @NonNull ImageView badgeImage, @NonNull RelativeLayout thirdRow,
      @NonNull RelativeLayout fourthRow, @NonNull TextView footerText) {
    this.root = root;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.leftIcon = leftIcon;
    this.captionText = captionText;
    this.amountText = amountText;
    this.dateText = dateText;
    this.contentLayout = contentLayout;
    this.summaryText = summaryText;
    this.detailText = detailText;
    this.thumbImage = thumbImage;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.badgeImage = badgeImage;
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
  public static RowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params during inflation. addView attaches the view
    // afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(ResourceIds2.row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout containing all sixteen ids. The root is cast only at
   * construction, after every lookup has passed.
   */
  @NonNull
  public static RowBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      // Setting id before each lookup lets the code after the block name the first missing view.
      // For instance, if preview_image is absent, the nine earlier lookups pass and the exception
      // names preview_image.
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

      // Assigned to leftIcon even though the id is secondary_icon; changing either side changes
      // which view this field holds.
      id = ResourceIds.secondary_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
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

      id = ResourceIds.preview_image;
      ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = ResourceIds.extra_row;
      RelativeLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = ResourceIds.action_layout;
      RelativeLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      // thumb_image feeds badgeImage here, while thumbImage was filled from preview_image above.
      id = ResourceIds.thumb_image;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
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

      // Reached only when no lookup broke out, so every argument passed here is non-null.
      return new RowBinding((ConstraintLayout) rootView, titleText, subtitleText, leftIcon,
          captionText, amountText, dateText, contentLayout, summaryText, detailText, thumbImage,
          firstRow, secondRow, badgeImage, thirdRow, fourthRow, footerText);
    }
    // Converts the failing int id to its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
