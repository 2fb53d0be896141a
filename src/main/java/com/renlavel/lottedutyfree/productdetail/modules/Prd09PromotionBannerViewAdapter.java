/*
 * Adapter for a horizontal row of promotion banners taken from one display-corner result. The row
 * layout is supplied by the caller, the count comes from the corner's image list, and each bound
 * banner loads its image with Glide. Taps post a UrlLinkInfo on the EventBus and send an analytics
 * event.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import app.home.benefitbanner.BannerItemViewHolder;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContImgInfoItem;
import com.renlavel.lottedutyfree.common.data.display_corner.DispConrInfoRsltListItem;
import com.renlavel.lottedutyfree.common.link.UrlLinkInfo;
import com.renlavel.lottedutyfree.glide.GlideRequests;

import org.greenrobot.eventbus.EventBus;

public class Prd09PromotionBannerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final GlideRequests glideRequestManager;
    /**
     * Layout inflated for every row, chosen by the caller.
     */
    protected int resourceId;
    private String baseUrl;
    protected DispConrInfoRsltListItem dispConrInfoRsltListItem;

    public Prd09PromotionBannerViewAdapter(int resourceId, String baseUrl,
                                           DispConrInfoRsltListItem dispConrInfoRsltListItem, GlideRequests glideRequestManager) {
        this.resourceId = resourceId;
        this.baseUrl = baseUrl;
        this.dispConrInfoRsltListItem = dispConrInfoRsltListItem;
        this.glideRequestManager = glideRequestManager;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(resourceId, parent, false);
        return new BannerItemViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        BannerItemViewHolder viewHolder = (BannerItemViewHolder) holder;
        // A null entry for this position is skipped, so that row gets neither an image nor a click
        // listener.
        DispConrContImgInfoItem dispRsltItem = dispConrInfoRsltListItem.getContImgInfo(position);
        if (dispRsltItem != null) {
            viewHolder.llBannerContainer.setOnClickListener(new ItemClickListener(position, dispRsltItem));
            // The item builds its own full image URL from baseUrl.
            String imgUrl = dispRsltItem.getImgUrl(baseUrl);

            glideRequestManager.load(imgUrl).into(viewHolder.ivBanner);
        }

    }

    @Override
    public int getItemCount() {
        // Must stay in step with getContImgInfo, which onBindViewHolder calls with each position
        // below this count.
        return dispConrInfoRsltListItem.getDispConrContImgLstSize();
    }

    static class BannerItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivBanner)
        ImageView ivBanner;
        @BindView(R.id.llBannerContainer)
        View llBannerContainer;

        BannerItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class ItemClickListener implements View.OnClickListener {
        private DispConrContImgInfoItem contImgInfoItem;
        private int index;

        ItemClickListener(int index, DispConrContImgInfoItem dispRsltItem) {
            this.index = index;
            this.contImgInfoItem = dispRsltItem;
        }

        @Override
        public void onClick(View v) {
            if (contImgInfoItem != null) {
                // contsLnkUrl is handed over as is; whoever handles UrlLinkInfo on the bus opens
                // it.
                UrlLinkInfo urlLinkInfo = new UrlLinkInfo(contImgInfoItem.contsLnkUrl);
                EventBus.getDefault().post(urlLinkInfo);

                // Category and action are fixed strings; the label is the banner's getContsAsstNm
                // value.
                LotteApplication.getInstance().sendGAEvent("MO_상품상세", "혜택배너", contImgInfoItem.getContsAsstNm());
            }
        }
    }
}
