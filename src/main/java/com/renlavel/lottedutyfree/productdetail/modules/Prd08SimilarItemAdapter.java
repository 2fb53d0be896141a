/*
 * Adapter for a horizontal row of related products, drawn from a list of WithPrd entries. Each row
 * shows the product image (or a placeholder for missing images or adult products), two brand
 * labels and the product name. The constructor fixes one item width from the list size, and
 * onCreateViewHolder applies it to every inflated row. Taps go through ItemClickListener, which
 * posts a link, alert or adult-check event on the default EventBus instead of navigating directly.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.DefineUrl;
import com.renlavel.lottedutyfree.common.event.ShowAlertMessageEvent;
import com.renlavel.lottedutyfree.common.link.AdultEvent;
import com.renlavel.lottedutyfree.common.link.PrdLinkInfo;
import com.renlavel.lottedutyfree.glide.DrawableImageViewTarget;
import com.renlavel.lottedutyfree.glide.GlideRequests;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdImg;
import com.renlavel.lottedutyfree.productdetail.data.WithPrd;
import com.renlavel.lottedutyfree.util.AdultPrdUtil;
import com.renlavel.lottedutyfree.util.SizeUtil;
import com.renlavel.lottedutyfree.util.TextUtil;
import com.renlavel.lottedutyfree.util.Util;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Deprecated
public class Prd08SimilarItemAdapter extends RecyclerView.Adapter {

    protected String baseUrl;

    private List<WithPrd> prdLists;
    /**
     * Cached once in the constructor and returned by getItemCount. Later changes to prdLists are
     * not counted, and a null list gives 0 rows.
     */
    protected int size = 0;

    protected GlideRequests glideRequestManager;
    private String eventCategory, eventAction;
    /**
     * Shared pixel width for every row, decided once so that all rows match.
     */
    private final int layoutWidth;

    public Prd08SimilarItemAdapter(String baseUrl, List<WithPrd> prdList, GlideRequests glideRequestManager, String eventCategory, String eventAction) {
        this.baseUrl = baseUrl;
        prdLists = prdList;
        this.glideRequestManager = glideRequestManager;
        this.eventCategory = eventCategory;
        this.eventAction = eventAction;
        if (prdList != null) {
            size = prdList.size();
        }
        LotteApplication applicationContext = LotteApplication.getInstance();
        // With fewer than three products (including an empty or null list), each item takes half
        // of Util.getScreenWidth, treated as dp. For example, a value of 360 gives 180 dp
        // converted to pixels. With three or more, items are a fixed 153 dp, so the row scrolls.
        if (size < 3) {
            layoutWidth = SizeUtil.dpToPx(applicationContext, Util.getScreenWidth(applicationContext, false)/2);
        } else {
            layoutWidth = SizeUtil.dpToPx(applicationContext, 153f);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_detail_similar_items_listitem, parent, false);
        ViewGroup itemContainer = view.findViewById(R.id.itemContainer);
        //item width 설정
        ViewGroup.LayoutParams layoutParams = itemContainer.getLayoutParams();
        // Set here rather than in onBindViewHolder because the width never changes per position.
        layoutParams.width = layoutWidth;
        itemContainer.setLayoutParams(layoutParams);

        return new PrdViewHolder( view );
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PrdViewHolder viewHolder = (PrdViewHolder) holder;
        WithPrd prd = prdLists.get(position);
        // Only the first image is shown. A null entry falls through to the no_img01 placeholder
        // below.
        PrdImg prdImg = prd.prdImgList.get(0);
        // adltPrdYn is compared to "Y" ignoring case. Only state code 0 shows the real product
        // image; any other code shows img_adult.
        int adultStateCode = AdultPrdUtil.getAdultStateCode(("Y".equalsIgnoreCase(prd.adltPrdYn)));
        if (adultStateCode == 0) {
            if (prdImg != null) {
                // The three parts are joined with no separator added, so baseUrl and the file path
                // must already carry their own slashes.
                String imageUrl = baseUrl + prdImg.prdImgFilePathNm + prdImg.prdImgNm;
                glideRequestManager
                        .load(imageUrl)
                        .defaultSmallPlaceholder()
                        .into(new DrawableImageViewTarget(viewHolder.ivPrdImg));

            } else {
                int no_img_place_holder = R.drawable.no_img01;
                glideRequestManager
                        .load(no_img_place_holder)
                        .into(new DrawableImageViewTarget(viewHolder.ivPrdImg));

            }
        } else {
            int img_adult = R.drawable.img_adult;
            glideRequestManager
                    .load(img_adult)
                    .into(new DrawableImageViewTarget(viewHolder.ivPrdImg));
        }

        
        // nonBreakingStr is applied to every text label before it is set.
        viewHolder.tvBrndName.setText(TextUtil.nonBreakingStr(prd.brndNmGlbl));
        viewHolder.tvBrndNaeEn.setText(TextUtil.nonBreakingStr(prd.brndNm));
        //영어가 아닌 언어일 때만 브랜드 영문명 노출
        if( !LotteApplication.LANGUAGE_CODE.equalsIgnoreCase("en")) {
            viewHolder.tvBrndNaeEn.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvBrndNaeEn.setVisibility(View.GONE);
        }

        viewHolder.tvPrdName.setText(TextUtil.nonBreakingStr(prd.cmpsPrdNm));
        // A new listener is made on each bind so the click always carries the product now shown in
        // this recycled row.
        viewHolder.itemView.setOnClickListener(new ItemClickListener(position, prd));

    }

    @Override
    public int getItemCount() {
        return size;
    }

    static class PrdViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.prd_img) ImageView ivPrdImg;
        @BindView(R.id.tvPrdName) TextView tvPrdName;
        @BindView(R.id.tvBrndName) TextView tvBrndName;
        @BindView(R.id.brand_name_en) TextView tvBrndNaeEn;

        PrdViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Captures the product at bind time and turns a tap into an EventBus event.
     */
    class ItemClickListener implements View.OnClickListener {
        private WithPrd withPrd;
        private int index;

        ItemClickListener(int index, WithPrd prd) {
            this.index = index;
            this.withPrd = prd;
        }

        @Override
        public void onClick(View v) {
            if( withPrd != null) {
                // Same adult flag as in onBindViewHolder, so the click outcome matches the image
                // shown: code 0 posts the PrdLinkInfo, code 3 posts an alert with
                // adult_product_notice, and every other code posts an AdultEvent carrying that
                // code and the product URL built from the same link info.
                int adultStateCode = AdultPrdUtil.getAdultStateCode(("Y".equalsIgnoreCase(withPrd.adltPrdYn)));
                PrdLinkInfo prdLinkInfo = new PrdLinkInfo(withPrd.cmpsPrdNo, withPrd.mastPrdOptNo, ("Y".equalsIgnoreCase(withPrd.adltPrdYn)), "Detail_top");
                if(adultStateCode == 0) {
                    EventBus.getDefault().post(prdLinkInfo);
                } else if (adultStateCode == 3) {
                    EventBus.getDefault().post(new ShowAlertMessageEvent(v.getContext().getString(R.string.adult_product_notice)));
                } else{
                    EventBus.getDefault().post(new AdultEvent(adultStateCode, DefineUrl.getPrdUrl(prdLinkInfo)));
                }
            }
        }
    }
}
