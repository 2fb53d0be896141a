/*
 * Links the sort bar's two option texts, the option group and the grid and list icons to the
 * holder's fields. It also hooks clicks on the four clickable views to the holder's two handlers.
 * Each clickable view is kept in a field here, so unbind can detach its listener after nulling the
 * holder's fields. unbind may run only once.
 */
package com.renlavel.lottedutyfree.triptalk.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class TripTalkSortViewHolder_ViewBinding implements Unbinder {
  private TripTalkSortViewHolder target;

  /**
   * These four fields exist only so unbind can remove the listeners; they point at the same views
   * the holder keeps.
   */
  private View sortOptionLView;

  private View sortOptionPView;

  private View gridIconView;

  private View listIconView;

  @UiThread
  public TripTalkSortViewHolder_ViewBinding(final TripTalkSortViewHolder target, View source) {
    this.target = target;

    // One lookup serves as both the field and the click target. Both options call setSortOption,
    // which tells them apart by view id.
    View view = Utils.findRequiredView(source, R.id.sort_option_l, "field 'sortOptionL' and method 'setSortOption'");
    target.sortOptionL = Utils.castView(view, R.id.sort_option_l, "field 'sortOptionL'", TextView.class);
    sortOptionLView = view;
    // The debouncing listener drops a repeat click that arrives before it re-enables, so one quick
    // double tap reports a single sort change.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setSortOption(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort_option_p, "field 'sortOptionP' and method 'setSortOption'");
    target.sortOptionP = Utils.castView(view, R.id.sort_option_p, "field 'sortOptionP'", TextView.class);
    sortOptionPView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setSortOption(v);
      }
    });
    // The option group gets no click listener; the holder only hides or shows it.
    target.sortOptionPGroup = Utils.findRequiredView(source, R.id.sort_option_p_group, "field 'sortOptionPGroup'");
    // Both icons call setGridTypeIconChange, which likewise picks grid or list from the clicked
    // view's id.
    view = Utils.findRequiredView(source, R.id.image_grid_icon, "field 'imageGridIcon' and method 'setGridTypeIconChange'");
    target.imageGridIcon = Utils.castView(view, R.id.image_grid_icon, "field 'imageGridIcon'", ImageView.class);
    gridIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setGridTypeIconChange(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_list_icon, "field 'imageListIcon' and method 'setGridTypeIconChange'");
    target.imageListIcon = Utils.castView(view, R.id.image_list_icon, "field 'imageListIcon'", ImageView.class);
    listIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setGridTypeIconChange(v);
      }
    });
  }

  @Override
  public void unbind() {
    TripTalkSortViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sortOptionL = null;
    target.sortOptionP = null;
    target.sortOptionPGroup = null;
    target.imageGridIcon = null;
    target.imageListIcon = null;

    // Each listener is cleared before its reference is dropped, so the views stop calling into a
    // holder whose fields are now null.
    sortOptionLView.setOnClickListener(null);
    sortOptionLView = null;
    sortOptionPView.setOnClickListener(null);
    sortOptionPView = null;
    gridIconView.setOnClickListener(null);
    gridIconView = null;
    listIconView.setOnClickListener(null);
    listIconView = null;
  }
}
