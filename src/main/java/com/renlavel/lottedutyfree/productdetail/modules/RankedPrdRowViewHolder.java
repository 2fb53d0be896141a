/*
 * Fills one row of up to three ranked products. bindView runs the base bind, then takes the row's
 * first, second and third entries as RankedPrd and hands each one to setColumn. setColumn either
 * hides an empty slot or shows the image, the brand or package label, the name, the rating and one
 * dollar price. It also attaches a click listener that posts the product on EventBus and logs an
 * analytics event.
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

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.PrdMastImg;
import com.renlavel.lottedutyfree.common.link.PrdLinkInfo;
import com.renlavel.lottedutyfree.glide.DrawableImageViewTarget;
import com.renlavel.lottedutyfree.productdetail.PrdDetailDataManager;
import com.renlavel.lottedutyfree.productdetail.PrdDetailModuleListAdapter;
import com.renlavel.lottedutyfree.productdetail.data.Product;
import com.renlavel.lottedutyfree.productdetail.data.RankedPrd;
import com.renlavel.lottedutyfree.util.RatingBarUtil;
import com.renlavel.lottedutyfree.util.TextUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * RankedPrdRowViewHolder
 * 상품 상세 랭킹 상품 Row ViewHolder
 */
public class RankedPrdRowViewHolder extends RecommendProductRowViewHolderBase {
    public static RecyclerView.ViewHolder newInstance(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.product_detail_recommand_item_row, parent, false);
        return new RankedPrdRowViewHolder(view);
    }

    public RankedPrdRowViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(PrdDetailDataManager iNotiDataManager, PrdDetailModuleListAdapter.PrdItem moduleItem, @NonNull List<Object> payloads) {
        super.bindView(iNotiDataManager, moduleItem, payloads);

        // The module item must be a PrdRecommendItem whose row entries are RankedPrd or null;
        // other types throw ClassCastException.
        PrdDetailModuleListAdapter.PrdRecommendItem recommendModuleItem = (PrdDetailModuleListAdapter.PrdRecommendItem) moduleItem;
        setColumn(col0, (RankedPrd) recommendModuleItem.row.first);
        setColumn(col1, (RankedPrd) recommendModuleItem.row.second);
        setColumn(col2, (RankedPrd) recommendModuleItem.row.third);
    }

    private void setColumn(RecommendProductHolder holder, final RankedPrd rankedPrd) {
        // An empty slot becomes INVISIBLE rather than GONE, so it still takes its share of the
        // row; e.g. a row with two products keeps the third column's space blank and unclickable.
        if (rankedPrd == null) {
            holder.itemView.setVisibility(View.INVISIBLE);
            holder.itemView.setClickable(false);
            return;
        }
        holder.itemView.setVisibility(View.VISIBLE);
        holder.itemView.setClickable(true);

        final Product product = rankedPrd.product;

        String imgPath;
        PrdMastImg prdMastImg = product.prdMastImg;
        // The image URL is baseUrl, then the file path, then the file name, joined without
        // separators; prdMastImg must not be null.
        imgPath = baseUrl + prdMastImg.getPrdImgFilePathNm() + prdMastImg.getPrdImgNm();

        glideRequestManager.load(imgPath)
            .defaultSmallPlaceholder()
            .into(new DrawableImageViewTarget(holder.ivPrdImg));
        // MULTIPLY with a light grey tints the image, so white pixels take on that grey.
        holder.ivPrdImg.setColorFilter(Color.parseColor("#fff6f6f6"), PorterDuff.Mode.MULTIPLY);

        // Product type code "02" shows the package-product label instead of the brand name.
        if ("02".equalsIgnoreCase(product.prdTpSctCd)) {//2이면
            holder.tvBrndName.setText(holder.itemView.getContext().getString(R.string.product_detail_package_product));
        } else {//일반상품일때
            holder.tvBrndName.setText(TextUtil.nonBreakingStr(product.brndNmGlbl));
        }

        holder.tvPrdName.setText(TextUtil.nonBreakingStr(product.prdNm));
        holder.ratingBar.setRating(RatingBarUtil.getRatingValue2(product.avgSrc));

        //가격
        final String salePrice = product.dscntPrcExpWyCd; // 가격 노출 여부
        // A missing discount rate is treated as "0", meaning no discount.
        final String dcRate = product.dscntRt != null ? product.dscntRt : "0"; //할인률
        final String oriPrice = "$"+TextUtil.formatAmount(product.saleUntPrc);
        final String oriPriceGlbl = "en".equalsIgnoreCase(LotteApplication.LANGUAGE_CODE) ? oriPrice : TextUtil.formatPrice(context, product.saleUntPrcGlbl);
        final String discountPriceG = "$"+TextUtil.formatAmount(product.dscntAmt);
        final String discountPriceGGlbl = "en".equalsIgnoreCase(LotteApplication.LANGUAGE_CODE) ? discountPriceG : TextUtil.formatPrice(context, product.dscntAmtGlbl);

        // A null dscntPrcExpWyCd throws NullPointerException here, because a switch on a String
        // dereferences it.
        switch (salePrice) {
            // Code "03" shows the discount amount only to a logged-in user, and only when the rate
            // is not "0"; e.g. rate "10" while logged out shows saleUntPrc.
            case "03":
                if (LotteApplication.getInstance().isLogin() && !dcRate.equalsIgnoreCase("0")) { // 로그인이면서 할인율이 있는 경우만 할인 가격
                    holder.tvDollarAmount.setText(discountPriceG);
                } else {
                    holder.tvDollarAmount.setText(oriPrice);
                }
                break;
            // Code "01" shows the discount amount whenever the rate is not "0", whether or not the
            // user is logged in; e.g. a null dscntRt becomes "0", so saleUntPrc is shown.
            case "01":
                if (!dcRate.equalsIgnoreCase("0")) { // 할인율이 있는 경우만 할인 가격
                    holder.tvDollarAmount.setText(discountPriceG);
                } else {
                    holder.tvDollarAmount.setText(oriPrice);
                }
                break;
            // Code "02" and any unknown code always show the original price.
            case "02":
            default:
                holder.tvDollarAmount.setText(oriPrice);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the product number, option number, adult flag from adltPrdYn and the
                // "Detail_bottom" source as a PrdLinkInfo on the default EventBus.
                EventBus.getDefault().post(new PrdLinkInfo(product.prdNo, product.prdOptNo, "Y".equalsIgnoreCase(product.adltPrdYn), "Detail_bottom"));
                // The analytics label is "개인화1" for rankLevel 1 and "개인화2" for every other level.
                LotteApplication.getInstance().sendGAEvent("MO_상품상세", rankedPrd.rankLevel == 1 ? "개인화1" : "개인화2", product.prdNm);
            }
        });
    }
}
