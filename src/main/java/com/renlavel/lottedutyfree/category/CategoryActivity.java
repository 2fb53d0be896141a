/*
 * Shows a category screen built from one category response: a two-level category list,
 * special-brand and official-store grids, and two image banners. loadCategory takes the response
 * CategoryManager holds, or fetches one through CategoryFetcher behind a loading dialog.
 * bindCategory then hands the response to four binders, and each one picks its own part out of
 * displayResults by a template or corner number. Once the brand grid has been laid out, the screen
 * scrolls to the top and installs a scroll listener. That listener shrinks or expands the line
 * group header, depending on where the header sits against half the screen height. Category and
 * banner clicks report an analytics event and post a QueryParam or DefaultText on the EventBus;
 * the search button starts SearchActivity and closes this screen.
 */
package com.renlavel.lottedutyfree.category;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;

import com.renlavel.lottedutyfree.BaseActivity2;
import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.category.adapter.OfficialStoreAdapter;
import com.renlavel.lottedutyfree.category.adapter.SpecialBrandAdapter;
import com.renlavel.lottedutyfree.category.model.CategoryItem2;
import com.renlavel.lottedutyfree.category.model.CategoryInfo;
import com.renlavel.lottedutyfree.category.model.CategoryResponse;
import com.renlavel.lottedutyfree.category.model.ContentImage;
import com.renlavel.lottedutyfree.category.model.ContentItem;
import com.renlavel.lottedutyfree.category.model.DisplayContainer;
import com.renlavel.lottedutyfree.category.model.DisplayGroup;
import com.renlavel.lottedutyfree.category.model.DisplayWrapper;
import com.renlavel.lottedutyfree.category.view.CategoryLayout;
import com.renlavel.lottedutyfree.category.view.LineView;
import com.renlavel.lottedutyfree.category.view.WrapContentGridView;
import com.renlavel.lottedutyfree.common.views.LoadingDialog;
import com.renlavel.lottedutyfree.glide.ImageLoader;
import com.renlavel.lottedutyfree.glide.ImageRequestBuilder;
import com.renlavel.lottedutyfree.network.ApiClientFactory;
import com.renlavel.lottedutyfree.remote.MainApi;
import com.renlavel.lottedutyfree.net.error.ErrorMessages;
import com.renlavel.lottedutyfree.search.SearchActivity;
import com.renlavel.lottedutyfree.common.util.AppUtils;
import com.renlavel.lottedutyfree.util.DisplayUtil;
import com.renlavel.lottedutyfree.util.FileLogger;
import com.renlavel.lottedutyfree.util.PopupUtil;
import com.renlavel.lottedutyfree.common.DefineUrl;
import com.renlavel.lottedutyfree.event.QueryParam;
import com.renlavel.lottedutyfree.web.event.DefaultText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class CategoryActivity extends BaseActivity2 {

    private String tag = CategoryActivity.class.getSimpleName();
    /**
     * Animator that expandHeader starts to move lineGroupContainer toward 40dp; shrinkHeader
     * cancels it and sets it to null before starting its own animation.
     */
    private ValueAnimator collapseAnimator;
    /**
     * Animator that shrinkHeader starts to move lineGroupContainer toward 16dp; expandHeader
     * cancels it and sets it to null.
     */
    private ValueAnimator expandAnimator;
    private View storeTitleView;
    /**
     * Header whose height both animators drive and whose on-screen y the scroll listener compares
     * with scrollThreshold; it is hidden when neither grid has items.
     */
    private View lineGroupContainer;
    private LineView lineView;
    NestedScrollView scrollView;

    /**
     * Half the screen height in pixels, set once in onCreate; while lineGroupContainer's top is
     * above it, the header shrinks.
     */
    private int scrollThreshold = 0;
    private ImageView brandBannerView;
    private ImageView togetherBannerView;

    SpecialBrandAdapter brandAdapter;
    WrapContentGridView specialBrandGrid;

    OfficialStoreAdapter officialStoreAdapter;
    WrapContentGridView officialStoreGrid;

    /**
     * Count of scrollToTop passes; it is never reset, so at most 11 scrollTo calls happen over the
     * activity's life.
     */
    int scrollRetries = 0;
    /**
     * Screen density read in onCreate; it converts the animated line width from dp to pixels.
     */
    private float density;
    /**
     * Dialog from the latest loadCategory, kept so that onDestroy can dismiss it even while a
     * fetch is pending.
     */
    private LoadingDialog loadingDialog;


    /**
     * Binds the response CategoryManager holds directly, without a request or the dialog; with none
     * held it requests the list behind the dialog.
     */
    private void loadCategory() {
        MainApi api = ApiClientFactory.getCachedRetrofit().create(MainApi.class);

        CategoryFetcher categoryFetcher = new CategoryFetcher(api);

        final LoadingDialog dialog = new LoadingDialog(this);
        loadingDialog = dialog;
        // The dialog can't be cancelled or closed with back, so only the fetch callbacks below,
        // or the screen's destroy, dismiss it.
        dialog.setCancelable(false);
        dialog.setUseBackDismiss(false);

        // Both callbacks return early once the activity is destroyed, so a late response binds no
        // views; onDestroy has already dismissed the dialog.
        categoryFetcher.setCallback(new CategoryFetcher.LoadCallback() {
            @Override
            public void onSuccess(Call<CategoryResponse> call, CategoryResponse res) {
                if (isDestroyed()) {
                    return;
                }
                // Binding runs before dismiss, so the dialog covers the views while they fill.
                bindCategory(res);
                dialog.dismiss();
            }

            @Override
            public void onError(Call<CategoryResponse> call, Throwable t) {
                if (isDestroyed()) {
                    return;
                }
                PopupUtil.showErrorPopup(CategoryActivity.this, PopupUtil.PageCode.T01, ErrorMessages.simpleExceptionName(t), t);
                dialog.dismiss();
            }
        });

        // With a held response, the dialog is created but never shown, and the fetcher and its
        // callback go unused.
        CategoryResponse category = CategoryManager.getInstance().getCategory();
        if (category != null) {
            bindCategory(category);
        } else {
            dialog.show();
            // reset clears the retry count, so this load gets the fetcher's full retry budget.
            categoryFetcher.reset();
            categoryFetcher.load();
        }
    }

    private void hideView(View view) {
        view.setVisibility(View.GONE);
    }

    // 레이아웃이 잡힐 때까지 최대 10번 맨 위로 스크롤
    private void scrollToTop() {
        scrollView.scrollTo(0, 0);

        if (scrollRetries < 10) {
            scrollRetries++;
            // Posting defers the next pass until the UI work queued ahead of it has run, rather
            // than recursing at once.
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollToTop();
                }
            });
        }
    }

    /**
     * Each binder reads its own part of the same response, so a part that is missing leaves the
     * other sections bound.
     */
    private void bindCategory(CategoryResponse categories) {
        bindCategoryLayout(categories);
        bindSpecialSection(categories);

        bindBrandBanner(categories);
        bindTogetherBanner(categories);
    }


    private void setupScrollListener() {
        // Runs on every scroll: a header top above scrollThreshold shrinks the header, and any
        // other position expands it. For example, with a 2000px screen the threshold is 1000, so a
        // top at 950 shrinks it. Both calls return at once when their own animation is running or
        // the height is already reached, so repeated events start no new animation.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int[] location = {0, 0};
                lineGroupContainer.getLocationOnScreen(location);

                final int y = location[1];
                if (y < scrollThreshold)
                    shrinkHeader();
                else
                    expandHeader();
            }
        });
    }

    /**
     * Finds the first displayResults entry whose template number equals the brand-marketing corner
     * number, then loads the first image of its first content into brandBannerView. Any missing
     * link in that chain hides the view. On success the view keeps the visibility it already had.
     */
    private void bindBrandBanner(CategoryResponse categories) {
        LotteApplication application = LotteApplication.getInstance();

        String brandBannerCornerNo = application.getCornerInfo().getCategoryBrandMarketingBannerCornerNo();
        if (brandBannerCornerNo == null) {
            brandBannerView.setVisibility(View.GONE);
            return;
        }

        List<DisplayWrapper> displayContents = categories.displayResults;
        if (displayContents == null || displayContents.size() == 0) {
            brandBannerView.setVisibility(View.GONE);
            return;
        }

        DisplayWrapper brandBanner = null;
        for (DisplayWrapper wrapper : displayContents) {
            DisplayContainer container = wrapper.containerInfo;
            if (container == null) {
                continue;
            }

            String templateNo = container.templateNo;
            if (templateNo == null) {
                continue;
            }

            // The break keeps the first match when several entries share the template number.
            if (brandBannerCornerNo.equals(templateNo)) {
                brandBanner = wrapper;
                break;
            }
        }

        DisplayWrapper brandBannerWrapper = brandBanner;
        if (brandBannerWrapper == null) {
            brandBannerView.setVisibility(View.GONE);
            return;
        }

        DisplayContainer containerInfo = brandBannerWrapper.containerInfo;
        if (containerInfo == null) {
            brandBannerView.setVisibility(View.GONE);
            return;
        }

        List<ContentItem> contents = containerInfo.contents;
        if (contents == null || contents.size() == 0) {
            brandBannerView.setVisibility(View.GONE);
            return;
        }


        ContentItem content = brandBannerWrapper.containerInfo.contents.get(0);
        if (content == null) {
            brandBannerView.setVisibility(View.GONE);
            return;
        }

        List<ContentImage> imageList = content.imageList;
        if (imageList == null || imageList.size() == 0) {
            brandBannerView.setVisibility(View.GONE);
            return;
        }
        final ContentImage image = content.imageList.get(0);

        // Plain concatenation, so the separators must come from the parts: base B/, path p/ and
        // file f.jpg give B/p/f.jpg.
        String url = categories.imageUrl + image.contentImagePath + image.contentImageFileName;

        ImageRequestBuilder<Drawable> builder = ImageLoader.with(this).load(url);
        builder.noTransition();
        builder.placeholder(Integer.MIN_VALUE);
        builder.into(brandBannerView);
        brandBannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String assetName = image.contentAssetName;

                LotteApplication.getInstance().sendGaEvent("MO_공통_카테고리", "브랜드마케팅배너", assetName);

                // The analytics event is sent on every click, but only a link that contains "http"
                // anywhere is posted as a QueryParam; a null link or any other link does nothing
                // more.
                if (image.contentLinkUrl != null && image.contentLinkUrl.contains("http")) {
                    QueryParam query = new QueryParam(image.contentLinkUrl);
                    EventBus.getDefault().post(query);
                }
            }
        });
    }

    /**
     * Builds the two-level tree: depth-1 items become the top categories and depth-2 items become
     * their children. Both are handed to CategoryLayout together with the click handlers. A null
     * or empty list returns without touching the layout.
     */
    private void bindCategoryLayout(CategoryResponse response) {
        List<CategoryItem2> sourceList = response.categories;
        if (sourceList == null || sourceList.size() == 0) {
            return;
        }

        // TreeMaps keep shopNo in string order, e.g. "10" before "9". Depth-2 items are grouped
        // under parentShopNo, before or after their depth-1 item, even when no depth-1 item has
        // that number. Items of any other depth are dropped.
        TreeMap<String, CategoryItem2> children = new TreeMap<>();
        TreeMap<String, ArrayList<CategoryItem2>> grandChildren = new TreeMap<>();

        for (CategoryItem2 item : sourceList) {
            if (item.depth == 1) {
                // A repeated shopNo replaces the earlier depth-1 item, while the children list
                // already collected under that number is kept.
                children.put(item.shopNo, item);
                if (grandChildren.containsKey(item.shopNo) == false) {
                    grandChildren.put(item.shopNo, new ArrayList<CategoryItem2>(30));
                }
            } else if (item.depth == 2) {
                String parentShopNo = item.parentShopNo;
                if (grandChildren.containsKey(parentShopNo) == false) {
                    grandChildren.put(parentShopNo, new ArrayList<CategoryItem2>(30));
                }

                grandChildren.get(parentShopNo).add(item);
            }
        }


        // Collections.sort is stable, so items with equal expandTrend keep their shopNo string
        // order from the TreeMap. For example, shopNos "1", "2", "3" with expandTrend 2, 1, 1 come
        // out as "2", "3", "1".
        ArrayList<CategoryItem2> categories = new ArrayList<>(children.values());
        Collections.sort(categories, new Comparator<CategoryItem2>() {
            @Override
            public int compare(CategoryItem2 item1, CategoryItem2 item2) {
                if (item1.expandTrend < item2.expandTrend) {
                    return -1;
                }

                if (item1.expandTrend == item2.expandTrend) {
                    return 0;
                }

                return 1;
            }
        });

        CategoryLayout categoryContainer = findViewById(R.id.category_container);
        categoryContainer.setBaseUrl(response.imageUrl);
        categoryContainer.setCategories(categories, grandChildren);
        categoryContainer.setOnClickCategoryListener(new CategoryLayout.CategoryClickListener() {
            @Override
            public void onCategoryClick(CategoryItem2 item) {
                LotteApplication.getInstance().sendGaEvent("MO_공통_카테고리", "대카테고리", item.shopName + "_전체보기");

                // The depth-1 URL carries only the item's shopNo with treDpth=1. The depth-2 URL
                // below uses the child's own parentShopNo, not parent.shopNo, as dispShopNo1.
                String url = DefineUrl.getBaseUrlWithSlash(getApplicationContext()) + "display/category/first?dispShopNo1=" + item.shopNo + "&treDpth=1";
                QueryParam query = new QueryParam(url);
                EventBus.getDefault().post(query);
            }

            @Override
            public void onSubCategoryClick(CategoryItem2 parent, CategoryItem2 item) {
                LotteApplication.getInstance().sendGaEvent("MO_공통_카테고리", "중카테고리", parent.shopName + "/" + item.shopName);

                String baseUrl = DefineUrl.getBaseUrlWithSlash(getApplicationContext());
                String url = baseUrl + "display/category/second?dispShopNo1=" + item.parentShopNo + "&dispShopNo2=" + item.shopNo + "&treDpth=2";

                QueryParam query = new QueryParam(url);
                EventBus.getDefault().post(query);
            }

            @Override
            public void onCategoryChanged(CategoryItem2 current) {
                // A change of the current category only reports analytics; it does not navigate.
                LotteApplication.getInstance().sendGaEvent("MO_공통_카테고리", "대카테고리", current.shopName);
            }
        });
    }

    /*
     * 공식 스토어 영역 표시
     * */
    private boolean bindOfficialStores(CategoryResponse categories, DisplayWrapper displayOfficialStores) {
        // Fills officialStoreAdapter from the first content's image list after completeItemFilter,
        // and returns whether any items remain. With no wrapper or no content, the adapter is left
        // untouched and the method returns false.
        List<ContentImage> stores = null;
        if (displayOfficialStores != null && displayOfficialStores.containerInfo != null &&
                displayOfficialStores.containerInfo.contents != null && displayOfficialStores.containerInfo.contents.size() > 0) {
            ContentItem officialStoreContent = displayOfficialStores.containerInfo.contents.get(0);
            // An empty filtered list is still set on the adapter and replaces its earlier data,
            // but the method then returns false.
            stores = CategoryFilters.filterList(officialStoreContent.imageList, CategoryFilters.completeItemFilter);
            officialStoreAdapter.setBaseUrl(categories.imageUrl);
            officialStoreAdapter.setDataSet(stores);
            officialStoreAdapter.viewMore();
            officialStoreAdapter.notifyDataSetChanged();
        }

        return (stores != null && stores.size() != 0);
    }

    /*
     * 특화 브랜드 영역 표시
     * */
    private boolean bindBrands(CategoryResponse response, DisplayWrapper displayBrands) {
        // Fills brandAdapter from the container's groups after brandOrStoreFilter and returns
        // whether any remain. containerInfo needs no null check here, because bindSpecialSection
        // only picks wrappers whose containerInfo is not null.
        List<DisplayGroup> brands = null;
        if (displayBrands != null) {
            brands = CategoryFilters.filterList(displayBrands.containerInfo.groups, CategoryFilters.brandOrStoreFilter);
            brandAdapter.setBaseUrl(response.imageUrl);
            brandAdapter.setDataSet(brands);
            brandAdapter.viewMore();
            brandAdapter.notifyDataSetChanged();
        }

        return (brands != null && brands.size() != 0);
    }


    /**
     * Picks the special-brand and official-store wrappers by the template numbers in contentNo6
     * and contentNo7, then binds both grids. Each grid, and the line group, is shown only when it
     * has items. The method then waits for the next layout of specialBrandGrid to scroll to the
     * top and start the scroll listener. The early returns skip that step, so on those paths no
     * header animation runs.
     */
    private void bindSpecialSection(CategoryResponse response) {
        CategoryInfo categoryInfo = response.categoryInfo;
        if (categoryInfo == null) {
            hideView(specialBrandGrid);
            return;
        }

        String specialBrandTemplateNo = categoryInfo.contentNo6;
        String officialStoreTemplateNo = categoryInfo.contentNo7;

        DisplayWrapper displayBrands = null;
        DisplayWrapper displayOfficialStores = null;

        List<DisplayWrapper> displayContents = response.displayResults;
        if (displayContents == null || displayContents.size() == 0) {
            hideView(specialBrandGrid);
            return;

        }

        // There is no break: when several entries match a number, the last one wins, and one entry
        // can serve both grids if the two numbers are equal.
        for (DisplayWrapper wrapper : displayContents) {
            DisplayContainer container = wrapper.containerInfo;
            if (container == null) {
                continue;
            }

            String templateNo = container.templateNo;
            if (templateNo == null) {
                continue;
            }

            if (specialBrandTemplateNo != null && specialBrandTemplateNo.equals(templateNo)) {
                displayBrands = wrapper;
            }

            if (officialStoreTemplateNo != null && officialStoreTemplateNo.equals(templateNo)) {
                displayOfficialStores = wrapper;
            }
        }


        // Both binders run before any visibility change; a grid whose binder returns false keeps
        // the visibility it already had.
        boolean brandVisible = bindBrands(response, displayBrands);
        boolean storeVisible = bindOfficialStores(response, displayOfficialStores);
        if (brandVisible) {
            showView(specialBrandGrid);
        }

        if (storeVisible) {
            showView(officialStoreGrid);
        }


        if (brandVisible == false && storeVisible == false) {
            lineGroupContainer.setVisibility(View.GONE);
        } else {
            lineGroupContainer.setVisibility(View.VISIBLE);
        }

        // The listener removes itself on its first call, so the scroll reset and the listener
        // setup happen once per binding, after the grid has its measured size.
        specialBrandGrid.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                specialBrandGrid.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                scrollToTop();
                setupScrollListener();
            }
        });
    }

    /**
     * Same lookup as bindBrandBanner, using the together-app corner number, except that this
     * method sets the view visible once it finds an image.
     */
    private void bindTogetherBanner(CategoryResponse response) {
        LotteApplication application = LotteApplication.getInstance();

        String togetherCornerNo = application.getCornerInfo().getCategoryTogetherAppBannerCornerNo();
        if (togetherCornerNo == null) {
            togetherBannerView.setVisibility(View.GONE);
            return;
        }
        List<DisplayWrapper> displayContents = response.displayResults;
        if (displayContents == null || displayContents.size() == 0) {
            togetherBannerView.setVisibility(View.GONE);
            return;
        }

        DisplayWrapper togetherBanner = null;
        for (DisplayWrapper wrapper : displayContents) {
            DisplayContainer container = wrapper.containerInfo;
            if (container == null) {
                continue;
            }

            String templateNo = container.templateNo;
            if (templateNo == null) {
                continue;
            }

            if (togetherCornerNo.equals(templateNo)) {
                togetherBanner = wrapper;
                break;
            }
        }

        DisplayWrapper togetherBannerWrapper = togetherBanner;
        if (togetherBannerWrapper == null) {
            togetherBannerView.setVisibility(View.GONE);
            return;
        }

        DisplayContainer containerInfo = togetherBannerWrapper.containerInfo;
        if (containerInfo == null) {
            togetherBannerView.setVisibility(View.GONE);
            return;
        }


        List<ContentItem> contents = containerInfo.contents;
        if (contents == null || contents.size() == 0) {
            togetherBannerView.setVisibility(View.GONE);
            return;
        }


        ContentItem content = togetherBannerWrapper.containerInfo.contents.get(0);
        if (content == null) {
            togetherBannerView.setVisibility(View.GONE);
            return;
        }

        List<ContentImage> imageList = content.imageList;
        if (imageList == null || imageList.size() == 0) {
            togetherBannerView.setVisibility(View.GONE);
            return;
        }

        togetherBannerView.setVisibility(View.VISIBLE);
        final ContentImage image = content.imageList.get(0);
        String url = response.imageUrl + image.contentImagePath + image.contentImageFileName;

        ImageRequestBuilder<Drawable> builder = ImageLoader.with(this).load(url);
        builder.noTransition();
        builder.placeholder(Integer.MIN_VALUE);
        builder.into(togetherBannerView);
        togetherBannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String assetName = image.contentAssetName;
                LotteApplication.getInstance().sendGaEvent("MO_공통_카테고리", "최하단 배너", assetName);

                // With push enabled, every link is posted as DefaultText. Otherwise only
                // screenOpenType "01", compared ignoring case, is posted that way. Any other type,
                // null included, goes out as a QueryParam with a second argument of true.
                if (LotteApplication.getInstance().isPushEnabled()) {
                    EventBus.getDefault().post(new DefaultText(image.contentLinkUrl));

                } else {
                    if ("01".equalsIgnoreCase(image.screenOpenType)) {
                        EventBus.getDefault().post(new DefaultText(image.contentLinkUrl));

                    } else {
                        EventBus.getDefault().post(new QueryParam(image.contentLinkUrl, true));
                    }
                }
            }
        });
    }

    private void showView(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Animates lineGroupContainer down to 16dp over 500ms, fading storeTitleView in and thinning
     * the line. It first cancels and drops any expandHeader animation. It returns if its own
     * animation is still running, or if the height is already 16dp. So calling it on every scroll
     * event starts at most one animation at a time.
     */
    private void shrinkHeader() {
        int duration = 500;

        if (collapseAnimator != null) {
            collapseAnimator.cancel();
            collapseAnimator.removeAllUpdateListeners();
            collapseAnimator.removeAllListeners();
            collapseAnimator = null;
        }

        if (expandAnimator != null && expandAnimator.isRunning()) {
            return;
        }

        // An earlier animator that has finished loses its listeners before it is replaced.
        if (expandAnimator != null) {
            expandAnimator.removeAllUpdateListeners();
            expandAnimator.removeAllListeners();
        }

        Context context = getApplicationContext();
        int endHeightInPx = DisplayUtil.dpToPx(context, 16.0f);
        if (lineGroupContainer.getHeight() == endHeightInPx) {
            return;
        }

        // Starts from the current height, so a reversal midway continues from where the other
        // animation stopped.
        expandAnimator = ValueAnimator.ofInt(lineGroupContainer.getHeight(), endHeightInPx).setDuration(duration);
        expandAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                final int value = (Integer) animator.getAnimatedValue();
                final float progress = animator.getAnimatedFraction();
                // Writing the layout params height and then calling requestLayout resizes the view
                // on each frame.
                lineGroupContainer.getLayoutParams().height = value;
                lineGroupContainer.requestLayout();
                storeTitleView.setAlpha(progress);

                // Line width runs from 3dp at the start to 1.5dp at the end. At progress 0.5 it is
                // 0.5*1.5+1.5 = 2.25dp, which at density 3 is 6.75px.
                float lineWidth = (1f - progress) * 1.5f + 1.5f;
                lineWidth *= density;
                lineView.setLineWidth(lineWidth);
            }
        });
        // The listeners remove themselves on end or cancel, so a stopped animator stops calling
        // back into the views.
        expandAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                expandAnimator.removeAllUpdateListeners();
                expandAnimator.removeAllListeners();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                expandAnimator.removeAllUpdateListeners();
                expandAnimator.removeAllListeners();
            }
        });
        expandAnimator.start();
    }

    /**
     * Mirror of shrinkHeader, toward 40dp: it cancels any shrinkHeader animation, fades
     * storeTitleView out, and widens the line from 1.5dp to 3dp, scaled by density.
     */
    private void expandHeader() {
        int duration = 500;

        if (expandAnimator != null) {
            expandAnimator.cancel();
            expandAnimator.removeAllUpdateListeners();
            expandAnimator.removeAllListeners();
            expandAnimator = null;
        }

        if (collapseAnimator != null && collapseAnimator.isRunning()) {
            return;
        }

        if (collapseAnimator != null) {
            collapseAnimator.removeAllUpdateListeners();
            collapseAnimator.removeAllListeners();
        }

        Context context = getApplicationContext();
        int endHeightInPx = DisplayUtil.dpToPx(context, 40.0f);

        if (lineGroupContainer.getHeight() == endHeightInPx) {
            return;
        }

        collapseAnimator = ValueAnimator.ofInt(lineGroupContainer.getHeight(), endHeightInPx).setDuration(duration);
        collapseAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                final int value = (Integer) animator.getAnimatedValue();
                final float progress = animator.getAnimatedFraction();
                lineGroupContainer.getLayoutParams().height = value;
                lineGroupContainer.requestLayout();
                storeTitleView.setAlpha(1f - progress);

                float lineWidth = progress * 1.5f + 1.5f;
                lineWidth *= density;
                lineView.setLineWidth(lineWidth);
            }
        });
        collapseAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                collapseAnimator.removeAllUpdateListeners();
                collapseAnimator.removeAllListeners();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                collapseAnimator.removeAllUpdateListeners();
                collapseAnimator.removeAllListeners();
            }
        });
        collapseAnimator.start();
    }

    /**
     * Every finish, including the one in onCreate and those from the close and search buttons,
     * plays the hold_fade_in and slide_out_left transition.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.hold_fade_in, R.anim.slide_out_left);
    }

    /**
     * Wires up views and adapters, then loads the data. Every view field the binders and the
     * scroll code use must be set before loadCategory, because a held response is bound
     * synchronously inside it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A restored instance is logged and closed rather than rebuilt, so no saved state is ever
        // applied.
        if (savedInstanceState != null) {
            FileLogger.logErrorToFile(tag, "savedInstanceState is NOT null at finish");
            finish();
            return;
        }

        setContentView(R.layout.activity_category);

        Context context = getApplicationContext();
        scrollThreshold = AppUtils.getScreenHeight(context, true) / 2;

        Resources resources = this.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        density = displayMetrics.density;

        View button = findViewById(R.id.category_btn_close);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        brandBannerView = findViewById(R.id.img_brand_marketing_banner);
        togetherBannerView = findViewById(R.id.img_together_app_banner);
        lineGroupContainer = findViewById(R.id.category_line_group_container);
        lineView = findViewById(R.id.lineview);
        storeTitleView = findViewById(R.id.category_store_title);

        specialBrandGrid = findViewById(R.id.special_brand_grid);
        scrollView = findViewById(R.id.category_scrollview);
        brandAdapter = new SpecialBrandAdapter();
        specialBrandGrid.setAdapter(brandAdapter);


        officialStoreGrid = findViewById(R.id.official_store_grid);
        officialStoreAdapter = new OfficialStoreAdapter();
        officialStoreGrid.setAdapter(officialStoreAdapter);

        View gotoSearchView = findViewById(R.id.btn_goto_brand_search);
        gotoSearchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), SearchActivity.class);
                // The BrandTab extra is set to true. This screen closes after starting search
                // unless it is already finishing.
                intent.putExtra("BrandTab", true);
                startActivity(intent);
                if (CategoryActivity.this.isFinishing() == false) {
                    CategoryActivity.this.finish();
                }
            }
        });

        loadCategory();
    }

    @Override
    protected void onDestroy() {
        // The fetch callbacks stop acting once the activity is destroyed, so this is where a
        // still-showing dialog gets dismissed.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

}
