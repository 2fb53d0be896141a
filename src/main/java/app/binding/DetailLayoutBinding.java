/*
 * Holds typed references to every view of the detail layout, so callers never search for these
 * views themselves. inflate creates the root from LayoutIds.detailLayout and hands it to bind.
 * bind fetches thirty-four child views one by one in a fixed order and stops at the first null,
 * throwing a NullPointerException that names the missing id's resource. The private constructor is
 * reached only when all lookups succeed, so every public field of a returned binding is non-null
 * and fixed for its lifetime.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renlavel.lottedutyfree.R;

import res.LayoutIds;
import app.res.ResourceIds;

/**
 * The root is held apart from the looked-up views. The lookups rely on it being a ViewGroup, and
 * the final cast relies on it being a ConstraintLayout.
 */
public final class DetailLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionRow;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout header;

  /**
   * A ConstraintLayout positioning helper, bound by id like any other view.
   */
  @NonNull
  public final Guideline guide;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView counter;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final LinearLayout contentRow;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final ConstraintLayout wrapper;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final SeekBar progressBar;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final LinearLayout bottomRow;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final TextView caption;

  @NonNull
  public final RelativeLayout leftPanel;

  @NonNull
  public final RelativeLayout rightPanel;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView duration;

  /**
   * blackBtn, whiteBtn and layoutTopViewBackContainer are resolved through the app's R.id values
   * rather than ResourceIds. Both sources yield plain int ids, and a mismatch with the layout
   * shows up only when bind runs.
   */
  @NonNull
  public final TextView blackBtn;

  @NonNull
  public final TextView whiteBtn;

  /**
   * Typed as plain View, so a view of any widget class under this id satisfies the lookup.
   */
  @NonNull
  public final View layoutTopViewBackContainer;

  /**
   * Receives every view already resolved and stores it without checks. Because the constructor is
   * private, the non-null contract rests on bind, which is its only caller here.
   */
  private DetailLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout actionRow,
      @NonNull Button actionButton, @NonNull View divider, @NonNull LinearLayout header,
      @NonNull Guideline guide, @NonNull ImageView icon, @NonNull TextView counter,
      @NonNull ConstraintLayout container, @NonNull Button confirmButton,
      @NonNull LinearLayout contentRow, @NonNull ImageView arrow, @NonNull ImageView thumbnail,
      @NonNull View separator, @NonNull TextView label, @NonNull ImageView cover,
      @NonNull TextView title, @NonNull TextView hintText, @NonNull ImageView badge,
      @NonNull ConstraintLayout wrapper, @NonNull TextView infoText, @NonNull SeekBar progressBar,
      @NonNull LinearLayout footer, @NonNull TextView timeText, @NonNull LinearLayout bottomRow,
      @NonNull ImageView playIcon, @NonNull TextView caption, @NonNull RelativeLayout leftPanel,
      @NonNull RelativeLayout rightPanel, @NonNull TextView subtitle, @NonNull TextView titleLabel,
      @NonNull TextView duration, @NonNull TextView blackBtn, @NonNull TextView whiteBtn, @NonNull View layoutTopViewBackContainer) {
    this.rootView = rootView;
    this.blackBtn = blackBtn;
    this.whiteBtn = whiteBtn;
    this.layoutTopViewBackContainer = layoutTopViewBackContainer;
    this.actionRow = actionRow;
    this.actionButton = actionButton;
    this.divider = divider;
    this.header = header;
    this.guide = guide;
    this.icon = icon;
    this.counter = counter;
    this.container = container;
    this.confirmButton = confirmButton;
    this.contentRow = contentRow;
    this.arrow = arrow;
    this.thumbnail = thumbnail;
    this.separator = separator;
    this.label = label;
    this.cover = cover;
    this.title = title;
    this.hintText = hintText;
    this.badge = badge;
    this.wrapper = wrapper;
    this.infoText = infoText;
    this.progressBar = progressBar;
    this.footer = footer;
    this.timeText = timeText;
    this.bottomRow = bottomRow;
    this.playIcon = playIcon;
    this.caption = caption;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.subtitle = subtitle;
    this.titleLabel = titleLabel;
    this.duration = duration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that bind received. Callers who did not attach it to a parent must add this
    // view to their hierarchy.
    return rootView;
  }

  @NonNull
  public static DetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the binding with no parent. Without a parent, the root's layout_ attributes are not
    // turned into layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the parent build layout params for the
    // root while leaving attachment to the next step. The returned view is the layout's root, not
    // the parent.
    View root = inflater.inflate(LayoutIds.detailLayout, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose layout matches. Lookups search the descendants below rootView, and the
   * final constructor call requires rootView to be a ConstraintLayout.
   */
  @NonNull
  public static DetailLayoutBinding bind(@NonNull View rootView) {
    // On a missing required view the block is left with id set to that view's id.
    int id;
    // Lookups run in the order written, so when several views are absent the exception names the
    // earliest one. For example, with title present but both confirmButton and icon missing, the
    // block exits with id set to ResourceIds.confirmButton.
    missingId: {
      id = ResourceIds.title;
      // findChildViewById returns its generic result unchecked, and the cast happens at this
      // assignment. A view with this id but of another class therefore throws ClassCastException
      // here rather than the missing-view exception.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ResourceIds.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = ResourceIds.actionRow;
      LinearLayout actionRow = ViewBindings.findChildViewById(rootView, id);
      if (actionRow == null) {
        break missingId;
      }

      id = ResourceIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = ResourceIds.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = ResourceIds.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ResourceIds.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = ResourceIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = ResourceIds.badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = ResourceIds.counter;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = ResourceIds.leftPanel;
      RelativeLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = ResourceIds.rightPanel;
      RelativeLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      id = ResourceIds.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = ResourceIds.guide;
      Guideline guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = ResourceIds.contentRow;
      LinearLayout contentRow = ViewBindings.findChildViewById(rootView, id);
      if (contentRow == null) {
        break missingId;
      }

      id = ResourceIds.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = ResourceIds.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = ResourceIds.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = ResourceIds.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = ResourceIds.container;
      // This container is an ordinary child found by id. The root stays in rootView separately.
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ResourceIds.bottomRow;
      LinearLayout bottomRow = ViewBindings.findChildViewById(rootView, id);
      if (bottomRow == null) {
        break missingId;
      }

      id = ResourceIds.playIcon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = ResourceIds.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = ResourceIds.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = ResourceIds.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = ResourceIds.progressBar;
      SeekBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = ResourceIds.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.wrapper;
      ConstraintLayout wrapper = ViewBindings.findChildViewById(rootView, id);
      if (wrapper == null) {
        break missingId;
      }

      // From here the ids come from the app's R class. A failed lookup still leaves id at the
      // value being sought, so the message names it the same way.
      id = R.id.black_btn;
      TextView blackBtn = ViewBindings.findChildViewById(rootView, id);
      if (blackBtn == null) {
        break missingId;
      }

      id = R.id.white_btn;
      TextView whiteBtn = ViewBindings.findChildViewById(rootView, id);
      if (whiteBtn == null) {
        break missingId;
      }

      id = R.id.layout_top_view_back_container;
      View layoutTopViewBackContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopViewBackContainer == null) {
        break missingId;
      }

      // Even after every lookup has succeeded, a root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new DetailLayoutBinding((ConstraintLayout) rootView, actionRow, actionButton, divider,
          header, guide, icon, counter, container, confirmButton, contentRow, arrow, thumbnail,
          separator, label, cover, title, hintText, badge, wrapper, infoText, progressBar, footer,
          timeText, bottomRow, playIcon, caption, leftPanel, rightPanel, subtitle, titleLabel,
          duration, blackBtn, whiteBtn, layoutTopViewBackContainer);
    }
    // Reached only through a break. getResourceName turns the int id into a package:type/entry
    // string, and an id that is not a known resource throws Resources.NotFoundException instead of
    // the exception below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
