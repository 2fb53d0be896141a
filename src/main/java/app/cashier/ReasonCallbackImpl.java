package app.cashier;

import app.image.ImageLoadCallback;

public class ReasonCallbackImpl implements ImageLoadCallback {
    public ReasonCallbackImpl(PaymentOptionsAdapter.PaymentOptionViewHolder holder) {
    }

    @Override
    public void onResult(String str) {
    }
}
