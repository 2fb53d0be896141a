/*
 * Binds the location bottom pop layout, whose ConstraintLayout root holds twelve required
 * children. They are a button container, a back container, four section views, two row views, a
 * left panel, a logo, a SettingWeView and an option-term TextView. inflate turns the layout
 * resource into a view tree, optionally attaches it, and passes the root to bind. bind checks the
 * ids one by one in alphabetical field order and aborts at the first absent view with a
 * NullPointerException naming it. A successful bind yields an object whose every field is non-null
 * and fixed for its lifetime.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.renlavel.lottedutyfree.setting.SettingWeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Holds the views of R.layout.fragment_setting_bottom_pop_location.
 */
public final class FragmentSettingBottomPopLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Most children are typed as plain View and expose only View methods; settingView and
   * tvOptionTerm are the only fields with narrower types.
   */
  @NonNull
  public final View clBtnContainer;

  @NonNull
  public final View fifthSection;

  @NonNull
  public final View firstRow;

  @NonNull
  public final View leftPanel;

  @NonNull
  public final View logo;

  @NonNull
  public final View menuRow;

  @NonNull
  public final View rlBackContainer;

  @NonNull
  public final View secondSection;

  @NonNull
  public final SettingWeView settingView;

  @NonNull
  public final View seventhSection;

  @NonNull
  public final View sixthSection;

  @NonNull
  public final TextView tvOptionTerm;

  /**
   * The parameter order matches both the field order and the lookup order in bind, so a new child
   * view has to be added in the same place in all three.
   */
  private FragmentSettingBottomPopLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull View clBtnContainer,
      @NonNull View fifthSection,
      @NonNull View firstRow,
      @NonNull View leftPanel,
      @NonNull View logo,
      @NonNull View menuRow,
      @NonNull View rlBackContainer,
      @NonNull View secondSection,
      @NonNull SettingWeView settingView,
      @NonNull View seventhSection,
      @NonNull View sixthSection,
      @NonNull TextView tvOptionTerm) {
    this.rootView = rootView;
    this.clBtnContainer = clBtnContainer;
    this.fifthSection = fifthSection;
    this.firstRow = firstRow;
    this.leftPanel = leftPanel;
    this.logo = logo;
    this.menuRow = menuRow;
    this.rlBackContainer = rlBackContainer;
    this.secondSection = secondSection;
    this.settingView = settingView;
    this.seventhSection = seventhSection;
    this.sixthSection = sixthSection;
    this.tvOptionTerm = tvOptionTerm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBottomPopLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBottomPopLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and parent null, parent.addView throws NullPointerException before
    // bind runs.
    View root = inflater.inflate(R.layout.fragment_setting_bottom_pop_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBottomPopLocationBinding bind(@NonNull View rootView) {
    // A break leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The twelve lookups below run in field order; each one sets id first, so a break reports
      // exactly the view that failed.
      id = R.id.cl_btn_container;
      View clBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (clBtnContainer == null) {
        break missingId;
      }

      id = R.id.fifth_section;
      View fifthSection = ViewBindings.findChildViewById(rootView, id);
      if (fifthSection == null) {
        break missingId;
      }

      id = R.id.first_row;
      View firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = R.id.left_panel;
      View leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = R.id.logo;
      View logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.menu_row;
      View menuRow = ViewBindings.findChildViewById(rootView, id);
      if (menuRow == null) {
        break missingId;
      }

      id = R.id.rl_back_container;
      View rlBackContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlBackContainer == null) {
        break missingId;
      }

      id = R.id.second_section;
      View secondSection = ViewBindings.findChildViewById(rootView, id);
      if (secondSection == null) {
        break missingId;
      }

      // The lookup result is typed, so a view with this id that is not a SettingWeView fails with
      // ClassCastException here rather than with the missing-view message.
      id = R.id.setting_view;
      SettingWeView settingView = ViewBindings.findChildViewById(rootView, id);
      if (settingView == null) {
        break missingId;
      }

      id = R.id.seventh_section;
      View seventhSection = ViewBindings.findChildViewById(rootView, id);
      if (seventhSection == null) {
        break missingId;
      }

      id = R.id.sixth_section;
      View sixthSection = ViewBindings.findChildViewById(rootView, id);
      if (sixthSection == null) {
        break missingId;
      }

      // Example: if the layout has every view but tv_option_term, eleven lookups succeed, id ends
      // as R.id.tv_option_term, and the thrown message names that entry.
      id = R.id.tv_option_term;
      TextView tvOptionTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionTerm == null) {
        break missingId;
      }

      // The root cast runs only after all lookups pass, so a wrong root type surfaces as
      // ClassCastException only when every child was found.
      return new FragmentSettingBottomPopLocationBinding((ConstraintLayout) rootView, clBtnContainer, fifthSection, firstRow, leftPanel, logo, menuRow, rlBackContainer, secondSection, settingView, seventhSection, sixthSection, tvOptionTerm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
