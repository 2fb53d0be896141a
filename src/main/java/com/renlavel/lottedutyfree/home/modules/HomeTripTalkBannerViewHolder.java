/*
 * Shows a home-screen module with a horizontal strip of trip-talk banners and a clickable title.
 * The constructor picks the display corner number once, based on server mode. bind then looks that
 * corner up in the home data and hides the module when it has no groups. Otherwise it wires a
 * HomeTriptalkViewAdapter over the group list. Tapping the title checks only the first group's
 * link: a system-notice link shows a blocking error dialog, a logged-in user goes to
 * TripTalkMainActivity, and a guest is sent to the login page through an EventBus UrlEvent.
 */
package com.renlavel.lottedutyfree.home.modules;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.display_corner.DispConrGrpInfoLstItem;
import com.renlavel.lottedutyfree.common.data.display_corner.DispConrInfoRsltListItem;
import com.renlavel.lottedutyfree.home.data.sub_data.HomeInfo;
import com.renlavel.lottedutyfree.home.data.corner.CornerInfo;
import com.renlavel.lottedutyfree.web.ServerUrls;
import app.link.UrlEvent;
import com.renlavel.lottedutyfree.triptalk.ui.main.TripTalkMainActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeTripTalkBannerViewHolder extends HomeTitleViewHolderBase {


    @BindView(R.id.home_triptalk_banner)
    RecyclerView home_triptalk_banner;
    @BindView(R.id.wrap_triptalk_title)
    RelativeLayout tripTalkTitle;

    /**
     * Corner number used to find this module's data in HomeInfo. It is assigned only in the
     * constructor, so it stays fixed for the holder's lifetime.
     */
    private final String cornerNo;

    private HomeTriptalkViewAdapter adapter;
    private Context context;

    public HomeTripTalkBannerViewHolder(final View itemView) {
        super(itemView);
        context = itemView.getContext();
        CornerInfo cornerInfo = LotteApplication.getInstance().getCornerInfo();
        // On the stage server (server mode 1), the corner number is fixed in code instead of being read from the
        // corner info.
        if (LotteApplication.getServerMode(context) == 1) {
            this.cornerNo = "23212754";
        } else {
            this.cornerNo = cornerInfo.getTriptalk_banner_corner_no();
        }
    }

    /**
     * Inflates with attachToRoot false so the RecyclerView, not the inflater, attaches the row.
     */
    public static RecyclerView.ViewHolder create(ViewGroup parent) {
        View view = LayoutInflater.from( parent.getContext()).inflate(R.layout.home_module_trip_talk_banner, parent, false);
        return new HomeTripTalkBannerViewHolder(view);
    }

    /**
     * The dialog is not cancelable, so back presses and outside taps leave it open. The confirm
     * button has no listener and only dismisses it.
     */
    private void showErrorDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(itemView.getContext());
        builder.setMessage(itemView.getContext().getString(R.string.triptalk_banner_error_message));
        builder.setPositiveButton(itemView.getContext().getString(R.string.confirm), null);
        Dialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void bind(HomeInfo home) {
        // This is the same once-only bind as the trip plus banner. isLoaded is set before the empty
        // check, so an empty corner is never reloaded and the divider is added only once.
        if(isLoaded) return;// 로딩된적이 있다면 다시 로딩하지 않는다.
        isLoaded = true;
        String url = home.getDispImgBaseUrl();
        DispConrInfoRsltListItem resultListItem = home.getDispConrInfoRsltListItem(cornerNo);
        DividerItemDecoration divider = new HorizontalEdgeSpacingDecoration(context);
        Drawable dividerDrawable = ContextCompat.getDrawable(context, R.drawable.home_triptalk_item_divider);

        if (resultListItem == null || resultListItem.dispConrInfo.dispConrGrpInfoLst == null
                || resultListItem.dispConrInfo.dispConrGrpInfoLst.size() == 0) {
            hideModule("트립톡 배너");
            return;
        }

        List<DispConrGrpInfoLstItem> dispConrGrpInfoLstItemList = resultListItem.dispConrInfo.dispConrGrpInfoLst;
        divider.setDrawable(dividerDrawable);
        // The adapter is made once and keeps a reference to this list. Because bind returns early
        // after the first call, later HomeInfo data never reaches it.
        if (adapter == null) {
            adapter = new HomeTriptalkViewAdapter(url, dispConrGrpInfoLstItemList, imageLoader);
        }
        home_triptalk_banner.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        home_triptalk_banner.addItemDecoration(divider);
        home_triptalk_banner.setAdapter(adapter);

        tripTalkTitle.setOnClickListener(view ->  {
            // Only the first group's link is checked here. An empty link or any value other than
            // the notice value falls through to the normal open path.
            if (!TextUtils.isEmpty(dispConrGrpInfoLstItemList.get(0).getTripTalkLink())) {
                if ("app_sys_noti".equalsIgnoreCase(dispConrGrpInfoLstItemList.get(0).getTripTalkLink())) {
                        /* 트립톡 에러 팝업 띄우기 */
                    showErrorDialog();
                    return;
                }
            }

            if (LotteApplication.getInstance().isLoggedIn()) {
                Intent intent = new Intent(view.getContext(), TripTalkMainActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses a TripTalkMainActivity already in the task and
                // drops the activities above it, instead of stacking a new copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                view.getContext().startActivity(intent);
                // The analytics event is sent only on the logged-in path, after the activity start
                // is requested.
                LotteApplication.getInstance().sendGaEvent("MO_메인_트립톡배너", "트립톡 배너", "트립톡 배너");
            } else {

                // Guests get no activity start. The login URL is posted on the default EventBus
                // for a subscriber to open.
                String url1 = ServerUrls.buildBaseUrl(view.getContext(), false, true) + "/member/login";
                EventBus.getDefault().post(new UrlEvent(url1));
            }
        });
    }
}
