/*
 * Binds one event banner row: title, subtitle, image, date range and a click action. The corner
 * item supplies the event content and whether this is the list's top row. The benefit data
 * supplies the image base URL, which is kept in the inherited tag field and put in front of the
 * image path. A tap posts an analytics event with the event name, then a QueryParam with the event
 * detail URL built from the server base URL and the event number, both on the default EventBus.
 */
package com.renlavel.lottedutyfree.corner.goodsbenefit.viewholder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.EventDisplayCont;
import com.renlavel.lottedutyfree.common.data.EventDisplayImage;
import com.renlavel.lottedutyfree.common.data.sub_data.GoodsBenefit;
import com.renlavel.lottedutyfree.corner.CornerViewHolder;
import com.renlavel.lottedutyfree.corner.goodsbenefit.event.GoodsEventClickGaEvent;
import com.renlavel.lottedutyfree.corner.goodsbenefit.model.GoodsEventItem;
import com.renlavel.lottedutyfree.corner.common.model.CornerItem;
import com.renlavel.lottedutyfree.glide.DrawableImageViewTarget;
import com.renlavel.lottedutyfree.glide.ImageRequestBuilder;
import com.renlavel.lottedutyfree.web.ServerUrls;
import com.renlavel.lottedutyfree.event.QueryParam;

import org.greenrobot.eventbus.EventBus;

public class GoodsEventItemViewHolder extends CornerViewHolder<GoodsBenefit> {

    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.top_space)
    Space topSpace;

    @BindView(R.id.event_duration)
    TextView duration;

    public GoodsEventItemViewHolder(View itemView) {
        super(itemView);

    }

    public static CornerViewHolder<GoodsBenefit> create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_brand_banner, parent, false);
        return new GoodsEventItemViewHolder(view);
    }

    @Override
    public void bindItem(GoodsBenefit item, CornerItem cornerItem) {
        GoodsEventItem eventItem = (GoodsEventItem) cornerItem;
        // The top spacer shows only for the list's top item and is hidden otherwise.
        if (eventItem.isTopItem) {
            topSpace.setVisibility(View.VISIBLE);
        } else {
            topSpace.setVisibility(View.GONE);
        }
        // The tag must be set before the image address is built below, because that address starts
        // with it.
        this.tag = item.getDispImgBaseUrl();

        // The corner item's data must be an EventDisplayCont; anything else throws
        // ClassCastException.
        final EventDisplayCont displayCont = (EventDisplayCont) eventItem.getData();
        // Only the image with this type code is shown; when none matches, the image is cleared
        // below.
        final EventDisplayImage displayImage = displayCont.getEventDisplayImageByType("02");

        title.setText(displayCont.dispTit);
        description.setText(displayCont.dispSubTit);

        if (displayImage != null) {
            ImageRequestBuilder<Drawable> builder = requestManager.load(tag + displayImage.imgFilePathNm + displayImage.imgSysFileNm);
            builder.applyNoImage02();
            builder.into(new DrawableImageViewTarget(image));
        } else {
            // Clearing the drawable keeps a reused row from still showing the previous event's
            // image.
            image.setImageDrawable(null);
        }

        // Both start and end text are needed. If either is null or empty, the date line is hidden
        // and its text reset so a reused row shows no stale range.
        if (TextUtils.isEmpty(displayCont.evtStrtDtime) || TextUtils.isEmpty(displayCont.evtEndDtime)) {
            duration.setVisibility(View.GONE);
            duration.setText("");
        } else {
            duration.setVisibility(View.VISIBLE);
            // Keeps only the text before the first whitespace, so a time part after a space is
            // dropped.
            String startDate = displayCont.evtStrtDtime.split("\\s")[0];
            String endDate = displayCont.evtEndDtime.split("\\s")[0];
            // An end date in year 9999 is shown with the string resource instead of the date
            if (!TextUtils.isEmpty(endDate) && endDate.startsWith("9999")) {
                endDate = itemView.getContext().getString(R.string.event_list_date);
            }
            // Shows "start ~ end", where end may be the replacement text from the string resource.
            duration.setText(startDate + " ~ " + endDate);
        }


        // The listener is replaced on every bind so it uses this row's current event content.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new GoodsEventClickGaEvent(displayCont.evtDispNm));
                // The event number is joined into the query string as is, without encoding.
                String eventDetailUrl = "event/eventDetail?evtDispNo=" + displayCont.evtDispNo;
                String url = ServerUrls.getBaseUrl(view.getContext(), true) + eventDetailUrl;
                EventBus.getDefault().post(new QueryParam(url));
            }
        });
    }
}
