/*
 * Keeps a product's choice options in three stages and shows the last one in a RecyclerView.
 * allOptions holds every option passed in. filteredOptions keeps those that pass the optional name
 * filter. visibleOptions keeps those that then pass the optional sold-out filter, and it drives
 * getItemCount and getOption. Each filter call rebuilds the later stages through
 * updateVisibleOptions, which then reports the hidden count and the empty state to any listeners.
 * Subclasses create their own holders and call bindItem, whose base part applies the shared
 * keyword, image manager and listener.
 */
package product.option.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.Prd;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOptItem;

import app.option.ui.BaseOptionHolder;
import app.option.ui.OptionViewBinder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class BaseOptionAdapter extends RecyclerView.Adapter {
    protected Prd product = null;
    public List<PrdChocOptItem> allOptions = new ArrayList<>();
    protected List<PrdChocOptItem> filteredOptions = new ArrayList<>();
    protected List<PrdChocOptItem> visibleOptions = new ArrayList<>();
    protected String keyword = "";
    protected int viewType;
    protected RequestManager glideManager;

    // 상품 없을 경우 콜백임
    private OnEmptyStateListener emptyListener;

    private OptionViewBinder.OptionListener viewStyle;
    private OnHiddenCountListener hiddenCountListener;

    public interface OnHiddenCountListener {
        void onHiddenCountChanged(int count);
    }

    public interface OnEmptyStateListener {
        void onUnfilteredEmpty(boolean isEmpty);
        void onFilteredEmpty(boolean isEmpty);
    }

    public BaseOptionAdapter(RequestManager glideManager, Prd product, List<PrdChocOptItem> options, boolean hideSouldOut) {
        this(glideManager, product, options, hideSouldOut, null);
    }

    /**
     * The hidden count listener is set before the first updateVisibleOptions, so it receives the
     * initial count. This constructor sets no empty listener, so no initial empty state is
     * reported.
     */
    public BaseOptionAdapter(RequestManager glideManager, Prd product, List<PrdChocOptItem> options, boolean hideSouldOut, OnHiddenCountListener listener) {
        this.setHiddenCountListener(listener);
        this.glideManager = glideManager;
        allOptions.addAll(options);
        filteredOptions.addAll(options);
        updateVisibleOptions(hideSouldOut);
        this.product = product;
    }

    public BaseOptionAdapter(RequestManager glideManager, Prd product, List<PrdChocOptItem> options, boolean hideSouldOut, OnHiddenCountListener listener, OnEmptyStateListener emptyStateListener) {
        this.setHiddenCountListener(listener);
        this.glideManager = glideManager;
        allOptions.addAll(options);
        filteredOptions.addAll(options);
        this.product = product;
        this.emptyListener = emptyStateListener;
        // The empty listener is assigned before this first update, so it hears the initial empty
        // state. setEmptyListener called later triggers no callback of its own.
        updateVisibleOptions(hideSouldOut);
    }

    /**
     * Returns null when no option is visible or the position is at or past the end of
     * visibleOptions.
     */
    protected PrdChocOptItem getOption(int position) {
        int visibleCount = visibleOptions.size();
        if (visibleCount > 0 && position < visibleCount) {
            return visibleOptions.get(position);
        } else {
            return null;
        }
    }

    /**
     * Returns the adapter's own list, not a copy, so callers see later filter changes.
     */
    public List getVisibleOptions() {
        return visibleOptions;
    }

    @Override
    public int getItemCount() {
        return visibleOptions.size();
    }

    public void bindItem(BaseOptionHolder holder, int position) {
        holder.setSelectedKey(keyword);
        holder.setImageManager(glideManager);
        holder.setListener(viewStyle);
    }

    /**
     * These setters do not notify the adapter. Their values take effect only when items are next
     * bound.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setEmptyListener(OnEmptyStateListener emptyListener) {
        this.emptyListener = emptyListener;
    }

    public void setViewStyle(OptionViewBinder.OptionListener viewStyle) {
        this.viewStyle = viewStyle;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public void setHiddenCountListener(OnHiddenCountListener listener) {
        this.hiddenCountListener = listener;
    }

    /**
     * Drops any name filter by copying allOptions back into filteredOptions, then applies the
     * sold-out choice again.
     */
    public void resetFilter(boolean hideSoldOut) {
        visibleOptions.clear();
        filteredOptions.clear();
        filteredOptions.addAll(allOptions);

        updateVisibleOptions(hideSoldOut);
    }

    /**
     * An option counts as sold out when soYn equals "Y" in any case. For example, 5 filtered
     * options with 2 marked "y" leave 3 visible and report 2 hidden. With hideSoldOut false, the
     * count reported is always 0.
     */
    public void updateVisibleOptions(boolean hideSoldOut) {
        int hiddenCount = 0;
        int optionSize = filteredOptions.size();
        visibleOptions.clear();

        if(hideSoldOut) {
            for(int i =  0; i < optionSize; i++) {
                PrdChocOptItem option = filteredOptions.get(i);
                if(!"Y".equalsIgnoreCase(option.soYn)) {
                    visibleOptions.add(option);
                } else {
                    hiddenCount++;
                }
            }
        } else {
            visibleOptions.addAll(filteredOptions);
        }

        notifyDataSetChanged();

        if(hiddenCountListener != null) {
            hiddenCountListener.onHiddenCountChanged(hiddenCount);
        }

        // 보이는 옵션이 없는지 여부를 콜백으로 전달
        if(hideSoldOut) {
            if(emptyListener != null) {
                if(visibleOptions.size() == 0) {
                    emptyListener.onFilteredEmpty(true);
                } else {
                    emptyListener.onFilteredEmpty(false);
                }
            }
        } else {
            if(emptyListener != null) {
                if(visibleOptions.size() == 0) {
                    emptyListener.onUnfilteredEmpty(true);
                } else {
                    emptyListener.onUnfilteredEmpty(false);
                }
            }
        }
    }

    /**
     * Only the map's keys are matched against prdChocOptNm, and its values are ignored. The result
     * keeps the order of allOptions. An empty map leaves no option visible.
     */
    public void filterByOptionNames(HashMap names, boolean hideSoldOut) {
        filteredOptions.clear();

        int totalOptionsize = allOptions.size();

        for(int i = 0; i < totalOptionsize; ++i) {
            PrdChocOptItem option = allOptions.get(i);
            if (names.containsKey(option.prdChocOptNm)) {
                filteredOptions.add(option);
            }
        }

        updateVisibleOptions(hideSoldOut);
    }
}
