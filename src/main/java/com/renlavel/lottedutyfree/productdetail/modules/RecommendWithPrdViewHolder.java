/*
 * Binds a row of up to three "buy together" products onto the base holder's three slots, with one
 * bindWithPrd call per slot. The price comes from the first composite option, and a failed rate
 * parse falls back to the sale price. An adult-status check decides which image is shown. A second
 * check, made when the slot is tapped, decides whether to open the product, show an adult-product
 * notice or post a cart request with the detail URL. Every tap that finds an item also sends a
 * tracking event when the product name is non-null.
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
import com.renlavel.lottedutyfree.glide.DrawableImageTarget;
import com.renlavel.lottedutyfree.glide.GlideRequest;
import com.renlavel.lottedutyfree.locale.UrlBuilder;
import com.renlavel.lottedutyfree.popup.event.CartRequest;
import com.renlavel.lottedutyfree.corner.product.detail.ProductItem2;
import com.renlavel.lottedutyfree.popup.model.CodeHolder;
import com.renlavel.lottedutyfree.productdetail.PrdDetailData;
import com.renlavel.lottedutyfree.productdetail.adapter.PrdRecommendAdapter;
import com.renlavel.lottedutyfree.productdetail.adapter.ViewItem;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.CmpsPrdOpt;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdImg;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.WithPrd;
import com.renlavel.lottedutyfree.util.HtmlUtil;
import com.renlavel.lottedutyfree.util.LoginAgeChecker;
import com.renlavel.lottedutyfree.util.RatingUtils;
import com.renlavel.lottedutyfree.util.TextFormatter;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RecommendWithPrdViewHolder extends RecommendProductRowViewHolderBase {
    public RecommendWithPrdViewHolder(@NonNull View itemView) {
        super(itemView);

    }

    public static RecyclerView.ViewHolder createViewHolder(ViewGroup container) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        View view = inflater.inflate(R.layout.product_detail_recommand_item_row, container, false);
        return new RecommendWithPrdViewHolder(view);
    }

    /**
     * A null item hides the slot, keeping its space, and disables clicks. Otherwise visibility and
     * clickability are restored, because a recycled holder may have hidden the slot earlier.
     */
    private void bindWithPrd(RecommendProductHolder item, WithPrd withPrd) {
        if (withPrd == null) {
            item.root.setVisibility(View.INVISIBLE);
            item.root.setClickable(false);
            return;
        }

        item.root.setVisibility(View.VISIBLE);
        item.root.setClickable(true);
        // prdImgList must be non-null and non-empty here; only a null first element is handled
        // below, by showing the no-image drawable.
        PrdImg prdImgData = withPrd.prdImgList.get(0);

        List<CmpsPrdOpt> prdOptList = withPrd.cmpsPrdOpt;
        // The price comes from the first composite option. With no options the price text is
        // cleared, so a recycled holder shows no stale value.
        if (prdOptList != null && prdOptList.size() > 0) {
            CmpsPrdOpt cmpsPrdOpt = prdOptList.get(0);
            BigDecimal dscntAmt = cmpsPrdOpt.dscntAmt;
            BigDecimal saleUntPrc = cmpsPrdOpt.saleUntPrc;
            BigDecimal dscntRt = new BigDecimal(0);
            // A null or unparsable rate leaves dscntRt at 0, so the sale price is shown. For
            // example, rate "15" shows dscntAmt, while rate "abc" shows saleUntPrc.
            try {
                dscntRt = new BigDecimal(cmpsPrdOpt.dscntRt);
            } catch (Exception e) {

            }
            if (dscntRt.doubleValue() > 0) {
                item.tvDollarAmount.setText("$" + TextFormatter.formatNumber(dscntAmt));
            } else {
                item.tvDollarAmount.setText("$" + TextFormatter.formatNumber(saleUntPrc));
            }

        } else {
            item.tvDollarAmount.setText("");
        }

        int adultType = LoginAgeChecker.checkAdultStatus("Y".equalsIgnoreCase(withPrd.adltPrdYn));

        // Only adult status 0 shows the product image; any other value shows the adult placeholder
        // image instead.
        switch (adultType) {
            case 0:
                if (prdImgData != null) {
                    //이미지 url
                    String imgUrl = imageUrl + prdImgData.prdImgFilePathNm + prdImgData.prdImgNm;
                    GlideRequest<Drawable> request = imageLoader.load(imgUrl);
                    request.defaultSmallPlaceholder();
                    request.into(new DrawableImageTarget(item.ivPrdImg));
                    item.ivPrdImg.setColorFilter(Color.parseColor("#fff6f6f6"), PorterDuff.Mode.MULTIPLY);
                } else {
                    imageLoader.load(R.drawable.no_img01).into(new DrawableImageTarget(item.ivPrdImg));
                }


                break;
            default:
                imageLoader.load(R.drawable.img_adult).into(new DrawableImageTarget(item.ivPrdImg));
                break;
        }


        item.tvBrndName.setText(HtmlUtil.toPlainText(withPrd.brndNmGlbl));
        item.tvPrdName.setText(HtmlUtil.toPlainText(withPrd.cmpsPrdNm));
        // A null average score is shown as zero stars.
        item.ratingBar.setRating(RatingUtils.roundStarRating(withPrd.avgSrc == null ? 0 : withPrd.avgSrc.floatValue()));

        item.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (withPrd != null) {
                    // Adult status is checked again at tap time rather than reusing the value from
                    // binding.
                    int adultType = LoginAgeChecker.checkAdultStatus("Y".equalsIgnoreCase(withPrd.adltPrdYn));
                    ProductItem2 productItem2 = new ProductItem2(withPrd.cmpsPrdNo, withPrd.mastPrdOptNo, "Y".equalsIgnoreCase(withPrd.adltPrdYn), "Detail_top");
                    // Status 0 opens the product through a ProductItem2 tagged "Detail_top".
                    // Status 3 posts a notice with the adult-product message. Any other status
                    // posts a CartRequest carrying that status and the product detail URL built
                    // from the same item.
                    switch (adultType) {
                        case 0:
                            EventBus.getDefault().post(productItem2);
                            break;
                        case 3:
                            EventBus.getDefault().post(new CodeHolder(itemView.getContext().getString(R.string.adult_product_notice)));
                            break;
                        default:
                            String clickTarget = UrlBuilder.productDetailUrl(productItem2);
                            CartRequest cartRequest = new CartRequest(adultType, clickTarget);
                            EventBus.getDefault().post(cartRequest);
                            break;
                    }

                    if (withPrd.cmpsPrdNm != null)
                        LotteApplication.getInstance().sendTrackingEvent("MO_상품상세", "함께 구매하면 좋은 상품", withPrd.cmpsPrdNm);
                }
            }
        });
    }

    @Override
    public void bindData(PrdDetailData detailData, ViewItem item, @NonNull List<Object> payloads) {
        super.bindData(detailData, item, payloads);
        // Each of the three row elements is cast to WithPrd; a null one hides its slot.
        PrdRecommendAdapter.ProductRowItem rowItem = (PrdRecommendAdapter.ProductRowItem) item;
        bindWithPrd(firstItem, (WithPrd) rowItem.row.first);
        bindWithPrd(secondItem, (WithPrd) rowItem.row.second);
        bindWithPrd(thirdItem, (WithPrd) rowItem.row.third);
    }

}
