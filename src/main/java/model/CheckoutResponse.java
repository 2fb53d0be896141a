/*
 * Holds the payment sheet's checkout data. Setters are named after the data's fields, while
 * getters use the sheet's own names, so getAmount, getCurrency, getDisplayConfig,
 * getPaymentOptions and getAliases return fields named differently. Getters hand out the stored
 * values themselves. PaymentOption describes one wallet and builds a Detail, the title, subtitle
 * and description trio, from three of its fields.
 */
package model;

import com.renlavel.lottedutyfree.subweb.alipay.AliPaymentForm;

import java.util.List;
import java.util.Map;

/**
 * The payment data the payment sheet shows: the code the wallets are opened with, the amount and
 * currency, the wallets and the texts of the reasons a wallet is disabled.
 */
public class CheckoutResponse {
    private String codeValue;
    private String displayPaymentAmount;
    private String displayPaymentCurrency;
    /**
     * Holds the disable reason texts by key. getDisplayConfig returns this map itself, not a copy,
     * and the map stays null until setReasonTemplate is called.
     */
    private Map<String, String> reasonTemplate;
    /**
     * Stays null until setWallets is called. getPaymentOptions returns this same list, so changes
     * a caller makes to it show here too.
     */
    private List<PaymentOption> wallets;

    public String getCodeValue() {
        return codeValue;
    }

    public void setCodeValue(String codeValue) {
        this.codeValue = codeValue;
    }

    public String getAmount() {
        return displayPaymentAmount;
    }

    public void setDisplayPaymentAmount(String displayPaymentAmount) {
        this.displayPaymentAmount = displayPaymentAmount;
    }

    public String getCurrency() {
        return displayPaymentCurrency;
    }

    public void setDisplayPaymentCurrency(String displayPaymentCurrency) {
        this.displayPaymentCurrency = displayPaymentCurrency;
    }

    public Map<String, String> getDisplayConfig() {
        return reasonTemplate;
    }

    public void setReasonTemplate(Map<String, String> reasonTemplate) {
        this.reasonTemplate = reasonTemplate;
    }

    public List<PaymentOption> getPaymentOptions() {
        return wallets;
    }

    public void setWallets(List<PaymentOption> wallets) {
        this.wallets = wallets;
    }

    /**
     * One wallet: its name (also its id), brand name, search keywords, promotions, logo, the key
     * of its disable reason and where it is opened.
     */
    public static class PaymentOption {
        /**
         * Defaults to false, so a wallet whose data never set it reports itself unavailable.
         */
        private boolean enabled;
        private String walletName;
        private String walletBrandName;
        private String disableReason;
        private List<String> searchKeywords;
        private List<String> promoNames;
        private AliPaymentForm.WalletLogo walletLogo;
        private AliPaymentForm.RedirectionInfo redirectionInfo;

        public boolean isAvailable() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public String getName() {
            return walletName;
        }

        /**
         * Name and id read the same field, so two wallets with one name share an id.
         */
        public String getId() {
            return walletName;
        }

        public void setWalletName(String walletName) {
            this.walletName = walletName;
        }

        public void setWalletBrandName(String walletBrandName) {
            this.walletBrandName = walletBrandName;
        }

        /**
         * Returns the raw disableReason value, the same string getDetail puts in its description.
         * This class does not resolve it through the response's reason map.
         */
        public String getDisableReasonKey() {
            return disableReason;
        }

        public void setDisableReason(String disableReason) {
            this.disableReason = disableReason;
        }

        public List<String> getAliases() {
            return searchKeywords;
        }

        public void setSearchKeywords(List<String> searchKeywords) {
            this.searchKeywords = searchKeywords;
        }

        public List<String> getPromotions() {
            return promoNames;
        }

        public void setPromoNames(List<String> promoNames) {
            this.promoNames = promoNames;
        }

        public AliPaymentForm.WalletLogo getLogo() {
            return walletLogo;
        }

        public void setWalletLogo(AliPaymentForm.WalletLogo walletLogo) {
            this.walletLogo = walletLogo;
        }

        public AliPaymentForm.RedirectionInfo getRedirectionInfo() {
            return redirectionInfo;
        }

        public void setRedirectionInfo(AliPaymentForm.RedirectionInfo redirectionInfo) {
            this.redirectionInfo = redirectionInfo;
        }

        /** The wallet's texts on the sheet: its brand name, its name and its disable reason. */
        public Detail getDetail() {
            // Builds a new Detail on each call, so later setter calls do not change a Detail
            // already returned. The title is the brand name and the subtitle the wallet name, and
            // any of the three may be null.
            return new Detail(walletBrandName, walletName, disableReason);
        }
    }

    /**
     * An immutable text trio for one wallet row, built by PaymentOption.getDetail; its fields are
     * set once in the constructor.
     */
    public static class Detail {
        private final String title;
        private final String subtitle;
        private final String description;

        public Detail(String title, String subtitle, String description) {
            this.title = title;
            this.subtitle = subtitle;
            this.description = description;
        }

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getDescription() {
            return description;
        }
    }
}
