/*
 * Feeds the trip-talk banner strip, where each row shows one group's text and image and opens trip
 * talk when tapped. onCreateViewHolder records the context that the click listener later uses to
 * start activities and build dialogs. onBindViewHolder fills the row and attaches a fresh
 * TriptalkClickListener. For every row the listener checks the link of the first group in the
 * list: a system-notice link shows an error dialog, the main link opens trip talk without a
 * hashtag, and any other value opens it with a hashtag cut from the row's text. Guests are sent to
 * the login page instead.
 */
package com.renlavel.lottedutyfree.home.modules;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.data.display_corner.DispConrGrpInfoLstItem;
import com.renlavel.lottedutyfree.glide.GlideRequests;
import com.renlavel.lottedutyfree.glide.DrawableImageViewTarget;
import com.renlavel.lottedutyfree.web.ServerUrls;
import app.link.UrlEvent;
import com.renlavel.lottedutyfree.triptalk.ui.main.TripTalkMainActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeTriptalkViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stored as passed, not copied, so getItemCount and every bind read the caller's list as it
     * currently stands.
     */
    protected List<DispConrGrpInfoLstItem> items;
    private GlideRequests imageLoader;

    private String baseUrl;
    /**
     * Set from the parent each time a row is created. It stays null until the first row is
     * created.
     */
    private Context context;

    public HomeTriptalkViewAdapter(String baseUrl, List<DispConrGrpInfoLstItem> items, GlideRequests imageManager) {
        this.baseUrl = baseUrl;
        this.items = items;
        this.imageLoader = imageManager;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        BannerItemViewHolder itemHolder = (BannerItemViewHolder) holder;
        itemHolder.bind(items, baseUrl,imageLoader,position);

        // Each bind replaces the row's earlier listener, so a recycled row carries the current
        // position's text. The link always comes from items.get(0), whatever the position.
        itemHolder.wrap_triptalk_content.setOnClickListener(new TriptalkClickListener(items.get(position).getTripTalkTxt(), items.get(0).getTripTalkLink()));
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_triptalk_item, parent, false);
        context = parent.getContext();
        return new BannerItemViewHolder(view);
    }

    class TriptalkClickListener implements View.OnClickListener {
        private String text;
        private String link;

        TriptalkClickListener(String text, String link) {
            this.text = text;
            this.link = link;
        }

        private void openTripTalk(String hashTag) {
            if (LotteApplication.getInstance().isLoggedIn()) {
                Intent intent = new Intent(context, TripTalkMainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

                // An empty or null tag starts the activity with no hashTag extra.
                if (!TextUtils.isEmpty(hashTag)) {
                    intent.putExtra("hashTag", hashTag);
                }

                context.startActivity(intent);

                LotteApplication.getInstance().sendGaEvent("MO_메인_트립톡배너", "트립톡 배너", "트립톡 배너");
            } else {
                String url = ServerUrls.buildBaseUrl(context, false, true) + "/member/login";
                EventBus.getDefault().post(new UrlEvent(url));
            }
        }

        private void showErrorDialog() {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(context.getString(R.string.triptalk_banner_error_message));
            builder.setPositiveButton(context.getString(R.string.confirm), null);
            Dialog dialog  = builder.create();
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        public void onClick(View view) {

            // The two fixed link values are tested first, so the row text is used only when the
            // link is neither. A null link also reaches the text branch, because
            // equalsIgnoreCase(null) is false.
            if("app_sys_noti".equalsIgnoreCase(link)) {
                showErrorDialog();
            } else if ("app_triptalk_main".equalsIgnoreCase(link)) {
                openTripTalk("");
            } else {
                if (!TextUtils.isEmpty(text)) {
                    // Keeps the text after the last '#': "Seoul trip #Myeongdong" gives
                    // "Myeongdong". With no '#', lastIndexOf is -1, so the whole text is used. A
                    // trailing '#' gives an empty tag, so no extra is added.
                    String hashTag = text.substring(text.lastIndexOf("#") + 1);
                    openTripTalk(hashTag);
                } else {
                    openTripTalk("");
                }

            }
        }
    }

    static class BannerItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.wrap_triptalk_conent)
        ConstraintLayout wrap_triptalk_content;
        @BindView(R.id.triptalk_content_img)
        ImageView triptalk_img;
        @BindView(R.id.triptalk_content_txt)
        TextView triptalk_txt;
        @BindView(R.id.wrap_trip_image)
        RelativeLayout wrap_trip_image;

        BannerItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(List<DispConrGrpInfoLstItem> items, String baseUrl, GlideRequests imageLoader, int itemPosition) {
            triptalk_txt.setText(items.get(itemPosition).getTripTalkTxt());
            String url = items.get(itemPosition).getTripTalkImg(baseUrl);
            // An empty image URL loads the bundled no_img03 drawable instead. centerInside scales
            // a larger image down to fit without cropping.
            imageLoader.load(url.equals("")?R.drawable.no_img03:url)
                    .apply(new com.bumptech.glide.request.RequestOptions().centerInside())
                    .into(new DrawableImageViewTarget(triptalk_img));
        }
    }
}
