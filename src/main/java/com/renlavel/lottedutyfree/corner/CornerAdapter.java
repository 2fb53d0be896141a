/*
 * Holds the flat list of CornerItem rows behind a corner RecyclerView, plus one shared data object
 * of type T that every holder gets on bind. Each row's view type comes from its CornerItem, and
 * onCreateViewHolder asks createViewHolderForType for a matching holder, then hands it the image
 * request manager. Only insertItem, removeItem, notifyItemUpdated and updateItemsOfType notify
 * RecyclerView. addItem, addAllItems, addItemWithoutNotify, removeItemsFrom and edits through
 * getItems leave notifying to the caller. A sticky header view of type StickyHeaderView is also
 * registered with StickyHeaderHelper.
 */
package com.renlavel.lottedutyfree.corner;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jay.widget.StickyHeaders;
import com.renlavel.lottedutyfree.corner.common.model.CornerItem;
import com.renlavel.lottedutyfree.corner.common.viewholder.DividerViewHolder;
import com.renlavel.lottedutyfree.corner.common.viewholder.GnbSpaceViewHolder;
import com.renlavel.lottedutyfree.privatesetting.viewholder.LoginFooterViewHolder;
import com.renlavel.lottedutyfree.corner.common.viewholder.NoItemViewHolder;
import com.renlavel.lottedutyfree.corner.hotsale.viewholder.HotSaleTodaySpecialViewHolder;
import com.renlavel.lottedutyfree.glide.ImageRequestManager;
import com.renlavel.lottedutyfree.home.data.sub_data.HomeInfo;

import java.util.ArrayList;
import java.util.List;

public abstract class CornerAdapter<T> extends RecyclerView.Adapter<CornerViewHolder<T>> implements StickyHeaders.ViewSetup {
    /**
     * Presized to 10000 slots; this list alone backs getItemCount, getItemViewType and binding.
     */
    private final ArrayList<CornerItem> items = new ArrayList<>(10000);
    /**
     * Built on the thread that creates the adapter, so posted work runs on that thread's looper.
     */
    protected final Handler handler = new Handler();
    public View stickyHeaderView;
    private final ImageRequestManager requestManager;
    /**
     * Shared by every row; it is set through setData and passed unchanged to each holder's
     * bindItem.
     */
    private T data;

    public CornerAdapter(ImageRequestManager requestManager) {
        this.requestManager = requestManager;
    }

    public void addItem(CornerItem item) {
        items.add(item);
    }

    public void cancelPendingCallbacks() {
        // A null token matches every callback and message, so all work posted to this handler is
        // dropped at once.
        handler.removeCallbacksAndMessages(null);
    }

    public boolean containsItem(CornerItem item) {
        return items.contains(item);
    }

    public CornerItem getItem(int position) {
        return items.get(position);
    }

    public int indexOfItem(CornerItem item) {
        return items.indexOf(item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {

        // NOTE: make sure item at position still exists
        if (position >= items.size()) {
            // -1 reaches the default branch of the base createViewHolderForType, which returns
            // null.
            return -1;
        }

        return items.get(position).getItemViewType();
    }

    public void insertItem(int position, CornerItem item) {
        items.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * Later rows shift down and nothing is notified, so the caller must notify the range itself,
     * e.g. notifyItemRangeInserted(position, newItems.size()).
     */
    public void addAllItems(int position, ArrayList<? extends CornerItem> newItems) {
        items.addAll(position, newItems);
    }

    public void addItemWithoutNotify(int position, CornerItem item) {
        items.add(position, item);
    }

    public ArrayList<CornerItem> getItems() {
        return items;
    }

    public void notifyItemUpdated(CornerItem item) {
        // Position comes from equals-based indexOf, so the first equal item is the one refreshed.
        notifyItemChanged(items.indexOf(item));
    }

    @Override
    public void onBindViewHolder(CornerViewHolder<T> holder, int position) {
        holder.bindItem(data, getItem(position));

        if (holder instanceof LoginFooterViewHolder) {
            LoginFooterViewHolder viewHolder = (LoginFooterViewHolder) holder;
            viewHolder.resume();
            viewHolder.pause();
        }
    }

    @Override
    public void onBindViewHolder(CornerViewHolder<T> holder, int position, List<Object> payloads) {
        // The default payload bind calls the two-argument onBindViewHolder above, so a full bind
        // always runs first; a "today" payload then adds a second bind for
        // HotSaleTodaySpecialViewHolder.
        super.onBindViewHolder(holder, position, payloads);
        if (payloads.contains("today")) {
            if (holder instanceof HotSaleTodaySpecialViewHolder) {
                HotSaleTodaySpecialViewHolder viewHolder = (HotSaleTodaySpecialViewHolder) holder;
                // The cast requires the adapter holding this row to carry a HomeInfo as its data.
                viewHolder.bindItem2((HomeInfo) data, getItem(position));
            }
        }
    }

    @Override
    public CornerViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        CornerViewHolder<?> holder = createViewHolderForType(parent, viewType);

        // Unknown types give null from createViewHolderForType, so the request manager is set only
        // on real holders.
        if (holder != null) {
            holder.setRequestManager(requestManager);
        }

        return (CornerViewHolder<T>) holder;
    }

    /**
     * Maps the three shared row types; subclasses can override it to add their own view types.
     */
    public CornerViewHolder<?> createViewHolderForType(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 101:
                return GnbSpaceViewHolder.create(parent);
            case 189:
                return DividerViewHolder.create(parent);
            case 180:
                return NoItemViewHolder.create(parent);
            default:
                return null;
        }
    }

    public void removeItem(CornerItem item) {
        int index = items.indexOf(item);
        // Only the first equal item is removed; a missing item changes nothing.
        if (index > -1) {
            items.remove(index);
            notifyItemRemoved(index);
            return;
        }
    }

    public int removeItemsFrom(int startIndex, int count) {
        if (count <= 0) {
            return 0;
        }

        // Clamps count to the rows left after startIndex: with 12 items, startIndex 10 and count
        // 5, min(5, 2) gives 2 and rows 10 and 11 are cleared; with startIndex 15, min gives -3
        // and max makes it 0. The count is returned so the caller can notify, since this method
        // does not.
        int removedCount = Math.max(0, Math.min(count, items.size() - startIndex));

        if (removedCount > 0) items.subList(startIndex, startIndex + removedCount).clear();
        return removedCount;
    }

    public void setData(T baseData) {
        this.data = baseData;
    }

    public void setInflater(LayoutInflater inflater) {

    }

    @Override
    public void setupStickyHeaderView(View stickyHeader) {
        // Other view types are ignored, so neither the field nor the helper changes for them.
        if (stickyHeader instanceof StickyHeaderView) {
            stickyHeaderView = stickyHeader;
            StickyHeaderHelper.getInstance().setHeaderView(stickyHeader);
        }
    }

    @Override
    public void teardownStickyHeaderView(View stickyHeader) {

    }

    /**
     * Every row that is an instance of aClass gets the new type and span count and is refreshed on
     * its own.
     */
    public void updateItemsOfType(int type, int spanSize, Class<?> aClass) {
        for (int i = 0; i < items.size(); i++) {
            CornerItem item = items.get(i);
            if (aClass.isInstance(item)) {
                item.setType(type);
                item.setSpanCount(spanSize);
                notifyItemChanged(i);
            }
        }
    }
}
