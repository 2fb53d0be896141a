/*
 * Shows a fixed notice row in the detail-search list. The static factory inflates the notice
 * layout and wraps it in a holder. The constructor caches the view's Context and Resources. bind
 * then loads the notice string and renders it as styled HTML text, ignoring the model and both
 * position arguments.
 */
package com.renlavel.lottedutyfree.search.detailsearch.module;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.util.AppUtils;

public class DetailNoticeViewHolder extends BaseBindableViewHolder {

    @BindView(R.id.notice_text)
    TextView tv_notice;

    private Context context;
    private Resources resources;

    public DetailNoticeViewHolder(View compatView) {
        super(compatView);
        context = compatView.getContext();
        // Resources are looked up once per holder, so each rebind only reads the string.
        resources = context.getResources();
    }

    public static RecyclerView.ViewHolder createNoticeViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Passing false leaves attaching the row to RecyclerView; the parent is used only for
        // layout params.
        View view = inflater.inflate(R.layout.detail_search_notice, parent, false);
        return new DetailNoticeViewHolder(view);
    }

    @Override
    public void bind(Object model, int groupPosition, boolean isChild) {
        String notice = resources.getString(R.string.detail_search_notice);
        tv_notice.setText(AppUtils.toSpannedHtml(notice));
    }

}
