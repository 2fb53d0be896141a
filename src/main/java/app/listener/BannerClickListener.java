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

    /**
     * The product tab row now sits at this adapter position. Screens that keep their own copy of
     * the tabs follow it; the others need nothing.
     */
    default void onTabPositionChanged(int position) {
    }

    /**
     * The sticky product tab header was attached (true) or removed (false). Screens that change
     * their header with it follow it; the others need nothing.
     */
    default void onStickyHeaderChanged(boolean attached) {
    }
}
