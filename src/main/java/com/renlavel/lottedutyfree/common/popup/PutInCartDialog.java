/*
 * Shows a short confirmation after a product is added to the cart and closes itself 3000 ms after
 * each start unless the user closes it first. The go-to-cart button builds the cart address and
 * posts it on the default EventBus for the app to open, leaving the dialog up. One Handler carries
 * the delayed dismiss, and both dismissal and window detach clear it, so a pending dismiss is
 * dropped once the dialog is closed or detached.
 */
package com.renlavel.lottedutyfree.common.popup;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.web.ServerUrls;
import com.renlavel.lottedutyfree.event.QueryParam;

import org.greenrobot.eventbus.EventBus;

public class PutInCartDialog extends Dialog implements  DialogInterface.OnDismissListener {

    @BindView(R.id.btn_close)
    View btnClose;
    @BindView(R.id.tv_goto_cart)
    View tvGotoCart;

    Handler handler = new Handler();

    public PutInCartDialog(Context context) {
        super(context);

        // The no-title request has to come before setContentView, because Android rejects feature
        // requests once content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.product_detail_popup_complete_to_put_in_the_cart);

        // Binding must follow setContentView, since it looks up the close and go-to-cart views in
        // that layout.
        ButterKnife.bind(this);

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvGotoCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = ServerUrls.buildCartUrl(getContext());
                EventBus.getDefault().post(new QueryParam(url));
            }
        });
        setOnDismissListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onStart() {
        super.onStart();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 3000);

    }
}
