/*
 * Fills an event row with its title, date range and image from the event content, and opens the
 * event's detail page when tapped. The source's image base URL is kept in the inherited tag field
 * and prefixed to the image path. An empty title or a missing start or end time hides that text
 * view, and a missing type "01" image clears the picture. A tap posts the event name as a
 * StringHolder, then a QueryParam with the detail URL, both on the default EventBus in that order.
 */
package com.renlavel.lottedutyfree.corner.customerbenefit.viewholder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.customerbenefit.CustomerBenefit;
import com.renlavel.lottedutyfree.common.data.EventDisplayCont;
import com.renlavel.lottedutyfree.common.data.EventDisplayImage;
import com.renlavel.lottedutyfree.corner.CornerViewHolder;
import com.renlavel.lottedutyfree.web.event.StringHolder;
import com.renlavel.lottedutyfree.corner.customerbenefit.model.CustomerBenefitEventItem;
import com.renlavel.lottedutyfree.corner.common.model.CornerItem;
import com.renlavel.lottedutyfree.glide.ImageRequestBuilder;
import com.renlavel.lottedutyfree.web.ServerUrls;
import com.renlavel.lottedutyfree.event.QueryParam;

import org.greenrobot.eventbus.EventBus;

public class CustomerBenefitEventItemViewHolder extends CornerViewHolder<CustomerBenefit> {

    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.event_duration)
    TextView duration;

    public CustomerBenefitEventItemViewHolder(View itemView) {
        super(itemView);
    }

    public static CornerViewHolder<CustomerBenefit> create(ViewGroup parent) {
        View root = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.listitem_saving_benefit,
                        parent,
                        false);
        return new CustomerBenefitEventItemViewHolder(root);
    }

    @Override
    public void bindItem(CustomerBenefit source, CornerItem dataModel) {

        CustomerBenefitEventItem eventItem = (CustomerBenefitEventItem) dataModel;

        // The inherited tag field holds the image base URL, which is read when the image request
        // is built below.
        tag = source.getDispImgBaseUrl();

        final EventDisplayCont eventDisplayCont = (EventDisplayCont) eventItem.getData();

        // Only the image of type "01" is shown; any other image types are ignored.
        EventDisplayImage eventDisplayImage = eventDisplayCont.getEventDisplayImageByType("01");

        // Clears the text as well as hiding the view, so no value from an earlier bind stays in
        // it.
        if (TextUtils.isEmpty(eventDisplayCont.evtDispNm)) {
            title.setVisibility(View.GONE);
            title.setText("");
        } else {
            title.setVisibility(View.VISIBLE);
            title.setText(eventDisplayCont.evtDispNm);
        }

        if (TextUtils.isEmpty(eventDisplayCont.evtStrtDtime) || TextUtils.isEmpty(eventDisplayCont.evtEndDtime)) {
            duration.setVisibility(View.GONE);
            duration.setText("");
        } else {
            duration.setVisibility(View.VISIBLE);

            // Keeps only the text before the first whitespace; a value like "day time" becomes
            // "day".
            String strStartTime = eventDisplayCont.evtStrtDtime.split("\\s")[0];
            String strEndTime = eventDisplayCont.evtEndDtime.split("\\s")[0];

            if (!TextUtils.isEmpty(strEndTime)) {
                // An end value starting with "9999" is replaced by the event_list_date string
                // resource instead of being shown as-is.
                if (strEndTime.startsWith("9999")) {
                    strEndTime = itemView.getContext().getString(R.string.event_list_date);
                }
            }
            // Both parts are joined with " ~ ", for example "start ~ end".
            duration.setText(strStartTime + " ~ " + strEndTime);
        }

        if (eventDisplayImage != null) {
            ImageRequestBuilder<Drawable> builder = requestManager.load(tag + eventDisplayImage.imgFilePathNm + eventDisplayImage.imgSysFileNm);
            builder.centerInside();
            builder.applyNoImage03();
            builder.into(image);
        } else {
            // Clearing the drawable keeps an earlier row's image from showing when this event has
            // no type "01" image.
            image.setImageDrawable(null);
        }


        // A fresh listener is set on every bind and captures this bind's eventDisplayCont.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new StringHolder(eventDisplayCont.evtDispNm));
                // evtDispNo is appended without encoding as the query value.
                String path = "event/eventDetail?evtDispNo=" + eventDisplayCont.evtDispNo;
                String url = ServerUrls.getBaseUrl(v.getContext(), true) + path;
                EventBus.getDefault().post(new QueryParam(url));
            }
        });
    }
}
