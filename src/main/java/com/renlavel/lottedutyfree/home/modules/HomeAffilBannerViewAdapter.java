/*
 * Feeds one corner's image list into a RecyclerView, one BannerItemViewHolder per image. Each
 * bound item loads its image through the shared ImageRequestManager, shows a "position/total"
 * count, and gets a BannerClickListener. A click posts a QueryParam on the default EventBus and
 * sends a GA event labelled with the item's two-digit position.
 */
package com.renlavel.lottedutyfree.home.modules;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContImgInfoItem;
import com.renlavel.lottedutyfree.common.data.display_corner.DispConrInfoRsltListItem;
import com.renlavel.lottedutyfree.common.views.ForegroundLinearLayout;
import com.renlavel.lottedutyfree.event.QueryParam;
import com.renlavel.lottedutyfree.glide.ImageRequestManager;

import org.greenrobot.eventbus.EventBus;

import java.util.Locale;

public class HomeAffilBannerViewAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected int layoutRes;
    private String imageBaseUrl;
    protected DispConrInfoRsltListItem listItem;
    private final ImageRequestManager imageManager;

    public HomeAffilBannerViewAdapter(int layoutRes, String imageBaseUrl, DispConrInfoRsltListItem listItem, ImageRequestManager imageManager) {
        this.layoutRes = layoutRes;
        this.imageBaseUrl = imageBaseUrl;
        this.listItem = listItem;
        this.imageManager = imageManager;
    }

    @Override
    public int getItemCount() {
        // The item count comes straight from the corner, and the list is not copied, so any change
        // to the corner's images changes what is shown.
        return listItem.getDispConrContImgLstSize();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BannerItemViewHolder vh = (BannerItemViewHolder)holder;

        final DispConrContImgInfoItem contImgInfo = listItem.getContImgInfo(position);
        // An entry that comes back null gets no listener, image or count text.
        if (contImgInfo != null) {
            vh.llBannerContainer.setOnClickListener(new BannerClickListener(position, contImgInfo));

            String imgUrl = contImgInfo.getImgUrl(imageBaseUrl);
            imageManager.load(imgUrl).into(vh.ivBanner);

            // The count is 1-based: position 2 in a list of 5 shows "3/5".
            String count = "" + (position+1) + "/" + listItem.getDispConrContImgLstSize();
            vh.tvCount.setText(count);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(layoutRes, parent, false);
        RecyclerView.ViewHolder viewHolder = new BannerItemViewHolder(view);
        return viewHolder;
    }

    static class BannerItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivBrandImage)
        ImageView ivBanner;
        @BindView(R.id.tvBannerCount)
        TextView tvCount;
        @BindView(R.id.llBannerContainer)
        ForegroundLinearLayout llBannerContainer;

        BannerItemViewHolder(View itemView) {
            super(itemView);
            // Fills ivBanner, tvCount and llBannerContainer from the inflated layout.
            ButterKnife.bind(this, itemView);
        }
    }

    class BannerClickListener implements View.OnClickListener{
        private int position;
        private DispConrContImgInfoItem item;

        BannerClickListener(int position, DispConrContImgInfoItem item) {
            this.position = position;
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            // Clicks are ignored unless both the open type and the link are non-empty. The GA
            // label's position is 1-based and zero-padded under Locale.US, so position 0 gives
            // "01" and position 11 gives "12".
            if (item != null && !TextUtils.isEmpty(item.scrnOpenTpCd) && !TextUtils.isEmpty(item.contsLnkUrl)) {

                if ("01".equalsIgnoreCase(item.scrnOpenTpCd)) {
                    EventBus.getDefault().post(new QueryParam(item.contsLnkUrl));
                } else {
                    EventBus.getDefault().post(new QueryParam(item.contsLnkUrl, true));
                }

                //GA
                LotteApplication.getInstance().sendGaEvent(
                        "MO_메인_제휴이벤트",
                        "제휴이벤트하단_" + String.format(Locale.US, "%02d", (position + 1)),
                        item.getContsAsstNm());
            }
        }
    }
}
