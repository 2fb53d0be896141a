/*
 * Shows a single image banner from the SSO banner display corner and routes taps on it through the
 * event bus. bind runs once per holder: it finds the corner by the number read from the
 * application's corner info, loads the first image of the first content item, and sets a click
 * listener that posts that image's link. A missing corner or an empty content list hides the
 * module under the "SSO_BANNER" name.
 */
package com.renlavel.lottedutyfree.home.modules;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContImgInfoItem;
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContInfoItem;
import com.renlavel.lottedutyfree.common.data.display_corner.DispConrInfoRsltListItem;
import com.renlavel.lottedutyfree.event.QueryParam;
import com.renlavel.lottedutyfree.web.event.DefaultText;
import com.renlavel.lottedutyfree.glide.DrawableImageViewTarget;
import com.renlavel.lottedutyfree.glide.ImageRequestBuilder;
import com.renlavel.lottedutyfree.home.data.sub_data.HomeInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * SSO 배너를 띄운다.
 */
public class HomeTogetherBannerViewHolder extends HomeModuleViewHolder {

    public static RecyclerView.ViewHolder create(ViewGroup parent) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_module_together_banner, parent, false);
        final RecyclerView.ViewHolder holder = new HomeTogetherBannerViewHolder(itemView);
        return holder;
    }

    @BindView(R.id.iv_together_app_banner)
    ImageView iv_together;

    /**
     * Read from the application's corner info each time a holder is constructed.
     */
    protected final String ssoBannerCornerNo = LotteApplication.getInstance().getCornerInfo().getSsoBannerCornerNo();

    public HomeTogetherBannerViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(HomeInfo info) {
        // isLoaded is set before any check, so a hidden banner stays hidden on later binds of the
        // same holder.
        if (isLoaded) {
            return;
        }

        isLoaded = true;

        DispConrInfoRsltListItem item = info.getDispConrInfoRsltListItem(ssoBannerCornerNo);

        if (item != null && item.dispConrInfo != null && item.dispConrInfo.dispConrContInfoLst != null && item.dispConrInfo.dispConrContInfoLst.size() > 0) {
            DispConrContInfoItem dispConrContInfoItem = item.dispConrInfo.dispConrContInfoLst.get(0);
            // A null first content item or an empty image list neither loads an image nor hides
            // the module.
            if (dispConrContInfoItem != null) {
                if (dispConrContInfoItem.dispConrContImgInfoList != null && dispConrContInfoItem.dispConrContImgInfoList.size() > 0) {
                    DispConrContImgInfoItem info2 = dispConrContInfoItem.dispConrContImgInfoList.get(0);
                    // The URL joins the HomeInfo image URL, the file path and the system file name
                    // with no separators.
                    String url = info.dispImgUrl + info2.contsImgFilePathNm + info2.contsImgSysFileNm;
                    ImageRequestBuilder<Drawable> c = imageLoader.load(url);
                    c.placeholder(Integer.MIN_VALUE);
                    c.applyNoImage01();
                    c.into(new DrawableImageViewTarget(iv_together));

                    iv_together.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // With push enabled, the link is posted as a DefaultText event;
                            // otherwise it is posted as a QueryParam event with the flag true. In
                            // both cases the subscribers decide how to open it.
                            if (LotteApplication.getInstance().isPushEnabled()) {
                                EventBus.getDefault().post(new DefaultText(info2.contsLnkUrl));
                            } else {
                                EventBus.getDefault().post(new QueryParam(info2.contsLnkUrl, true));
                            }
                        }
                    });
                }
            }
        } else {
            hideModule("SSO_BANNER");
        }
    }
}
