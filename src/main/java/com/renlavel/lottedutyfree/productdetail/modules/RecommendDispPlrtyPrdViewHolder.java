/*
 * Binds a row of up to three recommended products onto the three slots held by the base view
 * holder. bindData casts the adapter item to a three-element row and calls bindProduct once per
 * slot. Empty slots are hidden. Each filled slot loads its image through Glide and sets the brand,
 * name and star rating. It also shows a dollar price chosen from the price display code, the
 * discount rate and the login state. Tapping a slot posts a product event on the default EventBus
 * and sends a tracking event.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.sub_data.DispPlrtyPrdList;
import com.renlavel.lottedutyfree.glide.DrawableImageTarget;
import com.renlavel.lottedutyfree.glide.GlideRequest;
import com.renlavel.lottedutyfree.corner.product.detail.ProductItem2;
import com.renlavel.lottedutyfree.productdetail.PrdDetailData;
import com.renlavel.lottedutyfree.productdetail.adapter.PrdRecommendAdapter;
import com.renlavel.lottedutyfree.productdetail.adapter.ViewItem;
import com.renlavel.lottedutyfree.util.HtmlUtil;
import com.renlavel.lottedutyfree.util.RatingUtils;
import com.renlavel.lottedutyfree.util.TextFormatter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RecommendDispPlrtyPrdViewHolder extends RecommendProductRowViewHolderBase {
    public RecommendDispPlrtyPrdViewHolder(@NonNull View itemView) {
        super(itemView);

    }

    public static RecyclerView.ViewHolder createViewHolder(ViewGroup container) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        View view = inflater.inflate(R.layout.product_detail_recommand_item_row, container, false);
        return new RecommendDispPlrtyPrdViewHolder(view);
    }

    /**
     * Fills one slot from a wrapper whose getProduct() holds the actual product. A null wrapper or
     * a null inner product hides the slot with INVISIBLE, which keeps its layout space so the
     * other slots in the row stay in position, and disables clicks.
     */
    private void bindProduct(RecommendProductHolder item, DispPlrtyPrdList prod) {
        if (prod == null || prod.getProduct() == null) {
            item.root.setVisibility(View.INVISIBLE);
            item.root.setClickable(false);
            return;
        }

        // Visibility and clickability are restored on every bind because RecyclerView reuses
        // holders, and an earlier bind may have hidden this slot.
        item.root.setVisibility(View.VISIBLE);
        item.root.setClickable(true);


        DispPlrtyPrdList product = prod.getProduct();
        //이미지 url
        String imgUrl = imageUrl + product.getPrdMastImg().getImgUrl();
        GlideRequest<Drawable> request = imageLoader.load(imgUrl);
        request.defaultSmallPlaceholder();
        request.into(new DrawableImageTarget(item.ivPrdImg));
        item.ivPrdImg.setColorFilter(Color.parseColor("#fff6f6f6"), PorterDuff.Mode.MULTIPLY);
        item.tvBrndName.setText(product.getRankedGlblBrandNm(itemView.getContext()));
        item.tvPrdName.setText(HtmlUtil.toPlainText(product.getPrdNm()));
        // getAvgSrc() must hold a numeric string, since it is parsed with Float.parseFloat before
        // being rounded to a star value.
        item.ratingBar.setRating(RatingUtils.roundStarRating(Float.parseFloat(product.getAvgSrc())));

        String dscntPrcExpWyCd = product.getDscntPrcExpWyCd();
        String dscntRt = product.getDscntRt();
        String saleUntPrc = "$" + TextFormatter.formatNumber(product.getSaleUntPrc());
        if (!LotteApplication.currentLanguage.isKorea()) {
            TextFormatter.formatPrice(context, product.getSaleUntPrcGlbl());
        }
        String dscntAmt = "$" + TextFormatter.formatNumber(product.getDscntAmt());
        if (!LotteApplication.currentLanguage.isKorea()) {
            TextFormatter.formatPrice(context, product.getDscntAmtGlbl());
        }

        // Only the exact string "0" means no discount; any other rate, including null, turns the
        // discount price on.
        boolean showDiscount = !("0".equalsIgnoreCase(dscntRt));
        int showDiscountAmt = 0;
        // Maps the display code to a mode: "01" gives 0 (discount price whenever there is a
        // discount), "03" gives 1 (discount price only for logged-in users), and "02" or any other
        // code falls to the sale price. Example: code "03" with rate "10" while logged out shows
        // saleUntPrc.
        switch (dscntPrcExpWyCd) {
            case "01":
                showDiscountAmt = 0;
                break;
            case "02":
                showDiscountAmt = 2;
                break;
            case "03":
                showDiscountAmt = 1;
                break;
            default:
                showDiscountAmt = -1;
                break;
        }

        switch (showDiscountAmt) {
            case 0:
                if (showDiscount) {
                    item.tvDollarAmount.setText(dscntAmt);
                } else {
                    item.tvDollarAmount.setText(saleUntPrc);
                }
                break;
            case 1:
                if (LotteApplication.getInstance().isLoggedInState() && showDiscount) {
                    item.tvDollarAmount.setText(dscntAmt);
                }
                else {
                    item.tvDollarAmount.setText(saleUntPrc);
                }
                break;
            case 2:
            default:
                item.tvDollarAmount.setText(saleUntPrc);
                break;
        }
        item.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posts the product number, option number and adult flag with the source tag
                // "Detail_bottom" on the default EventBus; the tracking event is sent only when
                // the product name is non-null.
                EventBus.getDefault().post(new ProductItem2(product.getPrdNo(), product.getPrdOptNo(), product.isAdltPrdYn(), "Detail_bottom"));
                if (product.getPrdNm() != null)
                    LotteApplication.getInstance().sendTrackingEvent("MO_상품상세", "다른 고객이 함께 구매한 상품", product.getPrdNm());
            }
        });
    }

    @Override
    public void bindData(PrdDetailData detailData, ViewItem item, @NonNull List<Object> payloads) {
        super.bindData(detailData, item, payloads);
        // The adapter item is cast to a row of three. Each element is cast to DispPlrtyPrdList and
        // may be null, which hides that slot.
        PrdRecommendAdapter.ProductRowItem rowItem = (PrdRecommendAdapter.ProductRowItem) item;
        bindProduct(firstItem, (DispPlrtyPrdList) rowItem.row.first);
        bindProduct(secondItem, (DispPlrtyPrdList) rowItem.row.second);
        bindProduct(thirdItem, (DispPlrtyPrdList) rowItem.row.third);
    }
}
