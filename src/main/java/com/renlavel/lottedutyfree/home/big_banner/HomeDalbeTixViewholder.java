/*
 * Binds one big-banner page from a Bundle that holds a "banner" group item and an image "baseUrl".
 * The constructor binds views, then readArguments picks the group's image and text content, and
 * bindContents pushes them into the views; the order matters because bindContents reads fields
 * that readArguments sets. Text entries fill fixed slots by index, colours come from two-letter
 * codes, and a tap posts a QueryParam on the default EventBus to open the event page.
 */
package com.renlavel.lottedutyfree.home.big_banner;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContImgInfoItem;
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContInfoItem;
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContTxtInfoItem;
import com.renlavel.lottedutyfree.common.data.display_corner.DispConrGrpInfoLstItem;
import com.renlavel.lottedutyfree.web.ServerUrls;
import com.renlavel.lottedutyfree.event.QueryParam;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.renlavel.lottedutyfree.glide.ImageLoader;
import com.renlavel.lottedutyfree.glide.ImageRequestManager;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

class HomeDalbeTixViewholder
{
    /**
     * Zero-based page index, used only for the click analytics label.
     */
    private int position = 0;
    private String title;
    private String subtitle;

    private String imageUrl;
    private View itemView;
    private Bundle arguments;
    private String baseUrl;

    @BindView(R.id.image)
    ImageView image;

    @BindView(R.id.big_banner_flag_container)
    LinearLayout dalbeTixFlagContainer;

    @BindView(R.id.big_banner_title)
    TextView dalbeTixTitle;

    @BindView(R.id.big_banner_subtitle)
    TextView dalbeTixSubtitle;

    @BindView(R.id.big_banner_desc1)
    TextView dalbeTixDesc1;

    @BindView(R.id.big_banner_desc2)
    TextView dalbeTixDesc2;

    @BindView(R.id.big_banner_event_duration)
    TextView dalbeTixEventDuration;

    @BindView(R.id.all_event_item_container)
    View allEvnetitemContainer;

    /**
     * Text entries in display order: index 0 is the flag, then title, subtitle, two descriptions
     * and the duration.
     */
    private List<? extends DispConrContTxtInfoItem> textItems;
    private DispConrGrpInfoLstItem bannerItem;
    /**
     * Both come from the first image entry; openEvent does nothing while openType is empty.
     */
    private String linkUrl  = null;
    private String openType = null;

    protected ImageRequestManager requestManager;

    public HomeDalbeTixViewholder(int position, View view, Bundle arguments) {
        // Resolves HomeDalbeTixViewholder_ViewBinding, which fills the annotated fields from this
        // view; allEvnetitemContainer may be left null.
        ButterKnife.bind(this, view);
        this.position = position;
        itemView = view;
        this.arguments = arguments;
        readArguments(null);
        bindContents();
    }

    /**
     * Inflated with attachToRoot false and then added, so each call appends one more flag to the
     * container.
     */
    private void addFlag(String text, String color) {
        TextView flag = (TextView)LayoutInflater.from(itemView.getContext()).inflate(R.layout.home_big_banner_flag_item, dalbeTixFlagContainer, false);

        // An empty code or "01" gives the white-stroke background and "02" the black one; any
        // other code keeps the layout's own background while the text turns white.
        if (TextUtils.isEmpty(color)) {
            flag.setBackgroundResource(R.drawable.main_dalbetix_flag_white_stroke);
        } else {
            if (color.equalsIgnoreCase("01")) {
                flag.setBackgroundResource(R.drawable.main_dalbetix_flag_white_stroke);
            } else if (color.equalsIgnoreCase("02")) {
                flag.setBackgroundResource(R.drawable.main_dalbetix_flag_black_stroke);
            }
        }
        flag.setText(text);
        flag.setTextColor(getTextColor(color));
        dalbeTixFlagContainer.addView(flag);
    }

    public static View inflateBannerPageAlt(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.home_big_banner_page_item2, container, false);
    }

    private int getDurationTextColor(String color) {
        // Same code mapping as getTextColor but at 70% opacity: 255 * 70 / 100 is 178 in integer
        // arithmetic, so "02" gives argb(178, 0, 0, 0).
        if (color == null) return Color.argb(255 * 70 / 100, 255, 255, 255);

        if (color.equalsIgnoreCase("01"))
            return Color.argb(255 * 70 / 100, 255, 255, 255);
        else if  (color.equalsIgnoreCase("02"))
            return Color.argb(255 * 70 / 100, 0, 0, 0);
        else
            return Color.argb(255 * 70 / 100, 255, 255, 255);
    }

    /**
     * "02" is the only code that yields black; null, "01" and every other value give white.
     */
    private int getTextColor(String color) {
        if (color == null) return Color.WHITE;

        if (color.equalsIgnoreCase("01"))
            return Color.WHITE;
        else if  (color.equalsIgnoreCase("02"))
            return Color.BLACK;
        else
            return Color.WHITE;
    }

    public static View inflateBannerPage(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.home_big_banner_page_item, container, false);
    }

    /**
     * Builds the event detail URL from the server base URL and the banner's dispShopNo, but a
     * non-empty linkUrl wins over it. openType "01" posts the one-argument QueryParam, and any
     * other non-empty code posts the two-argument form with true.
     */
    private void openEvent() {
        if (!TextUtils.isEmpty(openType)) {
            String urlDispNo = bannerItem.dispShopNo;
            String url = ServerUrls.getBaseUrl(itemView.getContext(), true) + "event/eventDetail?evtDispNo=" + urlDispNo;

            if("01".equalsIgnoreCase(openType)) {
                if (TextUtils.isEmpty(linkUrl)) {
                    EventBus.getDefault().post(new QueryParam(url));
                } else {
                    EventBus.getDefault().post(new QueryParam(linkUrl));
                }
            } else {
                if (TextUtils.isEmpty(linkUrl)) {
                    EventBus.getDefault().post(new QueryParam(url, true));
                } else {
                    EventBus.getDefault().post(new QueryParam(linkUrl, true));
                }
            }
        }
    }

    private void logClick(String eventName, String actionName, String actionDetail) {
        LotteApplication.getInstance().sendGaEvent(eventName, actionName, actionDetail);
    }

    private void setDesc1(String text, String color) {
        dalbeTixDesc1.setText(text);
        dalbeTixDesc1.setTextColor(getTextColor(color));
    }

    private void setDesc2(String text, String color) {
        dalbeTixDesc2.setText(text);
        dalbeTixDesc2.setTextColor(getTextColor(color));
    }

    private void setDuration(String text, String color) {
        dalbeTixEventDuration.setText(text);
        dalbeTixEventDuration.setTextColor(getDurationTextColor(color));
    }

    private void setSubtitle(String text, String color) {
        subtitle = text;
        dalbeTixSubtitle.setText(text);
        dalbeTixSubtitle.setTextColor(getTextColor(color));
    }

    private void setTitle(String text, String color) {
        title = text;
        dalbeTixTitle.setText(text);
        dalbeTixTitle.setTextColor(getTextColor(color));
    }

    public void bindContents() {
        requestManager = ImageLoader.with(itemView.getContext());

        // The image is loaded only when a Bundle was supplied; imageUrl is null if readArguments
        // found no image entry.
        if (arguments != null) {
            requestManager.load(imageUrl).transition(DrawableTransitionOptions.withCrossFade()).into(image);
        }

        String recentColor = null;
        // A null list is treated as empty, which leaves every text view as the layout set it.
        List<? extends DispConrContTxtInfoItem> itemList = textItems != null ? textItems : java.util.Collections.<DispConrContTxtInfoItem>emptyList();
        // Entries beyond index 5 are read but set nothing.
        for (int i=0; i<itemList.size(); i++) {
            DispConrContTxtInfoItem item = itemList.get(i);

            // The colour is taken from each item until a non-empty value other than "#" appears,
            // then kept for all later items. With codes null, "02", "01": item 0 gets null
            // (white), and items 1 and 2 both get "02" (black).
            if (TextUtils.isEmpty(recentColor) || recentColor.equals("#")) {
                recentColor = item.contsRgbClorCd;
            }

            if (i==0)
                addFlag(item.contsNm, recentColor);

            if (i==1)
                setTitle(item.contsNm, recentColor);

            if (i==2)
                setSubtitle(item.contsNm, recentColor);

            if (i==3)
                setDesc1(item.contsNm, recentColor);

            if (i==4)
                setDesc2(item.contsNm, recentColor);

            if (i==5)
                setDuration(item.contsNm, recentColor);
        }

        // When the inflated layout has all_event_item_container, only that area opens the event
        // and nothing is logged; without it, a tap anywhere on the page logs an analytics event
        // and then opens the event.
        if (allEvnetitemContainer != null) {
            allEvnetitemContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openEvent();
                }
            });
        } else {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The label is one-based with two digits: position 0 gives "빅배너_01" and
                    // position 11 gives "빅배너_12".
                    String actionName = String.format("빅배너_%02d", position + 1);
                    // Title and subtitle as set by bindContents from text entries 1 and 2.
                    String actionDetail = title + " " + subtitle;
                    logClick("MO_메인_빅배너", actionName, actionDetail);
                    openEvent();
                }
            });
        }
    }

    public void readArguments(Bundle savedInstanceState) {
        baseUrl = arguments.getString("baseUrl");
        bannerItem = (DispConrGrpInfoLstItem)arguments.get("banner");

        DispConrContInfoItem imageItem = null;
        DispConrContInfoItem textItem = null;

        // If several entries share a type, the loop keeps the last image entry and the last text
        // entry.
        if (bannerItem != null && bannerItem.dispConrContInfoLst != null) {
            for (DispConrContInfoItem contInfo : bannerItem.dispConrContInfoLst) {
                if (contInfo.isImageType())
                    imageItem = contInfo;
                else if (contInfo.isTextType())
                    textItem = contInfo;
            }
        }

        // Only the first image info is used; for example, base "base/", path "a/b/" and file
        // "c.jpg" give imageUrl "base/a/b/c.jpg".
        if (imageItem != null && imageItem.dispConrContImgInfoList != null && imageItem.dispConrContImgInfoList.size() > 0) {
            DispConrContImgInfoItem imgInfoItem = imageItem.dispConrContImgInfoList.get(0);
            linkUrl = imgInfoItem.contsLnkUrl;
            openType = imgInfoItem.scrnOpenTpCd;
            String path = imgInfoItem.contsImgFilePathNm;
            String fileName = imgInfoItem.contsImgSysFileNm;
            imageUrl = this.baseUrl + path + fileName;
        }

        // Without a text entry, textItems stays null, which bindContents treats as an empty list.
        if (textItem != null) {
            textItems = textItem.dispConrContTxtInfoList;
        }
    }
}
