/*
 * Builds a popup view that lists matched product options. create inflates the layout, and the
 * constructor sizes the list and gives the options and a width to pcsPopUpAdapter, which renders
 * one text row per option. The same list reference the caller passes is the one the adapter reads.
 */
package com.renlavel.lottedutyfree.productdetail.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.PcsMatchPrdOpt;
import com.renlavel.lottedutyfree.util.DisplayUtil;

import java.util.ArrayList;

public class PcsPopupView {
    public View view;
    private ArrayList<PcsMatchPrdOpt> options;
    private RecyclerView recyclerView;
    private pcsPopUpAdapter adapter;

    public PcsPopupView(View view, ArrayList<PcsMatchPrdOpt> options, int width) {
        this.view = view;
        this.options = options;
        recyclerView = view.findViewById(R.id.recyclerview);
        ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
        // Above seven options the list height is held at 140dp so it scrolls; with seven or fewer,
        // the layout's own height stays. options must not be null.
        if(options.size() > 7){
            params.height = DisplayUtil.dpToPx(view.getContext() , 140);
        }
        recyclerView.setLayoutParams(params);
        recyclerView.requestLayout();
        adapter = new pcsPopUpAdapter(this.options, width);
        recyclerView.setAdapter(adapter);
    }

    public static PcsPopupView create(Context context, ArrayList<PcsMatchPrdOpt> options, int width) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.product_detail_pcs_popup_view, null);
        return new PcsPopupView(view, options, width);
    }
}
