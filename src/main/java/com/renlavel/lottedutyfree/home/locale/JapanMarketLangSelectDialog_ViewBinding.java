/*
 * Connects a JapanMarketLangSelectDialog to its views. The description TextView goes into
 * localeJapanMarketDesc, the close button calls onCloseClick, and the Japan and China buttons both
 * call onViewClicked, which tells them apart by id. unbind nulls the field and detaches the three
 * listeners, and it may run only once.
 */
package com.renlavel.lottedutyfree.home.locale;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class JapanMarketLangSelectDialog_ViewBinding implements Unbinder {

    private JapanMarketLangSelectDialog target;

    /**
     * Held only so unbind can remove the click listeners this binding installed.
     */
    private View closeView;
    private View japanView;
    private View chinaView;

    @UiThread
    public JapanMarketLangSelectDialog_ViewBinding(JapanMarketLangSelectDialog target) {
        // The decor view holds the layout given to setContentView, so this works only after the
        // dialog's content has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JapanMarketLangSelectDialog_ViewBinding(final JapanMarketLangSelectDialog target, View source) {
        this.target = target;

        View view;
        target.localeJapanMarketDesc = Utils.findRequiredViewAsType(source, R.id.locale_japan_market_desc, "field 'localeJapanMarketDesc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.locale_close_japan_market, "method 'onCloseClick'");
        closeView = view;
        // DebouncingOnClickListener ignores further taps until the current click has been handled,
        // so a fast double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.locale_btn_japan, "method 'onViewClicked'");
        japanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.locale_btn_china, "method 'onViewClicked'");
        chinaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        JapanMarketLangSelectDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else makes a repeated unbind throw instead of running
        // twice.
        this.target = null;

        target.localeJapanMarketDesc = null;

        closeView.setOnClickListener(null);
        closeView = null;
        japanView.setOnClickListener(null);
        japanView = null;
        chinaView.setOnClickListener(null);
        chinaView = null;
    }
}
