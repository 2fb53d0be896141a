/*
 * Drives the search result list from moduleList, where each SearchResultBaseItem row carries its
 * view type (101 to 117) and its data. onCreateViewHolder builds the holder for a type and hands
 * it the shared settings (image loader, image base URL, search word, return URL, query) through
 * whichever holder base class it extends. onBindViewHolder then passes the row's data to that
 * family. Title (101) and tab (103) rows are sticky headers, and the tab holders and the pinned
 * header copy share one ScrollSynchronizer. Apart from setGoodsTypeModule, the row editing methods
 * do not notify, so callers refresh the list after adding or removing rows.
 */
package com.renlavel.lottedutyfree.search.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import com.jay.widget.StickyHeaders;
import com.renlavel.lottedutyfree.corner.beforeshop.viewholder.ScrollSynchronizer;
import com.renlavel.lottedutyfree.event.SearchParams;
import com.renlavel.lottedutyfree.glide.GlideRequests;
import com.renlavel.lottedutyfree.home.HomeInfoManager;
import com.renlavel.lottedutyfree.search.resultmodule.SearchBaseViewHolder;
import com.renlavel.lottedutyfree.search.resultmodule.SearchResultBrandViewHolder;
import com.renlavel.lottedutyfree.search.resultmodule.SearchResultCountBarViewHolder;
import com.renlavel.lottedutyfree.search.resultmodule.SearchResultEmptyViewHolder;
import com.renlavel.lottedutyfree.search.resultmodule.SearchResultEventRankedViewHolder;
import com.renlavel.lottedutyfree.search.resultmodule.SearchResultEventViewHolder;
import com.renlavel.lottedutyfree.search.resultmodule.SearchResultFilterViewHolder;
import com.renlavel.lottedutyfree.search.resultmodule.SearchResultFooterViewHolder;
import com.renlavel.lottedutyfree.search.resultmodule.SearchResultGoodsViewHolder;
import com.renlavel.lottedutyfree.search.resultmodule.SearchResultKeyWordViewHolder;
import com.renlavel.lottedutyfree.search.resultmodule.SearchResultPersonalViewHolder;
import com.renlavel.lottedutyfree.search.result.data.SearchResultPublicItem;
import com.renlavel.lottedutyfree.search.resultmodule.SearchResultTabViewHolder;
import com.renlavel.lottedutyfree.search.resultmodule.SearchResultTitleViewHolder;
import com.renlavel.lottedutyfree.search.resultmodule.SearchResultViewHolder;
import com.renlavel.lottedutyfree.search.resultmodule.SearchResultViewHolderBase;
import com.renlavel.lottedutyfree.search.resultmodule.SearchResultWrongKeywordViewHolder;
import com.renlavel.lottedutyfree.search.resultmodule.SearchRewordChanelViewHolder;
import com.renlavel.lottedutyfree.search.resultype.SearchResultBaseItem;
import com.renlavel.lottedutyfree.search.result.data.SearchResultQuery;

import java.util.ArrayList;

public class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SearchResultPublicItem, StickyHeaders, StickyHeaders.ViewSetup {

    private GlideRequests glideRequestManager;

    private String baseImgUrl;

    /**
     * One synchronizer shared by every tab holder created for type 103 and by the pinned sticky
     * header view.
     */
    private ScrollSynchronizer syncManager = new ScrollSynchronizer();

    /**
     * Rows in display order; each RecyclerView position is an index into this list.
     */
    private ArrayList<SearchResultBaseItem> moduleList;

    private String searchWord;

    private String returnUrl;

    private SearchResultQuery searchQuery;

    private SearchParams searchParams;

    public SearchResultAdapter(GlideRequests glideRequestManager, String searchWord) {
        this.glideRequestManager = glideRequestManager;
        this.moduleList = new ArrayList<>();
        this.searchWord = searchWord;

        // Any exception while reading the home info's display image base falls back to a fixed
        // host, so image URLs can still be built.
        try {
            String disImgUrl = HomeInfoManager.getInstance().getHomeInfo().getDispImgBaseUrl();
            baseImgUrl = disImgUrl;
        } catch (Exception e) {
            baseImgUrl = "http://static.shop.example";
        }
    }

    /**
     * Holders get this value and the return URL when they are created, so later calls reach only
     * holders created afterwards.
     */
    public void setSearchQuery(SearchResultQuery searchQuery) {
        this.searchQuery = searchQuery;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    /** The query of the result screen, handed to the SearchBaseViewHolder rows (title, tab, filter ...). */
    public void setSearchParams(SearchParams searchParams) {
        this.searchParams = searchParams;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions past the end report -1 (ProductItemDivider asks for the row after the last).
        if (position >= moduleList.size()) return -1;
        return moduleList.get(position).getItemViewType();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup container, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        switch (viewType) {
            case 101:
                viewHolder = SearchResultTitleViewHolder.createViewHolder(container);
                break;
            case 102:
                viewHolder = SearchRewordChanelViewHolder.create(container);
                break;
            case 103:
                viewHolder = SearchResultTabViewHolder.createViewHolder(container, syncManager);
                break;
            case 104:
                viewHolder = SearchResultFilterViewHolder.createViewHolder(container);
                break;
            case 106:
                viewHolder = SearchResultGoodsViewHolder.newInstanceListStyle(container);
                break;
            case 107:
                viewHolder = SearchResultGoodsViewHolder.newInstanceThumbnailStyle(container);
                break;
            case 108:
                viewHolder = SearchResultBrandViewHolder.newInstance(container);
                break;
            case 109:
                viewHolder = SearchResultEventViewHolder.newInstance(container);
                break;
            case 110:
                viewHolder = SearchResultKeyWordViewHolder.createViewHolder(container);
                break;

            case 111:
                viewHolder = SearchResultCountBarViewHolder.newInstance(container);
                break;

            case 112:
                viewHolder = SearchResultPersonalViewHolder.createViewHolder(container);
                break;

            case 113:
                viewHolder = SearchResultPersonalViewHolder.createTopViewHolder(container);
                break;

            case 114:
                viewHolder = SearchResultEventRankedViewHolder.newInstance(container);
                break;

            case 115:
                viewHolder = SearchResultFooterViewHolder.newInstance(container);
                break;

            case 116:
                viewHolder = SearchResultEmptyViewHolder.newInstance(container);
                break;
            case 117:
                viewHolder = SearchResultWrongKeywordViewHolder.create(container);
                break;
            default:
                break;
        }

        // The three checks are separate ifs, so a holder that is an instance of more than one base
        // gets each set of settings.
        if (viewHolder instanceof SearchResultViewHolderBase) {
            SearchResultViewHolderBase base = (SearchResultViewHolderBase) viewHolder;

            base.setGlideRequestManager(glideRequestManager);

            base.setBaseUrl(baseImgUrl);

            base.setSearchWord(searchWord);

            base.setReturnUrl(returnUrl);

            base.setSearchQuery(searchQuery);
        }

        // The brand, event, count-bar and event-banner rows derive from the other holder base.
        if (viewHolder instanceof SearchResultViewHolder) {
            SearchResultViewHolder base = (SearchResultViewHolder) viewHolder;
            base.setGlideRequestManager(glideRequestManager);
            base.setBaseUrl(baseImgUrl);
            base.setSearchWord(searchWord);
            base.setReturnUrl(returnUrl);
            base.setSearchQuery(searchQuery);
        }

        // This family gets no search word or query at creation; its query comes on each bind
        // through searchParams.
        if (viewHolder instanceof SearchBaseViewHolder) {
            SearchBaseViewHolder base = (SearchBaseViewHolder) viewHolder;
            base.setImageLoader(glideRequestManager);
            base.setImageBaseUrl(baseImgUrl);
            base.setCurrentUrl(returnUrl);
        }

        return viewHolder;
    }

    /**
     * Dispatches to the first matching holder family, so a holder that matches an earlier branch
     * is bound there and never gets the searchParams handed to SearchBaseViewHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A footer that is not a base holder is bound to the home info its row carries.
        if (holder instanceof SearchResultViewHolderBase) {
            ((SearchResultViewHolderBase) holder).bindView(moduleList.get(position).getData());
        } else if (holder instanceof SearchResultViewHolder) {
            ((SearchResultViewHolder) holder).bindView(moduleList.get(position).getData());
        } else if (holder instanceof SearchBaseViewHolder) {
            // The query may change between binds, so it is handed over on every bind.
            ((SearchBaseViewHolder) holder).setSearchConfig(searchParams);
            ((SearchBaseViewHolder) holder).bind(moduleList.get(position).getData());
        } else if (holder instanceof SearchResultFooterViewHolder) {
            ((SearchResultFooterViewHolder) holder).bindView((com.renlavel.lottedutyfree.home.data.sub_data.HomeInfo) moduleList.get(position).getData());
        }
    }

    @Override
    public int getItemCount() {
        return moduleList.size();
    }

    /**
     * Appends a row at the end without notifying the RecyclerView.
     */
    public void initModule(final SearchResultBaseItem item) {
        this.moduleList.add(item);
    }

    /**
     * Inserts before position, which must lie between 0 and the current size or ArrayList throws
     * IndexOutOfBoundsException.
     */
    public void addModule(final int position, final SearchResultBaseItem item) {
        this.moduleList.add(position, item);
    }

    /**
     * Removes every row, leaving moduleList empty but the same list object, and notifies nothing.
     */
    public void clearModule() {
        ArrayList<SearchResultBaseItem> removeModule = new ArrayList<>();
        for (SearchResultBaseItem baseItem : moduleList) {
            removeModule.add(baseItem);
        }
        moduleList.removeAll(removeModule);
    }

    /**
     * Scans from the top and returns the first position holding the type, or -1 when no row has
     * it.
     */
    public int getViewTypeIndex(int viewType) {
        for (SearchResultBaseItem baseItem : moduleList) {
            if (viewType == baseItem.getItemViewType()) {
                return moduleList.indexOf(baseItem);
            }
        }

        return -1;
    }

    /**
     * Switches every goods row, list style (106) or thumbnail (107), to the given type and
     * notifies each position so a holder of the new type is built; with rows [101, 103, 106, 106]
     * and 107, positions 2 and 3 change.
     */
    public void setGoodsTypeModule(int viewType) {
        for (int i = 0; i < moduleList.size(); i++) {
            if (moduleList.get(i).getItemViewType() == 106
                    || moduleList.get(i).getItemViewType() == 107) {
                moduleList.get(i).setItemViewType(viewType);
                notifyItemChanged(i);
            }
        }
    }

    /**
     * Drops all rows of the type, not just the first, without notifying.
     */
    public void removeModuleType(int viewType) {
        ArrayList<SearchResultBaseItem> removeModuleList = new ArrayList<>();
        for (SearchResultBaseItem baseItem : moduleList) {
            if (viewType == baseItem.getItemViewType()) {
                removeModuleList.add(baseItem);
            }
        }

        moduleList.removeAll(removeModuleList);
    }

    /**
     * Counts rows whose type equals viewType, giving 0 when none match.
     */
    public int getViewTypeCount(int viewType) {
        int index = 0;
        for (int i = 0; i < moduleList.size(); i++) {
            if (moduleList.get(i).getItemViewType() == viewType) {
                index += 1;
            }
        }
        return index;
    }

    @Override
    public boolean isStickyHeader(int position) {
        // Positions past the end report -1 and so are never sticky.
        int viewType = getItemViewType(position);
        return (viewType == 101) || (viewType == 103);
    }

    @Override
    public void setupStickyHeaderView(View stickyHeader) {
        if (stickyHeader instanceof HorizontalScrollView) {
            // Only a HorizontalScrollView header is linked, so the pinned strip scrolls in step
            // with the tab row in the list.
            syncManager.attachSecondScrollView((HorizontalScrollView) stickyHeader);
        }
    }

    @Override
    public void teardownStickyHeaderView(View stickyHeader) {
        if (stickyHeader instanceof HorizontalScrollView) {
            // Unlinks the pinned copy when it is removed, matching setupStickyHeaderView.
            syncManager.detachSecondScrollView((HorizontalScrollView) stickyHeader);
        }
    }
}
