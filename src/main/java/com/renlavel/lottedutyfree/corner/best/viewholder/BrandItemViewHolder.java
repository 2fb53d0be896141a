/*
 * Binds one product row under a brand in the best-seller list. bindItem reads the product from the
 * corner item and binds a nested holder onto the same row view to reach all its widgets. It loads
 * the product image through ProductUtil with the adult flag and fills the brand and product names.
 * It then chooses between regular and discounted amounts from the price display code, the discount
 * rate and the login state, and blanks the local-currency text for English with USD.
 */
package com.renlavel.lottedutyfree.corner.best.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.corner.common.model.CornerItem;
import com.renlavel.lottedutyfree.corner.CornerViewHolder;
import com.renlavel.lottedutyfree.corner.best.event.BestBrandGaEvent;
import com.renlavel.lottedutyfree.corner.best.model.BrandItem;
import com.renlavel.lottedutyfree.corner.util.ProductUtil;
import com.renlavel.lottedutyfree.common.data.sub_data.Best;
import com.renlavel.lottedutyfree.common.data.sub_data.PrdMastImg;
import com.renlavel.lottedutyfree.common.data.sub_data.Product;
import com.renlavel.lottedutyfree.home.locale.LanguageManager;
import com.renlavel.lottedutyfree.common.util.AppUtils;
import com.renlavel.lottedutyfree.util.TextUtil;

public class BrandItemViewHolder extends CornerViewHolder<Best> {
    public BrandItemViewHolder(final View itemView) {
        super(itemView);
    }

    /**
     * Inflates the wrapper layout unattached; that layout must contain every id the nested holder
     * binds, space and tvBrndNameEn included.
     */
    public static BrandItemViewHolder newInstance(ViewGroup root) {
        View view = LayoutInflater.from(root.getContext())
                .inflate(R.layout.listitem_best_home_13_best_sub_item_wrapper, root, false);

        return new BrandItemViewHolder(view);
    }

    @BindView(R.id.ivNum) ImageView ivNum;
    @BindView(R.id.ivPrdImg) ImageView ivPrdImg;
    @BindView(R.id.tvBrndName) TextView tvBrndName;
    @BindView(R.id.tvPrdName) TextView tvPrdName;
    @BindView(R.id.tvDollarAmount) TextView tvDollarAmount;
    @BindView(R.id.tvLocalAmount) TextView tvLocalAmount;


    @Override
    public void bindItem(Best sh, CornerItem cornerItem) {
        baseUrl = sh.getDispImgBaseUrl();

        final Product productItem = (Product) ((BrandItem) cornerItem).getData();

        final Context context = itemView.getContext();
        // A new nested holder is bound on each call, since only it has fields for the spacer and
        // tvBrndNameEn; its other fields point at the same widgets as this holder's own.
        BrandItemViewHolder.BrandBestSubItemViewHolder holder = new BrandBestSubItemViewHolder(itemView);
        PrdMastImg prdMastImg = productItem.prdMastImg;
        // The image URL is the base URL, the image path and the image file name joined with no
        // separator.
        String url = baseUrl + prdMastImg.getPrdImgFilePathNm() + prdMastImg.getPrdImgNm();

        ProductUtil.applyProductImage(holder.ivPrdImg, glideManager, url, productItem.adltPrdYn);

        holder.ivNum.setVisibility(View.GONE);
        holder.space.setVisibility(View.GONE);

        holder.tvBrndName.setText(AppUtils.fromHtml(productItem.brndNmGlbl));
        holder.tvPrdName.setText(AppUtils.fromHtml(productItem.prdNm));
        // The extra brand label gets the brndNm value only when the app language is not English;
        // in English it is left untouched.
        if(!LanguageManager.isEnglish()){
            holder.tvBrndNameEn.setText(AppUtils.fromHtml(productItem.brndNm));
        }
        // A null display code becomes the empty string, because switching on a null String throws
        // NullPointerException; the empty string then falls to the default branch.
        String dscntPrcExpWyCd = productItem.dscntPrcExpWyCd == null ? "" : productItem.dscntPrcExpWyCd;
        String dscntRt = productItem.dscntRt;
        // dscntRt가 null이면 "0"으로 간주
        if (dscntRt == null) {
            dscntRt = "0";
        }

        // Both pairs are formatted before the branch, so each case only picks one pair: the amount
        // for tvDollarAmount and the price-formatted value for tvLocalAmount.
        String formatAmount = TextUtil.formatAmount(productItem.saleUntPrc);
        String formatPrice = TextUtil.formatPrice(context, productItem.saleUntPrcGlbl);
        // For language en with currency USD, both local-currency strings are emptied, so only the
        // first amount line shows text.
        if ("en".equalsIgnoreCase(LotteApplication.LANGUAGE_CODE) && "USD".equalsIgnoreCase(LotteApplication.currencyCode)) {
            formatPrice = "";
        }
        String formatDscntAmount = TextUtil.formatAmount(productItem.dscntAmt);
        String formatDscntPrice = TextUtil.formatPrice(context, productItem.dscntAmtGlbl);
        if ("en".equalsIgnoreCase(LotteApplication.LANGUAGE_CODE) && "USD".equalsIgnoreCase(LotteApplication.currencyCode)) {
            formatDscntPrice = "";
        }
        // 가격 노출 방식 코드(dscntPrcExpWyCd)에 따라 표시할 금액 선택
        switch (dscntPrcExpWyCd) {
            case "01":
                if (!dscntRt.equalsIgnoreCase("0")) {
                    holder.tvDollarAmount.setText(formatDscntAmount);
                    holder.tvLocalAmount.setText(formatDscntPrice);
                } else {
                    holder.tvDollarAmount.setText(formatAmount);
                    holder.tvLocalAmount.setText(formatPrice);
                }
                break;
            case "02":
            // Code 02, the empty string and any unknown code all show the regular prices.
            default:
                holder.tvDollarAmount.setText(formatAmount);
                holder.tvLocalAmount.setText(formatPrice);
                break;
            case "03":
                if (LotteApplication.getInstance().isLogin() && !dscntRt.equalsIgnoreCase("0")) {
                    holder.tvDollarAmount.setText(formatDscntAmount);
                    holder.tvLocalAmount.setText(formatDscntPrice);
                } else {
                    holder.tvDollarAmount.setText(formatAmount);
                    holder.tvLocalAmount.setText(formatPrice);
                }
                break;
        }

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The product event is posted first, then the click is handed to
                // ProductUtil with the adult flag.
                org.greenrobot.eventbus.EventBus.getDefault().post(new BestBrandGaEvent(productItem));
                ProductUtil.clickProduct(itemView.getResources(), productItem.prdNo, null, productItem.adltPrdYn);
            }
        });
    }

    /**
     * A plain holder whose constructor binds all eight widgets of the given view and keeps no
     * other state.
     */
    public static class BrandBestSubItemViewHolder {
        @BindView(R.id.ivNum) public ImageView ivNum;
        @BindView(R.id.space) public Space space;
        @BindView(R.id.ivPrdImg) public ImageView ivPrdImg;
        @BindView(R.id.tvBrndName) public TextView tvBrndName;
        @BindView(R.id.tvPrdName) public TextView tvPrdName;
        @BindView(R.id.tvDollarAmount) public TextView tvDollarAmount;
        @BindView(R.id.tvLocalAmount) public TextView tvLocalAmount;
        @BindView(R.id.tvBrndNameEn) TextView tvBrndNameEn;

        public BrandBestSubItemViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
