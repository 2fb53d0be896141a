/*
 * Collects drawable resource ids under one class. Each field copies the R.drawable id of the same
 * resource, so callers pass these ints to setImageResource, setBackgroundResource or a similar
 * call rather than using them as images.
 */
package app.res;

import com.renlavel.lottedutyfree.R;

// Resource ids the code reads through DrawableRes.
public final class DrawableRes {
    /**
     * Several images come in Dark and Light pairs (background, cart, info, list header, my page,
     * search), and each half is a separate id. Code that switches between them must pick the field
     * itself, since nothing here links the two.
     */
    public static final int backgroundDark = R.drawable.background_dark;
    public static final int backgroundLight = R.drawable.background_light;
    public static final int bar_dark_e = R.drawable.bar_dark_e;
    public static final int bar_light_e = R.drawable.bar_light_e;
    public static final int bgSearchBrand = R.drawable.bg_search_brand;
    public static final int bgSearchEvent = R.drawable.bg_search_event;
    public static final int bgSearchIcon = R.drawable.bg_search_icon;
    public static final int brandShopIcon = R.drawable.brand_shop_icon;
    public static final int cartDark = R.drawable.cart_dark;
    public static final int cartLight = R.drawable.cart_light;
    public static final int feed_image_default = R.drawable.feed_image_default;
    public static final int icSearchAuto = R.drawable.ic_search_auto;
    public static final int icSearchRecent = R.drawable.ic_search_recent;
    public static final int img_not_exist_square = R.drawable.img_not_exist_square;
    public static final int infoDark = R.drawable.info_dark;
    public static final int infoLight = R.drawable.info_light;
    /**
     * Each launch image is its own drawable with its own id. The digits in the names are part of
     * the resource names only, and nothing in this class selects among them.
     */
    public static final int launch_image_m_1440x2560 = R.drawable.launch_image_m_1440x2560;
    public static final int launch_image_m_1440x2960 = R.drawable.launch_image_m_1440x2960;
    public static final int launch_image_m_1440x3040 = R.drawable.launch_image_m_1440x3040;
    public static final int launch_image_m_1440x3120 = R.drawable.launch_image_m_1440x3120;
    public static final int launch_image_m_1440x3200 = R.drawable.launch_image_m_1440x3200;
    public static final int launch_image_s_2448x1848 = R.drawable.launch_image_s_2448x1848;
    public static final int launch_image_tab_1536_2152 = R.drawable.launch_image_tab_1536_2152;
    public static final int launch_image_xs_1768x2208 = R.drawable.launch_image_xs_1768x2208;
    public static final int listHeaderDark = R.drawable.list_header_dark;
    public static final int listHeaderLight = R.drawable.list_header_light;
    public static final int mutedIcon = R.drawable.muted_icon;
    public static final int myPageDark = R.drawable.my_page_dark;
    public static final int myPageLight = R.drawable.my_page_light;
    public static final int reviewImagePlaceholder = R.drawable.review_image_placeholder;
    public static final int searchDark = R.drawable.search_dark;
    public static final int searchLight = R.drawable.search_light;
    public static final int unmutedIcon = R.drawable.unmuted_icon;
}
