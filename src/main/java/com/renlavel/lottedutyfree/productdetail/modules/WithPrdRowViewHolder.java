/*
 * Renders one row of up to three recommended products on the product detail list. Each column gets
 * a price, image, brand, name and rating, and a click on it posts a product link or an
 * adult-product notice. bindView casts the adapter item to a recommend item and hands each of its
 * three slots to setColumn, which hides the column when its slot is empty. Both the image and the
 * click action branch on the adult state code from AdultPrdUtil. Only state 0 loads the real image
 * or posts the product link.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import com.renlavel.lottedutyfree.productdetail.detailcommon.data.PrdItem;
import android.graphics.Color;
import android.graphics.PorterDuff;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.DefineUrl;
import com.renlavel.lottedutyfree.common.event.ShowAlertMessageEvent;
import com.renlavel.lottedutyfree.common.link.AdultEvent;
import com.renlavel.lottedutyfree.common.link.PrdLinkInfo;
import com.renlavel.lottedutyfree.glide.DrawableImageViewTarget;
import com.renlavel.lottedutyfree.productdetail.PrdDetailDataManager;
import com.renlavel.lottedutyfree.productdetail.PrdDetailModuleListAdapter;
import com.renlavel.lottedutyfree.productdetail.data.CmpsPrdOpt;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdImg;
import com.renlavel.lottedutyfree.productdetail.data.WithPrd;
import com.renlavel.lottedutyfree.util.AdultPrdUtil;
import com.renlavel.lottedutyfree.util.RatingBarUtil;
import com.renlavel.lottedutyfree.util.TextUtil;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 함께 구매하면 좋은 상품 row viewholder.
 */
public class WithPrdRowViewHolder extends RecommendProductRowViewHolderBase {
    /**
     * Inflates the shared recommend row layout without attaching it, so the RecyclerView can add
     * it later.
     */
    public static RecyclerView.ViewHolder newInstance(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.product_detail_recommand_item_row, parent, false);

        return new WithPrdRowViewHolder(view);
    }

    public WithPrdRowViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(PrdDetailDataManager dataManager, PrdDetailModuleListAdapter.PrdItem prdItem, @NonNull List<Object> payloads) {
        // The base bind runs first; col0 to col2, baseUrl and glideRequestManager used below are
        // inherited from the base class.
        super.bindView(dataManager, prdItem, payloads);
        // The cast assumes this holder is only bound with PrdRecommendItem, and each non-null slot
        // must be a WithPrd, or a ClassCastException is thrown.
        PrdDetailModuleListAdapter.PrdRecommendItem item = (PrdDetailModuleListAdapter.PrdRecommendItem) prdItem;

        setColumn(col0, (WithPrd) item.row.first);
        setColumn(col1, (WithPrd) item.row.second);
        setColumn(col2, (WithPrd) item.row.third);
    }

    private void setColumn(RecommendProductHolder holder, WithPrd withPrd) {
        // A null slot, such as the third column of a row that holds two products, stays in layout
        // as INVISIBLE so the other columns keep their places, and it stops taking clicks.
        if (withPrd == null) {
            holder.itemView.setVisibility(View.INVISIBLE);
            holder.itemView.setClickable(false);
            return;
        } else {
            // Holders are recycled, so a column hidden by an earlier bind must be shown and made
            // clickable again.
            holder.itemView.setVisibility(View.VISIBLE);
            holder.itemView.setClickable(true);
        }

        // prdImgList must be non-null and non-empty or get(0) throws; a null element is handled in
        // the image branch below.
        PrdImg prdImg = withPrd.prdImgList.get(0);
        //Min Price
        if (withPrd.cmpsPrdOpt != null && withPrd.cmpsPrdOpt.size() > 0) {
            CmpsPrdOpt cmpsPrdOpt = withPrd.cmpsPrdOpt.get(0);
            BigDecimal dscntAmt = cmpsPrdOpt.dscntAmt;
            BigDecimal saleUntPrc = cmpsPrdOpt.saleUntPrc;
            BigDecimal dsntRtDecimal; // 할인율

            // Any exception while building the rate falls back to zero. For example, a rate of 15
            // shows dscntAmt, while an unparseable rate or 0 shows saleUntPrc.
            try {
                dsntRtDecimal = new BigDecimal(cmpsPrdOpt.dscntRt);
            } catch (Exception e) {
                dsntRtDecimal = new BigDecimal(0);
            }

            //할인율이 0보다 클 경우 할인금액
            if (dsntRtDecimal.doubleValue() > 0) {
                holder.tvDollarAmount.setText("$" + TextUtil.formatAmount(dscntAmt));
            } else {
                holder.tvDollarAmount.setText("$" + TextUtil.formatAmount(saleUntPrc));
            }
        } else {
            // With no composite options the price is blanked, so a recycled view does not keep an
            // old amount.
            holder.tvDollarAmount.setText("");
        }
        //ImageUrl
        boolean isAdult = "Y".equalsIgnoreCase(withPrd.adltPrdYn);
        // Only code 0 loads the product image; every other code shows the adult placeholder
        // drawable.
        int adultState = AdultPrdUtil.getAdultStateCode(isAdult);

        if (adultState == 0) {
            if (prdImg != null) {
                //ImageUrl
                String url = baseUrl + prdImg.prdImgFilePathNm + prdImg.prdImgNm;
                // The URL is baseUrl, then the file path, then the file name, joined with no
                // separator added, so any slash must already be in those values.
                glideRequestManager.load(url)
                        .defaultSmallPlaceholder()
                        .into(new DrawableImageViewTarget(holder.ivPrdImg));
                //Filter
                int color = Color.parseColor("#fff6f6f6");
                // MULTIPLY with this near-white grey leaves dark pixels almost unchanged and turns
                // pure white into f6f6f6.
                holder.ivPrdImg.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
            } else {
                // A product that is not adult but whose first image is null shows the no-image
                // drawable.
                glideRequestManager.load(R.drawable.no_img01)
                        .into(new DrawableImageViewTarget(holder.ivPrdImg));
            }
        } else {
            glideRequestManager.load(R.drawable.img_adult).into(new DrawableImageViewTarget(holder.ivPrdImg));
        }

        holder.tvBrndName.setText(TextUtil.nonBreakingStr(withPrd.brndNmGlbl));
        holder.tvPrdName.setText(TextUtil.nonBreakingStr(withPrd.cmpsPrdNm));

        // A null average score counts as 0 before RatingBarUtil converts it to the bar's value.
        float avgSrc = 0.0f;
        if (withPrd.avgSrc != null) avgSrc = withPrd.avgSrc.floatValue();
        holder.ratingBar.setRating(RatingBarUtil.getRatingValue2(avgSrc));

        // Each bind replaces the listener, and the new one captures this column's withPrd.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (withPrd != null) {
                    boolean isAdult = "Y".equalsIgnoreCase(withPrd.adltPrdYn);
                    // The adult state is read again at tap time rather than reused from bind, so
                    // it follows what AdultPrdUtil returns when the user taps.
                    int adultState = AdultPrdUtil.getAdultStateCode(isAdult);

                    PrdLinkInfo prdLinkInfo = new PrdLinkInfo(withPrd.cmpsPrdNo,
                            withPrd.mastPrdOptNo,
                            "Y".equalsIgnoreCase(withPrd.adltPrdYn), "Detail_top");

                    // State 0 posts the link info, state 3 posts an alert with the adult notice
                    // text, and any other state posts an AdultEvent carrying that state and the
                    // product URL built from the link info.
                    if (adultState == 0) {
                        EventBus.getDefault().post(prdLinkInfo);
                    } else if (adultState == 3) {
                        EventBus.getDefault().post(new ShowAlertMessageEvent(itemView.getContext().getString(R.string.adult_product_notice)));
                    } else {
                        EventBus.getDefault().post(new AdultEvent(adultState, DefineUrl.getPrdUrl(prdLinkInfo)));
                    }
                }
            }
        });
    }
}
