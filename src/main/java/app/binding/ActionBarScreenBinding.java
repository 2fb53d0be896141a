/*
 * Gives typed access to the views of the action_bar_screen layout and fails fast if any of them is
 * absent. inflate builds the view tree from that layout and passes its root to bind. bind looks up
 * each required child by resource id, wraps the included toggle panel in its own
 * TogglePanelBinding, and hands everything to the private constructor. The resulting object only
 * holds references and keeps no other state; the views stay owned by the inflated hierarchy.
 * Because bind throws instead of returning a partly filled binding, callers can rely on every view
 * field being non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.lottedutyfree.common.views.ActionBarView;
import com.renlavel.lottedutyfree.common.views.TopFabLayout;

import app.res.ResourceIds;
import app.res.ResourceIds2;

public final class ActionBarScreenBinding implements ViewBinding {
  /**
   * The same view that bind received, cast to ConstraintLayout; it is private and reached only
   * through getRoot, as the ViewBinding contract expects.
   */
  private final ConstraintLayout root;

  public final ActionBarView actionBar;

  public final ConstraintLayout actionBarContainer;

  public final ConstraintLayout chipsPanel;

  public final ConstraintLayout detailHostPanel;

  public final ConstraintLayout filterPanel;

  public final ConstraintLayout headerPanel;

  public final ConstraintLayout listPanel;

  public final ConstraintLayout listPopupPanel;

  public final ConstraintLayout orderCompletePanel;

  public final ConstraintLayout pickupPopupPanel;

  public final ConstraintLayout tabFilterPanel;

  public final TopFabLayout topFabLayout;

  /**
   * This is a nested binding rather than a view, so the included layout's children are reached
   * through it and not through fields here.
   */
  public final TogglePanelBinding includedTogglePanel;

  public final ImageView ivCenterTitle;

  public final ImageView ivOptionMenu;

  public final ConstraintLayout popupOptionPanel;

  public final RelativeLayout rlEmpty;

  public final ConstraintLayout statusBar;

  public final RelativeLayout tabBar;

  public final FrameLayout toolbarRoot;

  /**
   * Typed as RecyclerView, as are tvGuideDesc and tvQnaTitleTxt, so callers must give it an
   * adapter rather than set text on it.
   */
  public final RecyclerView tvAlertDesc;

  public final ImageView tvAlertThumb;

  public final TextView tvAlertTitle;

  /**
   * tvCategory, tvCategoryCnt and tvCategoryTitle are ImageViews, like tvAlertThumb and
   * tvQnaTitle, so only image calls apply to them.
   */
  public final ImageView tvCategory;

  public final ImageView tvCategoryCnt;

  public final ImageView tvCategoryTitle;

  public final RecyclerView tvGuideDesc;

  public final TextView tvQnaNoticeLabel;

  public final ImageView tvQnaTitle;

  public final RecyclerView tvQnaTitleTxt;

  public final TextView tvQnaDesc;

  public final TextView tvRegtDate;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument;
   * it stores the references it is given without building or copying views.
   */
  private ActionBarScreenBinding(ConstraintLayout root, ActionBarView actionBar,
      ConstraintLayout actionBarContainer, ConstraintLayout chipsPanel,
      ConstraintLayout detailHostPanel, ConstraintLayout filterPanel, ConstraintLayout headerPanel,
      ConstraintLayout listPanel, ConstraintLayout listPopupPanel,
      ConstraintLayout orderCompletePanel, ConstraintLayout pickupPopupPanel,
      ConstraintLayout tabFilterPanel, TopFabLayout topFabLayout,
      TogglePanelBinding includedTogglePanel, ImageView ivCenterTitle, ImageView ivOptionMenu,
      ConstraintLayout popupOptionPanel, RelativeLayout rlEmpty, ConstraintLayout statusBar,
      RelativeLayout tabBar, FrameLayout toolbarRoot, RecyclerView tvAlertDesc,
      ImageView tvAlertThumb, TextView tvAlertTitle, ImageView tvCategory, ImageView tvCategoryCnt,
      ImageView tvCategoryTitle, RecyclerView tvGuideDesc, TextView tvQnaNoticeLabel,
      ImageView tvQnaTitle, RecyclerView tvQnaTitleTxt, TextView tvQnaDesc, TextView tvRegtDate) {
    this.root = root;
    this.actionBar = actionBar;
    this.actionBarContainer = actionBarContainer;
    this.chipsPanel = chipsPanel;
    this.detailHostPanel = detailHostPanel;
    this.filterPanel = filterPanel;
    this.headerPanel = headerPanel;
    this.listPanel = listPanel;
    this.listPopupPanel = listPopupPanel;
    this.orderCompletePanel = orderCompletePanel;
    this.pickupPopupPanel = pickupPopupPanel;
    this.tabFilterPanel = tabFilterPanel;
    this.topFabLayout = topFabLayout;
    this.includedTogglePanel = includedTogglePanel;
    this.ivCenterTitle = ivCenterTitle;
    this.ivOptionMenu = ivOptionMenu;
    this.popupOptionPanel = popupOptionPanel;
    this.rlEmpty = rlEmpty;
    this.statusBar = statusBar;
    this.tabBar = tabBar;
    this.toolbarRoot = toolbarRoot;
    this.tvAlertDesc = tvAlertDesc;
    this.tvAlertThumb = tvAlertThumb;
    this.tvAlertTitle = tvAlertTitle;
    this.tvCategory = tvCategory;
    this.tvCategoryCnt = tvCategoryCnt;
    this.tvCategoryTitle = tvCategoryTitle;
    this.tvGuideDesc = tvGuideDesc;
    this.tvQnaNoticeLabel = tvQnaNoticeLabel;
    this.tvQnaTitle = tvQnaTitle;
    this.tvQnaTitleTxt = tvQnaTitleTxt;
    this.tvQnaDesc = tvQnaDesc;
    this.tvRegtDate = tvRegtDate;
  }

  /**
   * Returns exactly the view passed to bind, with no further lookup.
   */
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Passes a null parent, so the inflater generates no layout params from a container and attaches
   * nothing; the caller must add getRoot() to a hierarchy itself.
   */
  public static ActionBarScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActionBarScreenBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching, so the inflater still uses
    // parent to build layout params but returns the layout's own root, which is what bind needs,
    // instead of parent.
    View root = inflater.inflate(ResourceIds2.action_bar_screen, parent, false);
    // A true flag requires a non-null parent, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout; children are searched for below it, and a view of
   * the wrong class for its id fails at the assignment.
   */
  public static ActionBarScreenBinding bind(View rootView) {
    // id is reassigned before each lookup, so when the block is left early it still holds the id
    // that returned null.
    int id;
    // Each null result breaks out of this labeled block and skips the return, so the statements
    // after the block run only when a view is missing.
    missingId: {
      id = ResourceIds.action_bar;
      // Lookups run in a fixed order and stop at the first missing view, so only that one is
      // reported even if later ones are also absent; for example, if action_bar and
      // action_bar_container exist but chips_panel does not, id equals chips_panel when the block
      // is left.
      ActionBarView actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = ResourceIds.action_bar_container;
      ConstraintLayout actionBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionBarContainer == null) {
        break missingId;
      }

      id = ResourceIds.chips_panel;
      ConstraintLayout chipsPanel = ViewBindings.findChildViewById(rootView, id);
      if (chipsPanel == null) {
        break missingId;
      }

      id = ResourceIds.detail_host_panel;
      ConstraintLayout detailHostPanel = ViewBindings.findChildViewById(rootView, id);
      if (detailHostPanel == null) {
        break missingId;
      }

      id = ResourceIds.filter_panel;
      ConstraintLayout filterPanel = ViewBindings.findChildViewById(rootView, id);
      if (filterPanel == null) {
        break missingId;
      }

      id = ResourceIds.header_panel;
      ConstraintLayout headerPanel = ViewBindings.findChildViewById(rootView, id);
      if (headerPanel == null) {
        break missingId;
      }

      id = ResourceIds.list_panel;
      ConstraintLayout listPanel = ViewBindings.findChildViewById(rootView, id);
      if (listPanel == null) {
        break missingId;
      }

      id = ResourceIds.list_popup_panel;
      ConstraintLayout listPopupPanel = ViewBindings.findChildViewById(rootView, id);
      if (listPopupPanel == null) {
        break missingId;
      }

      id = ResourceIds.order_complete_panel;
      ConstraintLayout orderCompletePanel = ViewBindings.findChildViewById(rootView, id);
      if (orderCompletePanel == null) {
        break missingId;
      }

      id = ResourceIds.pickup_popup_panel;
      ConstraintLayout pickupPopupPanel = ViewBindings.findChildViewById(rootView, id);
      if (pickupPopupPanel == null) {
        break missingId;
      }

      id = ResourceIds.tab_filter_panel;
      ConstraintLayout tabFilterPanel = ViewBindings.findChildViewById(rootView, id);
      if (tabFilterPanel == null) {
        break missingId;
      }

      id = ResourceIds.top_fab_layout;
      TopFabLayout topFabLayout = ViewBindings.findChildViewById(rootView, id);
      if (topFabLayout == null) {
        break missingId;
      }

      id = ResourceIds.included_toggle_panel;
      // The include's root is fetched as a plain View because its concrete class comes from the
      // included layout; the nested binding then resolves the children inside it.
      View includedTogglePanel = ViewBindings.findChildViewById(rootView, id);
      if (includedTogglePanel == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this bind before the outer object is
      // built, so a broken include also prevents a binding from being returned.
      TogglePanelBinding binding_includedTogglePanel = TogglePanelBinding.bind(includedTogglePanel);

      id = ResourceIds.iv_center_title;
      ImageView ivCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivCenterTitle == null) {
        break missingId;
      }

      id = ResourceIds.iv_option_menu;
      ImageView ivOptionMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivOptionMenu == null) {
        break missingId;
      }

      id = ResourceIds.popup_option_panel;
      ConstraintLayout popupOptionPanel = ViewBindings.findChildViewById(rootView, id);
      if (popupOptionPanel == null) {
        break missingId;
      }

      id = ResourceIds.rl_empty;
      RelativeLayout rlEmpty = ViewBindings.findChildViewById(rootView, id);
      if (rlEmpty == null) {
        break missingId;
      }

      id = ResourceIds.status_bar;
      ConstraintLayout statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = ResourceIds.tab_bar;
      RelativeLayout tabBar = ViewBindings.findChildViewById(rootView, id);
      if (tabBar == null) {
        break missingId;
      }

      id = ResourceIds.toolbar_root;
      FrameLayout toolbarRoot = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRoot == null) {
        break missingId;
      }

      id = ResourceIds.tv_alert_desc;
      RecyclerView tvAlertDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertDesc == null) {
        break missingId;
      }

      id = ResourceIds.tv_alert_thumb;
      ImageView tvAlertThumb = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertThumb == null) {
        break missingId;
      }

      id = ResourceIds.tv_alert_title;
      TextView tvAlertTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlertTitle == null) {
        break missingId;
      }

      id = ResourceIds.tv_category;
      ImageView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = ResourceIds.tv_category_cnt;
      ImageView tvCategoryCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryCnt == null) {
        break missingId;
      }

      id = ResourceIds.tv_category_title;
      ImageView tvCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryTitle == null) {
        break missingId;
      }

      id = ResourceIds.tv_guide_desc;
      RecyclerView tvGuideDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideDesc == null) {
        break missingId;
      }

      id = ResourceIds.tv_qna_notice_label;
      TextView tvQnaNoticeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvQnaNoticeLabel == null) {
        break missingId;
      }

      id = ResourceIds.tv_qna_title;
      ImageView tvQnaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQnaTitle == null) {
        break missingId;
      }

      id = ResourceIds.tv_qna_title_txt;
      RecyclerView tvQnaTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvQnaTitleTxt == null) {
        break missingId;
      }

      id = ResourceIds.tv_qna_desc;
      TextView tvQnaDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvQnaDesc == null) {
        break missingId;
      }

      // Final lookup of the 32; reaching the return below means every one of them, including the
      // include's root, was found.
      id = ResourceIds.tv_regt_date;
      TextView tvRegtDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRegtDate == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all lookups succeed, so a root of another
      // class fails with ClassCastException rather than the missing-id message.
      return new ActionBarScreenBinding((ConstraintLayout) rootView, actionBar,
          actionBarContainer, chipsPanel, detailHostPanel, filterPanel, headerPanel, listPanel,
          listPopupPanel, orderCompletePanel, pickupPopupPanel, tabFilterPanel, topFabLayout,
          binding_includedTogglePanel, ivCenterTitle, ivOptionMenu, popupOptionPanel, rlEmpty,
          statusBar, tabBar, toolbarRoot, tvAlertDesc, tvAlertThumb, tvAlertTitle, tvCategory,
          tvCategoryCnt, tvCategoryTitle, tvGuideDesc, tvQnaNoticeLabel, tvQnaTitle, tvQnaTitleTxt,
          tvQnaDesc, tvRegtDate);
    }
    // getResourceName turns the saved id into its package:type/entry form, which becomes the text
    // of the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, guarantees that bind never yields a binding with
    // absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
