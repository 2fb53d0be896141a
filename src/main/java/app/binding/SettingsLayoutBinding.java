/*
 * Binds the settings layout, whose root is a LinearLayoutCompat, to typed references. inflate
 * builds the root from LayoutIds.settingsLayout and passes it to bind. bind resolves the required
 * views in a fixed order and throws a NullPointerException naming the first one missing. Three
 * sections are looked up without that check and may stay null, so their fields are marked Nullable
 * and callers must test them before use. Every other field is non-null once a binding exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.LayoutIds;
import app.res.ResourceIds;

import com.renlavel.lottedutyfree.setting.SettingWeView;

public final class SettingsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat toggleRow;

  @NonNull
  public final LinearLayoutCompat firstRow;

  @NonNull
  public final ConstraintLayout fourthSection;

  @NonNull
  public final ConstraintLayout fifthSection;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatTextView valueText;

  /**
   * Null when the layout has no view with ResourceIds.seventhSection, because bind accepts that
   * case.
   */
  @Nullable
  public final ConstraintLayout seventhSection;

  @NonNull
  public final ConstraintLayout firstSection;

  /**
   * Nullable for the same reason: its lookup result is never checked.
   */
  @Nullable
  public final ConstraintLayout secondSection;

  @Nullable
  public final ConstraintLayout sixthSection;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final ConstraintLayout thirdSection;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final RelativeLayout bottomPanel;

  /**
   * Not a child: bind assigns the root itself here, so footerRow and getRoot() return the same
   * object.
   */
  @NonNull
  public final LinearLayoutCompat footerRow;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout leftPanel;

  @NonNull
  public final AppCompatTextView detailText;

  @NonNull
  public final LinearLayoutCompat menuRow;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final RelativeLayout rightPanel;

  @NonNull
  public final LinearLayoutCompat secondRow;

  /**
   * A custom view type that bind requires among the root's descendants under
   * ResourceIds.settingView.
   */
  @NonNull
  public final SettingWeView settingView;

  /**
   * Stores views that bind has already resolved, without checks, including the three that may be
   * null.
   */
  private SettingsLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat toggleRow, @NonNull LinearLayoutCompat firstRow,
      @NonNull ConstraintLayout fourthSection, @NonNull ConstraintLayout fifthSection,
      @NonNull AppCompatTextView statusText, @NonNull AppCompatTextView valueText,
      @Nullable ConstraintLayout seventhSection, @NonNull ConstraintLayout firstSection,
      @Nullable ConstraintLayout secondSection, @Nullable ConstraintLayout sixthSection,
      @NonNull AppCompatTextView subtitleText, @NonNull ConstraintLayout thirdSection,
      @NonNull AppCompatImageView logo, @NonNull RelativeLayout bottomPanel,
      @NonNull LinearLayoutCompat footerRow, @NonNull View divider,
      @NonNull RelativeLayout leftPanel, @NonNull AppCompatTextView detailText,
      @NonNull LinearLayoutCompat menuRow, @NonNull AppCompatTextView hintText,
      @NonNull AppCompatTextView titleText, @NonNull RelativeLayout rightPanel,
      @NonNull LinearLayoutCompat secondRow, @NonNull SettingWeView settingView) {
    this.rootView = rootView;
    this.toggleRow = toggleRow;
    this.firstRow = firstRow;
    this.fourthSection = fourthSection;
    this.fifthSection = fifthSection;
    this.statusText = statusText;
    this.valueText = valueText;
    this.seventhSection = seventhSection;
    this.firstSection = firstSection;
    this.secondSection = secondSection;
    this.sixthSection = sixthSection;
    this.subtitleText = subtitleText;
    this.thirdSection = thirdSection;
    this.logo = logo;
    this.bottomPanel = bottomPanel;
    this.footerRow = footerRow;
    this.divider = divider;
    this.leftPanel = leftPanel;
    this.detailText = detailText;
    this.menuRow = menuRow;
    this.hintText = hintText;
    this.titleText = titleText;
    this.rightPanel = rightPanel;
    this.secondRow = secondRow;
    this.settingView = settingView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching is done by addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.settingsLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a LinearLayoutCompat. Otherwise the cast for footerRow throws
   * ClassCastException, after all earlier lookups have already run.
   */
  @NonNull
  public static SettingsLayoutBinding bind(@NonNull View rootView) {
    // On a missing required view the block is left with id set to that view's id.
    int id;
    missingId: {
      // logo is checked first, so a layout lacking both logo and firstSection reports logo.
      id = ResourceIds.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = ResourceIds.firstSection;
      ConstraintLayout firstSection = ViewBindings.findChildViewById(rootView, id);
      if (firstSection == null) {
        break missingId;
      }

      // Not required; may be null.
      ConstraintLayout secondSection = ViewBindings.findChildViewById(rootView,
          ResourceIds.secondSection);

      // The optional lookup above passes its id directly and leaves id untouched. So if
      // thirdSection is missing, the message names thirdSection and never secondSection.
      id = ResourceIds.thirdSection;
      ConstraintLayout thirdSection = ViewBindings.findChildViewById(rootView, id);
      if (thirdSection == null) {
        break missingId;
      }

      id = ResourceIds.fourthSection;
      ConstraintLayout fourthSection = ViewBindings.findChildViewById(rootView, id);
      if (fourthSection == null) {
        break missingId;
      }

      id = ResourceIds.fifthSection;
      ConstraintLayout fifthSection = ViewBindings.findChildViewById(rootView, id);
      if (fifthSection == null) {
        break missingId;
      }

      id = ResourceIds.firstRow;
      LinearLayoutCompat firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = ResourceIds.secondRow;
      LinearLayoutCompat secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      // Not required; may be null.
      ConstraintLayout sixthSection = ViewBindings.findChildViewById(rootView,
          ResourceIds.sixthSection);

      // Not required; may be null.
      ConstraintLayout seventhSection = ViewBindings.findChildViewById(rootView,
          ResourceIds.seventhSection);

      // The divider, left panel and hint text use settings-specific ids such as
      // ResourceIds.settingsDivider, which differ from their field names.
      id = ResourceIds.settingsDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.settingsLeftPanel;
      RelativeLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = ResourceIds.rightPanel;
      RelativeLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      id = ResourceIds.menuRow;
      LinearLayoutCompat menuRow = ViewBindings.findChildViewById(rootView, id);
      if (menuRow == null) {
        break missingId;
      }

      id = ResourceIds.toggleRow;
      LinearLayoutCompat toggleRow = ViewBindings.findChildViewById(rootView, id);
      if (toggleRow == null) {
        break missingId;
      }

      id = ResourceIds.bottomPanel;
      RelativeLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      // findChildViewById only searches inside the root's children, so the root cannot be found by
      // id and is cast instead.
      LinearLayoutCompat footerRow = (LinearLayoutCompat) rootView;

      id = ResourceIds.titleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.subtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.valueText;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = ResourceIds.detailText;
      AppCompatTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = ResourceIds.statusText;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ResourceIds.settingsHintText;
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = ResourceIds.settingView;
      // A view of another class under this id throws ClassCastException at this assignment instead
      // of producing the missing-view message.
      SettingWeView settingView = ViewBindings.findChildViewById(rootView, id);
      if (settingView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter list, not the lookup order. Swapping two
      // views of the same type would still compile but would bind the wrong widgets.
      return new SettingsLayoutBinding((LinearLayoutCompat) rootView, toggleRow, firstRow,
          fourthSection, fifthSection, statusText, valueText, seventhSection, firstSection,
          secondSection, sixthSection, subtitleText, thirdSection, logo, bottomPanel, footerRow,
          divider, leftPanel, detailText, menuRow, hintText, titleText, rightPanel, secondRow,
          settingView);
    }
    // Runs only after a break, so id holds the required id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
