/*
 * Base for option row holders; it hands all display and click work to an OptionViewHolder built on
 * the same item view. The adapter pushes the Glide manager, base URL and click listener through
 * the public setters on each bind. Subclasses then call the protected helpers in their bindView to
 * draw one option.
 */
package com.renlavel.lottedutyfree.productdetail.option.viewholder;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.renlavel.lottedutyfree.glide.GlideRequests;
import com.renlavel.lottedutyfree.productdetail.data.PkgPrdInfo;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.Prd;
import com.renlavel.lottedutyfree.productdetail.data.PrdChocOpt;
import com.renlavel.lottedutyfree.productdetail.data.PrdChocOptItem;
import com.renlavel.lottedutyfree.productdetail.views.OptionViewHolder;

public abstract class AbsOptionViewHolder extends RecyclerView.ViewHolder {

    private final String TAG = AbsOptionViewHolder.class.getSimpleName();
    protected GlideRequests glideManager;
    protected String baseUrl = null;

    // OptionViewHolder 화면을 래핑하여 구현을 위임
    protected OptionViewHolder optionViewHolder;

    public AbsOptionViewHolder(View itemView) {
        super(itemView);
        // The wrapper and this holder's ButterKnife bindings both work on the same inflated view.
        optionViewHolder = new OptionViewHolder(itemView);

        ButterKnife.bind(this, itemView);
    }

    /**
     * Keeps a copy for subclasses as well as passing it to the wrapper; setBaseUrl does the same.
     */
    public void setGlideRequestManager(GlideRequests glideRequestManager) {
        glideManager = glideRequestManager;
        optionViewHolder.setGlideRequestManager(glideRequestManager);
    }

    public void setBaseUrl(String baseUrl) {
        optionViewHolder.setBaseUrl(baseUrl);
        this.baseUrl = baseUrl;
    }

    // 알림대상 알림신청 완료 상태 표시
    protected void setNotifyState(boolean bIsNotifyTarget, boolean bIsSoldOut, boolean bIsRestock) {
        optionViewHolder.setNotifyState(bIsNotifyTarget, bIsSoldOut, bIsRestock);
    }

    protected void setOptionName(String optName) {
        optionViewHolder.setOptionName(optName);
    }

    protected void setSoldOutState(PrdChocOptItem item, boolean bIsSoldOut, String adultYn) {
        optionViewHolder.setSoldOutState(item, bIsSoldOut, adultYn);
    }

    // 색상/패턴/대표이미지 등을 표시
    protected void setColorOrPatternOrImg(PrdChocOptItem item, boolean bIsSoldOut) {
        optionViewHolder.setColorOrPatternOrImg(item, bIsSoldOut);
    }

    private void processRestock(final PrdChocOptItem item, String rwhsgNtcYn) {
        optionViewHolder.processRestock(item, rwhsgNtcYn);
    }

    /**
     * Public overload the adapter uses to install its shared listener; the protected overloads
     * below instead tie a click to specific product and option data.
     */
    public void setOnClickListener(final OptionViewHolder.OptionItemClickListener optionItemClickListener) {
        optionViewHolder.setOnClickListener(optionItemClickListener);
    }

    protected void setOnClickListener(@NonNull final Prd prd, @NonNull final PrdChocOpt prdChocOpt, @NonNull final PrdChocOptItem prdChocOptItem) {
        optionViewHolder.setOnClickListener(prd, prdChocOpt, prdChocOptItem);
    }

    // 동시구매 상품 판매옵션선택
    protected void setOnPackageOptionClickListener(final PkgPrdInfo pkgPrdInfo, final PrdChocOptItem prdChocOptItem) {
        optionViewHolder.setOnClickListener(pkgPrdInfo, prdChocOptItem);
    }

    /**
     * Used instead of setColorOrPatternOrImg when a row should show no picture.
     */
    protected void hideProductImage() {
        optionViewHolder.hideProductImage();
    }

}
