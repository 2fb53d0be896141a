/*
 * Adapts the trip-plus group list to RecyclerView rows, one per group item. Each row shows the
 * group's text and image through BannerItemViewHolder. When the group has a link, a click on the
 * row takes the first image item of the group's second content entry, posts its link on the
 * default EventBus and sends an analytics event. selectedName is shared by all listeners of one
 * adapter.
 */
package com.renlavel.lottedutyfree.home.modules;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;
import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContImgInfoItem;
import com.renlavel.lottedutyfree.common.data.display_corner.DispConrGrpInfoLstItem;
import com.renlavel.lottedutyfree.event.QueryParam;
import com.renlavel.lottedutyfree.glide.DrawableImageViewTarget;
import com.renlavel.lottedutyfree.glide.ImageRequestManager;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class HomeTripPlusViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected List<DispConrGrpInfoLstItem> items;
    private ImageRequestManager requestManager;
    private String imgBaseUrl;
    /**
     * Sent as the analytics action together with the clicked content's name.
     */
    private String category = "트립플러스";
    private String selectedName;

    public HomeTripPlusViewAdapter(String imgBaseUrl, List<DispConrGrpInfoLstItem> items, ImageRequestManager requestManager) {
        this.imgBaseUrl = imgBaseUrl;
        this.items = items;
        this.requestManager = requestManager;
    }

    @Override
    public int getItemCount() {
        // items is not null-checked; the banner holder only builds this adapter after confirming
        // the list is non-null and non-empty.
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BannerItemViewHolder viewHolder = (BannerItemViewHolder) holder;
        viewHolder.bindTripPlusItem(items, imgBaseUrl, requestManager, position);
        // The background is set again on every bind, so recycled holders show the same circle.
        viewHolder.wrap_trip_image.setBackgroundResource(R.drawable.triptalk_content_circle);


        //클릭 시 이동할 화면 url 값이 없을 경우 처리하지 않음
        if (!TextUtils.isEmpty(items.get(position).getTripTalkLink())) {
            // The group's content list needs at least two entries, and the second needs at least
            // one image item: index 1, then index 0.
            DispConrContImgInfoItem contentItem = items.get(position).dispConrContInfoLst.get(1).dispConrContImgInfoList.get(0);
            viewHolder.wrap_tripplus_content.setOnClickListener(new TripPlusItemClickListener(contentItem));
        } else {
            // Holders are recycled, so clearing the listener keeps a row without a link from
            // keeping the previous row's handler.
            viewHolder.wrap_tripplus_content.setOnClickListener(null);
        }

    }

    class TripPlusItemClickListener implements View.OnClickListener {
        private DispConrContImgInfoItem content;


        TripPlusItemClickListener(DispConrContImgInfoItem item) {
            this.content = item;
        }

        @Override
        public void onClick(View v) {
            /*연결 url, 화면 오픈타입 둘다 존재해야 한다*/
            if (content.contsLnkUrl == null || content.scrnOpenTpCd == null) {
                return;
            }

            // Stored before posting, so the analytics event below always carries the name of the
            // content just clicked.
            selectedName = content.getContsAsstNm();
            // open type "02" posts the link with the flag set
            if ("02".equalsIgnoreCase(content.scrnOpenTpCd)) {
                EventBus.getDefault().post(new QueryParam(content.contsLnkUrl, true));
            } else {
                EventBus.getDefault().post(new QueryParam(content.contsLnkUrl));
            }

            LotteApplication.getInstance().sendGaEvent("MO_메인_트립플러스", category, selectedName);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Not attached to the parent; RecyclerView adds the row itself.
        final View view = inflater.inflate(R.layout.home_tripplus_item, parent, false);
        return new BannerItemViewHolder(view);
    }

    static class BannerItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.wrap_tripplus_conent)
        ConstraintLayout wrap_tripplus_content;
        @BindView(R.id.tripplus_content_img)
        ImageView tripplus_img;
        @BindView(R.id.tripplus_content_txt)
        TextView tripplus_txt;
        @BindView(R.id.wrap_trip_image)
        RelativeLayout wrap_trip_image;

        BannerItemViewHolder(View itemView) {
            super(itemView);
            // Fills the four @BindView fields from itemView before bindTripPlusItem can use them.
            ButterKnife.bind(this, itemView);
        }

        public void bindTripPlusItem(List<DispConrGrpInfoLstItem> items, String imgBaseUrl, ImageRequestManager requestManager, int position) {
            tripplus_txt.setText(items.get(position).getTripTalkTxt());
            String triptalk_url = items.get(position).getTripTalkImg(imgBaseUrl);
            // An empty image URL falls back to the no_img03 drawable id, so imgUrl holds either a
            // String or a resource id, hence its Object type.
            Object imgUrl = triptalk_url.equals("") ? R.drawable.no_img03 : items.get(position).getTripTalkImg(imgBaseUrl);

            requestManager
                    .loadObject(imgUrl)
                    .apply(new RequestOptions().f())
                    .into(new DrawableImageViewTarget(tripplus_img));
        }
    }
}
