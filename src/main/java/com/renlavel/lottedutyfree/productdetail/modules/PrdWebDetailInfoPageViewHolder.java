/*
 * Shows the product detail web page inside the list and sizes its row. bindView takes the shared
 * WebView from the data manager, passes it to setWebView, and then picks the row height. When the
 * detail is open, the row wraps its content with a 140dp minimum. Otherwise the row is fixed at
 * 140dp when the mobile image flag is "Y", and at zero height when it is not.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.productdetail.PrdDetailDataManager;
import com.renlavel.lottedutyfree.util.SizeUtil;

import java.util.List;

/**
 * PrdWebDetailInfoPageViewHolder
 * 상품 상세 상품 상세 ImageWeb 상세 ViewHolder
 */
public class PrdWebDetailInfoPageViewHolder extends PrdWebPageViewHolderBase {

    public PrdWebDetailInfoPageViewHolder(View itemView) {
        super(itemView);
    }

    public static RecyclerView.ViewHolder newInstance(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.product_detail_web_page, parent, false);
        return new PrdWebDetailInfoPageViewHolder(view);
    }

    @Override
    public void bindView(PrdDetailDataManager iNotiDataManager, @NonNull List<Object> payloads) {
        // After the first bind, a bind without payloads returns at once; a bind with payloads
        // reruns the whole method, including the height choice.
        if (isLoaded && payloads.isEmpty())
            return;

        isLoaded = true;
        WebView webView = iNotiDataManager.getDetailInfoWebView();
        boolean isOpenDetailWebview = iNotiDataManager.isOpenDetailWebview;
        // "Y" in any letter case counts; null or any other value gives false.
        boolean isMblPrddtlImgYn = "Y".equalsIgnoreCase(iNotiDataManager.getMblPrddtlImgYn());
        setWebView(webView);
        if( isOpenDetailWebview ) {
            // The layout params are changed and set back so the new height takes effect.
            ViewGroup.LayoutParams layoutParams = vModuleRoot.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            vModuleRoot.setLayoutParams(layoutParams);
            vModuleRoot.setMinimumHeight(SizeUtil.dpToPx(itemView.getContext(), 140.0F));
            bottomGradient.setVisibility(View.GONE);
        } else {
            if( isMblPrddtlImgYn ) { // 높이 140 고정
                ViewGroup.LayoutParams layoutParams = vModuleRoot.getLayoutParams();
                layoutParams.height = SizeUtil.dpToPx(itemView.getContext(), 140.0F);
                vModuleRoot.setLayoutParams(layoutParams);
            } else { // 높이 0 고정
                ViewGroup.LayoutParams layoutParams = vModuleRoot.getLayoutParams();
                layoutParams.height = 0;
                vModuleRoot.setLayoutParams(layoutParams);
            }
            // The gradient shows only in the collapsed 140dp state.
            bottomGradient.setVisibility(isMblPrddtlImgYn ? View.VISIBLE : View.GONE);
        }
    }

}
