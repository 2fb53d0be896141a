/*
 * Shows a title-less dialog for closing the app, holding either a one-column list of tappable
 * image items or, when no items are given, a padded text message. All setup runs from the
 * constructor, so the content view exists before the dialog is shown. The confirm button and each
 * list item report event code 10005 to the WebViewCallback and then dismiss, while the cancel
 * button only dismisses. The adapter reads the same appItems list the constructor stored, so that
 * list has to stay unchanged while the dialog is open.
 */
package com.renlavel.lottedutyfree.home.popup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.views.RoundedRecyclerView;
import com.renlavel.lottedutyfree.glide.DrawableImageViewTarget;
import com.renlavel.lottedutyfree.glide.ImageLoader;
import com.renlavel.lottedutyfree.glide.ImageRequestBuilder;
import com.renlavel.lottedutyfree.glide.ImageRequestManager;
import com.renlavel.lottedutyfree.home.display.model.AppCloseItem;
import com.renlavel.lottedutyfree.tablet.webview.WebViewCallback;
import com.renlavel.lottedutyfree.util.DisplayUtil;

import java.util.ArrayList;

public class AppClosePopupDialog extends Dialog implements View.OnClickListener {
    private Context context = null;
    private TextView closeTextView;
    private RoundedRecyclerView appCloseList;
    private AppCloseAdapter adapter;
    private WebViewCallback webBridge = null;
    private ImageRequestManager imageRequestManager;
    private ArrayList<AppCloseItem> appItems;

    public AppClosePopupDialog(Context context, WebViewCallback webBridge, ArrayList<AppCloseItem> appCloseData) {
        super(context);
        this.context = context;
        this.webBridge = webBridge;
        // Every list icon is loaded through this one manager, created from the constructor's
        // context.
        imageRequestManager = ImageLoader.with(context);
        appItems = appCloseData;
        initViews();
    }

    private void initViews() {
        // Window features must be requested before setContentView, so this call has to stay ahead
        // of it.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background leaves only the inflated layout's own drawing visible,
        // without the default dialog background.
        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.appclosedpopup);

        findViewById(R.id.popbanner_cancel_btn).setOnClickListener(this);
        findViewById(R.id.popbanner_ok_btn).setOnClickListener(this);

        // A null or empty list takes the text-only path, so the adapter, whose getItemCount calls
        // appItems.size(), is only created when appItems is non-null.
        if(appItems != null && appItems.size() > 0){
            setupList();
        }else {
            setupTextOnly();
        }

    }
    private void setupList(){

        appCloseList = findViewById(R.id.rv_app_close);
        appCloseList.setVisibility(View.VISIBLE);
        // The 7dp corner radius is converted to pixels so it scales with screen density.
        appCloseList.setCorner(DisplayUtil.dpToPx(getContext(), 7), true, true, false, false);
        // A grid with a span count of 1 lays the items out in a single column.
        appCloseList.setLayoutManager(new GridLayoutManager(context, 1));
        adapter = new AppCloseAdapter();
        appCloseList.setAdapter(adapter);
    }

    private void setupTextOnly(){
        closeTextView = findViewById(R.id.tv_app_close);
        // setPadding replaces all four sides, so any side padding from the layout becomes zero
        // here, while top and bottom become 34dp and 27dp in pixels.
        int spaceLeft = 0;
        int spaceRight = 0;
        int spaceTop = DisplayUtil.dpToPx(getContext(), 34);
        int spaceBottom = DisplayUtil.dpToPx(getContext(), 27);

        closeTextView.setPadding(spaceLeft, spaceTop, spaceRight, spaceBottom);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.popbanner_cancel_btn:
                dismiss();
                break;

            case R.id.popbanner_ok_btn:
                // Confirm sends event 10005 with no data, while a tapped list item sends the same
                // code together with its assist name.
                webBridge.onEvent(10005);
                dismiss();
                break;
        }
    }

    public class AppCloseAdapter extends RecyclerView.Adapter<AppCloseAdapter.AppCloseViewHolder> {
        @NonNull
        @Override
        public AppCloseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.appclosedpopup_item, parent, false);
            return new AppCloseViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull AppCloseViewHolder holder, int position) {
            // position stays within 0 to size minus 1 because getItemCount reports
            // appItems.size().
            holder.bind(appItems.get(position));
        }

        @Override
        public int getItemCount() {
            return appItems.size();
        }

        public class AppCloseViewHolder extends RecyclerView.ViewHolder {
            ImageView iconView;

            public AppCloseViewHolder(@NonNull View itemView) {
                super(itemView);
                iconView = itemView.findViewById(R.id.iv_app_close);
            }

            public void bind(AppCloseItem item) {
                // A null item is skipped entirely: no image request is made and no click listener
                // is set.
                if (item != null) {
                    String url = item.getImageUrl();
                    // assistName is captured as final so the click listener below can still read
                    // it after bind returns.
                    final String assistName = item.getAssistName();
                    ImageRequestBuilder<Drawable> builder = imageRequestManager.load(url);
                    builder.applyNoImage01();
                    builder.into(new DrawableImageViewTarget(iconView));
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            webBridge.onEventWithData(10005, assistName);
                            dismiss();
                        }
                    });
                }
            }
        }
    }
}
