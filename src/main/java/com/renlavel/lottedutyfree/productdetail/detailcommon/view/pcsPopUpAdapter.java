/*
 * Lists PcsMatchPrdOpt entries as single lines of text in a RecyclerView, one row per list entry.
 * Each row's text view is sized from the width given to the adapter, and bindView builds the line
 * from the entry's getPrdNm and getPrdOptNo values.
 */
package com.renlavel.lottedutyfree.productdetail.detailcommon.view;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.SingleTextBinding;

import com.renlavel.lottedutyfree.common.util.DensityUtils;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.PcsMatchPrdOpt;

import java.util.ArrayList;

class pcsPopUpAdapter extends RecyclerView.Adapter<pcsPopUpAdapter.viewHolder> {
    /**
     * Held by reference and read for the item count, so changes to the list show only after an
     * adapter notify call.
     */
    private ArrayList<PcsMatchPrdOpt> contentTxt;
    /**
     * Width in pixels that the row text is fitted to, read each time a holder is created.
     */
    private int width;
    public pcsPopUpAdapter(ArrayList<PcsMatchPrdOpt> ContentTxt, int width){
        this.contentTxt = ContentTxt;
        this.width = width;
    }
    @Override
    public int getItemCount() {
        return contentTxt.size();
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {
        holder.bindView(contentTxt.get(position));
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SingleTextBinding b = SingleTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new viewHolder(b, this.width);
    }

    public static class viewHolder extends RecyclerView.ViewHolder{
        private SingleTextBinding binding;
        viewHolder(@NonNull SingleTextBinding binding, int width) {
            super(binding.getRoot());
            this.binding = binding;
            ViewGroup.LayoutParams layoutParams = binding.text.getLayoutParams();
            // Leaves 28dp of the given width unused, e.g. a width of 1000px at density 3.0 gives a
            // text width of 1000 - 84 = 916px.
            layoutParams.width = width - DensityUtils.dpToPx(itemView.getContext() ,28.0F);
            binding.text.setLayoutParams(layoutParams);
            binding.text.requestLayout();
        }
        public void bindView(PcsMatchPrdOpt pcsMatchPrdOpt){
            String result = "";
            // When both values are present the line is the name, a slash, then the option, e.g.
            // prdNm A and prdOptNo 12 give A / 12.
            if(!TextUtils.isEmpty(pcsMatchPrdOpt.getPrdNm()) && !TextUtils.isEmpty(pcsMatchPrdOpt.getPrdOptNo())){
                result = pcsMatchPrdOpt.getPrdNm() + " / " + pcsMatchPrdOpt.getPrdOptNo();
            }

            // If either value is empty, the non-empty one is shown alone; if both are empty, the
            // line is the empty string, which clears any text left from a recycled row.
            if(TextUtils.isEmpty(pcsMatchPrdOpt.getPrdNm()) || TextUtils.isEmpty(pcsMatchPrdOpt.getPrdOptNo())){
                if(!TextUtils.isEmpty(pcsMatchPrdOpt.getPrdNm()))
                    result = pcsMatchPrdOpt.getPrdNm();
                if(!TextUtils.isEmpty(pcsMatchPrdOpt.getPrdOptNo()))
                    result = pcsMatchPrdOpt.getPrdOptNo();
            }
            binding.text.setText(result);
        }
    }
}
