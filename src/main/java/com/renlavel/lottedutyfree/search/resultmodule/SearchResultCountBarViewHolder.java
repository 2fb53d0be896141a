/*
 * Shows a search result count bar as two numbers, the count shown so far and the total, both taken
 * from the item's paging info. The shown count is the page size times the current page, capped at
 * the total. Event lists past page one get four extra, and goods lists also get a small negative
 * top margin.
 */
package com.renlavel.lottedutyfree.search.resultmodule;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.search.resultmodel.CountBarItems;

public class SearchResultCountBarViewHolder extends SearchResultViewHolder<CountBarItems> {
    public static RecyclerView.ViewHolder newInstance(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_result_count_bar_layout, parent, false);
        return new SearchResultCountBarViewHolder(view);
    }

    @BindView(R.id.tv_search_result_count_bar_now) TextView txtNow;
    @BindView(R.id.tv_search_result_count_bar_total) TextView txtTotal;
    @BindView(R.id.count_bar_top_line) View topLine;


    public SearchResultCountBarViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(CountBarItems item) {
        // Without paging info nothing is set, so the texts keep whatever the layout or an earlier
        // bind left.
        if (item != null && item.getPagingInfo() != null) {
            String itemType = item.getItemType();
            if (!TextUtils.isEmpty(itemType) && itemType.equals("GOODS")) {
                ConstraintLayout cl = itemView.findViewById(R.id.cl_count_bar);
                ((ViewGroup.MarginLayoutParams) cl.getLayoutParams()).topMargin = -3;
            }
            int cntPerPage = item.getPagingInfo().getCntPerPage();
            int curPageNo = item.getPagingInfo().getCurPageNo();
            int totCnt = item.getPagingInfo().getTotCnt();

            int now;
            if ("EVENT".equals(itemType) && curPageNo > 1) {
                // For example, 20 per page on page 2 of 100 gives 20 * 2 + 4 = 44; on page 1 the
                // else branch gives 20 instead.
                now = cntPerPage * curPageNo + 4;

                if (now >= totCnt) {
                    now = totCnt;
                }
            } else {
                now = cntPerPage * curPageNo;

                // For example, 20 per page on page 3 with 50 in total gives 60, which is capped to
                // 50.
                if (now >= totCnt) {
                    now = totCnt;
                }
            }

            txtNow.setText(now+"");

            txtTotal.setText(totCnt+"");
        }
    }
}
