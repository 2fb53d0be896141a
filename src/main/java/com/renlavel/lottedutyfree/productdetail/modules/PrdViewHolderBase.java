/*
 * Shared base for product-detail row holders. It keeps the optional module root view used by
 * hideMe and showMe, builds product detail URLs from a Prd, and wraps URLs into login links with a
 * fixed request code. Subclasses implement bindView and can use isLoaded to skip repeated binds.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import androidx.annotation.NonNull;
import android.view.View;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.DefineUrl;
import com.renlavel.lottedutyfree.common.link.PrdLinkInfo;
import com.renlavel.lottedutyfree.common.link.UrlLinkInfo;
import com.renlavel.lottedutyfree.common.viewholder.SimpleRecyclerViewHolder;
import com.renlavel.lottedutyfree.productdetail.PrdDetailDataManager;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.Prd;
import com.renlavel.lottedutyfree.util.TraceLog;
import com.renlavel.lottedutyfree.util.UriUtil;

import java.util.List;

/**
 * PrdViewHolderBase
 * 상품 상세 ViewHolderBase
 */
public abstract class PrdViewHolderBase extends SimpleRecyclerViewHolder {
    private static final String TAG = PrdViewHolderBase.class.getSimpleName();
    /**
     * Set by subclasses after a full bind; PrdWebDetailInfoPageViewHolder skips later binds
     * without payloads while this is true.
     */
    protected boolean isLoaded = false;

    public static final String EVENT_CATEGORY = "MO_상품상세";
    /**
     * Null when the layout has no R.id.vModuleRoot; hideMe and showMe then only log the caller's
     * tag.
     */
    private View vModuleRoot;

    public PrdViewHolderBase(@NonNull View itemView) {
        super(itemView);
       vModuleRoot =  itemView.findViewById(R.id.vModuleRoot);
    }

    /***
     * 상품 상세 URL 리턴 (from=prd_detail add)
     */
    protected String getPrdDetailReturnUrl(Prd curProduct) {
        // Takes the URL from getPrdDetailUrl and appends from=prd_detail as a query parameter.
        String url = getPrdDetailUrl(curProduct);
        return UriUtil.appendQueryParameter(url, "from", "prd_detail");
    }

    @NonNull
    protected String getPrdDetailUrl(Prd curProduct) {
        PrdLinkInfo info = new PrdLinkInfo(curProduct.prdNo, curProduct.getPrdOptNo(), false);

        return DefineUrl.getPrdUrl(info);
    }

    /**
     * An empty payloads list asks for a full bind; a non-empty list carries partial-update
     * payloads from the adapter.
     */
    public abstract void bindView(PrdDetailDataManager iNotiDataManager, @NonNull List<Object> payloads);

    public void hideMe(String tag) {
        if( vModuleRoot != null ) {
            vModuleRoot.setVisibility(View.GONE);
        } else {
            TraceLog.D(TAG, "add vModuleRoot at layout: " + tag);
        }
    }

    public void showMe(String tag) {
        if( vModuleRoot != null ) {
            vModuleRoot.setVisibility(View.VISIBLE);
        } else {
            TraceLog.D(TAG, "add vModuleRoot at layout: " + tag);
        }
    }

    @NonNull
    protected UrlLinkInfo makeLoginUrlLink(String url) {
        UrlLinkInfo urlLinkInfo = new UrlLinkInfo(url);
        // Every link from this method carries request code 1003, so any result handling must check
        // for that value.
        urlLinkInfo.setRequestCode(1003);

        return urlLinkInfo;
    }
}
