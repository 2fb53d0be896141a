/*
 * Builds a popup holding a list of PcsMatchPrdOpt entries. createPopup inflates the layout. The
 * constructor then finds the RecyclerView, caps its height when the list is long, and attaches a
 * pcsPopUpAdapter built from the entries and pcsPosition.
 */
package com.renlavel.lottedutyfree.productdetail.detailcommon.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.common.util.DensityUtils;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.PcsMatchPrdOpt;

import res.LayoutIds;
import app.res.ResourceIds;

import java.util.ArrayList;

public class PcsPopupView {

    public View popupView;
    private RecyclerView recyclerView;
    private ArrayList<PcsMatchPrdOpt> contentTxt;
    private pcsPopUpAdapter adapter;

    /**
     * contentTxt must not be null, because its size is read before the adapter is made.
     */
    public PcsPopupView(View popupView, ArrayList<PcsMatchPrdOpt> contentTxt, int pcsPosition) {
        this.popupView = popupView;
        this.contentTxt = contentTxt;
        recyclerView = popupView.findViewById(ResourceIds.pcs_popup_list);

        ViewGroup.LayoutParams params = recyclerView.getLayoutParams();

        // Limit the list height when there are more than 7 entries
        if (this.contentTxt.size() > 7) {
            // Eight or more entries fix the height at 140 dp converted to pixels; seven or fewer
            // keep the height from the layout.
            params.height = DensityUtils.dpToPx(popupView.getContext(), 140.0F);
        }

        // Setting the params back and requesting layout makes any changed height take effect.
        recyclerView.setLayoutParams(params);
        recyclerView.requestLayout();

        adapter = new pcsPopUpAdapter(contentTxt, pcsPosition);
        recyclerView.setAdapter(adapter);
    }

    public static PcsPopupView createPopup(final Context context, final ArrayList<PcsMatchPrdOpt> contentTxt, final int pcsPosition) {
        View pcsView = LayoutInflater.from(context).inflate(LayoutIds.pcs_popup_view, null);
        return new PcsPopupView(pcsView, contentTxt, pcsPosition);
    }
}
