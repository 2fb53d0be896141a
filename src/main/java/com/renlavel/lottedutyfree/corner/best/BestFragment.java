/*
 * Shows a best-sellers screen as one RecyclerView with a product tab and a brand tab.
 * onContentReady builds the two category models, loads filter codes from raw JSON, seeds three
 * fixed rows (fake GNB, title, tab) and starts the product list. A tab switch rebuilds every row
 * from position 3 and requests the matching list through ldfService. Each response replaces the
 * rows between the fixed head and the trailing footer (from position 5 for products, 4 for
 * brands). Main-thread EventBus handlers cancel pending requests, update the query, re-request,
 * and forward clicks to GA.
 */
package com.renlavel.lottedutyfree.corner.best;

import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.jay.widget.StickyHeadersLinearLayoutManager;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.sub_data.Best;
import com.renlavel.lottedutyfree.common.data.sub_data.CmCodeInfo;
import com.renlavel.lottedutyfree.common.data.sub_data.LoginSession;
import com.renlavel.lottedutyfree.common.data.sub_data.Product;
import com.renlavel.lottedutyfree.common.data.best.BestBrndInfo;
import com.renlavel.lottedutyfree.common.data.best.BestList;
import com.renlavel.lottedutyfree.common.data.best.PrdBestList;
import com.renlavel.lottedutyfree.common.data.filter.Category;
import com.renlavel.lottedutyfree.common.views.LoadingDialog;
import com.renlavel.lottedutyfree.corner.CornerFragment;
import com.renlavel.lottedutyfree.corner.common.model.CornerItem;
import com.renlavel.lottedutyfree.corner.VeldeDexReporter;
import com.renlavel.lottedutyfree.corner.FakeGnbTraker;
import com.renlavel.lottedutyfree.corner.GA;
import com.renlavel.lottedutyfree.corner.best.event.BestBrandGaEvent;
import com.renlavel.lottedutyfree.corner.best.event.BestBrandHeaderGaEvent;
import com.renlavel.lottedutyfree.corner.best.event.BestPrdGaEvent;
import com.renlavel.lottedutyfree.corner.best.event.BestTabChangeEvent;
import com.renlavel.lottedutyfree.corner.best.event.BrandCategoryEvent;
import com.renlavel.lottedutyfree.corner.best.event.ProductCategoryEvent;
import com.renlavel.lottedutyfree.corner.best.event.ProductFilterEvent;
import com.renlavel.lottedutyfree.corner.best.model.BestTab;
import com.renlavel.lottedutyfree.corner.best.model.BrandHeader;
import com.renlavel.lottedutyfree.corner.best.model.BrandItem;
import com.renlavel.lottedutyfree.corner.best.model.ProductFilter;
import com.renlavel.lottedutyfree.corner.best.model.ProductItem;
import com.renlavel.lottedutyfree.corner.common.model.CategoryItem;
import com.renlavel.lottedutyfree.corner.common.model.FakeGnbItem;
import com.renlavel.lottedutyfree.corner.common.model.FooterItem;
import com.renlavel.lottedutyfree.corner.common.model.NoListItem;
import com.renlavel.lottedutyfree.corner.common.model.TitleDescItem;
import com.renlavel.lottedutyfree.home.HomeInfoManager;
import com.renlavel.lottedutyfree.network.DataFetcher;
import com.renlavel.lottedutyfree.common.data.network.callback.DefaultCallback;
import com.renlavel.lottedutyfree.util.RawResourceUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

public class BestFragment extends CornerFragment<Best> {
    private static final String TAG = BestFragment.class.getSimpleName();

    private BestListAdapter listAdapter;
    private StickyHeadersLinearLayoutManager manager;

    /**
     * The adapter holds these same instances, so handlers change a field (e.g. tabModel.index) and
     * then call notifyItemChanged with the model itself.
     */
    private BestTab tabModel = new BestTab();
    private ProductFilter filterModel = new ProductFilter();
    private CategoryItem productCategoryModel = new CategoryItem();
    private CategoryItem brandCategoryModel = new CategoryItem();

    // report
    public static final String GET_PRD_BEST_LIST_AJAX_JSON = "상품 리스트 API";
    private boolean report = false;

    /**
     *  product best queryOptions
     */
    class QueryOptions {
        /**
         * Values sent as srchSumCyClCd; the ProductCategoryEvent handler writes the same "02"/"03"
         * literals.
         */
        public static final String WEEKLY_100 = "02";
        public static final String MONTHLY_100 = "03";

        /**
         * Overwritten by updateViewType before every request: "1" when logged in, "0" otherwise.
         */
        public String viewType01 = "01";

        public String srchSctNo = "";
        public String bestStdCd = "";
        public String genOpt = "";
        public String ageOpt = "";
        public String srchSumCyClCd = MONTHLY_100;

        /**
         * Resets the search fields to the monthly default but leaves viewType01 as it is.
         */
        public void clear() {
            srchSctNo = "";
            bestStdCd = "";
            genOpt = "";
            ageOpt = "";
            srchSumCyClCd = MONTHLY_100;
        }

        public void updateViewType(boolean isLogin) {
            if(isLogin) {
                this.viewType01 = "1";
            } else {
                this.viewType01 = "0";
            }
        }
    }
    /**
     * Current product query; replaced on each product-tab init and then mutated by filter and
     * category events, so a filter change keeps the chosen category and the reverse.
     */
    private QueryOptions productOptions = new QueryOptions();


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecyclerView();
    }

    @Override
    public void onResumeCorner() {
        super.onResumeCorner();
        GA.initScript("베스트");
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
    }

    @Override
    protected void onContentReady(@NonNull Best best) {
        best.setHomeInfo(HomeInfoManager.getInstance().getHomeInfo());

        // Category models are built before makeListData, because initProductBest adds
        // productCategoryModel to the list.
        makeProductCategory(best);
        makeBrandCategory(best);

        // Must run before makeListData: initQueryOptions reads the filter's selected codes, which
        // would still be null otherwise.
        makeCommonCode();
        makeListData(best);
    }

    private void setupRecyclerView() {
        // The same manager is passed to FakeGnbTraker in prepareFakeGnb, so it must exist before
        // that call.
        manager = new StickyHeadersLinearLayoutManager<>(getContext());
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(manager);
        recyclerView.setBackgroundColor(Color.WHITE);

        listAdapter = new BestListAdapter(glideRequestManager);

        // prepareFakeGnb reads listAdapter.fakeGnbView, so the adapter has to be constructed
        // first.
        prepareFakeGnb();
        listAdapter.setLayoutInflator(layoutInflater);
        recyclerView.setAdapter(listAdapter);
        recyclerView.setItemAnimator(null);
    }

    @Override
    public void prepareFakeGnb() {
        FakeGnbTraker.getInstance().prepare(recyclerView, manager);
        FakeGnbTraker.getInstance().setFakeGnb(listAdapter.fakeGnbView);
    }

    @Override
    public void clearFakeGnb() {
        FakeGnbTraker.getInstance().clear();
    }

    private void makeListData(@NonNull Best best) {
        listAdapter.setData(best);

        // Rows 0–2 stay fixed: fake GNB, title, tab; both tab initialisers rebuild only from index
        // 3 on.
        listAdapter.addList(new FakeGnbItem());
        listAdapter.addList(new TitleDescItem(getString(R.string.best_sellers_title), ""));
        listAdapter.addList(tabModel);

        listAdapter.notifyItemRangeInserted(0, 3);

        initProductBest();
    }

    private void initProductBest() {
        // Drops everything after the fixed three rows; on the first load only three rows exist, so
        // count is 0.
        int pos = 3;
        int count = listAdapter.getItemCount() - pos;
        listAdapter.removeItemRange(pos, count);
        listAdapter.notifyItemRangeRemoved(pos, count);

        productCategoryModel.reset();

        // Product layout: 3 category, 4 filter, 5 footer; makeProductList inserts results at 5,
        // ahead of the footer.
        listAdapter.addList(productCategoryModel);
        listAdapter.addList(filterModel);
        listAdapter.addList(new FooterItem());

        listAdapter.notifyItemRangeInserted(3, 3);

        // A fresh QueryOptions means returning to this tab resets the category to monthly and the
        // filters to their selections.
        initQueryOptions();
        requestProductBestList(productOptions);
    }

    private void initQueryOptions() {
        productOptions = new QueryOptions();
        // The selected codes start as the first entry of each raw list (see makeCommonCode).
        productOptions.bestStdCd = filterModel.selectedBestStdCd.comCd;
        productOptions.genOpt = filterModel.selectedGenSctCd.comCd;
        productOptions.ageOpt = filterModel.selectedAgeGrpCd.comCd;
    }

    private void initBrandBest() {
        int pos = 3;
        int count = listAdapter.getItemCount() - pos;
        listAdapter.removeItemRange(pos, count);
        listAdapter.notifyItemRangeRemoved(pos, count);

        brandCategoryModel.reset();

        // Brand layout: 3 category, 4 footer; makeBrandList inserts results at 4.
        listAdapter.addList(brandCategoryModel);
        listAdapter.addList(new FooterItem());

        listAdapter.notifyItemRangeInserted(3, 2);

        // Section "01" with no category is the same request BrandCategoryEvent sends for the
        // searchTop10 category, so the first list matches the first category.
        requestBrandBestList("01", "", getViewType01());
    }

    private String getViewType01() {
        if (!isLoggedIn()) {
            return "0";
        }
        return "1";
    }

    private void makeCommonCode() {
        // TypeToken keeps the generic List<CmCodeInfo> type for Gson parsing.
        Type listCmCodeTypeToken = new TypeToken<List<CmCodeInfo>>(){}.getType();

        filterModel.bestStdCd = RawResourceUtil.fromJson(getContext(), R.raw.best_std_cd, listCmCodeTypeToken);
        filterModel.genSctCd = RawResourceUtil.fromJson(getContext(), R.raw.gen_sct_cd, listCmCodeTypeToken);
        filterModel.ageGrpCd = RawResourceUtil.fromJson(getContext(), R.raw.age_grp_cd, listCmCodeTypeToken);

        // get(0) requires each raw list to be non-empty; the first entry becomes the initial
        // filter selection.
        filterModel.selectedBestStdCd = filterModel.bestStdCd.get(0);
        filterModel.selectedGenSctCd = filterModel.genSctCd.get(0);
        filterModel.selectedAgeGrpCd = filterModel.ageGrpCd.get(0);
    }

    private void requestProductBestList(QueryOptions opt) {
        // View type is refreshed at request time so a login change since the last request is
        // reflected.
        opt.updateViewType(isLoggedIn());

        requestProductBestList(opt.srchSctNo, opt.bestStdCd, opt.genOpt, opt.ageOpt, opt.srchSumCyClCd, opt.viewType01);
    }

    public void requestProductBestList(String srchSctNo,
                                       String bestStdCd,
                                       String genOpt,
                                       String ageOpt,
                                       String srchSumCyClCd,
                                       String viewType01) {
        Call<BestList> call = ldfService.getPrdBestListAjax(srchSctNo,
                bestStdCd,
                genOpt,
                ageOpt,
                srchSumCyClCd,
                viewType01);

        // DefaultCallback is given a loading dialog; only a successful response rebuilds rows.
        DataFetcher<BestList> fetcher = new DataFetcher<>(call, new DefaultCallback<BestList>(LoadingDialog.create(getContext())) {
            @Override
            public void onResponse(@NonNull BestList result) {
                VeldeDexReporter.getInstance().record(GET_PRD_BEST_LIST_AJAX_JSON);
                makeProductList(result);
            }

            @Override
            public void onError(Call<BestList> call, Response<BestList> response, Throwable t) {
            }
        });
        // Registered with the fragment; each event handler calls cancelRequests before issuing a
        // new request.
        addRequest(fetcher);

        VeldeDexReporter.getInstance().record(GET_PRD_BEST_LIST_AJAX_JSON);

        fetcher.request();
    }

    private void makeProductList(BestList result) {
        // Rows are fake GNB, title, tab, category, filter, n old results, footer, so itemCount is
        // 5+n+1 and count is n. Removing n at 5 keeps the footer, e.g. 12 rows → remove 6. On the
        // first response itemCount is 6, so nothing is removed.
        int pos = 5;
        final int sliderAreaStartPos = pos;
        int count = listAdapter.getItemCount() - pos - 1;
        if (count > 0) { // title + data + footer + [sliderArea]
            listAdapter.removeItemRange(pos, count);
            listAdapter.notifyItemRangeRemoved(pos, count);
        }

        PrdBestList bestList = result.prdBestList;

        ArrayList<CornerItem> list = new ArrayList<>(100);
        // A null list or empty product list falls through to the no-items placeholder below.
        if (bestList != null && bestList.bestProductInfoList != null && bestList.bestProductInfoList.size() > 0) {
            List<Product> products = bestList.bestProductInfoList;
            for (int i = 0; i < products.size(); i++) {
                Product product = products.get(i);
                // Each ProductItem also receives its index i in the server list.
                list.add(new ProductItem(product, i));
            }
        }
        if (list.size() == 0) {
            list.add(new CornerItem(ItemType.LISTITEM_NO_ITEMS));
        }

        // An item of type 1009 is appended after the results in every case, including the no-items
        // case.
        list.add(new CornerItem(1009)); // 고정

        listAdapter.insertAll(sliderAreaStartPos, list);
        listAdapter.notifyItemRangeInserted(sliderAreaStartPos, list.size());
    }

    public void requestBrandBestList(String selectDisplaySectionId, String brandCategoryNo, String viewType01) {
        Call<BestList> call = ldfService.getBrdBestListAjax(selectDisplaySectionId, brandCategoryNo, viewType01);
        DataFetcher fetcher = new DataFetcher(call, new DefaultCallback<BestList>(LoadingDialog.create(getContext())) {
            @Override
            public void onResponse(@NonNull BestList result) {
                makeBrandList(result);
            }

            @Override
            public void onError(Call<BestList> call, Response<BestList> response, Throwable t) {
            }
        });
        addRequest(fetcher);
        fetcher.request();
    }

    private void makeBrandList(BestList result) {
        // Rows are fake GNB, title, tab, category, n old results, footer: itemCount 4+n+1, so
        // count n removes the old results and keeps the footer.
        int pos = 4;
        final int sliderAreaStartPos = pos;
        int count = listAdapter.getItemCount() - pos - 1;
        if (count > 0) { // title + data + footer + [sliderArea]
            listAdapter.removeItemRange(pos, count);
            listAdapter.notifyItemRangeRemoved(pos, count);
        }

        ArrayList<CornerItem> list = new ArrayList<>(100);
        if (result.brdBestList != null && result.brdBestList.bestBrndInfo != null && result.brdBestList.bestBrndInfo.size() > 0) {
            List<BestBrndInfo> brands = result.brdBestList.bestBrndInfo;
            // Counts brand headers added; null brands are skipped without counting, and the loop
            // stops once 10 headers exist.
            int header = 0;
            for (int i = 0; i < brands.size(); i++) {
                BestBrndInfo brand = brands.get(i);
                if(brand == null) {
                    continue;
                }

                if(header == 10) { // 최대 10개
                    break;
                }

                {
                    // header
                    list.add(new BrandHeader(header++, brand));

                    // products
                    List<Product> products = brand.bestBrndPrdInfoList;
                    if (products != null && products.size() > 0) {

                        // At most 4 products per brand: 7 products add 4 items, 2 add 2.
                        int prdCount = products.size() > 4 ? 4 : products.size();
                        for (int j = 0; j < prdCount; j++) {
                            Product product = products.get(j);
                            list.add(new BrandItem(product));
                        }
                    }
                }
            }

            // If every brand was null the list stays empty, and a NoListItem is shown instead.
            if(list.size() > 0) {
                CornerItem lastItem = list.get(list.size() - 1);
            } else {
                list.add(new NoListItem(true));
            }
        }
        else {
            list.add(new NoListItem(true));
        }

        listAdapter.insertAll(sliderAreaStartPos, list);
        listAdapter.notifyItemRangeInserted(sliderAreaStartPos, list.size());
    }



    @Override
    public void onLoginStateChanged(LoginSession session) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BestTabChangeEvent e) {
        // Pending requests are dropped first, because each response rewrites rows from a fixed
        // position that differs between the tabs (5 vs 4).
        cancelRequests();

        tabModel.index = e.tabIndex;
        listAdapter.notifyItemChanged(tabModel);

        recyclerView.smoothScrollToPosition(0);

        GA.bestTab(e.tabName);

        // Index 0 is the product tab; any other index loads the brand tab.
        if (e.tabIndex == 0) {
            // 상품베스트 리스트
            initProductBest();
        } else {
            initBrandBest();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProductFilterEvent e) {
        cancelRequests();

        // Only the filter fields change; srchSctNo and srchSumCyClCd keep the current category.
        productOptions.bestStdCd = e.stdCd.comCd;
        productOptions.ageOpt = e.ageCd.comCd;
        productOptions.genOpt = e.genCd.comCd;

        requestProductBestList(productOptions);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BrandCategoryEvent e) {
        cancelRequests();

        String catCd = e.cat.catCd;
        GA.bestBrandCategory(e.cat.catNm);

        // searchTop10 is the synthetic first category from makeBrandCategory and maps to section
        // "01" with no category; any server category maps to "02" with its catCd.
        if("searchTop10".equalsIgnoreCase(catCd)) {
            requestBrandBestList("01", "", getViewType01());
        } else {
            requestBrandBestList("02", catCd, getViewType01());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProductCategoryEvent e) {
        cancelRequests();

        String _catCd = e.cat.catCd;
        // monthly100 and weekly100 are the two synthetic categories: they set a cycle code and
        // clear srchSctNo. Any other catCd is sent as srchSctNo with an empty cycle code.
        if ("monthly100".equalsIgnoreCase(_catCd)) {
            productOptions.srchSumCyClCd = "03";
            productOptions.srchSctNo = "";
        }
        else if("weekly100".equalsIgnoreCase(_catCd)) {
            productOptions.srchSumCyClCd = "02";
            productOptions.srchSctNo = "";
        } else {
            productOptions.srchSumCyClCd = "";
            productOptions.srchSctNo = _catCd;
        }

        GA.bestPrdCategory(e.cat.catNm);
        requestProductBestList(productOptions);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGaEvent(BestPrdGaEvent e) {
        // GA is skipped when no category name is selected.
        String category = productCategoryModel.getSelectedCategoryName();
        if(category != null) {
            GA.bestProduct(category, e.prd.prdNm);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGaEvent(BestBrandGaEvent e) {
        String category = brandCategoryModel.getSelectedCategoryName();
        if(category != null) {
            GA.bestBrandProduct(category, e.prd.prdNm);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGaEvent(BestBrandHeaderGaEvent e) {
        String category = brandCategoryModel.getSelectedCategoryName();
        if(category != null) {
            GA.bestBrandShop(category, e.brandName);
        }
    }

    private void makeProductCategory(Best model) {
        // A new instance on each content load; since makeListData runs afterwards, the new one is
        // what gets added to the list.
        productCategoryModel = new CategoryItem();
        productCategoryModel.setType(1003);

        Category monthly100 = new Category();
        monthly100.catNm = getString(R.string.best_sellers_product_best_monthly_top);
        monthly100.catCd = "monthly100";

        Category weekly100 = new Category();
        weekly100.catNm = getString(R.string.best_sellers_product_best_weekly_top);
        weekly100.catCd = "weekly100";

        String dispBaseImageUrl = model.getDispImgBaseUrl();
        String lang = model.commonLocale.getLanguage();
        productCategoryModel.clearCategory();
        productCategoryModel.addCategory(monthly100);
        productCategoryModel.addCategory(weekly100);
        // Order is monthly, weekly, then the server categories; image URLs below are added in the
        // same order, so URL pair i belongs to category i.
        productCategoryModel.addAll(model.productBestCate.filterCateList);

        productCategoryModel.clearImageUrl();

        // Every URL is base + "/static-fo-mo" + path; e.g. lang "ko" and catCd "10" give base +
        // "/static-fo-mo/img/ko/icon_mainBest_10On.png".
        String iconFormatOn = "%s%s/img/common/%sOn.png";
        String iconFormatOff = "%s%s/img/common/%sOff.png";
        String iconMainFormatOn = "%s%s/img/%s/icon_mainBest_%sOn.png";
        String iconMainFormatOff = "%s%s/img/%s/icon_mainBest_%sOff.png";

        productCategoryModel.addImageUrl(String.format(iconFormatOn, dispBaseImageUrl, "/static-fo-mo", "iconMonthly100"),
                String.format(iconFormatOff, dispBaseImageUrl, "/static-fo-mo", "iconMonthly100"));

        productCategoryModel.addImageUrl(String.format(iconFormatOn, dispBaseImageUrl, "/static-fo-mo", "iconWeekly100"),
                String.format(iconFormatOff, dispBaseImageUrl, "/static-fo-mo", "iconWeekly100"));

        // Starts at 2 to skip the two synthetic categories, whose common icons were added above.
        for (int i = 2; i < productCategoryModel.categories.size(); i++) {
            Category category = productCategoryModel.categories.get(i);
            productCategoryModel.addImageUrl(String.format(iconMainFormatOn, dispBaseImageUrl, "/static-fo-mo",  lang, category.catCd),
                    String.format(iconMainFormatOff, dispBaseImageUrl, "/static-fo-mo",  lang, category.catCd));
        }
        listAdapter.notifyItemChanged(productCategoryModel);
    }

    private void makeBrandCategory(Best model) {
        brandCategoryModel = new CategoryItem();
        brandCategoryModel.setType(1006);

        Category searchTop10 = new Category();
        searchTop10.catNm = getString(R.string.best_sellers_brand_best);
        searchTop10.catCd = "searchTop10";

        String dispBaseImageUrl = model.getDispImgBaseUrl();
        String lang = model.commonLocale.getLanguage();
        brandCategoryModel.clearCategory();
        brandCategoryModel.addCategory(searchTop10);
        // searchTop10 stays at index 0 ahead of the server categories, matching the single common
        // icon added next.
        brandCategoryModel.addAll(model.brandBestCate.filterCateList);

        brandCategoryModel.clearImageUrl();

        String iconFormatOn = "%s%s/img/common/%sOn.png";
        String iconFormatOff = "%s%s/img/common/%sOff.png";
        String iconMainFormatOn = "%s%s/img/%s/icon_mainBest_%sOn.png";
        String iconMainFormatOff = "%s%s/img/%s/icon_mainBest_%sOff.png";

        brandCategoryModel.addImageUrl(String.format(iconFormatOn, dispBaseImageUrl, "/static-fo-mo", "iconSearchTop10"),
                String.format(iconFormatOff, dispBaseImageUrl, "/static-fo-mo", "iconSearchTop10"));

        // Starts at 1 to skip searchTop10, which uses the common icon.
        for (int i = 1; i < brandCategoryModel.categories.size(); i++) {
            Category category = brandCategoryModel.categories.get(i);
            brandCategoryModel.addImageUrl(String.format(iconMainFormatOn, dispBaseImageUrl, "/static-fo-mo", lang, category.catCd),
                    String.format(iconMainFormatOff, dispBaseImageUrl, "/static-fo-mo", lang, category.catCd));
        }
        listAdapter.notifyItemChanged(brandCategoryModel);
    }
}
