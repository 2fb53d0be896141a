/*
 * Renders a block of ranked product recommendations inside the search results list. bind builds a
 * ViewPager adapter over the product list, shows the page indicator and sets an HTML title chosen
 * from the registration flag and the login session. Each pager page holds up to two products. An
 * ItemViewHolder fills each product and chooses between list and discount prices from the
 * product's exposure code. The sectionName chosen in bind is read later, at click time, by every
 * product click, which posts a ProductDetail2 event.
 */
package com.renlavel.lottedutyfree.search.resultmodule;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.event.EmptyCart;
import com.renlavel.lottedutyfree.event.ProductDetail2;
import com.renlavel.lottedutyfree.common.data.sub_data.LoginSession;
import com.renlavel.lottedutyfree.glide.DrawableImageViewTarget;
import com.renlavel.lottedutyfree.glide.ImageRequestBuilder;
import com.renlavel.lottedutyfree.search.result.data.Product;
import com.renlavel.lottedutyfree.search.result.data.RankedPrdList;
import com.renlavel.lottedutyfree.search.resultmodel.RankedModel;
import com.renlavel.lottedutyfree.common.util.TextFormatUtils;
import com.renlavel.lottedutyfree.common.util.AppUtils;
import com.tmall.ultraviewpager.UltraViewPager;

import com.viewpagerindicator.PagerIndicator;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;
import java.util.List;

/**
 * The same class serves the normal and the top layout; only the factory method that inflates the
 * view tells them apart.
 */
public class SearchResultPersonalViewHolder extends SearchBaseViewHolder<RankedModel> {
    private String memberName;
    private String titleText;
    private Resources resources;
    @BindView(R.id.viewPager)
    UltraViewPager viewPager;
    @BindView(R.id.viewPagerIndicator)
    LinearLayout viewPagerIndicator;

    @BindView(R.id.tv_search_result_personal_title)
    TextView tvTitle;
    /**
     * Set on every bind to "Search_top" or "Search_bottom" and read when a product is clicked, so
     * a click reports the section of the latest bind of this holder.
     */
    private String sectionName;
    private Context context;

    /**
     * A missing session counts as logged out; this feeds the price choice for exposure code "03".
     */
    private boolean isLoggedIn() {
        LoginSession session = LotteApplication.getInstance().getLoginSession();
        return session != null ? session.isLogin() : false;
    }

    public SearchResultPersonalViewHolder(View v) {
        super(v);
        this.context = v.getContext();
        this.resources = this.context.getResources();
    }

    public static RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_result_personal_layout, parent, false);
        return new SearchResultPersonalViewHolder(view);
    }

    /**
     * Same holder as createViewHolder but inflated from the top layout; bind treats both layouts
     * alike.
     */
    public static RecyclerView.ViewHolder createTopViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_result_personal_top_layout, parent, false);
        return new SearchResultPersonalViewHolder(view);
    }

    @Override
    @SuppressLint("StringFormatInvalid")
    public void bind(RankedModel result) {
        if (result != null) {
            List<RankedPrdList> items = result.getData();
            // A new adapter is built on every bind, so pages from a previous result go away with
            // the old adapter.
            PersonalPagerAdapter pagerAdapter = new PersonalPagerAdapter(items);
            viewPager.setAdapter(pagerAdapter);
            // The indicator is sized by the page count, not the product count: five products give
            // three dots, and the dots are shown only when there is more than one page.
            PagerIndicator indicator = new PagerIndicator(viewPagerIndicator.getContext(), viewPager.getViewPager(), viewPagerIndicator, R.drawable.viewpager_indicator_default_black);
            indicator.clearIndicator();
            indicator.setInitPage(pagerAdapter.getCount());
            if (pagerAdapter.getCount() > 1)
                indicator.show();

            // A retCode of "Y" (case ignored) selects the recommend title with the search word and
            // section "Search_top"; any other value selects the plain title and "Search_bottom".
            String retCode = result.getRegYN();
            LoginSession session = LotteApplication.getInstance().getLoginSession();
            if (retCode.equalsIgnoreCase("Y")) {
                sectionName = "Search_top";
                String retMsg = result.getSearchWord();
                // The member name goes into the title only when the user is logged in and the
                // session allows showing the name; an empty name becomes "" so the format
                // placeholder still gets a string. This branch also posts an EmptyCart event.
                if (session != null && session.isLogin() && !session.isNotShowName) {
                    memberName = !TextUtils.isEmpty(session.getMbrNm()) ? session.getMbrNm() : "";
                    titleText = String.format(resources.getString(R.string.search_result_personal_recommend_title), memberName, retMsg);
                    EventBus.getDefault().post(new EmptyCart());
                } else {
                    titleText = String.format(resources.getString(R.string.search_result_personal_recommend_title_customer), retMsg);
                }
            } else {
                sectionName = "Search_bottom";
                // Same name rule as the "Y" branch, but the title format takes only the member
                // name.
                if (session != null && session.isLogin() && !session.isNotShowName) {
                    memberName = !TextUtils.isEmpty(session.getMbrNm()) ? session.getMbrNm() : "";
                    titleText = String.format(resources.getString(R.string.search_result_personal_title), memberName);
                    EventBus.getDefault().post(new EmptyCart());
                } else {
                    titleText = resources.getString(R.string.search_result_personal_title_coustomer);
                }
            }

            // Title strings are HTML.
            tvTitle.setText(HtmlCompat.fromHtml(titleText, HtmlCompat.FROM_HTML_MODE_LEGACY));
        }
    }

    /**
     * Pages through the ranked list two products at a time; it keeps the list reference it is
     * given and reads it on each call.
     */
    public class PersonalPagerAdapter extends PagerAdapter {
        List<RankedPrdList> items;

        public PersonalPagerAdapter(List<RankedPrdList> items) {
            this.items = items;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Each page object is the inflated layout that instantiateItem returned, so it can be
            // removed directly as a view.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // two products per page
            int itemCount = this.items.size() / 2;
            // Rounds up: five products give 5/2 = 2 with remainder 1, so 3 pages; an empty list
            // gives 0 pages.
            int remain = this.items.size() % 2;

            if (remain > 0)
                itemCount += 1;

            return itemCount;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LayoutInflater inflater = LayoutInflater.from(container.getContext());
            View itemLayout = inflater.inflate(R.layout.search_result_module_personal_pager, container, false);

            // Page p maps to list indices 2p and 2p+1. On page 2 of a five-item list, firstIdx is
            // 4 and secondIdx is 5, which is past the end, so the second cell is hidden.
            int firstIdx = position * 2;
            int secondIdx = firstIdx + 1;

            View item1 = itemLayout.findViewById(R.id.item1);
            View item2 = itemLayout.findViewById(R.id.item2);

            // A page with no second product, including the only page of a one-product list, shows
            // a single cell.
            if (totalItems() == 1) {
                item2.setVisibility(View.GONE);
            } else if (secondIdx >= this.items.size()) {
                item2.setVisibility(View.GONE);
            }

            RankedPrdList item = this.items.get(firstIdx);
            // A null entry leaves the first cell showing its layout defaults.
            if (item != null) {
                ItemViewHolder itemHolder1 = new ItemViewHolder(item1);
                itemHolder1.bindItem(item, firstIdx);
            }

            if (this.items.size() > secondIdx) {
                RankedPrdList item2Rank = this.items.get(secondIdx);
                if (item2 != null) {
                    ItemViewHolder itemHolder2 = new ItemViewHolder(item2);
                    itemHolder2.bindItem(item2Rank, secondIdx);
                }
            }


            // The page must be added to the container here, and the same view returned, so that
            // isViewFromObject can match them.
            container.addView(itemLayout);
            return itemLayout;
        }

        public int totalItems() {
            return this.items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * Holds the views of one product cell. A new holder is made for each cell on every
         * instantiateItem, so visibility changes never carry over between pages.
         */
        public class ItemViewHolder {

            @BindView(R.id.iv_search_result_personal)
            ImageView image;
            @BindView(R.id.tv_search_result_gl_name)
            TextView brandGlName;
            @BindView(R.id.tv_search_result_name)
            TextView brandName;
            @BindView(R.id.tv_search_result_prd_name)
            TextView productName;
            @BindView(R.id.tv_search_result_personal_amount1)
            TextView engAmount;
            @BindView(R.id.tv_search_result_personal_amount2)
            TextView globalAmount;

            View itemView;

            public ItemViewHolder(View view) {
                ButterKnife.bind(this, view);
                itemView = view;
            }

            /**
             * Runs after the price is set, so a USD currency always ends with the global amount
             * hidden, whatever the exposure code chose.
             */
            private void hideGlobalAmount(String currency) {
                if (isUsd(currency)) {
                    this.globalAmount.setVisibility(View.GONE);
                }
            }

            private boolean isUsd(String currency) {
                return "USD".equalsIgnoreCase(currency);
            }

            /**
             * Empty or null text is skipped and the layout's text stays; the brand name and
             * product name setters follow the same rule.
             */
            private void setBrandGlName(String text) {
                if (!TextUtils.isEmpty(text))
                    this.brandGlName.setText(AppUtils.toSpannedHtml(text));
            }

            private void setBrandName(String text) {
                if (!TextUtils.isEmpty(text))
                    this.brandName.setText(AppUtils.toSpannedHtml(text));
            }

            private void loadImage(Product.PrdMastImg productMasterImage) {
                if (productMasterImage == null) return;

                // The URL is imageBaseUrl followed by the file path and the file name, joined with
                // no separator added.
                String url = imageBaseUrl + productMasterImage.getPrdImgFilePathNm() + productMasterImage.getPrdImgNm();
                ImageRequestBuilder<Drawable> requestBuilder = imageLoader.load(url);
                requestBuilder.applyNoImage01();
                requestBuilder.into(new DrawableImageViewTarget(this.image));
            }

            /**
             * USD hides the global amount. Otherwise a null price clears the text instead of
             * leaving an earlier value.
             */
            private void setGlobalAmount(BigDecimal salePriceGlobal, String currency) {
                if (isUsd(currency)) {
                    this.globalAmount.setVisibility(View.GONE);
                } else if (salePriceGlobal != null) {
                    this.globalAmount.setText(TextFormatUtils.formatCurrency(globalAmount.getContext(), salePriceGlobal));
                } else {
                    globalAmount.setText("");
                }
            }

            private void setProductName(String text) {
                if (!TextUtils.isEmpty(text))
                    this.productName.setText(AppUtils.toSpannedHtml(text));
            }

            /**
             * A null price clears the text.
             */
            private void setEngAmount(BigDecimal salePrice) {
                if (salePrice != null) {
                    this.engAmount.setText(TextFormatUtils.formatAmount(salePrice));
                } else {
                    engAmount.setText("");
                }
            }


            /**
             * Chooses the price pair from the exposure code and discount rate, then fills the
             * names, hides the global amount for USD and loads the image; a null item leaves the
             * cell untouched.
             */
            public void bindItem(RankedPrdList item, int index) {
                if (item != null) {
                    Product prodObj = item.getProduct();
                    // The product is stored as the view tag, and the click listener reads it back
                    // from the tag when clicked.
                    this.itemView.setTag(prodObj);
                    this.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Product product = (Product) ItemViewHolder.this.itemView.getTag();
                            String prdNum = product.getPrdNo();
                            String optionNo = product.getPrdOptNo();
                            boolean isAdult = "Y".equalsIgnoreCase(product.getAdltPrdYn());

                            // sectionName is read from the outer holder at click time, not when
                            // the listener is created.
                            EventBus.getDefault().post(new ProductDetail2(prdNum, optionNo, isAdult, sectionName));
                        }
                    });
                    String discountRate = prodObj.getDscntRt();
                    // A missing rate counts as "0". The rate is compared as text, so only the
                    // exact string "0" means no discount.
                    if (discountRate == null) discountRate = "0";

                    String expose = prodObj.getDscntPrcExpWyCd();
                    // An empty exposure code defaults to "02", which always shows the regular
                    // price.
                    if (TextUtils.isEmpty(expose)) expose = "02";

                    // Codes other than "01", "02" and "03" set no price, so the amount views keep
                    // their inflated text.
                    switch (expose) {
                        case "02":
                            setEngAmount(prodObj.getSaleUntPrc());
                            setGlobalAmount(prodObj.getSaleUntPrcGlbl(), prodObj.getGlblCrcCd());
                            break;
                        case "03":
                            // "03" shows the discount amount only to logged-in users and only when
                            // the rate is not "0"; for example, rate "10" with no login shows the
                            // regular price.
                            if (discountRate.equalsIgnoreCase("0") || !isLoggedIn()) {
                                setEngAmount(prodObj.getSaleUntPrc());
                                setGlobalAmount(prodObj.getSaleUntPrcGlbl(), prodObj.getGlblCrcCd());
                            } else {
                                setEngAmount(prodObj.getDscntAmt());
                                setGlobalAmount(prodObj.getDscntAmtGlbl(), prodObj.getGlblCrcCd());
                            }
                            break;
                        case "01":
                            // "01" shows the discount amount whenever the rate is not "0", whether
                            // or not the user is logged in.
                            if (!discountRate.equalsIgnoreCase("0")) {
                                setEngAmount(prodObj.getDscntAmt());
                                setGlobalAmount(prodObj.getDscntAmtGlbl(), prodObj.getGlblCrcCd());
                            } else {
                                setEngAmount(prodObj.getSaleUntPrc());
                                setGlobalAmount(prodObj.getSaleUntPrcGlbl(), prodObj.getGlblCrcCd());
                            }
                            break;
                    }

                    setBrandGlName(prodObj.getBrndNmGlbl());
                    setBrandName(prodObj.getBrndNm());
                    setProductName(prodObj.getPrdNm());
                    hideGlobalAmount(prodObj.getGlblCrcCd());
                    loadImage(prodObj.getPrdMastImg());
                }
            }
        }

    }
}
