/*
 * Shows best-seller products as a looping pager whose pages line up with the category strip that
 * the base class builds. loadModuleData cancels any earlier fetch and requests the full product
 * and category lists once. On success, bindBestData sorts the products into one page per
 * category-adapter entry, and setupPager then wraps those pages in an infinite adapter. A swipe
 * pushes the new page back to the category strip as its selection, and a category tap rebuilds the
 * pager at that position through onCategorySelected2. FlagHolder(true) is posted when the request
 * starts, and FlagHolder(false) once the pager is set up or loading fails.
 */
package com.renlavel.lottedutyfree.home.modules;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.antonyt.infiniteviewpager.InfinitePagerAdapter;
import com.antonyt.infiniteviewpager.InfiniteViewPager;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.home.data.best.BestCatListItem;
import com.renlavel.lottedutyfree.home.data.best.BestPrdItem;
import com.renlavel.lottedutyfree.home.data.best.BestPrdListItem;
import com.renlavel.lottedutyfree.home.data.best.BestPrdResponseInfo;
import com.renlavel.lottedutyfree.home.data.sub_data.HomeInfo;
import com.renlavel.lottedutyfree.home.modules.best.BestPrdPagerAdapter;
import com.renlavel.lottedutyfree.network.DataFetcher;
import com.renlavel.lottedutyfree.network.LoadingCallback;
import com.renlavel.lottedutyfree.web.event.FlagHolder;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class Home13BestViewHolder extends Home13BestViewHolderBase {

    /**
     * Replaced on every setupPager call; the page-change listener reads whatever instance this
     * field holds at the moment a page is selected.
     */
    private BestPrdPagerAdapter bestPagerAdapter;
    /**
     * Kept so that the next loadModuleData can cancel this fetch before it starts a new one.
     */
    private DataFetcher<BestPrdResponseInfo> bestRequest;

    @BindView(R.id.viewpager_best)
    InfiniteViewPager viewPager;
    @BindView(R.id.viewPagerIndicator)
    LinearLayout viewPagerIndicator;

    /**
     * Page shown after the next setupPager; it starts at 0 and onCategorySelected2 sets it to the
     * tapped category position.
     */
    private int initialPosition = 0;

    /**
     * Holds one entry per category-adapter item, in adapter order, so page index i matches
     * category position i; the list is reused across loads and cleared in bindBestData.
     */
    private ArrayList<BestPrdListItem> listItems;

    public Home13BestViewHolder(View itemView) {
        super(itemView);
        // tag is static on the base class, so the last holder constructed sets the value that
        // hideModule receives for every instance.
        Home13BestViewHolderBase.tag = Home13BestViewHolder.class.getSimpleName();
        listItems = new ArrayList<>();
    }

    /**
     * Hides the module and clears the loading flag; it runs both on a network error and on a
     * response whose product or category list is empty.
     */
    private void onBestLoadFailed() {
        hideModule(tag);
        EventBus.getDefault().post(new FlagHolder(false));
    }

    /**
     * The indicator shows only when the current page has more than four products: 5 products makes
     * it VISIBLE, 4 makes it INVISIBLE, which still reserves its space. When the current item
     * index is past the end of listItems, the indicator is left as it was.
     */
    private void updateIndicatorVisibility() {
        if (listItems != null && listItems.size() > viewPager.getCurrentItem()) {
            if (listItems.get(viewPager.getCurrentItem()).bestPrdItems != null && listItems.get(viewPager.getCurrentItem()).bestPrdItems.size() > 4) {
                viewPagerIndicator.setVisibility(View.VISIBLE);
            } else {
                viewPagerIndicator.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Inflates without attaching to the parent, as RecyclerView requires, and wraps the view in a
     * new holder.
     */
    public static RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.home_module_13_best, parent, false);
        return new Home13BestViewHolder(v);
    }

    /**
     * The page count comes from categoryAdapter.getItemCount(), not from the response, so the
     * pages follow the strip even when the response's category list is longer or shorter than it.
     */
    private void bindBestData(BestPrdResponseInfo responseData) {
        List<BestPrdItem> bestPrdList = responseData.getBestPrdList();
        List<BestCatListItem> bestCatItem = responseData.getBestCatList();
        // On a reload, the old pages, listener and adapter are dropped so that setupPager starts
        // from an empty state and listeners do not stack up.
        if (listItems.size() > 0) {
            listItems.clear();
            viewPager.clearOnPageChangeListeners();
            bestPagerAdapter = null;
        }

        // The first two pages are the monthly and weekly top lists; the rest follow the category list.
        int idx = 0;
        // idx counts the fixed pages already emitted, so a position i of 2 or more reads
        // bestCatItem[i - 2]. For example, with 6 adapter items, pages 2 to 5 use categories 0 to
        // 3.
        for (int i = 0; i < categoryAdapter.getItemCount(); i++) {
            ArrayList<BestPrdItem> itemListTemp = new ArrayList<>();
            if (i == 0) {
                idx++;
                for (BestPrdItem item : bestPrdList) {
                    // Page 0 keeps only products whose getDispShopLrclNo equals "03" and takes its
                    // title from the montly_top string.
                    if (item.getDispShopLrclNo().equals("03")) {
                        itemListTemp.add(item);
                    }
                }
                String name = itemView.getContext().getString(R.string.montly_top);
                listItems.add(new BestPrdListItem(itemListTemp, name, i));
            } else if (i == 1) {
                idx++;
                for (BestPrdItem item : bestPrdList) {
                    // Page 1 works the same way with "02" and the weelky_top string.
                    if (item.getDispShopLrclNo().equals("02")) {
                        itemListTemp.add(item);
                    }
                }
                String name = itemView.getContext().getString(R.string.weelky_top);
                listItems.add(new BestPrdListItem(itemListTemp, name, i));
            } else {
                // A position with no matching category still gets a page, with no products and an
                // empty title, which keeps the page count equal to the adapter's item count.
                String name = "";
                if (i - idx >= 0 && i - idx < bestCatItem.size()) {
                    for (BestPrdItem item : bestPrdList) {
                        // Category pages match a product's getDispShopLrclNo against the
                        // category's getCatCd, so this one field selects products for the fixed
                        // pages and the category pages alike.
                        if (item.getDispShopLrclNo().equals(bestCatItem.get(i - idx).getCatCd())) {
                            itemListTemp.add(item);
                        }
                    }
                    name = bestCatItem.get(i- idx).getCatNm();
                }
                listItems.add(new BestPrdListItem(itemListTemp, name,i));
            }
        }
        setupPager();
    }



    /**
     * Builds a fresh adapter over listItems, wraps it for endless swiping, adds a page listener
     * and jumps to initialPosition. Callers must remove the previous listener first, as
     * bindBestData and onCategorySelected2 do; otherwise each call adds one more listener.
     */
    private void setupPager() {
        // Clears the loading flag, so every successful load and every category tap ends by posting
        // FlagHolder(false).
        EventBus.getDefault().post(new FlagHolder(false));
        bestPagerAdapter = new BestPrdPagerAdapter(
                homeInfo.getDispImgBaseUrl(),
                listItems,
                imageLoader,
                "MO_메인_베스트 카테고리",
                viewPagerIndicator);

        InfinitePagerAdapter infiniteAdapter = new InfinitePagerAdapter(bestPagerAdapter);
        viewPager.setAdapter(infiniteAdapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Every position in this listener is read from getCurrentItem, not from the
                // callback's position argument.
                bestPagerAdapter.onPageChanged(viewPager.getCurrentItem());
                // A wrap from the last category to page 0, or from page 0 to the last, jumps the
                // strip at once. Any other move smooth-scrolls to one position before the current
                // page; for example, page 3 scrolls the strip to 2.
                if (viewPager.getCurrentItem() == 0 && categoryAdapter.getSelectedPosition() == categoryAdapter.getItemCount() - 1) {
                    rvCategoryList.scrollToPosition(viewPager.getCurrentItem());
                } else if (viewPager.getCurrentItem() == categoryAdapter.getItemCount() - 1 && categoryAdapter.getSelectedPosition() == 0) {
                    rvCategoryList.scrollToPosition(viewPager.getCurrentItem());
                } else {
                    rvCategoryList.smoothScrollToPosition(viewPager.getCurrentItem() - 1);
                }

                // Only positions inside the strip update the selection, and the whole adapter is
                // refreshed so that both the old and the new highlight redraw.
                if (viewPager.getCurrentItem() < categoryAdapter.getItemCount()) {
                    categoryAdapter.setSelectedPosition(viewPager.getCurrentItem());
                    categoryAdapter.notifyDataSetChanged();
                }
                updateIndicatorVisibility();
            }
            @Override
            public void onPageScrolled(int pos, float offset, int offsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        viewPager.setCurrentItem(initialPosition);
        // Applies the indicator rule to the starting page without waiting for a swipe.
        updateIndicatorVisibility();
    }

    @Override
    protected void loadModuleData(HomeInfo homeInfo) {
        // Nothing is fetched until the base class has set up the strip and its adapter, because
        // building the pages depends on categoryAdapter.
        if (rvCategoryList == null || categoryAdapter == null) {
            return;
        }
        if (bestRequest != null) {
            bestRequest.cancel();
        }
        EventBus.getDefault().post(new FlagHolder(true));
        // The channel type is "1" when logged in and "0" otherwise, from getChannelType.
        Call<BestPrdResponseInfo> bestCall = bestApi.getAllBestPrd(getChannelType());
        bestRequest = new DataFetcher<>(bestCall, new LoadingCallback<BestPrdResponseInfo>() {
            @Override
            public void onError(Call<BestPrdResponseInfo> call, Response<BestPrdResponseInfo> response, Throwable t) {
                onBestLoadFailed();
            }

            @Override
            public void onSuccess(BestPrdResponseInfo data) {
                // Both lists must be non-null and non-empty; otherwise the module is hidden
                // instead of showing empty pages.
                if (data.getBestPrdList() != null && data.getBestPrdList().size() > 0 && data.getBestCatList() != null&& data.getBestCatList().size() > 0) {
                    bindBestData(data);
                } else {
                    onBestLoadFailed();
                }
            }
        }, itemView.getContext());
        bestRequest.execute();
    }

    /**
     * Rebuilds the whole pager at the tapped position instead of moving the existing one;
     * listItems is reused and no new request is sent.
     */
    @Override
    protected void onCategorySelected2(int position) {
        initialPosition = position;
        bestPagerAdapter = null;
        viewPager.clearOnPageChangeListeners();
        setupPager();
    }
}
