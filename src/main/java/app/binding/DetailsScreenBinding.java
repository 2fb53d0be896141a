/*
 * Holds typed references to the seventeen required children of a screen layout with a
 * ConstraintLayout root. inflate builds the tree from the layout resource and passes it to bind.
 * bind looks each child up by id in a fixed order inside a labelled block, and either constructs
 * the binding or, on the first missing child, converts that id to its resource name and throws.
 * Once an instance exists every field is non-null, so callers can use the fields without checks.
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

public final class DetailsScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline topGuide;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final Guideline leftGuide;

  @NonNull
  public final Guideline rightGuide;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout detailsPanel;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ConstraintLayout actionsPanel;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView priceText;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument was
   * found; the arguments are stored as given.
   */
  private DetailsScreenBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline topGuide,
      @NonNull TextView nameText, @NonNull TextView emailText, @NonNull TextView phoneText,
      @NonNull TextView addressText, @NonNull Guideline leftGuide, @NonNull Guideline rightGuide,
      @NonNull ImageView photo, @NonNull ImageView icon, @NonNull ConstraintLayout detailsPanel,
      @NonNull TextView summaryText, @NonNull TextView statusText,
      @NonNull ConstraintLayout actionsPanel, @NonNull RelativeLayout headerLayout,
      @NonNull RelativeLayout footerLayout, @NonNull TextView footerText,
      @NonNull TextView priceText) {
    this.rootView = rootView;
    this.topGuide = topGuide;
    this.nameText = nameText;
    this.emailText = emailText;
    this.phoneText = phoneText;
    this.addressText = addressText;
    this.leftGuide = leftGuide;
    this.rightGuide = rightGuide;
    this.photo = photo;
    this.icon = icon;
    this.detailsPanel = detailsPanel;
    this.summaryText = summaryText;
    this.statusText = statusText;
    this.actionsPanel = actionsPanel;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params, with attach false; when
    // attachToParent is true the root is added afterward, which needs a non-null parent.
    View root = inflater.inflate(ResourceIds2.details_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsScreenBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each lookup writes id before searching, so when a null result breaks out of this block id
    // holds exactly the id that failed. A successful pass reaches the return and never runs the
    // throw below the block.
    missingId: {
      id = ResourceIds.top_guide;
      Guideline topGuide = ViewBindings.findChildViewById(rootView, id);
      if (topGuide == null) {
        break missingId;
      }

      id = ResourceIds.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ResourceIds.email_text;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = ResourceIds.phone_text;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = ResourceIds.address_text;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      // leftGuide and rightGuide are read from the guide_start and guide_end ids, the same ids
      // ProfileCardBinding uses for its start and end guides.
      id = ResourceIds.guide_start;
      Guideline leftGuide = ViewBindings.findChildViewById(rootView, id);
      if (leftGuide == null) {
        break missingId;
      }

      id = ResourceIds.guide_end;
      Guideline rightGuide = ViewBindings.findChildViewById(rootView, id);
      if (rightGuide == null) {
        break missingId;
      }

      id = ResourceIds.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = ResourceIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.details_panel;
      ConstraintLayout detailsPanel = ViewBindings.findChildViewById(rootView, id);
      if (detailsPanel == null) {
        break missingId;
      }

      id = ResourceIds.summary_text;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = ResourceIds.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ResourceIds.actions_panel;
      ConstraintLayout actionsPanel = ViewBindings.findChildViewById(rootView, id);
      if (actionsPanel == null) {
        break missingId;
      }

      id = ResourceIds.header_layout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ResourceIds.footer_layout;
      RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ResourceIds.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = ResourceIds.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a ConstraintLayout; it runs
      // only after all seventeen lookups have succeeded.
      return new DetailsScreenBinding((ConstraintLayout) rootView, topGuide, nameText, emailText,
          phoneText, addressText, leftGuide, rightGuide, photo, icon, detailsPanel, summaryText,
          statusText, actionsPanel, headerLayout, footerLayout, footerText, priceText);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name in package:type/entry form, so a missing price view gives a message ending in the entry
    // name behind ResourceIds.price_text.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null makes a layout that lacks a required child fail at
    // bind time rather than at the child's first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
