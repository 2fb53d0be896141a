/*
 * Holds the flat list of CornerItem rows behind a RecyclerView and maps each row to a view holder
 * by its item view type. Subclasses build the rows in makeCornerList and can override
 * provideViewHolder for their own types; this base creates divider, empty-state and fake GNB rows.
 * Every bound holder receives the one shared object set through setData together with its own
 * item. insertList, insertAll, addList, removeItemByType and removeItemRange only edit the list
 * and send no change notice, so callers must notify the adapter; insert and removeItem notify on
 * their own.
 */
package com.renlavel.lottedutyfree.corner;

import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jay.widget.StickyHeaders;
import com.renlavel.lottedutyfree.corner.common.ItemTypeBase;
import com.renlavel.lottedutyfree.corner.common.viewholder.DividerViewHolder;
import com.renlavel.lottedutyfree.corner.common.viewholder.FakeGnbViewHolder;
import com.renlavel.lottedutyfree.corner.common.viewholder.FooterViewHolder;
import com.renlavel.lottedutyfree.corner.common.viewholder.NoItemViewHolder;
import com.renlavel.lottedutyfree.corner.hotsale.viewholder.HotSaleTodaySpecialViewHolder;
import com.renlavel.lottedutyfree.glide.GlideRequests;
import com.renlavel.lottedutyfree.home.data.sub_data.HomeInfo;

import java.util.ArrayList;
import java.util.List;
import com.renlavel.lottedutyfree.corner.common.model.CornerItem;

public abstract class CornerListAdapter<T> extends RecyclerView.Adapter<CornerItemViewHolder<T>> implements StickyHeaders.ViewSetup {
    private static final String TAG = CornerListAdapter.class.getSimpleName();

    /**
     * Its order is the adapter order, and list() hands out this same instance, so edits made
     * through it change what is displayed.
     */
    private final ArrayList<CornerItem> cornerItemList = new ArrayList<>(10000);
    private final GlideRequests glideManager;
    private T data;
    public View fakeGnbView;
    /**
     * Bound to the looper of the thread that constructs the adapter; subclasses post timed work
     * here, and clearTimerCallbacks drops all of it.
     */
    protected final Handler handler = new Handler();

    public void clearTimerCallbacks() {
        // A null token removes every pending callback and message posted to this handler.
        handler.removeCallbacksAndMessages(null);
    }

    public int removeItemByType(int type) {
        // Only the first row of the given type is removed, and the returned position lets the
        // caller send the matching notifyItemRemoved.
        int position = getPosition(type);
        cornerItemList.remove(position);
        return position;
    }

    @NonNull
    public CornerItemViewHolder<?> provideViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case ItemTypeBase.LISTITEM_DIVIDER:
                return DividerViewHolder.create(parent);
            case ItemTypeBase.LISTITEM_NO_ITEMS:
                return NoItemViewHolder.create(parent);
            case ItemTypeBase.LISTITEM_FAKE_GNB:
                return FakeGnbViewHolder.newInstance(parent);
        }
        return null;
    }

    public void setLayoutInflator(LayoutInflater layoutInflator) {

    }

    @Override
    public int getItemViewType(int position) {
        // Positions past the end report -1 instead of throwing.
        if (position >= cornerItemList.size()) return -1;
        else
            return cornerItemList.get(position).getItemViewType();
    }

    public abstract void makeCornerList(@NonNull List<CornerItem> itemList);

    public CornerListAdapter(GlideRequests glideManager) {
        this.glideManager = glideManager;
    }


    @Override
    public int getItemCount() {
        return cornerItemList.size();
    }


    @Override
    public CornerItemViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        CornerItemViewHolder<?> viewHolder = provideViewHolder(parent, viewType);
        // Only a non-null holder receives the Glide manager.
        if (viewHolder != null) viewHolder.setGlideRequestManager(glideManager);
        return (CornerItemViewHolder<T>) viewHolder;
    }

    @Override
    public void onBindViewHolder(CornerItemViewHolder<T> holder, int position) {
        holder.bindView(data, getItem(position));

        // Footer rows in this list are drawn without SNS links and without a top margin; this is
        // reapplied after every bind.
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerVH = (FooterViewHolder) holder;
            footerVH.hideSns();
            footerVH.removeTopMargin();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull CornerItemViewHolder<T> holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // The superclass call delegates to the two-argument onBindViewHolder, so the full bind
        // always runs first. A "today" payload then also refreshes the today-special part through
        // bindItem2, which casts the shared data to HomeInfo.
        if (payloads.contains("today") && holder instanceof HotSaleTodaySpecialViewHolder) {
            HotSaleTodaySpecialViewHolder hotSaleTodaySpecialViewHolder = (HotSaleTodaySpecialViewHolder) holder;
            hotSaleTodaySpecialViewHolder.bindItem2((HomeInfo) data, getItem(position));
        }
    }

    public CornerItem getItem(int position) {
        return cornerItemList.get(position);
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * Linear scan that returns the first index whose view type matches, or -1; for example, types
     * [3, 7, 7] with type 7 give 1.
     */
    public int getPosition(int type) {
        int size = getItemCount();
        for (int i = 0; i < size; i++) {
            int itemType = cornerItemList.get(i).getItemViewType();
            if (type == itemType) {
                return i;
            }
        }

        return -1;
    }

    public int removeItemRange(int startPosition, int itemCount) {
        if (itemCount <= 0) return 0;
        // Clamps the count to the rows left after startPosition. For example, size 10, start 8 and
        // count 5 give min(5, 2) = 2, removing positions 8 and 9, while a start at or past the end
        // gives 0.
        int removedCount = Math.max(0, Math.min(itemCount, cornerItemList.size() - startPosition));
        // Only the positions in the range are removed, even if the same instance appears elsewhere.
        if (removedCount > 0) cornerItemList.subList(startPosition, startPosition + removedCount).clear();
        return removedCount;
    }

    public void insertList(int index, CornerItem item) {
        cornerItemList.add(index, item);
    }

    public void insertAll(int index, ArrayList<? extends CornerItem> list) {
        cornerItemList.addAll(index, list);
    }

    public void addList(CornerItem item) {
        cornerItemList.add(item);
    }

    public void notifyItemChanged(CornerItem item) {
        // The position comes from indexOf, which is the first element equal to item.
        notifyItemChanged(cornerItemList.indexOf(item));
    }

    public void notifyItemChanged(CornerItem item, Object payloads) {
        notifyItemChanged(cornerItemList.indexOf(item), payloads);
    }

    public int getPosition(CornerItem item) {
        return cornerItemList.indexOf(item);
    }

    public ArrayList<CornerItem> list() {
        return cornerItemList;
    }

    /**
     * Every item that is an instance of clazz gets the new type and span count and is redrawn one
     * position at a time, so other rows are left untouched; SpanSizeProvider reads the new span
     * count on the next layout.
     */
    public void updateSpanCount(int type, int count, Class<?> clazz) {
        for (int i = 0; i < cornerItemList.size(); i++) {
            CornerItem item = cornerItemList.get(i);
            if (clazz.isInstance(item)) {
                item.setType(type);
                item.setSpanCount(count);
                notifyItemChanged(i);
            }
        }

    }

    public void removeItem(CornerItem item) {
        int index = cornerItemList.indexOf(item);
        // Absent items are ignored, and only the first equal element is removed.
        if (index > -1) {
            cornerItemList.remove(index);
            notifyItemRemoved(index);
        }
    }

    public boolean contains(CornerItem item) {
        return cornerItemList.contains(item);
    }

    public void insert(int pos, CornerItem item) {
        cornerItemList.add(pos, item);
        notifyItemInserted(pos);
    }

    @Override
    public void teardownStickyHeaderView(View stickyHeader) {

    }

    @Override
    public void setupStickyHeaderView(View stickyHeader) {
        // Only a FakeGnbView header is recorded, and the latest one replaces the earlier one both
        // here and in the tracker.
        if (stickyHeader instanceof FakeGnbView) {
            fakeGnbView = stickyHeader;
            FakeGnbTraker.getInstance().setFakeGnb(stickyHeader);
        }
    }
}
