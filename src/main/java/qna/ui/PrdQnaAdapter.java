/*
 * Backs a vertical list of product Q&A rows with an AsyncListDiffer, so every change builds a new
 * list of PrdItem entries and submits it for diffing instead of changing rows in place. Each Q&A
 * becomes a QnaItem of view type 1. The list can be filled from the data manager, replaced,
 * appended to, cut to ten rows, or stripped of one view type. Binding reads the current list by
 * position and hands the item, the data manager and any payloads to the matching holder.
 */
package qna.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.SimpleLabelBinding2;
import app.common.base.RecycleAwareAdapter;
import app.productholder.PrdEmptyViewHolder;
import app.productholder.PrdOptionViewHolder2;

import com.renlavel.lottedutyfree.productdetail.detailcommon.data.PrdDetailDataManager;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.PrdItem;
import com.renlavel.lottedutyfree.productdetail.unused.qna.data.PrdQna;
import com.renlavel.lottedutyfree.productdetail.unused.qna.data.PrdQnaAnsInfoList;

import java.util.ArrayList;
import java.util.List;

public class PrdQnaAdapter extends RecycleAwareAdapter {
    /**
     * Shared empty payload list handed to bindItem when RecyclerView binds without payloads, so
     * holders always get a non-null list.
     */
    public static final ArrayList EMPTY_PAYLOADS = new ArrayList();
    /**
     * Null until setDataManager runs; submitQnaList reads it without a check, so setDataManager
     * must come before any direct call to submitQnaList.
     */
    private PrdDetailDataManager dataManager;

    /**
     * QnaItems count as the same row when their prdInqNo matches, other items when getItemId
     * matches. Contents count as unchanged only for two QnaItems with equal openYn and checked, so
     * any other pair is rebound after each submit.
     */
    private AsyncListDiffer<PrdItem> differ = new AsyncListDiffer<>(this, new DiffUtil.ItemCallback<PrdItem>() {
        @Override
        public boolean areItemsTheSame(@NonNull PrdItem oldItem, @NonNull PrdItem newItem) {
            if (oldItem instanceof QnaItem && newItem instanceof QnaItem) {
                return ((QnaItem) oldItem).qna.prdInqNo == ((QnaItem) newItem).qna.prdInqNo;
            }
            return oldItem.getItemId() == newItem.getItemId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull PrdItem oldItem, @NonNull PrdItem newItem) {
            return oldItem instanceof QnaItem && newItem instanceof QnaItem &&
                    (((QnaItem) oldItem).qna.openYn.equals(((QnaItem) newItem).qna.openYn) &&
                            ((QnaItem) oldItem).checked == ((QnaItem) newItem).checked);
        }
    });

    public PrdQnaAdapter() {
        super();
    }

    public void appendQnas(List<PrdQna> newData){
        List<PrdItem> itemList = new ArrayList<>();
        // Starts from the list the differ currently holds, so new Q&As land after the rows already
        // shown; for example 10 shown plus 5 new gives 15.
        itemList.addAll(differ.getCurrentList());
        for (PrdQna qna : newData) {
            itemList.add(new QnaItem(1, qna));
        }

        differ.submitList(itemList);
    }
    /**
     * Dispatches on the holder class; a holder of any other class, such as the empty-label holder,
     * gets no binding.
     */
    public void bindItem(RecyclerView.ViewHolder holder, final int position, List payloads) {
        final PrdItem item = differ.getCurrentList().get(position);
        if (holder instanceof PrdQnaViewHolder2) {
            PrdQnaViewHolder2 viewHolder = (PrdQnaViewHolder2) holder;
            viewHolder.bindOptionItem(dataManager, item, position, payloads);
        } else if (holder instanceof PrdOptionViewHolder2) {
            PrdOptionViewHolder2 viewHolder = (PrdOptionViewHolder2) holder;
            viewHolder.bindPosition(dataManager, item, payloads);
        }
    }
    public void submitQnaList() {
        List<PrdItem> itemList = new ArrayList<>();

        for (PrdQna item : dataManager.getQnaList()) {
            itemList.add(new QnaItem(1, item));
        }
        differ.submitList(itemList);
    }

    public void clearQnas() {
        removeItemsOfType(1);
    }
    /**
     * Keeps every item whose intValue differs from viewType; with no match, the submitted list has
     * the same items as the current one.
     */
    public void removeItemsOfType(int viewType) {
        List<PrdItem> current = differ.getCurrentList();
        List<PrdItem> updated = new ArrayList<>();
        for (PrdItem item : current) {
            if (item.intValue() != viewType) {
                updated.add(item);
            }
        }
        differ.submitList(updated);
    }
    public void replaceQnas(List<PrdQna> newData) {
        List<PrdItem> itemList = new ArrayList<>();

        for (PrdQna item : newData) {
            itemList.add(new QnaItem(1, item));
        }
        differ.submitList(itemList);
    }
    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }
    @Override
    public int getItemViewType(int position) {
        return differ.getCurrentList().get(position).intValue();
    }
    public void setDataManager(PrdDetailDataManager dataManager) {
        this.dataManager = dataManager;

        // Setting the manager also refills the list from its getQnaList.
        submitQnaList();
    }
    public void viewLessQnas() {

        // Cuts the list only when it has more than ten rows: 25 rows become the first 10, while 10
        // or fewer are left as they are.
        if (differ.getCurrentList().size() > 10) {
            List<PrdItem> items = differ.getCurrentList().subList(
                    0, 10);
            differ.submitList(items);

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem(holder,position,EMPTY_PAYLOADS);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 1: Q&A item, 2: option Q&A item, anything else: empty label
        switch (viewType){
            case 1:
                return PrdQnaViewHolder2.createViewHolder(parent);

            case 2:
                return PrdQnaOptionViewHolder.createViewHolder(parent);

            default:
                SimpleLabelBinding2 simLabelBinding = SimpleLabelBinding2.inflate(LayoutInflater.from(parent.getContext()),parent,false);
                return new PrdEmptyViewHolder(simLabelBinding);
        }

    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        bindItem(holder,position,payloads);
    }
    /**
     * Row model for one Q&A. checked starts false on every new item, so lists rebuilt by append,
     * replace or submit start unchecked.
     */
    public class QnaItem extends PrdItem {
        public PrdQna qna;
        public boolean hasAnswer = false;
        public boolean checked =false;
        public QnaItem(int viewType,PrdQna nna) {
            super(viewType);
            this.qna = nna;

            // hasAnswer is fixed at construction: it is true only when the Q&A has a non-empty
            // answer list, and false for a null Q&A.
            hasAnswer = qna != null && qna.prdQnaAnsInfoList != null && !qna.prdQnaAnsInfoList.isEmpty();
        }
    }

}
