/*
 * Pages a list of product items four at a time, inflating a fresh page with four product slots for
 * each position. The page count is the item count divided by four, rounded up. instantiateItem
 * maps page p to items 4p through 4p+3 and hides slots past the end of the list. Each filled slot
 * gets an image, a flag, brand and product names, a discount rate and a price block chosen by the
 * item's display code, login state and locale. It also gets a click listener that hands the
 * product to ProductUtil.clickProduct. setLoginData swaps in a new list, which the pager reads on
 * its next count or page creation.
 */
package com.renlavel.lottedutyfree.corner.hotsale;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.viewpager.widget.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContPrdInfoItem;
import com.renlavel.lottedutyfree.corner.GA;
import com.renlavel.lottedutyfree.corner.util.ProductUtil;
import com.renlavel.lottedutyfree.glide.GlideRequests;
import com.renlavel.lottedutyfree.home.locale.LocaleManager;
import com.renlavel.lottedutyfree.util.TextUtil;

import java.util.List;

public class TodaySpecialAdapter extends PagerAdapter {

    public static final String TAG = "TodaySpecialAdapter";

    /**
     * Backing list read directly by getCount and instantiateItem; it must be non-null whenever the
     * pager asks for a count or a page.
     */
    private List<DispConrContPrdInfoItem> prdInfoItem;

    private Context context;

    /**
     * Prefix joined with each item's image path and file name to form the image URL.
     */
    private String baseUrl;

    private GlideRequests glideRequestManager;

    /**
     * Slots per page; getCount and instantiateItem both divide the list by it, and the page layout
     * wires exactly four slot containers.
     */
    private final int listCount = 4;

    /**
     * 할인가격 표시방법
     * 01:할인율,할인가 표시
     * 02:할인전가 표시
     * 03:회원일경우 할인율,할인가 표시, 비회원일경우 할인전가 표시
     */
    private final String DSCNT_PRC_EXP_WY_CD_ALL = "01";
    private final String DSCNT_PRC_EXP_WY_CD_EXC_LIST = "02";
    private final String DSCNT_PRC_EXP_WY_CD_LOGIN = "03";

    public TodaySpecialAdapter(Context context, List<DispConrContPrdInfoItem> prdInfoItem, String baseUrl, GlideRequests glideRequestManager) {
        this.context = context;
        this.prdInfoItem = prdInfoItem;
        this.baseUrl = baseUrl;
        this.glideRequestManager = glideRequestManager;
    }

    /**
     * The old list is cleared in place before the reference is replaced. Any other holder of that
     * same list object sees it emptied, and passing in the list already held leaves it empty.
     * Pages already on screen are not rebuilt by this call.
     */
    public void setLoginData(List<DispConrContPrdInfoItem> prdInfoItem) {
        if (this.prdInfoItem != null) {
            this.prdInfoItem.clear();
            this.prdInfoItem = null;
        }
        this.prdInfoItem = prdInfoItem;
    }

    @Override
    public int getCount() {
        // Ceiling division: 9 items give 9 / 4 = 2 remainder 1, so 3 pages; 8 items give exactly
        // 2; an empty list gives 0.
        int result = prdInfoItem.size() / listCount;
        if (prdInfoItem.size() % listCount > 0) {
            result += 1;
        }
        return result;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key object, so identity comparison
        // is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The page is inflated without attaching, then added to the container explicitly, as
        // PagerAdapter expects instantiateItem to do.
        View view = LayoutInflater.from(context).inflate(R.layout.hotsale_today_special_row_item, container, false);

        TodayItemViwholder todayItem1 = new TodayItemViwholder(view.findViewById(R.id.today_special_container1));
        TodayItemViwholder todayItem2 = new TodayItemViwholder(view.findViewById(R.id.today_special_container2));
        TodayItemViwholder todayItem3 = new TodayItemViwholder(view.findViewById(R.id.today_special_container3));
        TodayItemViwholder todayItem4 = new TodayItemViwholder(view.findViewById(R.id.today_special_container4));


        int positionIndex = 0;
        // Page 2 starts at index 8; with 9 items, index 8 fills slot one and slots two to four are
        // hidden.
        positionIndex = position * listCount; // 1page = positionIndex * 4
        final int position2 = positionIndex + 1;
        final int position3 = position2 + 1;
        final int position4 = position3 + 1;
        // Slot one has no bounds check; for every page getCount reports, 4p is below the list
        // size, provided the list has not shrunk since the count.
        DispConrContPrdInfoItem _data = prdInfoItem.get(positionIndex);
        todayItem1.setOnClickListener(getClickListener(positionIndex, _data));
        todayItem1.setTodaySpecial(_data);

        if (prdInfoItem.size() > position2) {
            _data = prdInfoItem.get(position2);
            todayItem2.setOnClickListener(getClickListener(position2, _data));
            todayItem2.setTodaySpecial(_data);
        } else {
            todayItem2.gone();
        }

        if (prdInfoItem.size() > position3) {

            _data = prdInfoItem.get(position3);
            todayItem3.setOnClickListener(getClickListener(position3, _data));
            todayItem3.setTodaySpecial(_data);
        } else {
            todayItem3.gone();
        }
        if (prdInfoItem.size() > position4) {

            _data = prdInfoItem.get(position4);
            todayItem4.setOnClickListener(getClickListener(position4, _data));
            todayItem4.setTodaySpecial(_data);
        } else {
            todayItem4.gone();
        }

        container.addView(view);

        return view;
    }

    @NonNull
    private TodayClickListener getClickListener(int position, DispConrContPrdInfoItem _data) {
        // Each slot gets its own listener capturing its item and index, so a click acts on the
        // item bound at page creation.
        return new HotSaleTodayClickListener(_data, position);
    }

    private boolean isLogin() {
        return LotteApplication.getInstance().isLogin();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the view that instantiateItem added; the object passed in is that view.
        container.removeView((View) object);
    }

    /**
     * Base click handling passes the item's product number and its getAdltPrdYn value to
     * ProductUtil.clickProduct, with null as the third argument.
     */
    public class TodayClickListener implements View.OnClickListener {
        protected DispConrContPrdInfoItem prdInfoItem;
        protected int position;

        public TodayClickListener(DispConrContPrdInfoItem prdInfoItem, int position) {
            this.prdInfoItem = prdInfoItem;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            String prdNo = prdInfoItem.getPrdNo();
            ProductUtil.clickProduct(v.getResources(), prdNo, null, prdInfoItem.getAdltPrdYn());
        }
    }

    //hotsale 상품클릭 GA
    public class HotSaleTodayClickListener extends TodayClickListener {

        public HotSaleTodayClickListener(DispConrContPrdInfoItem prdInfoItem, int position) {
            super(prdInfoItem, position);
        }

        @Override
        public void onClick(View v) {
            // Runs the base product click first, then passes the product name to GA.hotsaleToday.
            super.onClick(v);
            GA.hotsaleToday(prdInfoItem.getPrdNm());
        }
    }

    /**
     * Binds the views of one slot container by id once; holders are created per page and are not
     * reused across pages.
     */
    class TodayItemViwholder {
        TextView txt_percent, txt_flag, txt_sale_price;
        TextView txt_name;
        TextView txt_goods_name;
        TextView txt_discount_price;
        TextView txt_global_price;
        ImageView iv_image;
        LinearLayout percent_container;
        View itemView;
        TextView txtBrandNameEn;

        public TodayItemViwholder(View itemView) {
            this.itemView = itemView;
            iv_image = itemView.findViewById(R.id.today_special_row_img);
            percent_container = itemView.findViewById(R.id.today_special_row_percent_container);
            txt_percent = itemView.findViewById(R.id.today_special_row_sale_percent);
            txt_flag = itemView.findViewById(R.id.today_special_row_flag);
            txt_name = itemView.findViewById(R.id.today_special_row_brand_name);
            txtBrandNameEn = itemView.findViewById(R.id.today_special_row_brand_name_en);
            txt_goods_name = itemView.findViewById(R.id.today_special_row_brand_goods_name);
            txt_sale_price = itemView.findViewById(R.id.today_special_row_sale_price);
            txt_discount_price = itemView.findViewById(R.id.today_special_row_sale_discount_price);
            txt_global_price = itemView.findViewById(R.id.today_special_row_global_sale_price);
        }

        public void setOnClickListener(TodayClickListener listener) {
            itemView.setOnClickListener(listener);
        }


        public void setTodaySpecial(DispConrContPrdInfoItem _data) {
            if (prdInfoItem == null) {
                return;
            }

            // A slot whose layout lacks the image view is left unbound.
            if (iv_image == null) {
                return;
            }

            // The URL is plain concatenation of baseUrl, file path and file name, so any
            // separators must already be present in those parts.
            String url = baseUrl +
                    _data.getPrdMastImg().getPrdImgFilePathNm() +
                    _data.getPrdMastImg().getPrdImgNm();

            ProductUtil.applyProductImage(iv_image, glideRequestManager, url, _data.getAdltPrdYn());


            setFlag(_data.getPrdTpFlg());
            String pyCd = _data.getPrdTpSctCd();
            // Product type code "02" shows the package-product string resource as the brand and
            // blanks the second brand line. Any other value, including null, shows both brand
            // names.
            if (pyCd != null && pyCd.equalsIgnoreCase("02")) {
                setBrandNameGlbl(R.string.product_detail_package_product);
                setBrandNameEn("");
            } else {
                setBrandNameEn(_data.getBrndNm());
                setBrandNameGlbl(_data.getBrndNmGlbl());
            }
            setProductName(_data.getPrdNm());
            // A missing rate is treated as "0", which hides the percent container and selects the
            // undiscounted price branches below.
            String dscntRt = _data.getDscntRt() != null ? _data.getDscntRt() : "0";
            setDiscountRate(dscntRt);

            String saleAm = TextUtil.formatAmount(_data.getSaleUntPrc());
            String dcAm = TextUtil.formatAmount(_data.getDscntAmt());

            String saleAmGlbl = TextUtil.formatPrice(context, _data.getSaleUntPrcGlbl());
            String dcAmGlbl = TextUtil.formatPrice(context, _data.getDscntAmtGlbl());
            // A missing display code falls back to "02", which shows only the undiscounted price.
            String dscntPrcExpWyCd = _data.getDscntPrcExpWyCd() != null ? _data.getDscntPrcExpWyCd() :  DSCNT_PRC_EXP_WY_CD_EXC_LIST;
            // With code "01" and rate "10", the struck line shows "$" plus the sale amount, the
            // main price shows the discount amount and the global line its global form. With rate
            // "0", the same code shows only the sale amount. Code "03" acts like "01" when logged
            // in and like "02" otherwise.
            switch (dscntPrcExpWyCd) {
                case DSCNT_PRC_EXP_WY_CD_ALL: //01:할인율,할인가 표시
                    if (!dscntRt.equalsIgnoreCase("0")) {
                        setPrice(saleAm, dcAm, dcAmGlbl);
                    } else {
                        setPrice(null, saleAm, saleAmGlbl);
                    }
                    break;
                case DSCNT_PRC_EXP_WY_CD_EXC_LIST: //02:할인전가 표시
                    setPrice(null, saleAm, saleAmGlbl);
                    break;
                case DSCNT_PRC_EXP_WY_CD_LOGIN: //03:회원일경우 할인율,할인가 표시, 비회원일경우 할인전가 표시
                    if (isLogin()) {
                        // 할인율이 0 이 아니면 할인율, 할인가 표시 아니면 할인전가 표시
                        if (!dscntRt.equalsIgnoreCase("0")) {
                            setPrice(saleAm, dcAm, dcAmGlbl);
                        } else {
                            setPrice(null, saleAm, saleAmGlbl);
                        }
                    } else {
                        setPrice(null, saleAm, saleAmGlbl);
                    }
                    break;
                // An unrecognised code leaves all three price views as inflated.
                default:
                    break;
            }

            // Checked after setPrice, so the English locale hides the global price whichever
            // branch filled it.
            if (LocaleManager.isEn()) {
                txt_global_price.setVisibility(View.GONE);
            }
        }

        /**
         * salePrice is the struck-through original price with a "$" prefix, and null hides it. discountPrice
         * fills the main price and globalPrice the global price.
         */
        private void setPrice(String salePrice, String discountPrice, String globalPrice) {
            if (salePrice == null) {
                txt_sale_price.setVisibility(View.GONE);
            } else {
                txt_sale_price.setVisibility(View.VISIBLE);
                txt_sale_price.setText(TextUtil.strikedString("$" + salePrice, 0));
            }
            txt_discount_price.setText(discountPrice);
            txt_global_price.setText(globalPrice);
        }

        private void setFlag(DispConrContPrdInfoItem.PrdTpFlg data) {
            // The flag shows only when getGwpPrdYn equals "y" in any case; the flag object and
            // that value must be non-null.
            if (data.getGwpPrdYn().equalsIgnoreCase("y")) {
                txt_flag.setVisibility(View.VISIBLE);
            } else {
                txt_flag.setVisibility(View.GONE);
            }
        }

        private void setBrandNameEn(String brandNameEn) {
            // An empty or null name, or any name in the English locale, blanks this line, so it is
            // filled only in other locales.
            if (TextUtils.isEmpty(brandNameEn)) {
                txtBrandNameEn.setText("");
                return;
            }

            if (LocaleManager.isEn()) {
                txtBrandNameEn.setText("");
            } else {
                txtBrandNameEn.setText(brandNameEn);
            }
        }

        private void setBrandNameGlbl(String name) {
            // A null name leaves the text view as inflated rather than clearing it.
            if (name == null) {
                return;
            }
            name = TextUtil.nonBreakingStr(name);
            txt_name.setText(name);
        }

        /**
         * Resource-id overload, used for the package-product label.
         */
        private void setBrandNameGlbl(@StringRes int naId) {
            txt_name.setText(naId);
        }

        private void setProductName(String prdName) {
            if (prdName == null) {
                return;
            }
            String name = TextUtil.nonBreakingStr(prdName);
            txt_goods_name.setText(name);
        }

        private void setDiscountRate(String rrateStr) {
            // A zero rate hides the percent container; a non-zero rate leaves its visibility as
            // inflated.
            if (rrateStr.equalsIgnoreCase("0")) {
                percent_container.setVisibility(View.GONE);
            }

            // In isZhGroup locales the rate is turned into the remaining share in tenths. For
            // example, "30" becomes 100 − 30 = 70, then 70 / 10 = 7.0, shown as "7.0". A rate that
            // fails to parse leaves the percent text unchanged.
            if (LocaleManager.isZhGroup()) {
                try {
                    float fRate = Float.parseFloat(rrateStr);
                    fRate = (float) 100.0 - fRate;
                    String rate = fRate / 10 + "";
                    txt_percent.setText(rate);
                } catch (Exception e) {
                }
            } else {
                txt_percent.setText(rrateStr);
            }
        }

        /**
         * Hides the whole slot for indices past the end of the list.
         */
        public void gone() {
            itemView.setVisibility(View.GONE);
        }

    }
}
