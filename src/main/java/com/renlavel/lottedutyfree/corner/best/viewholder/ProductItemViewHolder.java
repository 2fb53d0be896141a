/*
 * Binds one ranked product row: bindItem reads the Product carried by a ProductItem and picks a
 * number icon from its zero-based index. It loads the image from the Best base URL plus the
 * product's file path and name, sets the brand and product names, and hands both price texts to
 * bindPrices. bindPrices chooses sale or discounted amounts from a display code, the discount rate
 * and the login state, and blanks local amounts for English with USD. A click posts a
 * BestPrdGaEvent and then calls ProductUtil.clickProduct.
 */
package com.renlavel.lottedutyfree.corner.best.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.sub_data.Best;
import com.renlavel.lottedutyfree.common.data.sub_data.Product;
import com.renlavel.lottedutyfree.corner.CornerViewHolder;
import com.renlavel.lottedutyfree.corner.common.model.CornerItem;
import com.renlavel.lottedutyfree.corner.best.event.BestPrdGaEvent;
import com.renlavel.lottedutyfree.corner.best.model.ProductItem;
import com.renlavel.lottedutyfree.corner.util.ProductUtil;
import com.renlavel.lottedutyfree.home.locale.LocaleManager;
import com.renlavel.lottedutyfree.common.util.AppUtils;
import com.renlavel.lottedutyfree.common.util.TextFormatUtils;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;
import java.util.Locale;

public class ProductItemViewHolder extends CornerViewHolder<Best> {
    @BindView(R.id.ivNum)
    ImageView ivNum;
    @BindView(R.id.ivPrdImg)
    ImageView ivPrdImg;
    @BindView(R.id.tvBrndName)
    TextView tvBrndName;
    @BindView(R.id.tvBrndNameEn)
    TextView tvBrndNameEng;
    @BindView(R.id.tvPrdName)
    TextView tvPrdName;
    @BindView(R.id.tvDollarAmount)
    TextView tvDollarAmount;
    @BindView(R.id.tvLocalAmount)
    TextView tvLocalAmount;
    /**
     * Visible only for the row at index 0 and gone for all others.
     */
    @BindView(R.id.top_space)
    Space topSpace;

    public static ProductItemViewHolder create(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_best_home_13_best_sub_item_wrapper, parent, false);

        return new ProductItemViewHolder(v);
    }

    public ProductItemViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * bindType must not be null, because switching on a null String throws NullPointerException. A
     * null discountRate becomes "0", and any rate other than the string "0" counts as a discount,
     * so "0.0" still selects the discounted amounts.
     */
    public void bindPrices(TextView tvDollarAmount, TextView tvLocalAmount, String bindType, String discountRate, BigDecimal usdSale, BigDecimal localSale, BigDecimal usdDisc, BigDecimal localDisc, boolean loginPrd) {
        Context mContext = tvDollarAmount.getContext();

        if (discountRate == null) {
            discountRate = "0";
        }

        String usdSaleAmt = TextFormatUtils.formatAmount(usdSale);
        String usdDiscAmt = TextFormatUtils.formatAmount(usdDisc);

        String localSaleAmt = TextFormatUtils.formatCurrency(mContext, localSale);
        String localDiscAmt = TextFormatUtils.formatCurrency(mContext, localDisc);

        // English locale with USD currency shows no local amount
        if ("en".equalsIgnoreCase(LotteApplication.language) && "USD".equalsIgnoreCase(LotteApplication.deviceType.getCrcCode())) {
            localSaleAmt = "";
            localDiscAmt = "";
        }

        // Code "02" and unknown codes show sale prices, "01" shows discounted ones when there is a
        // discount, and "03" does so only when loginPrd is true. For example, "03" with rate "10"
        // and loginPrd false shows the sale amounts.
        switch (bindType) {
            case "02":
            default:
                tvDollarAmount.setText(usdSaleAmt);
                tvLocalAmount.setText(localSaleAmt);
                break;
            case "01":
                if (!discountRate.equalsIgnoreCase("0")) {
                    tvDollarAmount.setText(usdDiscAmt);
                    tvLocalAmount.setText(localDiscAmt);
                } else {
                    tvDollarAmount.setText(usdSaleAmt);
                    tvLocalAmount.setText(localSaleAmt);
                }
                break;
            case "03":
                if (loginPrd) {
                    if (!discountRate.equalsIgnoreCase("0")) {
                        tvDollarAmount.setText(usdDiscAmt);
                        tvLocalAmount.setText(localDiscAmt);
                    } else {
                        tvDollarAmount.setText(usdSaleAmt);
                        tvLocalAmount.setText(localSaleAmt);
                    }
                } else {    //show sale price
                    tvDollarAmount.setText(usdSaleAmt);
                    tvLocalAmount.setText(localSaleAmt);
                }

                break;
        }
    }

    @Override
    public void bindItem(final Best data, CornerItem item) {
        // tag keeps the Best image base URL for the path built below; item must be a ProductItem
        // carrying a Product, or the casts that follow throw ClassCastException.
        tag = data.getDispImgBaseUrl();
        ProductItem productPositionItem = (ProductItem) item;
        final Product product = (Product) productPositionItem.getData();
        if (productPositionItem.index == 0) {
            topSpace.setVisibility(View.VISIBLE);
        } else {
            topSpace.setVisibility(View.GONE);
        }


        // The icon name comes from the one-based rank in two digits: index 0 gives icon_num_01 and
        // index 9 gives icon_num_10. Locale.US keeps the digits ASCII.
        String iconName = String.format(Locale.US, "icon_num_%02d", (productPositionItem.index + 1));
        Resources resources = itemView.getResources();
        int resourceId = resources.getIdentifier(iconName, "drawable", itemView.getContext().getPackageName());
        // getIdentifier returns 0 when no drawable has that name, and the icon then keeps its
        // previous image.
        if (resourceId != 0) {
            ivNum.setImageResource(resourceId);
        }

        // This is plain concatenation, so base URL, file path and file name must each carry their
        // own separators.
        String productImgPath = tag + product.prdMastImg.getPrdImgFilePathNm() + product.prdMastImg.getPrdImgNm();
        ProductUtil.applyProductImage(ivPrdImg, glideManager, productImgPath, product.adltPrdYn);


        tvBrndName.setText(AppUtils.toSpannedHtml(product.brndNmGlbl));
        // Outside English the second brand line shows brndNm; in English it is not touched.
        if (!LocaleManager.isEn()) {
            tvBrndNameEng.setText(AppUtils.toSpannedHtml(product.brndNm));
        }
        tvPrdName.setText(AppUtils.toSpannedHtml(product.prdNm));
        // The listener removes itself first so it runs once, then ellipsizes a fresh copy of the
        // full name, because the width is known only after layout.
        tvPrdName.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                tvPrdName.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Truncate the name to the measured width once laid out
                int ellipsizedWidth = tvPrdName.getWidth();
                CharSequence ellipsize
                        = TextUtils.ellipsize(AppUtils.toSpannedHtml(product.prdNm), tvPrdName.getPaint(), ellipsizedWidth, TextUtils.TruncateAt.END);
                tvPrdName.setText(ellipsize);
            }
        });


        // The plain price fields feed the dollar text and the Glbl fields the local text; login
        // state is read now and is not refreshed until the next bind.
        bindPrices(tvDollarAmount, tvLocalAmount, product.dscntPrcExpWyCd, product.dscntRt, product.saleUntPrc, product.saleUntPrcGlbl, product.dscntAmt, product.dscntAmtGlbl, LotteApplication.getInstance().isLoggedIn());

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The BestPrdGaEvent goes out before clickProduct, which gets null as its third
                // argument.
                EventBus.getDefault().post(new BestPrdGaEvent(product));
                Resources res = itemView.getResources();
                ProductUtil.clickProduct(res, product.prdNo, null, product.adltPrdYn);
            }
        });
    }
}
