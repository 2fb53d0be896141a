/*
 * Shows the share sheet as a title-less dialog with a transparent background, holding a
 * three-column grid of share targets. updateShareList creates the SnsShareAdapter on its first
 * call and afterwards only refreshes its data. onCreate attaches whatever adapter exists at that
 * moment, so the first updateShareList call has to come before the dialog is first shown;
 * otherwise the grid is left with no adapter.
 */
package com.renlavel.lottedutyfree.productdetail.popup;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.glide.ImageRequestManager;
import com.renlavel.lottedutyfree.productdetail.data.sns.SnsInfo;
import com.renlavel.lottedutyfree.productdetail.model.ReviewFilterParams;

public class SharePopupDialog extends Dialog {
    private Activity activity;

    @BindView(R.id.btn_close)
    View btnClose;

    @BindView(R.id.rv_sns)
    RecyclerView recyclerView;

    private final ImageRequestManager requestManager;

    private SnsShareAdapter adapter;

    public SharePopupDialog(Activity activity, ImageRequestManager requestManager) {
        super(activity);
        this.activity = activity;
        this.requestManager = requestManager;
    }

    public void updateShareList(String baseUrl, SnsInfo info, ReviewFilterParams param) {
        if (adapter == null) {
            adapter = new SnsShareAdapter(activity, param, info, requestManager, baseUrl);
        } else {
            adapter.updateData(param, info);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, because the platform rejects
        // feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        setContentView(R.layout.product_detail_popup_share_sns);

        ButterKnife.bind(this);

        // This looks up the same view that ButterKnife already bound, so the field points at the
        // grid either way.
        recyclerView = findViewById(R.id.rv_sns);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        // The decoration adds the given dimension as top spacing to every cell past the first row
        // of three.
        recyclerView.addItemDecoration(new SpacingItemDecoration(activity, R.dimen.prd_detail_sns_share_list_height));

        recyclerView.setAdapter(adapter);

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }
}
