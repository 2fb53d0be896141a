/*
 * Maps an already inflated detail screen layout onto typed fields, so callers reach its views
 * without repeated lookups. The static bind method is the only way to build an instance. It
 * searches the given root for each required ID in a fixed order. It hands five included layout
 * roots to RowBinding (twice), SectionBinding, FooterBinding and PanelBinding, and passes every
 * result to the private constructor. If a lookup returns null, bind stops and throws with that
 * ID's resource name, so a returned binding has every field set.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ResourceIds;

/**
 * Holds view references only and inflates nothing itself, so the caller must supply a root that
 * already contains every ID that bind looks up.
 */
public final class DetailScreenBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as the ViewBinding interface requires; it is the
   * same object bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group actionGroup;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final View bottomBar;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final FooterBinding footer;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final View leftHandle;

  @NonNull
  public final ConstraintLayout listLayout;

  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final PanelBinding panel;

  @NonNull
  public final ConstraintLayout extraLayout;

  /**
   * firstRow and secondRow share the RowBinding type but are built from two distinct include
   * roots, so each wraps the views under its own include.
   */
  @NonNull
  public final RowBinding firstRow;

  @NonNull
  public final Space spacer;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final View separator;

  @NonNull
  public final RowBinding secondRow;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final SectionBinding section;

  @NonNull
  public final View rightHandle;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null; the constructor stores the references without checks of its own.
   */
  private DetailScreenBinding(@NonNull ConstraintLayout rootView, @NonNull Group actionGroup,
      @NonNull ConstraintLayout bodyLayout, @NonNull View bottomBar,
      @NonNull FrameLayout contentFrame, @NonNull ImageView coverImage, @NonNull View divider,
      @NonNull Guideline endGuideline, @NonNull FooterBinding footer,
      @NonNull ConstraintLayout footerLayout, @NonNull ConstraintLayout headerLayout,
      @NonNull ConstraintLayout infoLayout, @NonNull View leftHandle,
      @NonNull ConstraintLayout listLayout, @NonNull FrameLayout overlayFrame,
      @NonNull PanelBinding panel, @NonNull ConstraintLayout extraLayout,
      @NonNull RowBinding firstRow, @NonNull Space spacer, @NonNull Guideline startGuideline,
      @NonNull View separator, @NonNull RowBinding secondRow, @NonNull ScrollView scrollView,
      @NonNull ImageView badge, @NonNull TextView titleText, @NonNull SectionBinding section,
      @NonNull View rightHandle) {
    this.rootView = rootView;
    this.actionGroup = actionGroup;
    this.bodyLayout = bodyLayout;
    this.bottomBar = bottomBar;
    this.contentFrame = contentFrame;
    this.coverImage = coverImage;
    this.divider = divider;
    this.endGuideline = endGuideline;
    this.footer = footer;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.infoLayout = infoLayout;
    this.leftHandle = leftHandle;
    this.listLayout = listLayout;
    this.overlayFrame = overlayFrame;
    this.panel = panel;
    this.extraLayout = extraLayout;
    this.firstRow = firstRow;
    this.spacer = spacer;
    this.startGuideline = startGuideline;
    this.separator = separator;
    this.secondRow = secondRow;
    this.scrollView = scrollView;
    this.badge = badge;
    this.titleText = titleText;
    this.section = section;
    this.rightHandle = rightHandle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Searches below rootView, not rootView itself, because findChildViewById walks only the root's
   * children; a root with no children, or one that is not a ViewGroup, fails the first lookup and
   * reports detailCoverImage.
   */
  @NonNull
  public static DetailScreenBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its ID can be reported.
    int id;
    // When a break fires, id still holds the ID just tried and every view found so far is dropped,
    // so if several views are missing only the first in this order is named. Example: with
    // coverImage and badge both absent, the break at the first check leaves id equal to
    // detailCoverImage.
    missingId: {
      id = ResourceIds.detailCoverImage;
      // The assignment inserts an implicit cast, so a view that has this ID but another type
      // throws ClassCastException here instead of breaking out.
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = ResourceIds.detailFirstRow;
      View row1Include = ViewBindings.findChildViewById(rootView, id);
      if (row1Include == null) {
        break missingId;
      }
      // Binding the include at once means a view missing inside the row layout throws from
      // RowBinding.bind, naming that inner ID, before any later lookup in this method runs.
      RowBinding firstRow = RowBinding.bind(row1Include);

      id = ResourceIds.detailSecondRow;
      View row2Include = ViewBindings.findChildViewById(rootView, id);
      if (row2Include == null) {
        break missingId;
      }
      RowBinding secondRow = RowBinding.bind(row2Include);

      id = ResourceIds.detailDivider;
      // Only the local is named dividerV; it is stored in the divider field.
      View dividerV = ViewBindings.findChildViewById(rootView, id);
      if (dividerV == null) {
        break missingId;
      }

      id = ResourceIds.detailContentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = ResourceIds.detailSpacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = ResourceIds.detailBadge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = ResourceIds.detailTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.detailInfoLayout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = ResourceIds.detailExtraLayout;
      ConstraintLayout extraLayout = ViewBindings.findChildViewById(rootView, id);
      if (extraLayout == null) {
        break missingId;
      }

      id = ResourceIds.detailSeparator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = ResourceIds.detailBodyLayout;
      ConstraintLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = ResourceIds.detailOverlayFrame;
      FrameLayout overlayFrame = ViewBindings.findChildViewById(rootView, id);
      if (overlayFrame == null) {
        break missingId;
      }

      id = ResourceIds.detailStartGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = ResourceIds.detailLeftHandle;
      View leftHandle = ViewBindings.findChildViewById(rootView, id);
      if (leftHandle == null) {
        break missingId;
      }

      id = ResourceIds.detailRightHandle;
      View rightHandle = ViewBindings.findChildViewById(rootView, id);
      if (rightHandle == null) {
        break missingId;
      }

      id = ResourceIds.detailActionGroup;
      Group actionGroup = ViewBindings.findChildViewById(rootView, id);
      if (actionGroup == null) {
        break missingId;
      }

      id = ResourceIds.detailHeaderLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ResourceIds.detailFooterLayout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ResourceIds.detailSection;
      View bodyInclude = ViewBindings.findChildViewById(rootView, id);
      if (bodyInclude == null) {
        break missingId;
      }
      // An exception from SectionBinding.bind propagates unchanged; it does not become a break, so
      // the message below is not built for it.
      SectionBinding section = SectionBinding.bind(bodyInclude);

      id = ResourceIds.detailScrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourceIds.detailFooter;
      View footerInclude = ViewBindings.findChildViewById(rootView, id);
      if (footerInclude == null) {
        break missingId;
      }
      FooterBinding footer = FooterBinding.bind(footerInclude);

      id = ResourceIds.detailEndGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = ResourceIds.detailListLayout;
      ConstraintLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = ResourceIds.detailPanel;
      View panelInclude = ViewBindings.findChildViewById(rootView, id);
      if (panelInclude == null) {
        break missingId;
      }
      PanelBinding panel = PanelBinding.bind(panelInclude);

      id = ResourceIds.detailBottomBar;
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      // The root cast runs only after every lookup has passed, so a root of the wrong type still
      // goes through all lookups and then fails with ClassCastException rather than the
      // missing-view message.
      return new DetailScreenBinding((ConstraintLayout) rootView, actionGroup, bodyLayout, bottomBar,
          contentFrame, coverImage, dividerV, endGuideline, footer, footerLayout, headerLayout,
          infoLayout, leftHandle, listLayout, overlayFrame, panel, extraLayout, firstRow, spacer,
          startGuideline, separator, secondRow, scrollView, badge, titleText, section, rightHandle);
    }
    // getResourceName turns the int ID into its full package, type and entry name, so the message
    // identifies the layout entry rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that catch that type also catch a layout lacking
    // a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
