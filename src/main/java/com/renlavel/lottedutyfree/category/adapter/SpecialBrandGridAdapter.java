/*
 * Shows brand groups in the special brand grid item layout through a RecyclerView, capped at 15
 * visible items until view-more is switched on. setDataSet stores the list, getItemCount decides
 * how many items RecyclerView asks for, and each bind goes through SpecialBrandViewHolder. Unlike
 * StoreGridAdapter it adds no filler cells and handles no clicks.
 */
package com.renlavel.lottedutyfree.category.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.category.model.DispConrContImgInfo;
import com.renlavel.lottedutyfree.category.model.DispConrGrpInfoLst;

import java.util.ArrayList;
import java.util.List;

/**
 * grid view adapter
 */
@Deprecated
public class SpecialBrandGridAdapter extends RecyclerView.Adapter {
    private final String TAG = SpecialBrandGridAdapter.class.getSimpleName();
    /**
     * Replaced by the caller's own list in setDataSet, not copied into this one.
     */
    private List<DispConrGrpInfoLst> dataSet = new ArrayList<>(50);
    private boolean viewMore = false;

    /**
     * view holder 생성
     *
     * @param viewGroup view group
     * @param i         리스트 인덱스
     * @return view holder
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        Context context = viewGroup.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View itemView = layoutInflater.inflate(R.layout.category_special_brand_grid_item, viewGroup, false);
        return new SpecialBrandViewHolder(itemView);
    }

    /**
     * holder binding
     *
     * @param holder   view holder
     * @param position 리스트 포지션
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder != null && holder instanceof SpecialBrandViewHolder) {
            ((SpecialBrandViewHolder) holder).bindData(dataSet.get(position));
        }
    }

    /**
     * view holder
     */
    class SpecialBrandViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public SpecialBrandViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.brand_image);
        }

        /**
         * data binding
         *
         * @param brandGroupData data
         */
        public void bindData(DispConrGrpInfoLst brandGroupData) {
            // 브랜드 이미지
            DispConrContImgInfo contImgInfo = brandGroupData.dispConrContInfoLst.get(1).dispConrContImgInfoList.get(0);
            // The path needs the group's second content entry and that entry's first image; a
            // group with fewer entries, or an empty image list, makes the get calls above throw.
            // The path has no base URL and is only logged, while the tile shows the bundled
            // category_brand_sample drawable.
            String image_url = contImgInfo.contsImgFilePathNm + contImgInfo.contsImgSysFileNm;
            Log.d(TAG, "image url:" + image_url);
            Glide.with(imageView).load(R.drawable.category_brand_sample).into(imageView);
        }
    }

    /**
     * item count
     *
     * @return view size
     */
    @Override
    public int getItemCount() {
        if (dataSet != null) {
            int currentSize = dataSet.size();
            // Lists of up to 15 are shown whole; longer ones show 15 until viewMore is set. For
            // example, 20 groups give 15, or 20 after setViewMore(true).
            if (currentSize <= 15) {
                return currentSize;
            } else {
                return (viewMore) ? currentSize : 15;
            }
        } else {
            return 0;
        }
    }

    public int getRealCount() {
        return (dataSet != null) ? dataSet.size() : 0;
    }

    /**
     * True when the real list is longer than the 15-item cap, that is, when view-more has
     * something to reveal.
     */
    public boolean isHaveMoreItem() {
        return (getRealCount() > 15);
    }

    public void setViewMore(boolean viewMore) {
        this.viewMore = viewMore;
        notifyDataSetChanged();
    }

    /**
     * data set for adapter
     *
     * @param dataSet 리스트 data
     */
    public void setDataSet(List<DispConrGrpInfoLst> dataSet) {
        // A null list is ignored and the previous data kept. No notify is sent here, so the grid
        // refreshes only on the next notify, such as the one in setViewMore.
        if (dataSet != null) {
            this.dataSet = dataSet;
        }
    }
}
