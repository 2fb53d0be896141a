/*
 * Product-detail section showing promotion banners. bindView looks up the display corner named by
 * the product info's getConrNo1 and, if it has images, sets up a horizontal list with
 * Prd09PromotionBannerViewAdapter. Otherwise it hides itself. Binding is skipped once loaded
 * unless the reload payload is non-empty.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import android.content.Context;
import android.os.Build;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.display_corner.DispConrInfoRsltListItem;
import com.renlavel.lottedutyfree.productdetail.PrdDetailDataManager;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.CommonInfo;
import com.renlavel.lottedutyfree.productdetail.data.ProductDetail;

import java.util.List;

@Deprecated
public class Prd09PromotionBannerViewHolder extends PrdViewHolderBase {
    @BindView(R.id.banner_list)
    RecyclerView rvBannerList;
    /**
     * Corner number read from the product info on each full bind and used to find the banner data.
     */
    private String BANNER_CORNER_NO;

    public Prd09PromotionBannerViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(PrdDetailDataManager prdDetailDataManager, @NonNull List<Object> reloadedDataList) {
        if (isLoaded && reloadedDataList.isEmpty()) {
            return;
        }
        isLoaded = true;
        ProductDetail productDetail = prdDetailDataManager.getPrdDetail();
        CommonInfo productInfo = productDetail.getProductInfo();
        if (productInfo != null) {
            BANNER_CORNER_NO = productInfo.getConrNo1();
            DispConrInfoRsltListItem dispConrInfoRsltListItem = productDetail.getDispConrInfoRsltListItem(BANNER_CORNER_NO);
            // Both a missing corner and one with zero images lead to hideMe.
            if (dispConrInfoRsltListItem != null && dispConrInfoRsltListItem.getDispConrContImgLstSize() > 0) {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
                rvBannerList.setLayoutManager(linearLayoutManager);
                Prd09PromotionBannerViewAdapter bannerListAdapter = new Prd09PromotionBannerViewAdapter(R.layout.product_detail_promotion_banner_item, productDetail.getDispImgUrl(), dispConrInfoRsltListItem, glideRequestManager);
                rvBannerList.setAdapter(bannerListAdapter);
                // Called on every full bind, but the method itself only adds a decoration when
                // none is present.
                setItemDecoration(rvBannerList);

                // With exactly one banner the list wraps its content instead of using its layout
                // width.
                if (1 == dispConrInfoRsltListItem.getDispConrContImgLstSize()) {
                    ViewGroup.LayoutParams layoutParams = rvBannerList.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    rvBannerList.setLayoutParams(layoutParams);
                }
            } else {
                hideMe("혜택배너");
            }
        } else {
            hideMe("혜택배너");
        }
    }

    /**
     * A new decoration is built on each call, but it is attached only when the list has none, so
     * repeated binds do not stack offsets or dividers.
     */
    private void setItemDecoration(RecyclerView rvBannerList) {
        Context context = itemView.getContext();
        DividerItemDecoration decoration = new Prd09First17dpHorizontalPaddingDividerItemDecoration(context);
        // Context.getDrawable(int) exists only from API 21; older versions go through
        // Resources.getDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            decoration.setDrawable(context.getDrawable(R.drawable.prd_banner_horizontal_divider_10dp));
        } else {
            decoration.setDrawable(context.getResources().getDrawable(R.drawable.prd_banner_horizontal_divider_10dp));
        }
        if (rvBannerList.getItemDecorationCount() == 0) {
            rvBannerList.addItemDecoration(decoration);
        }
    }


    /**
     * Inflates the section layout inside parent without attaching it.
     */
    public static RecyclerView.ViewHolder newInstance(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.product_detail_promotion_banner, parent, false);
        return new Prd09PromotionBannerViewHolder(itemView);
    }
}
