package app.listener;

/**
 * What the product detail rows ask of their screen: open a link, or switch to the other
 * (online/offline) detail of the product. A banner or link tap opens its URL; the stock
 * exchange button opens the other detail.
 */
public interface BannerClickListener {
    void openUrl(String url);

    default void openProductDetail() {
    }

    default void onBannerClick(String url) {
        openUrl(url);
    }

    default void onLinkClick(String url) {
        openUrl(url);
    }

    default void onChangeStockClick() {
        openProductDetail();
    }
}
