/*
 * Extends the base dialog binding for JapanMarketTwLangSelectDialog. The parent constructor first
 * binds the description, close, Japan and China views. This class then sets new listeners on the
 * Japan and China buttons, replacing the ones the parent set, and adds the locale_btn_china_tw
 * button, all routed to the target's onViewClicked. Its unbind clears its own listeners and then
 * delegates to the parent.
 */
package com.renlavel.lottedutyfree.home.locale;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renlavel.lottedutyfree.R;

public class JapanMarketTwLangSelectDialog_ViewBinding extends JapanMarketLangSelectDialog_ViewBinding {
    /**
     * Separate from the parent's private target; this one is cleared here and the parent's is
     * cleared inside super.unbind.
     */
    private JapanMarketTwLangSelectDialog target;
    private View japanView;
    private View chinaView;
    private View chinaTwView;

    @UiThread
    public JapanMarketTwLangSelectDialog_ViewBinding(JapanMarketTwLangSelectDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JapanMarketTwLangSelectDialog_ViewBinding(final JapanMarketTwLangSelectDialog target, View source) {
        // The parent binding runs first and throws if the description, close, Japan or China view
        // is missing.
        super(target, source);

        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.locale_btn_japan, "method 'onViewClicked'");
        this.japanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.locale_btn_china, "method 'onViewClicked'");
        this.chinaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.locale_btn_china_tw, "method 'onViewClicked'");
        this.chinaTwView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Checks only this class's target, so a second call throws here before it reaches the
        // parent.
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            this.japanView.setOnClickListener(null);
            this.japanView = null;
            this.chinaView.setOnClickListener(null);
            this.chinaView = null;
            this.chinaTwView.setOnClickListener(null);
            this.chinaTwView = null;
            super.unbind();
        }
    }
}
