/*
 * Drives a RecyclerView of notices grouped under title rows. setData(List) groups incoming notices
 * by getSysRegData in first-seen order. It then flattens each group into a title row (type 1003)
 * followed by its notice rows (1004) and flags the last notice of each group. It adds a
 * bottom-margin row (117) when more than two notices arrived, or a lone empty row (1005) when none
 * did. addListData appends a later page and reports each change as it makes it. arrSysReqData
 * carries the group keys between the two calls, so addListData relies on an earlier setData.
 */
package com.renlavel.lottedutyfree.triptalk.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;

import com.renlavel.lottedutyfree.glide.GlideRequests;
import com.renlavel.lottedutyfree.triptalk.data.sub.EvtTripTalkBbList;
import com.renlavel.lottedutyfree.triptalk.data.sub.TripTalkNotiData;
import com.renlavel.lottedutyfree.triptalk.fragment.notify.TripNotifyFragment;
import com.renlavel.lottedutyfree.triptalk.module.TripTalkBottomMarginViewHolder;
import com.renlavel.lottedutyfree.triptalk.module.TripTalkNotiEmptyViewHolder;
import com.renlavel.lottedutyfree.triptalk.module.TripTalkNotiIemViewHolder;
import com.renlavel.lottedutyfree.triptalk.module.TripTalkNotiTileViewHolder;
import com.renlavel.lottedutyfree.triptalk.module.TriptalkBaseViewHolder;
import com.renlavel.lottedutyfree.triptalk.type.TripTalkBaseItem;
import com.renlavel.lottedutyfree.util.TraceLog;

import java.util.ArrayList;
import java.util.List;

public class TriptalkNotifyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private String TAG = getClass().getSimpleName();
    private Context mContext;
    private GlideRequests glideRequestManager;
    private ArrayList<TripTalkBaseItem> moduleList = new ArrayList<>();
    /**
     * Passed to each notice row as its depth and to the empty row as its empty type; it is read
     * only when rows are bound.
     */
    private int     selectTapPos = 0;
    private TripNotifyFragment.OnBbcSelectListener listener;
    /**
     * Seven strings read only by the no-argument setData.
     */
    private String[] temp = {"2017.07.10","2017.07.11","2017.07.12","2017.07.13","2017.07.14","2017.07.15","2017.07.16"};

    /**
     * Group keys in first-seen order. Within setData, listParsingData index i holds the group for
     * key i, so indexOf on keys finds the group.
     */
    private ArrayList<String>            arrSysReqData   = new ArrayList<>();
    private ArrayList<TripTalkNotiData>  listParsingData = new ArrayList<>();
    /**
     * After an addListData call this refers to the same list object as listParsingData.
     */
    private ArrayList<TripTalkNotiData>  listParsingDataTemp = new ArrayList<>();

    /**
     * Keeps only the context, Glide manager and tab position; rows come later from setData or
     * addListData.
     */
    public TriptalkNotifyAdapter(Context mContext, EvtTripTalkBbList dataList, String TabType, GlideRequests glideRequestManager, int selectTapPos) {
        this.mContext            = mContext;
        this.glideRequestManager = glideRequestManager;
        this.selectTapPos = selectTapPos;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // The codes match the view types that setData and addListData give TripTalkBaseItem rows.
        switch (viewType) {
            case 1005:  // empty notice
                holder = TripTalkNotiEmptyViewHolder.createViewHolder(parent);
                break;
            case 1003:  // date title
                holder = TripTalkNotiTileViewHolder.create(parent);
                break;
            case 1004:   // notice item
                holder = TripTalkNotiIemViewHolder.create(parent);
                break;
            case 117:   // bottom margin
                holder = TripTalkBottomMarginViewHolder.create(parent);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The three specific checks come before the general TriptalkBaseViewHolder branch, so they
        // take precedence for any holder that matches both.
        if(holder instanceof TripTalkBottomMarginViewHolder){
            TripTalkBottomMarginViewHolder bm = (TripTalkBottomMarginViewHolder) holder;
            bm.setImageManager(glideRequestManager);
            bm.bindData(null,position);
        }else if (holder instanceof TripTalkNotiIemViewHolder) {
            TripTalkNotiIemViewHolder notiIemViewHolder = (TripTalkNotiIemViewHolder) holder;
            notiIemViewHolder.setup(glideRequestManager, mContext);
            notiIemViewHolder.setDepth(selectTapPos);
            notiIemViewHolder.setNotifyListener(listener);
            // Notice rows receive the whole item, while the last branch binds only the item's
            // getData().
            notiIemViewHolder.bindData(moduleList.get(position), position);
        } else if (holder instanceof TripTalkNotiEmptyViewHolder) {
            TripTalkNotiEmptyViewHolder emptyViewHolder = (TripTalkNotiEmptyViewHolder) holder;
            emptyViewHolder.setEmptyType(selectTapPos);
            emptyViewHolder.bindData(null, position);
        } else if (holder instanceof TriptalkBaseViewHolder) {
            TriptalkBaseViewHolder viewHolderBase = (TriptalkBaseViewHolder) holder;
            viewHolderBase.bindData(moduleList.get(position).getData(), position);
        }

    }

    @Override
    public int getItemCount() {
        // Returns 0 both for a null list and for an empty one.
        if (moduleList != null && moduleList.size() != 0)
            return moduleList.size();
        else
            return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The row item carries its own view type, so the list order alone decides which holder
        // each position gets.
        return moduleList.get(position).getItemViewType();
    }

    /** Set before the rows are bound; each notice row hands its taps to it. */
    public void setListener(TripNotifyFragment.OnBbcSelectListener listener) {
        this.listener = listener;
    }

    /** The rows themselves, not a copy: removing from it removes the row. */
    public ArrayList<TripTalkBaseItem> getItems() {
        return moduleList;
    }

    /**
     * Appends at the end and reports nothing to the RecyclerView.
     */
    public void initModule(TripTalkBaseItem tripTalkBaseItem) {
        moduleList.add(tripTalkBaseItem);
    }

    /**
     * Inserts at position and shifts later rows down; nothing is reported to the RecyclerView.
     */
    public void addModule(int position, TripTalkBaseItem tripTalkBaseItem) {
        moduleList.add(position, tripTalkBaseItem);
    }


    /**
     * Rebuilds the rows from temp alone. Each of its seven strings gives a title row and five
     * notice rows with that string as data, 42 rows in all. Only the first group's notices show
     * the time, and nothing is reported to the RecyclerView.
     */
    public void setData() {      // 임시 데이터
        moduleList.clear();
        arrSysReqData.clear();
        int i = 0;
        for(String str : temp) {
            TripTalkBaseItem titleRow = new TripTalkBaseItem(1003);
            titleRow.setData(str);
            moduleList.add(titleRow);
            for(int j = 0; j< 5; j++) {
                TripTalkBaseItem noticeRow = new TripTalkBaseItem(1004);
                noticeRow.setData(str);
                if(i == 0) noticeRow.setIsNOtiTImeVisible(true);
                else       noticeRow.setIsNOtiTImeVisible(false);
                moduleList.add(noticeRow);
            }
            i++;
        }
    }

    public void setData(List<EvtTripTalkBbList> dataList) {
        // The old size is taken before clearing so the removal can be reported over the right
        // range.
        int originArrSize = moduleList.size();
        moduleList.clear();
        arrSysReqData.clear();
        listParsingData.clear();

        // The removal is reported here. The rows added below are reported at the end of this
        // method.
        if (originArrSize > 0) notifyItemRangeRemoved(0, originArrSize);
        if(dataList == null || dataList.size() == 0) {
            TripTalkBaseItem bbListEmpty = new TripTalkBaseItem(1005);
            moduleList.add(bbListEmpty);
        }else {
            for (EvtTripTalkBbList list : dataList) {
                // A key seen earlier adds the notice to that key's group; a new key adds both a
                // key and a group at the same index, which keeps the two lists aligned.
                if (arrSysReqData.size() != 0

                        && arrSysReqData.contains(list.getSysRegData())) {
                    if (arrSysReqData.contains(list.getSysRegData())) {
                        int index = arrSysReqData.indexOf(list.getSysRegData());
                        if (index >= 0) listParsingData.get(index).setArrDataList(list);
                    }
                } else {
                        arrSysReqData.add(list.getSysRegData());
                        TripTalkNotiData addData = new TripTalkNotiData();
                        addData.setStrTitle(list.getSysRegData());
                        addData.setArrDataList(list);
                        listParsingData.add(addData);
                }
            }

            // Worked example: notices with keys A, B, A give groups A[n1, n3] and B[n2]. The rows
            // are title A, n1, n3 (last), title B, n2 (last), then a bottom margin because three
            // notices exceed two, so six rows.
            int depth1 = 0;
            for (TripTalkNotiData notiGroup : listParsingData) {
                TripTalkBaseItem titleRow = new TripTalkBaseItem(1003);
                titleRow.setData(notiGroup.getStrTitle());
                moduleList.add(titleRow);

                int depth2 = 0;
                int Size = notiGroup.getArrDataList().size();
                for (EvtTripTalkBbList notice : notiGroup.getArrDataList()) {
                    TripTalkBaseItem noticeRow = new TripTalkBaseItem(1004);
                    noticeRow.setStrNotiTitle(notice.getSysRegData());
                    noticeRow.setData(notice);
                    // Only notices in the first group show the time.
                    if(depth1 == 0) noticeRow.setIsNOtiTImeVisible(true);
                    else            noticeRow.setIsNOtiTImeVisible(false);
                    if ((Size - 1) == depth2) noticeRow.setIsLastIndex(true);
                    else                          noticeRow.setIsLastIndex(false);
                    moduleList.add(noticeRow);
                    depth2++;
                }
                depth1++;
            }

            // The test counts notices in dataList, not groups.
            if(dataList.size() > 2){
                TripTalkBaseItem bottomMarginRow = new TripTalkBaseItem(117);
                moduleList.add(bottomMarginRow);
            }
        }
        // The whole new list is reported as inserted from row 0, matching the removal reported
        // above.
        notifyItemRangeInserted(0, moduleList.size());
    }

    /**
     * Appends more notices after the current rows. A notice whose key was known before the call
     * joins the existing rows: it goes in just before the final row and takes the last-index flag.
     * Notices with new keys form new groups, which are inserted before that final row.
     */
    public void addListData(List<EvtTripTalkBbList> dataList) {
        // A list holding only the empty notice has no rows to join, so it is rebuilt from the page.
        if (moduleList.size() == 1 && moduleList.get(0).getItemViewType() == 1005) {
            setData(dataList);
            return;
        }
        // Both names now refer to one list, and clearing it drops the groups from setData while
        // their keys stay in arrSysReqData. From here on, listParsingData holds only groups for
        // keys new to this call.
        listParsingDataTemp = listParsingData;
        listParsingDataTemp.clear();

        int originSize    = moduleList.size();
        // Keys at an index below this count existed before the call; newer keys sit at or above
        // it.
        int arrSYsSize    = arrSysReqData.size();
        // This is the row just before the final row. For rows [title A, n1, n2, margin] of size 4,
        // it is 2, i.e. n2.
        int isFirstHeaderCheck = originSize - 2;

        if (dataList != null && dataList.size() > 0) {

            for (EvtTripTalkBbList list : dataList) {
                if (!arrSysReqData.contains(list.getSysRegData())) {
                        arrSysReqData.add(list.getSysRegData());
                        TripTalkNotiData addData = new TripTalkNotiData();
                        addData.setStrTitle(list.getSysRegData());
                        addData.setArrDataList(list);
                        listParsingData.add(addData);

                } else {
                    if (arrSysReqData.contains(list.getSysRegData())) {
                        int index = arrSysReqData.indexOf(list.getSysRegData());

                        // Here the key existed before this call.
                        if (index < arrSYsSize) {
                            TraceLog.WW(TAG,"isFirstHeaderCheck arrSysReqData index : "+isFirstHeaderCheck);
                            // The previous last notice loses its flag, because the new notice
                            // placed after it becomes the last one.
                            if (moduleList.get(isFirstHeaderCheck).getIsLastIndex()) {
                                moduleList.get(isFirstHeaderCheck).setLastIndex(false);
                                notifyItemChanged(isFirstHeaderCheck);
                            }
                            TripTalkBaseItem noticeRow = new TripTalkBaseItem(1004);
                            noticeRow.setStrNotiTitle(list.getSysRegData());
                            noticeRow.setData(list);
                            noticeRow.setLastIndex(true);
                            int modulesize = moduleList.size() - 1;
                            moduleList.add(modulesize, noticeRow);
                            notifyItemInserted(modulesize);
                            // Now points at the inserted notice, so new groups are inserted right
                            // after it, in front of the final row.
                            isFirstHeaderCheck = moduleList.size() - 2;

                        } else {
                            // Here the key first appeared earlier in this same page. Subtracting
                            // the old key count maps it into listParsingData: with three old keys,
                            // the key at index 4 is group 1.
                            index = index - arrSYsSize;
                            // Keys known before this call are handled above, so the index here is
                            // not negative.
                            listParsingData.get(index).setArrDataList(list);
                        }
                    }
                }
            }

            // New groups are flattened as in setData, except that no time flag is set and only the
            // last notice of each group gets a flag.
            ArrayList<TripTalkBaseItem> arrData = new ArrayList<>();
            for (TripTalkNotiData notiGroup : listParsingData) {
                TripTalkBaseItem titleRow = new TripTalkBaseItem(1003);
                titleRow.setData(notiGroup.getStrTitle());
                arrData.add(titleRow);

                int depth2 = 0;
                int Size = notiGroup.getArrDataList().size();

                for (EvtTripTalkBbList notice : notiGroup.getArrDataList()) {
                    TripTalkBaseItem noticeRow = new TripTalkBaseItem(1004);
                    noticeRow.setStrNotiTitle(notice.getSysRegData());
                    noticeRow.setData(notice);
                    if ((Size - 1) == depth2) noticeRow.setIsLastIndex(true);
                    arrData.add(noticeRow);
                    depth2++;
                }
            }

            // Worked example: rows [title A, n1, n2, margin] and a page with a new key B holding
            // n3 give arrData [title B, n3], inserted at 3. The result is [title A, n1, n2, title
            // B, n3, margin].
            moduleList.addAll(isFirstHeaderCheck + 1, arrData);
            notifyItemRangeInserted(isFirstHeaderCheck + 1, arrData.size());
        }
    }

    public int getBottomPosition() {
        // Equals the row count, one past the last valid position.
        return moduleList.size();
    }

    public void selectTapPos(int tabPos) {
        // Takes effect only on rows bound afterwards; nothing is reported to the RecyclerView
        // here.
        selectTapPos = tabPos;
    }
}
