/*
 * Shows a horizontal list of promotion banners from one display corner. Each row gets an image, a
 * top line, up to two bottom lines and an "n/total" counter. The item count is read once from the
 * corner info in the constructor. Each bind then asks that corner info for the image and texts at
 * its position. Taps post a QueryParam with the banner's link on the default EventBus and send an
 * analytics event labelled with the page, section and one-based position.
 */
package com.renlavel.lottedutyfree.home.modules.promotion_banner;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContImgInfoItem;
import com.renlavel.lottedutyfree.common.data.display_corner.DispConrInfoRsltListItem;
import com.renlavel.lottedutyfree.glide.DrawableImageTarget;
import com.renlavel.lottedutyfree.glide.ImageRequestBuilder;
import com.renlavel.lottedutyfree.glide.ImageRequestManager;
import com.renlavel.lottedutyfree.event.QueryParam;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class CommonPromotionBannerAdapter extends RecyclerView.Adapter {

    /**
     * Key passed to getImgUrl to pick which image URL variant to load.
     */
    protected String imgType;
    private DispConrInfoRsltListItem cornerInfo;
    /**
     * Stays 0 when cornerInfo is null, so no rows are bound and onBindViewHolder never reads the
     * null cornerInfo.
     */
    protected int itemCount = 0;
    protected ImageRequestManager requestManager;
    protected int layoutResId;
    private String pageName;
    private String sectionName;

    public CommonPromotionBannerAdapter(String imgType, DispConrInfoRsltListItem cornerInfo, ImageRequestManager requestManager
        , int layoutResId, String pageName, String sectionName) {
        this.imgType = imgType;
        this.cornerInfo = cornerInfo;
        this.requestManager = requestManager;
        this.layoutResId = layoutResId;
        this.pageName = pageName;
        this.sectionName = sectionName;
        if (null != cornerInfo) {
            // Counted only here, so later changes inside cornerInfo are not reflected until a new
            // adapter is built.
            itemCount = cornerInfo.getActualGrpInfoListSizeByImg();
        }
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BannerViewHolder viewHolder = (BannerViewHolder) holder;

        DispConrContImgInfoItem bannerItem = cornerInfo.getGrpFirstImgItem(position);
        if (null != bannerItem) {
            String url = bannerItem.getImgUrl(imgType);
            ImageRequestBuilder<Drawable> requestBuilder = requestManager.load(url);
            requestBuilder.applyNoImage01();

            requestBuilder.into(new DrawableImageTarget(viewHolder.ivBanner));

            // A new listener is made per bind so it captures this row's position and item.
            viewHolder.bannerContainer.setOnClickListener(new BannerClickListener(position, bannerItem));

        } else {
            // Rows are recycled, so the grey placeholder and the null listener replace the
            // previous row's image and click target.
            viewHolder.ivBanner.setImageDrawable(new ColorDrawable(Color.GRAY));
            viewHolder.bannerContainer.setOnClickListener(null);
        }

        // Texts are always reset to "" when missing, for the same recycling reason.
        String grpFirstText = cornerInfo.getGrpFirstText(position);
        if (!TextUtils.isEmpty(grpFirstText)) {
            viewHolder.tvTopTxt.setText(grpFirstText);
        } else {
            viewHolder.tvTopTxt.setText("");
        }

        String grpText1 = cornerInfo.getGrpText(position, 1);
        if (!TextUtils.isEmpty(grpText1)) {
            viewHolder.tvBtmTxt.setText(grpText1);
        } else {
            viewHolder.tvBtmTxt.setText("");
        }
        // The second line is appended after a newline; if only text 2 exists, the bottom text
        // begins with a blank line.
        String grpText2 = cornerInfo.getGrpText(position, 2);
        if (!TextUtils.isEmpty(grpText2)) {
            viewHolder.tvBtmTxt.append("\n" + grpText2);
        }

        // One-based counter, e.g. position 2 of 5 items shows "3/5".
        String count = (position + 1) + "/" + itemCount;
        viewHolder.tvCount.setText(count);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parentView, int viewType) {
        // Inflates the layout id given to the constructor, so that layout must contain every id
        // BannerViewHolder binds.
        View view = LayoutInflater.from(parentView.getContext()).inflate(layoutResId, parentView, false);
        return new BannerViewHolder(view);
    }

    static class BannerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivBanner)
        ImageView ivBanner;
        @BindView(R.id.tvTopTxt)
        TextView tvTopTxt;
        @BindView(R.id.tvBtmTxt)
        TextView tvBtmTxt;
        @BindView(R.id.tvBannerCount)
        TextView tvCount;
        @BindView(R.id.bannerContainer)
        LinearLayout bannerContainer;
        BannerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Inner, non-static class because it reads the adapter's pageName and sectionName.
     */
    class BannerClickListener implements View.OnClickListener {
        private int position;
        private DispConrContImgInfoItem item;

        BannerClickListener(int position, DispConrContImgInfoItem item) {
            this.position = position;
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            // Does nothing unless both the open-type code and the link URL are non-empty.
            if (null != item && (!TextUtils.isEmpty(item.scrnOpenTpCd) && !TextUtils.isEmpty(item.contsLnkUrl))) {
                // Code "01" posts the plain QueryParam. Any other code posts it with the extra
                // true flag.
                if ("01".equalsIgnoreCase(item.scrnOpenTpCd)) {
                    EventBus.getDefault().post(new QueryParam(item.contsLnkUrl));
                } else {
                    EventBus.getDefault().post(new QueryParam(item.contsLnkUrl, true));
                }
                // The label pads the one-based position to two digits, e.g. section "main" at
                // position 0 gives "main_01".
                LotteApplication.getInstance().sendGaEvent(pageName,
                        sectionName + "_" +String.format(Locale.US, "%02d", position + 1), item.getContsAsstNm());
            }
        }
    }
}
