/*
 * Shows an exclusive-promotion corner as a titled, horizontally scrolling list of image banners.
 * bindItem2 looks up the corner's display data in the module by the item's cornerNo. It hides the
 * whole row when that number is empty, no data is found, or the data has no image groups.
 * Otherwise it sets the title from the corner name, makes the row visible, and attaches a banner
 * adapter, a horizontal layout manager and a divider decoration to rvBannerList.
 */
package com.renlavel.lottedutyfree.corner.hotsale.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import butterknife.BindView;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.display_corner.DispConrInfoRsltListItem;
import com.renlavel.lottedutyfree.common.views.WithFirstLastHorizontalPaddingDividerItemDecoration;
import com.renlavel.lottedutyfree.corner.OneTimeCornerViewHolder;
import com.renlavel.lottedutyfree.corner.common.model.CornerItem;
import com.renlavel.lottedutyfree.corner.hotsale.model.HotSaleExclusivePromotionItem;
import com.renlavel.lottedutyfree.home.data.sub_data.HomeInfo;
import com.renlavel.lottedutyfree.home.modules.promotion_banner.CommonPromotionBannerAdapter;

/**
 * 홈 모듈 09 : 단독
 */
public class HotSaleExclusivePromotionViewHolder<T extends HomeInfo> extends OneTimeCornerViewHolder<T>  {
    @BindView(R.id.rvBannerList)
    RecyclerView rvBannerList;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.item_root)
    LinearLayout itemRoot;

    public HotSaleExclusivePromotionViewHolder(View itemView) {
        super(itemView);
    }

    private void hideItemRoot() {
        itemRoot.setVisibility(View.GONE);
    }

    public static <T extends HomeInfo> HotSaleExclusivePromotionViewHolder<T> create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_hotsale_exclusive_promotion, parent, false);
        return new HotSaleExclusivePromotionViewHolder<>(view);
    }
    /**
     * Adds a divider decoration between banners using the horizontal divider drawable; if that
     * drawable cannot be loaded, no decoration is added at all.
     */
    private void addBannerDivider() {
        Context context = itemView.getContext();
        DividerItemDecoration horizontalDivider = new WithFirstLastHorizontalPaddingDividerItemDecoration(context);
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.home_banner_horizontal_divider_12dp);
        if (drawable != null) {
            horizontalDivider.setDrawable(drawable);
            rvBannerList.addItemDecoration(horizontalDivider);
        }
    }

    private void showItemRoot() {
        itemRoot.setVisibility(View.VISIBLE);
    }

    @Override
    public void bindItem2(T module, CornerItem item) {
        // tag is read first because the banner adapter receives it as the image base.
        tag = module.getDispImgBaseUrl();
        HotSaleExclusivePromotionItem textItem = (HotSaleExclusivePromotionItem) item;

        if (TextUtils.isEmpty(textItem.cornerNo)) {
            hideItemRoot();
            return;
        }

        DispConrInfoRsltListItem listItem = module.getDispConrInfoRsltListItem(textItem.cornerNo);
        if (listItem == null) {
            hideItemRoot();
            return;
        }

        title.setText(listItem.dispConrInfo.dispConrNm);

        // The row is shown only when at least one image group exists; a count of zero takes the
        // hide branch.
        if (listItem.getActualGrpInfoListSizeByImg() > 0) {
            // Visibility is set in both branches, so the row's state always follows the data of
            // the current bind.
            showItemRoot();

            rvBannerList.setAdapter(new CommonPromotionBannerAdapter(
                    tag,
                    listItem.getActualGrpInfoListByImg(),
                    requestManager,
                    R.layout.home_module_09_exculsive_promotion_banner_item,
                    "MO_핫세일",
                    "예시단독"
            ));
            // With reverseLayout false, the banners are laid out left to right in a single
            // scrolling row.
            rvBannerList.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));

            addBannerDivider();

        } else {
            hideItemRoot();
        }

    }
}
