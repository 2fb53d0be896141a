/*
 * Header row for product recommendations that hosts a nested vertical RecyclerView. The adapter is
 * built lazily on the first bind, because RecommendAdapter needs the data manager that only bind
 * supplies. Later binds update the stored manager but keep the first adapter.
 */
package com.renlavel.lottedutyfree.productdetail.modules;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.productdetail.PrdDetailDataManager;
import productdetail.recommend.RecommendAdapter;

import java.util.List;

public class PrdRecommendHeaderViewHolder extends BaseViewHolder {
    @BindView
    RecyclerView recyclerView;

    private RecommendAdapter adapter;

    private PrdDetailDataManager dataManager;

    public PrdRecommendHeaderViewHolder(final View itemView, int resId) {
        super(itemView);
    }

    private void setupRecycler() {
        adapter = new RecommendAdapter(itemView.getContext(), dataManager);
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    public static RecyclerView.ViewHolder create(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_detail_recommand_header, parent, false);
        return new PrdRecommendHeaderViewHolder(view, viewType);
    }

    /**
     * Creates the adapter and layout manager at most once per holder, so rebinding a recycled
     * header does not reset the nested list.
     */
    private void initRecyclerIfNeeded() {
        if (adapter == null) {
            setupRecycler();
        }
    }

    @Override
    public void bind(PrdDetailDataManager dm, @NonNull List<Object> payLoads) {
        // dataManager must be stored before initRecyclerIfNeeded, since setupRecycler passes it to
        // the adapter.
        this.dataManager = dm;
        initRecyclerIfNeeded();
    }
}
