/*
 * Gives the option-list row holders a shared base. It wraps the row's item view in an
 * OptionViewHolder and forwards each protected setter straight to it, so subclasses only choose
 * which flags to compute and in what order to push them. The image loader reaches the wrapper only
 * through setRequestManager.
 */
package com.renlavel.lottedutyfree.productdetail.option.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.renlavel.lottedutyfree.glide.ImageRequestManager;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PkgPrdInfo;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.Prd;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOpt;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOptItem;
import com.renlavel.lottedutyfree.productdetail.views.OptionViewHolder;

public abstract class BaseOptionViewHolder extends RecyclerView.ViewHolder {


    protected OptionViewHolder optionHolder;
    protected ImageRequestManager requestManager;


    public BaseOptionViewHolder(View itemView) {
        super(itemView);

        // The wrapper shares this row's item view, so each forwarding call below updates the views
        // of this same row.
        optionHolder = new OptionViewHolder(itemView);
        ButterKnife.bind(this, itemView);
    }


    protected void resetOptionView() {
        optionHolder.hideTypeSelection();
    }

    public void setDescription(String filePathName) {
        optionHolder.setImageBaseUrl(filePathName);
    }

    protected void setItemSelected(PrdChocOptItem option, boolean isSoldOut) {
        optionHolder.bindImage(option, isSoldOut);
    }

    /**
     * The loader is kept in the protected field as well as handed to the wrapper, so subclasses
     * can reach the same instance.
     */
    public void setRequestManager(ImageRequestManager requestManager) {
        this.requestManager = requestManager;
        optionHolder.setImageLoader(requestManager);
    }

    /**
     * The argument order differs from setBadgeState: here the restock-notice flag comes second and
     * the sold-out flag third.
     */
    protected void setStockState(boolean jjgAvailable, boolean notifyAvailable, boolean isSoldOut) {
        optionHolder.setJjgVisibility(jjgAvailable, notifyAvailable, isSoldOut);
    }

    protected void setBadgeState(boolean isLotteOnly, boolean isSoldOut, boolean notifyAvailable) {
        optionHolder.setNotifyVisibility(isLotteOnly, isSoldOut, notifyAvailable);
    }

    protected void bindOption(Prd prd, PrdChocOpt option1, PrdChocOptItem option2) {
        optionHolder.bindClicks(prd, option1, option2);
    }

    public void setListener(OptionViewHolder.OptionClickListener listener) {
        optionHolder.setListener(listener);
    }

    protected void bindPackageInfo(PkgPrdInfo info, PrdChocOptItem prdChocOptItem) {
        optionHolder.bindPackageClick(info, prdChocOptItem);
    }

    protected void setOptionName(String name) {
        optionHolder.setOptionText(name);
    }

    protected void setPreOrderState(boolean isPreOder) {
        optionHolder.setPreOrderVisible(isPreOder);
    }

    /**
     * Forwards to bindSoldOutState; the shown subclasses pass the product's adltPrdYn as the third
     * argument.
     */
    protected void setAdultState(PrdChocOptItem optionItem, boolean isSoldOut, String adultPrdFilePathNm) {
        optionHolder.bindSoldOutState(optionItem, isSoldOut, adultPrdFilePathNm);
    }
}
