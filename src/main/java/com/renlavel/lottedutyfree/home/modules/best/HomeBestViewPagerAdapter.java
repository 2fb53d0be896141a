/*
 * Lays out ranked best products four to an inner page, for up to four pages, and fills each slot
 * with a rank icon, a product image, names and a pair of prices. instantiateItem maps each page
 * and slot to a list index and hides slots past the end of the list. It chooses between sale and
 * discount prices from the item's display code, its discount rate and the login state. Tapping a
 * slot posts a product-detail event on the default EventBus and sends an analytics event tagged
 * with the screen and category names given to the constructor.
 */
package com.renlavel.lottedutyfree.home.modules.best;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.sub_data.PrdMastImg;
import com.renlavel.lottedutyfree.event.ProductDetail2;
import com.renlavel.lottedutyfree.glide.DrawableImageViewTarget;
import com.renlavel.lottedutyfree.glide.ImageRequestBuilder;
import com.renlavel.lottedutyfree.glide.ImageRequestManager;
import com.renlavel.lottedutyfree.home.data.best.BestPrdItem;
import com.renlavel.lottedutyfree.common.util.AppUtils;
import com.renlavel.lottedutyfree.common.util.TextFormatUtils;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 인기 상품 ViewPager Adapter
 */
public class HomeBestViewPagerAdapter extends PagerAdapter {
    /**
     * Products per inner page; getCount divides by it, while instantiateItem steps by the length
     * of subItemIds, which also holds four ids.
     */
    private static final int ITEM_PER_PAGE = 4;
    /**
     * Slot view ids in display order; an id's index in this array is that slot's offset within its
     * page.
     */
    private final int[] subItemIds = new int[]{R.id.best_sub1, R.id.best_sub2, R.id.best_sub3, R.id.best_sub4};

    private final ImageRequestManager imageLoader;

    protected List<BestPrdItem> prdItems;
    protected int layoutRes;
    protected String screenName;
    protected String categoryName;
    private String imageBaseUrl;

    /**
     * Instantiates a new Home best view pager adapter.
     *
     * @param layoutRes     the layout res
     * @param imageBaseUrl  the image base url
     * @param prdItems      the prd items
     * @param imageLoader   the image loader
     * @param screenName    the screen name
     * @param categoryName  the category name
     */
    public HomeBestViewPagerAdapter(int layoutRes, String imageBaseUrl, List<BestPrdItem> prdItems, ImageRequestManager imageLoader, String screenName, String categoryName) {
        this.layoutRes = layoutRes;
        this.imageBaseUrl = imageBaseUrl;
        this.prdItems = prdItems;
        this.imageLoader = imageLoader;
        this.screenName = screenName;
        this.categoryName = categoryName;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // One to three items use one page; otherwise the count is the number of full groups of
        // four, plus one for a partial tail. So 9 items give 9 / 4 = 2, plus 1, for 3 pages, and a
        // null or empty list gives 0.
        int count = 0;
        if (prdItems != null && prdItems.size() > 0) {
            if (prdItems.size() < ITEM_PER_PAGE) {
                count = 1;
            } else {
                count = prdItems.size() / ITEM_PER_PAGE;
            }

            if (prdItems.size() > ITEM_PER_PAGE && (prdItems.size() % ITEM_PER_PAGE) > 0) {
                count++;
            }
        }

        // At most four pages are shown, so no more than 16 products appear; 17 items compute 5 and
        // return 4.
        return count <= 4 ? count : 4;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int pagePosition) {
        final Context context = container.getContext();
        View view = LayoutInflater.from(context).inflate(layoutRes, container, false);

        int i = 0;
        for (int subItemId : subItemIds) {
            View itemView = view.findViewById(subItemId);
            BestSubItemViewHolder itemViewHolder = new BestSubItemViewHolder(itemView);

            // Zero-based rank across all pages: page 1, slot 2 gives 1 * 4 + 2 = 6.
            final int itemPosition = ((pagePosition * subItemIds.length) + i);
            // Rank icons are looked up by name at run time, so rank index 6 gives icon_num_07.
            // getIdentifier returns 0 when no such drawable exists, and the icon is then left as
            // the layout set it.
            String resName = String.format(Locale.US, "icon_num_%02d", itemPosition + 1);
            int resId = container.getResources().getIdentifier(resName, "drawable", context.getPackageName());
            if (resId != 0) {
                itemViewHolder.ivNum.setImageResource(resId);
            }

            // Slots past the end of the list are hidden, so a last page with two products shows
            // only its first two slots.
            if (itemPosition >= prdItems.size()) {
                itemView.setVisibility(View.GONE);
            } else {
                itemView.setVisibility(View.VISIBLE);

                final BestPrdItem item = prdItems.get(itemPosition);
                PrdMastImg prdMastImg = item.getPrdMastImg();
                // The image URL is a plain concatenation of the base URL, the file path and the
                // file name, with no separator added.
                final String imageUrl = imageBaseUrl + prdMastImg.getPrdImgFilePathNm() + prdMastImg.getPrdImgNm();

                ImageRequestBuilder<Drawable> builder = imageLoader.loadObject(imageUrl);
                builder.applyNoImage01();
                builder.into(new DrawableImageViewTarget(itemViewHolder.ivPrdImg));

                itemViewHolder.tvBrndName.setText(AppUtils.toSpannedHtml(item.getBrndNmGlbl()));
                itemViewHolder.tvPrdName.setText(AppUtils.toSpannedHtml(item.getPrdNm()));

                String showAmtUseCode = item.getDscntPrcExpWyCd();
                String dscntRt = item.getDscntRt();
                // A missing discount rate is treated as "0", which the price checks below read as
                // no discount.
                if (dscntRt == null) {
                    dscntRt = "0";
                }
                String saleDolPrice = TextFormatUtils.formatAmount(item.getSaleUntPrc());
                String saleAmt = TextFormatUtils.formatCurrency(context, item.getSaleUntPrcGlbl());
                // When the language is English and the currency is "USD" (ignoring case), the
                // local-currency sale price is left blank.
                if (("en".equalsIgnoreCase(LotteApplication.language)) && ("USD".equalsIgnoreCase(LotteApplication.deviceType.getCrcCode()))) {
                    saleAmt = "";
                }
                String dscntAmt = TextFormatUtils.formatAmount(item.getDscntAmt());
                String dscntAmtGlbl = TextFormatUtils.formatCurrency(context, item.getDscntAmtGlbl());
                // The same English-and-USD rule blanks the local-currency discount amount.
                if (("en".equalsIgnoreCase(LotteApplication.language)) && ("USD".equalsIgnoreCase(LotteApplication.deviceType.getCrcCode()))) {
                    dscntAmtGlbl = "";
                }

                // A null display code makes this String switch throw NullPointerException. Each
                // branch fills both price lines from the same pair, so a slot never mixes a sale
                // price with a discount price.
                switch (showAmtUseCode) {
                    case "01": // 할인율이 있으면 할인금액으로 노출
                        if (!dscntRt.equalsIgnoreCase("0")) {
                            itemViewHolder.tvDollarAmount.setText(dscntAmt);
                            itemViewHolder.tvLocalAmount.setText(dscntAmtGlbl);
                        } else {
                            itemViewHolder.tvDollarAmount.setText(saleDolPrice);
                            itemViewHolder.tvLocalAmount.setText(saleAmt);
                        }
                        break;
                    case "02": // 정상금액만 노출
                        itemViewHolder.tvDollarAmount.setText(saleDolPrice);
                        itemViewHolder.tvLocalAmount.setText(saleAmt);
                        break;
                    case "03": // 본인일 경우에만 할인금액으로 노출
                        // Code 03 shows the discount pair only when a user is logged in and the
                        // rate is not "0".
                        if (LotteApplication.getInstance().isLoggedIn() && !dscntRt.equalsIgnoreCase("0")) {
                            itemViewHolder.tvDollarAmount.setText(dscntAmt);
                            itemViewHolder.tvLocalAmount.setText(dscntAmtGlbl);
                        } else {
                            itemViewHolder.tvDollarAmount.setText(saleDolPrice);
                            itemViewHolder.tvLocalAmount.setText(saleAmt);
                        }
                        break;
                    default: // 그 외에는 정상금액 노출
                        itemViewHolder.tvDollarAmount.setText(saleDolPrice);
                        itemViewHolder.tvLocalAmount.setText(saleAmt);
                        break;
                }

                // The listener captures item and itemPosition from this loop pass, so each slot
                // reports its own product and rank.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Posts a ProductDetail2 event to the default EventBus, carrying the
                        // product and option numbers with false as its third argument.
                        EventBus.getDefault().post(new ProductDetail2(item.getPrdNo(), item.getPrdOptNo(), false));

                        // The label ends with the two-digit 1-based rank, so index 6 gives "07";
                        // the action value joins the category name and the product name with an
                        // underscore.
                        String label = "상품_" + String.format(Locale.US, "%02d", itemPosition + 1);
                        LotteApplication.getInstance().sendGaEvent(screenName, label, categoryName + "_" + item.getPrdNm());
                    }
                });
            }

            i++;
        }

        container.addView(view);

        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Best Sub Item View Holder
     */
    public static class BestSubItemViewHolder {
        /**
         * The Iv num.
         */
        @BindView(R.id.ivNum)
        public ImageView ivNum;
        /**
         * The Iv prd img.
         */
        @BindView(R.id.ivPrdImg)
        public ImageView ivPrdImg;
        /**
         * The Tv brnd name.
         */
        @BindView(R.id.tvBrndName)
        public TextView tvBrndName;
        /**
         * The Tv prd name.
         */
        @BindView(R.id.tvPrdName)
        public TextView tvPrdName;
        /**
         * The Tv dollar amount.
         */
        @BindView(R.id.tvDollarAmount)
        public TextView tvDollarAmount;
        /**
         * The Tv local amount.
         */
        @BindView(R.id.tvLocalAmount)
        public TextView tvLocalAmount;

        /**
         * Instantiates a new Best sub item view holder.
         *
         * @param view the view
         */
        public BestSubItemViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
