/*
 * Gathers layout resource ids copied from R.layout. Each is passed to LayoutInflater.inflate or
 * setContentView to build that layout's views, and holds no view itself.
 */
package app.res;

import com.renlavel.lottedutyfree.R;

// Resource ids the code reads through LayoutIds.
public final class LayoutIds {
    /**
     * Field names mix camelCase with the resource's own snake_case spelling. The right side of
     * each line names the layout that is actually used.
     */
    public static final int activityAdultProductCheck = R.layout.activity_adult_product_check;
    public static final int imageSlider = R.layout.image_slider;
    public static final int image_only = R.layout.image_only;
    public static final int infinite_banner = R.layout.infinite_banner;
    public static final int linearTextPair = R.layout.linear_text_pair;
    public static final int listGuideline = R.layout.list_guideline;
    public static final int list_item = R.layout.list_item;
    public static final int list_screen = R.layout.list_screen;
    public static final int pageDetail = R.layout.page_detail;
    public static final int pagerSeekBar = R.layout.pager_seek_bar;
    public static final int productInfo = R.layout.product_info;
    public static final int recyclerGroup = R.layout.recycler_group;
    public static final int recyclerList = R.layout.recycler_list;
    public static final int singleView = R.layout.single_view;
    public static final int single_text_4 = R.layout.single_text_4;
    public static final int sortOptionPopup = R.layout.sort_option_popup;
    public static final int spacedIcon = R.layout.spaced_icon;
    public static final int summaryCard = R.layout.summary_card;
    /**
     * tabPager and tab_pager both copy R.layout.tab_pager, so the two names inflate the same
     * layout, and a change to that resource affects callers of either.
     */
    public static final int tabPager = R.layout.tab_pager;
    public static final int tab_pager = R.layout.tab_pager;
    public static final int textRecycler = R.layout.text_recycler;
    public static final int text_only = R.layout.text_only;
    public static final int title_text = R.layout.title_text;
    public static final int titledList = R.layout.titled_list;
    public static final int twoIcon = R.layout.two_icon;
    public static final int twoText = R.layout.two_text;
    public static final int webView = R.layout.web_view;
}
