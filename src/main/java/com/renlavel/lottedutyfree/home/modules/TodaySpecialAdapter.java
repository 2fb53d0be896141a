/*
 * Shows product cards in a ViewPager, four products per page, each page built from one freshly
 * inflated row layout with four card containers. getCount sets the page count from the list size,
 * and instantiateItem maps page p to list indexes p*4 through p*4+3. setTodaySpecial fills one
 * card's image, gift flag, names, discount rate and prices, choosing the price layout from the
 * item's discount display code, the application's language code and the login state. Each visible
 * card gets a click listener that posts an AdultCheckParams on the EventBus; the home variant also
 * sends an analytics event. setLoginData swaps in a new list and redraws the pages.
 */
package com.renlavel.lottedutyfree.home.modules;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.display_corner.DispConrContPrdInfoItem;
import app.link.AdultCheckParams;
import com.renlavel.lottedutyfree.glide.DrawableImageViewTarget;
import com.renlavel.lottedutyfree.glide.GlideRequests;
import com.renlavel.lottedutyfree.util.TextUtil;
import com.renlavel.lottedutyfree.util.TraceLog;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class TodaySpecialAdapter extends PagerAdapter {

    public static final String TAG = "TodaySpecialAdapter";

    private Context context;
    private List<DispConrContPrdInfoItem> prdInfoItem;
    private String baseUrl;
    /**
     * Page size; it must match the four card containers in home_today_special_row_item, because
     * instantiateItem fills exactly that many.
     */
    private final int listCount = 4;
    private GlideRequests glideRequestManager;

    private final String DSCNT_PRC_EXP_WY_CD_01 = "01";
    /**
     * A null display code from the server is treated as this value, which shows the plain sale
     * price.
     */
    private final String DSCNT_PRC_EXP_WY_CD_02 = "02";//가격 할인 없음
    private final String DSCNT_PRC_EXP_WY_CD_03 = "03";//할인율
    private final static int HOME_TODAY_SPECIAL = 0;
    private final static int HOTSALE_TODAY_SPECIAL = 1;
    /**
     * Stays HOME_TODAY_SPECIAL unless the adapter is built through createAdapterForHotsale;
     * getClickListener reads it to pick the listener subclass.
     */
    private int viewTpe = HOME_TODAY_SPECIAL;

    public TodaySpecialAdapter(
            Context context, List<DispConrContPrdInfoItem> prdInfoItem, String baseUrl, GlideRequests glideRequestManager
    ) {
        this.context = context;
        this.prdInfoItem = prdInfoItem;
        this.baseUrl = baseUrl;
        this.glideRequestManager = glideRequestManager;
    }

    /**
     * Same as the constructor but flips viewTpe, so card clicks post the product event without the
     * home analytics call.
     */
    public static TodaySpecialAdapter createAdapterForHotsale(
            Context context, List<DispConrContPrdInfoItem> prdInfoItem, String baseUrl, GlideRequests glideRequestManager) {
        TodaySpecialAdapter adapter =  new TodaySpecialAdapter(context, prdInfoItem, baseUrl, glideRequestManager);
        adapter.viewTpe = HOTSALE_TODAY_SPECIAL;
        return adapter;
    }

    /**
     * The previous list is cleared before it is dropped, so the new list must be a different
     * object than the one already held, or it would be emptied here before being shown.
     */
    public void setLoginData(List<DispConrContPrdInfoItem> prdInfoItem) {
        if(this.prdInfoItem != null){
            this.prdInfoItem.clear();
            this.prdInfoItem = null;
        }
        this.prdInfoItem = prdInfoItem;
        notifyDataSetChanged();
        TraceLog.D(TAG, "TodaySpecialAdapter setLoginData");
    }

    @Override
    public int getCount() {
        // Ceiling division: 10 items gives 10/4 = 2 with remainder 2, so 3 pages, the last holding
        // items 8 and 9; an empty list gives 0 pages.
        int sizeRes = prdInfoItem.size() / listCount;
        if (prdInfoItem.size() % listCount > 0) {
            sizeRes++;
        }
        return sizeRes;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the inflated page view itself as the key object, so an identity
        // check is enough.
        return view == (View) object;

    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        // A new layout is inflated for every page, so the GONE visibilities set below never leak
        // between pages and need no resetting.
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.home_today_special_row_item, container, false);
        View container1 = view.findViewById(R.id.today_special_container1);
        ImageView imageView1 = container1.findViewById(R.id.today_special_row_img);
        LinearLayout linearLayout1 = container1.findViewById(R.id.today_special_row_percent_container);
        TextView textView1 = container1.findViewById(R.id.today_special_row_sale_percent);
        TextView rowFlag1 = container1.findViewById(R.id.today_special_row_flag);
        TextView rowBrandname1 = container1.findViewById(R.id.today_special_row_brand_name);
        TextView rowPrdname1 = container1.findViewById(R.id.today_special_row_brand_goods_name);
        TextView rowSalePrice1 = container1.findViewById(R.id.today_special_row_sale_price);
        TextView rowDscPrice1 = container1.findViewById(R.id.today_special_row_sale_discount_price);
        TextView rowGSP1 = container1.findViewById(R.id.today_special_row_global_sale_price);

        View container2 = view.findViewById(R.id.today_special_container2);
        ImageView imageView2 = container2.findViewById(R.id.today_special_row_img);
        LinearLayout linearLayout2 = container2.findViewById(R.id.today_special_row_percent_container);
        TextView textView2 = container2.findViewById(R.id.today_special_row_sale_percent);
        TextView rowFlag2 = container2.findViewById(R.id.today_special_row_flag);
        TextView rowBrandname2 = container2.findViewById(R.id.today_special_row_brand_name);
        TextView rowPrdname2 = container2.findViewById(R.id.today_special_row_brand_goods_name);
        TextView rowSalePrice2 = container2.findViewById(R.id.today_special_row_sale_price);
        TextView rowDscPrice2 = container2.findViewById(R.id.today_special_row_sale_discount_price);
        TextView rowGSP2 = container2.findViewById(R.id.today_special_row_global_sale_price);

        View container3 = view.findViewById(R.id.today_special_container3);
        ImageView imageView3 = container3.findViewById(R.id.today_special_row_img);
        LinearLayout linearLayout3 = container3.findViewById(R.id.today_special_row_percent_container);
        TextView textView3 = container3.findViewById(R.id.today_special_row_sale_percent);
        TextView rowFlag3 = container3.findViewById(R.id.today_special_row_flag);
        TextView rowBrandname3 = container3.findViewById(R.id.today_special_row_brand_name);
        TextView rowPrdname3 = container3.findViewById(R.id.today_special_row_brand_goods_name);
        TextView rowSalePrice3 = container3.findViewById(R.id.today_special_row_sale_price);
        TextView rowDscPrice3 = container3.findViewById(R.id.today_special_row_sale_discount_price);
        TextView rowGSP3 = container3.findViewById(R.id.today_special_row_global_sale_price);

        View container4 = view.findViewById(R.id.today_special_container4);
        ImageView imageView4 = container4.findViewById(R.id.today_special_row_img);
        LinearLayout linearLayout4 = container4.findViewById(R.id.today_special_row_percent_container);
        TextView textView4 = container4.findViewById(R.id.today_special_row_sale_percent);
        TextView rowFlag4 = container4.findViewById(R.id.today_special_row_flag);
        TextView rowBrandname4 = container4.findViewById(R.id.today_special_row_brand_name);
        TextView rowPrdname4 = container4.findViewById(R.id.today_special_row_brand_goods_name);
        TextView rowSalePrice4 = container4.findViewById(R.id.today_special_row_sale_price);
        TextView rowDscPrice4 = container4.findViewById(R.id.today_special_row_sale_discount_price);
        TextView rowGSP4 = container4.findViewById(R.id.today_special_row_global_sale_price);

        // First list index for this page, e.g. page 2 starts at index 8.
        int i = position * listCount;

        // item 1
        final DispConrContPrdInfoItem rowPrdInfoItem1 = prdInfoItem.get(i++);
        // i was already incremented, so i - 1 is this item's absolute list index, which the home
        // listener reports.
        container1.setOnClickListener(getClickListener(i - 1, rowPrdInfoItem1));

        setTodaySpecial(rowPrdInfoItem1, imageView1, linearLayout1, textView1, rowFlag1, rowBrandname1,
                rowPrdname1, rowSalePrice1, rowDscPrice1, rowGSP1);

        // item 2
        if (prdInfoItem.size() > i) {
            final DispConrContPrdInfoItem rowPrdInfoItem2 = prdInfoItem.get(i++);
            container2.setOnClickListener(getClickListener(i - 1, rowPrdInfoItem2));

            setTodaySpecial(rowPrdInfoItem2, imageView2, linearLayout2, textView2, rowFlag2, rowBrandname2,
                    rowPrdname2, rowSalePrice2, rowDscPrice2, rowGSP2);
        } else {
            container2.setVisibility(View.GONE);
        }

        // item 3
        if (prdInfoItem.size() > i) {
            final DispConrContPrdInfoItem rowPrdInfoItem3 = prdInfoItem.get(i++);
            container3.setOnClickListener(getClickListener(i - 1, rowPrdInfoItem3));

            setTodaySpecial(rowPrdInfoItem3, imageView3, linearLayout3, textView3, rowFlag3, rowBrandname3,
                    rowPrdname3, rowSalePrice3, rowDscPrice3, rowGSP3);
        } else {
            container3.setVisibility(View.GONE);
        }

        // item 4
        if (prdInfoItem.size() > i) {
            final DispConrContPrdInfoItem rowPrdInfoItem4 = prdInfoItem.get(i++);
            container4.setOnClickListener(getClickListener(i - 1, rowPrdInfoItem4));

            setTodaySpecial(rowPrdInfoItem4, imageView4, linearLayout4, textView4, rowFlag4, rowBrandname4,
                    rowPrdname4, rowSalePrice4, rowDscPrice4, rowGSP4);
        } else {
            container4.setVisibility(View.GONE);
        }
        // The page must be attached to the container before being returned, and destroyItem
        // removes the same view.
        container.addView(view);
        return view;
    }

    @NonNull
    private TodayClickListener getClickListener(int position, DispConrContPrdInfoItem rowPrdInfoItem) {
        // Any viewTpe other than the home value gets the hot-sale listener.
        if(viewTpe == HOME_TODAY_SPECIAL) return new HomeTodayClickListener(rowPrdInfoItem, position);
        return new HotSaleTodayClickListener(rowPrdInfoItem, position);
    }

    private void setTodaySpecial(
            DispConrContPrdInfoItem rowPrdInfoItem, ImageView imageView,
            LinearLayout linearLayout, TextView textView, TextView rowFlag,
            TextView rowBrandname, TextView rowPrdname,
            TextView rowSalePrice, TextView rowDscPrice, TextView rowGSP
    ) {

        // Returns early without touching the views, so a null item leaves the card's layout
        // defaults in place.
        if (rowPrdInfoItem == null) return;
        if (imageView == null) return;

        // The image URL is the adapter's baseUrl followed by the item's file path and file name,
        // joined with no separator added.
        String url = rowPrdInfoItem.getPrdMastImg().getPrdImgFilePathNm() + rowPrdInfoItem.getPrdMastImg().getPrdImgNm();
        glideRequestManager
                .load(baseUrl + url)
                .defaultSmallPlaceholder()
                .into(new DrawableImageViewTarget(imageView));

        // A gift flag of "y" in any case shows the flag label and gives the brand name the larger
        // top padding, leaving room for the label.
        if (rowPrdInfoItem.getPrdTpFlg().getGwpPrdYn().equalsIgnoreCase("y")) {
            rowFlag.setVisibility(View.VISIBLE);
            rowBrandname.setPadding(
                    0, rowBrandname.getResources().getDimensionPixelSize(R.dimen.today_special_brand_name_height_flag_true), 0, 0);
        } else {
            rowFlag.setVisibility(View.GONE);
            rowBrandname.setPadding(
                    0, rowBrandname.getResources().getDimensionPixelSize(R.dimen.today_special_brand_name_height_flag_false), 0, 0);
        }
        String brndNmGlbl = rowPrdInfoItem.getBrndNmGlbl();
        // Empty brand or product names leave the text views as inflated.
        if (brndNmGlbl.length() > 0) {
            brndNmGlbl = TextUtil.nonBreakingStr(brndNmGlbl);
            rowBrandname.setText(brndNmGlbl);
        }
        String prdNm = rowPrdInfoItem.getPrdNm();
        if (prdNm.length() > 0) {
            prdNm = TextUtil.nonBreakingStr(prdNm);
            rowPrdname.setText(prdNm);
        }
        String dscntRt = rowPrdInfoItem.getDscntRt();
        if (dscntRt == null) {
            dscntRt = "0";
        } else {
            // For zh and tw the percent rate is rewritten as a tenths value: 30 becomes (100 - 30)
            // / 10 = 7.0, shown as "7.0", while 0 stays "0" so the checks below still treat it as
            // no discount.
            String languageCode = LotteApplication.LANGUAGE_CODE.toLowerCase();
            if (languageCode.equals("zh") || languageCode.equals("tw")) {
                try {
                    Float i = Float.parseFloat(dscntRt);
                    Float j = (100 - i) / 10;
                    dscntRt = i == 0 ? "0" : String.valueOf(j);
                } catch (Exception e) {
                    // An unparseable rate becomes an empty string, which does not equal "0", so
                    // the discount area stays visible with no text.
                    dscntRt = "";
                }

            }
        }
        textView.setText(dscntRt);

        String saleUntPrc = TextUtil.formatAmount(rowPrdInfoItem.getSaleUntPrc()); // 판매 단가
        String dscntAmt = TextUtil.formatAmount(rowPrdInfoItem.getDscntAmt()); // 할인가

        String saleUntPrcGlbl = TextUtil.formatPrice(context, rowPrdInfoItem.getSaleUntPrcGlbl());
        String dscntAmtGlbl = TextUtil.formatPrice(context, rowPrdInfoItem.getDscntAmtGlbl());

        String dscntPrcExpWyCd = rowPrdInfoItem.getDscntPrcExpWyCd();
        if (dscntPrcExpWyCd == null) {
            dscntPrcExpWyCd = DSCNT_PRC_EXP_WY_CD_02;
        }

        // Codes other than the three cases match nothing, so the price views keep their inflated
        // content.
        switch (dscntPrcExpWyCd) {
            case DSCNT_PRC_EXP_WY_CD_01:
                // Code 01 shows a struck-through dollar sale price over the discounted amounts
                // whenever the rate is not "0".
                if (!dscntRt.equalsIgnoreCase("0")) {//할인율이 있는 경우
                    rowSalePrice.setText(TextUtil.strikedString("$" + saleUntPrc, 0));
                    rowDscPrice.setText(dscntAmt);
                    rowGSP.setText(dscntAmtGlbl);
                } else {
                    rowSalePrice.setVisibility(View.GONE);//할인율이 없는 경우
                    rowDscPrice.setText(saleUntPrc);
                    rowGSP.setText(saleUntPrcGlbl);
                }
                break;
            case DSCNT_PRC_EXP_WY_CD_02:
                rowSalePrice.setVisibility(View.GONE);
                rowDscPrice.setText(saleUntPrc);
                rowGSP.setText(saleUntPrcGlbl);
                break;
            case DSCNT_PRC_EXP_WY_CD_03:
                // Code 03 shows the discounted prices only when the rate is not "0" and the user
                // is logged in; guests see the plain sale price.
                if (!dscntRt.equalsIgnoreCase("0") && isLogin()) {//할인율이 있고 로그인한 경우
                    textView.setText(dscntRt);
                    rowSalePrice.setText(TextUtil.strikedString("$" + saleUntPrc, 0));
                    rowDscPrice.setText(dscntAmt);
                    rowGSP.setText(dscntAmtGlbl);
                } else {
                    rowSalePrice.setVisibility(View.GONE);
                    rowDscPrice.setText(saleUntPrc);
                    rowGSP.setText(saleUntPrcGlbl);
                }
                break;
        }
        // The global price line is hidden for English regardless of which price branch ran above.
        if (LotteApplication.LANGUAGE_CODE.equalsIgnoreCase("en")) {
            rowGSP.setVisibility(View.GONE);
        }
        // 할인율 영역
        if (dscntRt.equalsIgnoreCase("0")) {
            linearLayout.setVisibility(View.GONE);
        }
    }

    private boolean isLogin() {
        // Read on every card bind, so pages built after a login change use the new state.
        return LotteApplication.getInstance().isLogin();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * Opens a product by posting an AdultCheckParams on the default EventBus. Whatever subscribes to it
     * does the navigation.
     */
    public class TodayClickListener implements View.OnClickListener {
        /**
         * Kept protected so subclasses can read the item and its absolute list index in their own
         * onClick.
         */
        protected DispConrContPrdInfoItem prdInfoItem;
        protected int position;

        public TodayClickListener(DispConrContPrdInfoItem prdInfoItem, int position) {
            this.prdInfoItem = prdInfoItem;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            String prdNo = prdInfoItem.getPrdNo();
            String prdOptNo = prdInfoItem.getPrdOptNo();
            String adltPrdYn = prdInfoItem.getAdltPrdYn();//성인 제품 적용

            // The adult flag is true only when the item's value equals "Y" ignoring case; null or
            // any other value gives false.
            AdultCheckParams prdLinkInfo = new AdultCheckParams(
                   prdNo, prdOptNo, "Y".equalsIgnoreCase(adltPrdYn)
            );

            EventBus.getDefault().post(prdLinkInfo);
        }
    }

    /**
     * Adds an analytics event after the product event is posted.
     */
    public class HomeTodayClickListener extends TodayClickListener {

        public HomeTodayClickListener(DispConrContPrdInfoItem prdInfoItem, int position) {
            super(prdInfoItem, position);
        }

        @Override
        public void onClick(View view) {
            super.onClick(view);
            // The brand name is sent as the event value.
            String item = prdInfoItem.getBrndNmGlbl();
            LotteApplication.getInstance().sendGAEvent(
                    "MO_메인_오늘의특가",
                    "오늘의특가_" + String.format(Locale.US, "%02d", position + 1),
                    item
            );
        }
    }

    /**
     * Adds no behavior, so hot-sale clicks only post the product event.
     */
    public class HotSaleTodayClickListener extends TodayClickListener{

        public HotSaleTodayClickListener(DispConrContPrdInfoItem prdInfoItem, int position) {
            super(prdInfoItem, position);
        }

    }

}
