/*
 * Shows the home screen's recently viewed products: an infinite view pager with two products per
 * page, under a title that names the member when the language is Korean. bind decides once per
 * holder whether to show the module, from the corner entry and the login state. When HomeInfo has
 * no products, requestRecentPrd fetches main info and, on success, stores the list in
 * HomeInfoManager and rebuilds the title and pager. RecentPrdPagerAdapter pairs the products per
 * page, and the inner ViewHolder fills each product cell.
 */
package com.renlavel.lottedutyfree.home.modules;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.antonyt.infiniteviewpager.InfinitePagerAdapter;
import com.antonyt.infiniteviewpager.InfiniteViewPager;
import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.display_corner.DispConrInfoRsltListItem;
import com.renlavel.lottedutyfree.common.data.sub_data.LoginSession;
import com.renlavel.lottedutyfree.event.EmptyCartC;
import com.renlavel.lottedutyfree.event.ProductDetail2;
import com.renlavel.lottedutyfree.glide.DrawableImageViewTarget;
import com.renlavel.lottedutyfree.glide.ImageRequestBuilder;
import com.renlavel.lottedutyfree.home.HomeInfoManager;
import com.renlavel.lottedutyfree.home.HomeModuleAdapter;
import com.renlavel.lottedutyfree.home.data.sub_data.HomeInfo;
import com.renlavel.lottedutyfree.home.data.sub_data.RecentRelatedPrdList;
import com.renlavel.lottedutyfree.network.ApiClientFactory;
import com.renlavel.lottedutyfree.network.DataFetcher;
import com.renlavel.lottedutyfree.network.LoadingCallback;
import com.renlavel.lottedutyfree.remote.MainApi;
import com.renlavel.lottedutyfree.search.result.ProductItem2;
import com.renlavel.lottedutyfree.common.util.AppUtils;
import com.renlavel.lottedutyfree.util.TextFormatter;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

import com.viewpagerindicator.DefaultBlackPagerIndicator;
import com.viewpagerindicator.PagerIndicator;

import java.math.BigDecimal;
import java.util.List;
import java.util.Optional;

public class HomeRecentPrdViewHolder extends HomeListPayloadViewHolder {
    private boolean isKorean() {
        return LotteApplication.language.equalsIgnoreCase("ko");
    }

    /**
     * A missing login session counts as logged out, which makes bind hide the module.
     */
    private boolean isLoggedIn() {
        return Optional.ofNullable(LotteApplication.getInstance().getLoginSession())
                .map(LoginSession::isLogin).orElse(false);
    }

    public static RecyclerView.ViewHolder create(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_module_recent_related_prd, parent, false);
        final RecyclerView.ViewHolder holder = new HomeRecentPrdViewHolder(itemView);
        return holder;
    }

    @BindView(R.id.iv_image)
    ImageView ivImage;

    @BindView(R.id.viewPager)
    InfiniteViewPager viewPager;

    @BindView(R.id.viewPagerIndicator)
    LinearLayout viewPagerIndicator;

    @BindView(R.id.recentRelatedPrdContainer)
    RelativeLayout recentRelatedPrdContainer;

    @BindView(R.id.vModuleRoot)
    LinearLayout vModuleRoot;
    /**
     * Read from the application's corner info when the holder is constructed; bind looks up this
     * module's display corner by it.
     */
    private final String recentRelatedPrdCornerNo = LotteApplication.getInstance().getCornerInfo().getRecent_related_prd_corner_no();
    /**
     * Image base URL used by every product cell; bind sets it from HomeInfo, and requestRecentPrd
     * sets it from the fetched info only while it is still empty.
     */
    private String imgBaseUrl;

    private MainApi homeApi = ApiClientFactory.getInstance().create(MainApi.class);

    public HomeRecentPrdViewHolder(View view) {
        super(view);
    }

    private void showRecentPrdData(HomeInfo info) {
        bindTitle();
        bindPager(info);
    }

    private void bindPager(HomeInfo info) {
        // An empty list starts a fetch and hides the module meanwhile; onSuccess shows the module
        // again and calls back into this method with the fetched list.
        if (info.isEmptyRecentRelatedPrdList()) {
            requestRecentPrd();
            hideModule(null);
            return;
        }
        List<RecentRelatedPrdList> recentRelatedPrdList = info.recentRelatedPrdList;
        // The adapter may append to this list, and it is the same list object that info holds, so
        // the padding item stays in HomeInfo as well.
        RecentPrdPagerAdapter pagerAdapter = new RecentPrdPagerAdapter(recentRelatedPrdList);
        viewPager.setAdapter(new InfinitePagerAdapter(pagerAdapter));

        // The indicator dots are cleared and rebuilt for the real page count, not the wrapped
        // infinite count. With 5 products the adapter pads to 6 and reports 3 pages, so three dots
        // show; a single product gives one page and no dots.
        PagerIndicator indicator = new DefaultBlackPagerIndicator(viewPagerIndicator.getContext(), viewPager, viewPagerIndicator, R.drawable.viewpager_indicator_default_black);
        indicator.clearIndicator();
        indicator.setInitPage(pagerAdapter.getCount());
        if (pagerAdapter.getCount() == 0) {
            hideModule(null);
        } else if (pagerAdapter.getCount() > 1) {
            indicator.show();
        }
    }

    private void bindTitle() {
        // tvOneLine is bound optionally, so a layout without it skips the whole title step,
        // including the event post and the image hiding.
        if (tvOneLine != null) {
            LoginSession loginSession = LotteApplication.getInstance().getLoginSession();
            String name;
            // The member name is used only when it is present and not marked as hidden. A hidden
            // name becomes the generic Korean word for customer, and no session or no name gives
            // an empty string.
            if (loginSession != null && !TextUtils.isEmpty(loginSession.getMbrNm()) && !loginSession.isNotShowName) {
                name = loginSession.getMbrNm();
            } else if (loginSession != null && !TextUtils.isEmpty(loginSession.getMbrNm()) && loginSession.isNotShowName) {
                name = "고객";
            } else {
                name = "";
            }
            EventBus.getDefault().post(new EmptyCartC());
            Resources resources = tvOneLine.getResources();
            // Only the Korean string takes the name as a format argument; other languages get a
            // title without a name.
            String text = isKorean() ? resources.getString(R.string.recent_related_prd_title_with_name, name) : resources.getString(R.string.recent_related_prd_title);
            tvOneLine.setText(text);
            ivTitle.setVisibility(View.GONE);
            ivImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void bind(HomeInfo info) {
        // A null info returns before isLoaded is set, so a later bind can still load. Once loaded,
        // binds do nothing unless HomeModuleAdapter.debugLogging is set, in which case they
        // refetch.
        if (info == null) {
            return;
        }

        if (isLoaded) {
            if (HomeModuleAdapter.debugLogging) {
                requestRecentPrd();
            }
            return;
        }

        // Marked loaded before the checks, so later binds of this holder do not reconsider a
        // hidden module.
        isLoaded = true;
        imgBaseUrl = info.getDispImgBaseUrl();

        DispConrInfoRsltListItem item = info.getDispConrInfoRsltListItem(recentRelatedPrdCornerNo);
        // The module shows only when the corner entry exists and a member is logged in; if either
        // is missing, the module is hidden.
        if (item != null) {
            if (isLoggedIn()) {
                showModule(null);
                showRecentPrdData(info);
            } else {
                hideModule(null);
            }
        } else {
            hideModule(null);
        }
    }

    @Override
    public void bindWithPayloads(HomeInfo info, List<Object> payloads) {
        // Only a "prdRefresh" payload has an effect: it refetches and then clears
        // HomeModuleAdapter.debugLogging, which requestRecentPrd has already cleared as well.
        if (payloads.contains("prdRefresh")) {
            requestRecentPrd();
            HomeModuleAdapter.debugLogging = false;
        }
    }

    /**
     * Fetches main home info asynchronously through DataFetcher with the item view's context. On
     * success with a non-empty list, the list replaces the one in HomeInfoManager's home info, and
     * the module is shown and rebuilt from the fetched info. An empty list hides the module.
     */
    public void requestRecentPrd() {
        HomeModuleAdapter.debugLogging = false;
        Call<HomeInfo> call = homeApi.getMainInfo();
        DataFetcher<HomeInfo> f = new DataFetcher<>(call, new LoadingCallback<HomeInfo>() {

            @Override
            public void onError(Call<HomeInfo> call, Response<HomeInfo> response, Throwable t) {
            }

            @Override
            public void onSuccess(HomeInfo info) {
                if (!info.isEmptyRecentRelatedPrdList()) {
                    HomeInfoManager manager = HomeInfoManager.getInstance();
                    // The manager's home info now shares this list object, so padding that the
                    // pager adapter appends during showRecentPrdData lands there too.
                    manager.getHomeInfo().recentRelatedPrdList = info.recentRelatedPrdList;
                    showModule(null);
                    if (TextUtils.isEmpty(imgBaseUrl)) {
                        imgBaseUrl = info.getDispImgBaseUrl();
                    }
                    showRecentPrdData(info);
                } else {
                    hideModule(null);
                }
            }
        }, itemView.getContext());
        f.execute();
    }

    /**
     * Pages through the recent products two at a time; each page is a freshly inflated layout
     * holding two product cells.
     */
    private class RecentPrdPagerAdapter extends PagerAdapter {
        private List<RecentRelatedPrdList> recentPrdList;

        private int getRecentPrdCount() {
            return recentPrdList.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }


        @Override
        public int getCount() {
            // Rounds half the list size up. After the constructor's padding, the only odd size
            // left is 1, which gives 1 page; 6 items give 3 pages and an empty list gives 0.
            int count = recentPrdList.size() / 2;
            if (recentPrdList.size() % 2 > 0) {
                count++;
            }
            return count;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return (view == object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View personalRecommandView = LayoutInflater.from(container.getContext()).inflate(R.layout.home_module_personal_recommand_page, container, false);
            int position0 = (position * 2);
            int position1 = (position * 2 + 1);
            View view0 = personalRecommandView.findViewById(R.id.item1);
            View view1 = personalRecommandView.findViewById(R.id.item2);



            if (this.getRecentPrdCount() == 1) { //한개만 있을 경우
                view1.setVisibility(View.GONE);
            }

            if (!(recentPrdList.isEmpty())) {
                ProductItem2 product = recentPrdList.get(position0).getProduct();
                ViewHolder vh = new ViewHolder(view0);
                vh.bind(product);

            }
            // Page p shows items 2p and 2p+1, so page 2 shows indexes 4 and 5. The second cell is
            // filled only when index 2p+1 exists, which after padding fails only for a single-item
            // list.
            if (recentPrdList.size() > position1) {
                ProductItem2 product = recentPrdList.get(position1).getProduct();
                if (view1 != null) {
                    ViewHolder vh = new ViewHolder(view1);
                    vh.bind(product);
                }
            }
            container.addView(personalRecommandView);

            return personalRecommandView;
        }

        /**
         * Pads odd lists of three or more with a second reference to the first item, so every page
         * is full: 3 items become 4 (2 pages) and 5 become 6 (3 pages). A single item is left as
         * is and handled by hiding the second cell. The caller's list is modified in place.
         */
        private RecentPrdPagerAdapter(List<RecentRelatedPrdList> recentPrdList) {
            this.recentPrdList = recentPrdList;
            int size = recentPrdList.size();
            if ((size >= 3) && (size % 2 > 0)) {
                this.recentPrdList.add(this.recentPrdList.get(0)); //한개 남았을 경우 첫번재 아이템을 복제해서 붙인다.
            }
        }
    }



    /**
     * Fills one product cell of a page. As an inner class it reads the outer holder's imgBaseUrl
     * and imageLoader, and ButterKnife.bind sets its view fields through
     * HomeRecentPrdViewHolder$ViewHolder_ViewBinding.
     */
    class ViewHolder {
        @BindView(R.id.image)
        ImageView image;

        @BindView(R.id.text1)
        TextView brandName;

        @BindView(R.id.text2)
        TextView productName;

        @BindView(R.id.amount1)
        TextView engAmount;

        @BindView(R.id.amount2)
        TextView localAmount;

        View itemView;
        private ProductItem2 product;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            itemView = view;
        }


        private void hideLocalAmountIfUsd(String globalCurrencyCode) {
            if (isUsd(globalCurrencyCode)) {
                localAmount.setVisibility(View.GONE);
            }
        }

        private boolean isUsd(String globalCurrencyCode) {
            return "USD".equalsIgnoreCase(globalCurrencyCode);
        }

        private void loadImage(ProductItem2.ProductImage productMasterImage) {
            // A null master image skips loading and leaves the cell image as it was inflated.
            if (productMasterImage == null) {
                return;
            }
            String url = productMasterImage.buildImagePath(imgBaseUrl);
            ImageRequestBuilder<Drawable> c = imageLoader.load(url);
            c.applyNoImage01();
            c.into(new DrawableImageViewTarget(image));
        }

        /**
         * For USD products this line is hidden and only the amount from setEngAmount remains. A
         * null global price clears the text; any other price is formatted by
         * TextFormatter.formatCurrency.
         */
        private void setLocalAmount(BigDecimal salePriceGlobal, String globalCurrencyCode) {
            if (isUsd(globalCurrencyCode)) {
                localAmount.setVisibility(View.GONE);
                return;
            }
            if (salePriceGlobal != null) {
                localAmount.setText(TextFormatter.formatCurrency(localAmount.getContext(), salePriceGlobal));
            } else {
                localAmount.setText("");
            }
        }

        private void setProductName(String productName) {
            // An empty or null name leaves the text view untouched; other names are rendered from
            // HTML.
            if (!TextUtils.isEmpty(productName)) {
                this.productName.setText(AppUtils.toSpannedHtml(productName));
            }
        }

        /**
         * Maps the discount expose code to a mode: "01" gives 0, "03" gives 1, "02" gives 2 and
         * any other code gives -1. Modes 0 and 1 show the discounted amounts when the parsed
         * discount rate is above zero, otherwise the sale prices; modes 2 and -1 show the sale
         * prices. For example, code "03" with rate "15" shows the discount amount, and with rate
         * "0" it shows the sale price. A null code throws NullPointerException at the String
         * switch.
         */
        private void bindPrices(ProductItem2 product) {
            int priceExposeMode = -1;
            String priceExposeCode = product.getDiscountPriceExposeCode();
            switch (priceExposeCode) {
                case "01":
                    priceExposeMode = 0;
                    break;
                case "02":
                    priceExposeMode = 2;
                    break;
                case "03":
                    priceExposeMode = 1;
                    break;
            }

            switch (priceExposeMode) {
                case 0:
                case 1:
                    boolean hasRate = AppUtils.parseIntOrZero(product.getDiscountRate()) > 0;
                    if (hasRate) {

                        setEngAmount(product.getDiscountAmount());
                        setLocalAmount(product.getDiscountAmountGlobal(), product.getGlobalCurrencyCode());
                    } else {

                        setEngAmount(product.getSalePrice());
                        setLocalAmount(product.getSalePriceGlobal(), product.getGlobalCurrencyCode());
                    }
                    break;
                default:
                    setEngAmount(product.getSalePrice());
                    setLocalAmount(product.getSalePriceGlobal(), product.getGlobalCurrencyCode());
            }
        }

        private void setEngAmount(BigDecimal amount) {
            String engPriceText;
            if (amount != null) {
                engPriceText = TextFormatter.formatDecimal(amount);
            } else {
                engPriceText = "";
            }
            engAmount.setText(engPriceText);
        }

        /**
         * The click handler reads this.product when the click happens, so rebinding the cell
         * changes what a click opens; it posts ProductDetail2 with the product number and option
         * number. Prices are set before the USD check, so that check decides the final visibility
         * of the local amount line.
         */
        public void bind(ProductItem2 product) {
            this.product = product;
            itemView.setOnClickListener((view) -> {
                String productNo = this.product.getProductNo();
                String productOptionNo = this.product.getProductOptionNo();
                EventBus.getDefault().post(new ProductDetail2(productNo, productOptionNo));
            });
            bindPrices(product);
            setBrandName(product.getBrandNameGlobal());
            setProductName(product.getProductName());
            hideLocalAmountIfUsd(product.getGlobalCurrencyCode());
            loadImage(product.getProductMasterImage());
        }

        public void setBrandName(String brandName) {
            if (!TextUtils.isEmpty(brandName)) {
                this.brandName.setText(AppUtils.toSpannedHtml(brandName));
            }
        }

    }
}
