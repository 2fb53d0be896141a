/*
 * Connects MainPopupDialog to its views with ButterKnife. The constructor finds each required view
 * under source by id, assigns it to the dialog's fields and routes clicks on both close buttons to
 * onViewClicked. unbind clears the fields and listeners. initViews binds right after
 * setContentView, so every id looked up here must exist in that layout or binding throws.
 */
package com.renlavel.lottedutyfree.home.popup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;
import com.tmall.ultraviewpager.UltraViewPager;

public class MainPopupDialog_ViewBinding implements Unbinder {
    private MainPopupDialog target;

    private View todayCloseView;

    private View closeView;

    public MainPopupDialog_ViewBinding(final MainPopupDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType does the lookup and the type check together, throwing with the
        // quoted field description when the view is missing or of another type.
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", UltraViewPager.class);
        target.indicatorLayout = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicatorLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_today_close, "field 'btnTodayClose' and method 'onViewClicked'");
        target.btnTodayClose = Utils.castView(view, R.id.btn_today_close, "field 'btnTodayClose'", TextView.class);
        todayCloseView = view;
        // Both close buttons share onViewClicked, which tells them apart by view id. The
        // debouncing wrapper ignores further clicks until the main thread re-enables them.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
        target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", ImageView.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.indicatiorDim = Utils.findRequiredViewAsType(source, R.id.indicator_dim, "field 'indicatiorDim'", ImageView.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.dialog_root, "field 'root'", ViewGroup.class);
        target.marketingLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'marketingLayout'", ViewGroup.class);
        target.candyRoot = Utils.findRequiredViewAsType(source, R.id.candy_root, "field 'candyRoot'", ViewGroup.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ImageView.class);
    }

    @Override
    public void unbind() {
        MainPopupDialog target = this.target;
        // target is nulled on the first unbind, so a second call throws instead of touching
        // cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewpager = null;
        target.indicatorLayout = null;
        target.btnTodayClose = null;
        target.btnClose = null;
        target.indicatiorDim = null;
        target.root = null;
        target.marketingLayout = null;
        target.candyRoot = null;
        target.progress = null;

        // Only the two clickable views are kept in fields, because only they have listeners to
        // remove.
        todayCloseView.setOnClickListener(null);
        todayCloseView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
