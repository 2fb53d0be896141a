/*
 * Adapts a list of matched product options to RecyclerView rows. Each holder is created with the
 * popup width and narrows its text to that width minus 28dp. Binding writes a label built from the
 * option's name and option number.
 */
package com.renlavel.lottedutyfree.productdetail.util;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.PcsMatchPrdOpt;
import com.renlavel.lottedutyfree.util.DisplayUtil;

import java.util.ArrayList;

class pcsPopUpAdapter extends RecyclerView.Adapter<pcsPopUpAdapter.viewHolder> {
    private ArrayList<PcsMatchPrdOpt> items;
    private int width;

    public pcsPopUpAdapter(ArrayList<PcsMatchPrdOpt> items, int width) {
        this.items = items;
        this.width = width;
    }

    @Override
    public void onBindViewHolder(@NonNull viewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @NonNull
    @Override
    public viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Inflated against the parent without attaching, so the row gets layout params suited to
        // the list.
        View view = layoutInflater.inflate(R.layout.pcspopup_item, parent, false);
        viewHolder displayHolder = new viewHolder(view, width);
        return displayHolder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class viewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text)
        TextView text;

        viewHolder(View itemView, int width) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ViewGroup.LayoutParams textParams = text.getLayoutParams();
            // For example, a width of 600px at density 2 makes 28dp equal 56px, so the text is
            // 544px wide. The width is fixed per holder when it is created.
            textParams.width = width - DisplayUtil.dpToPx(itemView.getContext(),28);
            text.setLayoutParams(textParams);
            text.requestLayout();
        }

        public void bind(PcsMatchPrdOpt item) {
            String printText = "";
            /**
             * 리스트 텍스트 설정
             */
            if(!TextUtils.isEmpty(item.getPrdNm()) && !TextUtils.isEmpty(item.getPrdOptNo())){
                printText = item.getPrdNm() + " " + item.getPrdOptNo();
            }
            // Runs only when one or both are empty. The non-empty value is used alone, and if both
            // are empty the text stays the empty string.
            if(TextUtils.isEmpty(item.getPrdNm()) || TextUtils.isEmpty(item.getPrdOptNo())){
                if(!TextUtils.isEmpty(item.getPrdNm())){
                    printText = item.getPrdNm();
                }
                if(!TextUtils.isEmpty(item.getPrdOptNo())){
                    printText = item.getPrdOptNo();
                }
            }
            text.setText(printText);
        }
    }
}
