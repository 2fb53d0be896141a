/*
 * Shows the top of a product detail page in a RecyclerView row: an optional tag line, an optional
 * parlText notice, a swipeable image pager with a dot indicator, and a 360 button.
 * createViewHolder inflates the row, and the generated view binding fills the annotated view
 * fields. bind reads everything from PrdDetailDataManager and runs once per binding cycle; recycle
 * clears the bound flag so the next full bind runs again. A "pcsRefresh" payload updates the tags
 * and the 360 button but leaves the pager as it is.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binder.DetailBindable;
import org.greenrobot.eventbus.EventBus;
import butterknife.BindView;
import app.link.UrlEvent;
import decoration.PageIndicator;

import com.antonyt.infiniteviewpager.InfiniteViewPager;
import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.ServerUrl;
import com.renlavel.lottedutyfree.common.data.sub_data.CommonCode;
import com.renlavel.lottedutyfree.productdetail.PrdDetailDataManager;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.Prd;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.ProductDetail;
import com.renlavel.lottedutyfree.common.util.UrlUtils;

import java.util.List;

public class Prd02NameImageViewHolder extends BaseViewHolder implements DetailBindable {
    @BindView(R.id.ospcPrdTagText)
    TextView ospcPrdTagTextView;
    @BindView(R.id.prd_viewPager)
    InfiniteViewPager viewPager;
    @BindView(R.id.viewPagerIndicator)
    LinearLayout viewPagerIndicator;
    @BindView(R.id.btn_360)
    View btn360;
    @BindView(R.id.parlText)
    TextView parlText;
    Prd02ImageViewPagerAdapter imageAdapter;
    private int selectedIndex = 0;
    private int viewType;
    private boolean pcsCalculator;

    public Prd02NameImageViewHolder(View itemView, int viewType) {
        super(itemView);
        this.viewType = viewType;
    }

    /**
     * Only "Y" in any letter case counts as true; null or any other value hides the button.
     */
    private boolean isArndImgDisp(@NonNull Prd prd) {
        return "Y".equalsIgnoreCase(prd.getArndImgDispYn());
    }

    public static RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.product_detail_name_image, parent, false);
        return new Prd02NameImageViewHolder(inflate, viewType);
    }



    @Override
    public void bind(PrdDetailDataManager dataMgr, @NonNull List<Object> payloads) {
        // A plain rebind with no payloads is skipped once bound, so scrolling does not rebuild the
        // pager; recycle() resets bound to allow the next full bind.
        if (bound && payloads.isEmpty()) {
            return;
        }

        bound = true;
        // Rebuilding the pager would replace its adapter and jump back to the start position, so a
        // "pcsRefresh" partial update skips setupViewPager further down.
        boolean pcsRefresh = payloads.contains("pcsRefresh");
        ProductDetail prdDetail = dataMgr.getPrdDetail();
        Prd prd = prdDetail.prd;
        pcsCalculator = dataMgr.isPcsCalculator;
        if (prd == null) {
            return;
        }

        //해외판매여부
        if (dataMgr.isOspcPrd()) {
            // The string resource is the default label; the first entry of the EMBDD_STOCK_PRX_CD
            // common code replaces it when that code exists and its list is non-empty.
            String ospcPrdTagStr = itemView.getContext().getString(R.string.product_detail_ospc_prd_tag);
            CommonCode commonCode = LotteApplication.getInstance().getCommonCode("EMBDD_STOCK_PRX_CD");
            if (commonCode != null) {
                if (commonCode.cmCodeInfoLst != null && commonCode.cmCodeInfoLst.size() > 0) {
                    ospcPrdTagStr = commonCode.cmCodeInfoLst.get(0).comCdTrns;
                }
            }
            ospcPrdTagTextView.setVisibility(View.VISIBLE);
            ospcPrdTagTextView.setText(ospcPrdTagStr);
        } else {
            ospcPrdTagTextView.setVisibility(View.GONE);
        }

        if (dataMgr.isParlImp()) {
            // With the tag hidden, parlText's top margin is set to zero so it sits at the top of
            // the area.
            if(!dataMgr.isOspcPrd()) {
                ConstraintLayout.LayoutParams parlTextLayoutParams = (ConstraintLayout.LayoutParams) parlText.getLayoutParams();
                parlTextLayoutParams.topMargin = 0;
            }
            parlText.setVisibility(View.VISIBLE);
        } else {
            parlText.setVisibility(View.GONE);
        }

        if (!pcsRefresh) {
            setupViewPager(prdDetail, prd);
        }
        bind360Button(prd, dataMgr);

    }

    private void bind360Button(Prd prd, PrdDetailDataManager manager) {
        boolean show = isArndImgDisp(prd);
        btn360.setVisibility(show ? View.VISIBLE : View.GONE);
        // The click listener is attached only when the button is visible.
        if (isArndImgDisp(prd)) {
            btn360.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each withQueryParam call wraps the previous result, so prdNo, prdOptNo and
                    // arndImgDispYn are added in that order to the webViewWaveStudioPopup URL.
                    String url = UrlUtils.withQueryParam(UrlUtils.withQueryParam(UrlUtils.withQueryParam(
                            ServerUrl.getBaseUrl(btn360.getContext(), true) + "product/webViewWaveStudioPopup",
                            "prdNo", prd.prdNo),
                            "prdOptNo", prd.getPrdOptNo()),
                            "arndImgDispYn", prd.getArndImgDispYn());

                    // Opening the page is left to whatever subscribes to UrlEvent on the default
                    // EventBus.
                    EventBus.getDefault().post(new UrlEvent(url));

                    if (!url.isEmpty()) {
                        // The analytics label is the product name, "_", then the selected option
                        // names, or nothing after "_" when the manager or its ajax info has none.
                        String selOptNms = "";
                        if (manager != null && manager.getPrdDetailInfoAjax() != null && !TextUtils.isEmpty(manager.getPrdDetailInfoAjax().selOptNms)) {
                            selOptNms = manager.getPrdDetailInfoAjax().selOptNms;
                        }
                        LotteApplication.getInstance().sendEvent("MO_\uc0c1\ud488\uc0c1\uc138", "360\ub3c4 \uc774\ubbf8\uc9c0", prd.prdNm + "_" + selOptNms);
                    }
                }
            });
        }
    }

    private void setupViewPager(ProductDetail prdDetail, Prd prd) {
        // A new adapter is built on each full bind from the display image URL, the product's image
        // list and the request manager inherited from the base holder.
        imageAdapter = new Prd02ImageViewPagerAdapter(prd, prdDetail.getDispImgUrl(), prd.prdImgList, requestManager);
        viewPager.setAdapter(imageAdapter);
        // The indicator appears only when the pager has more than one page; otherwise it is
        // hidden.
        if (imageAdapter.getCount() > 1) {
            viewPagerIndicator.setVisibility(View.VISIBLE);
            //무한 페이저 가운데에서 첫 이미지 위치로 맞춤
            viewPager.setCurrentItem((imageAdapter.getCount() / 2) - (imageAdapter.getCount() % imageAdapter.getRealCount()), false);
            PageIndicator pageIndicator = new PageIndicator(itemView.getContext(), viewPager, viewPagerIndicator, R.drawable.viewpager_indicator_product_detail_black);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewPagerIndicator.getLayoutParams();
            layoutParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            viewPagerIndicator.setLayoutParams(layoutParams);
            // The dot count uses the real image count, not the much larger looping page count.
            pageIndicator.setItemCount(imageAdapter.getRealCount());
            pageIndicator.setIndicatorSize(R.dimen.product_detail_black_indicator_size);
            pageIndicator.setUnfocusedSize(R.dimen.product_detail_black_indicator_unfocused_size);
            pageIndicator.setIndicatorSpace(R.dimen.product_detail_black_indicator_space);
            pageIndicator.build();
        } else {
            viewPagerIndicator.setVisibility(View.GONE);
        }
    }

    @Override
    public void recycle() {
        bound = false;
    }

}
