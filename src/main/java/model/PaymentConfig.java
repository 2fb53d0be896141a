package model;

import android.text.TextUtils;

import java.util.List;

/**
 * A payment method's configuration as the payment options service gives it.
 */
public class PaymentConfig {
    public List<String> promoNames;
    public boolean enabled;
    public String brandName;
    public String disableReason;
    public String paymentMethodType;
    public List<PaymentConfigLogo> logos;

    /** A configuration without its payment method type names no payment method. */
    public boolean hasError() {
        return TextUtils.isEmpty(paymentMethodType);
    }

    public static class PaymentConfigLogo {
        public String logoName;
        public String logoUrl;
        public String logoPattern;
        public String logoWidth;
        public String logoHeight;
    }
}
