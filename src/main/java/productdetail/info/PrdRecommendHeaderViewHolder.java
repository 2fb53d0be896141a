/*
 * Hosts a vertical nested RecyclerView filled by a PrdDetailRecommendAdapter. The adapter is built
 * lazily on the first bindData from that bind's data manager; later binds only store the new data
 * manager and do not pass it to the existing adapter. clearBinding2 clears and drops the adapter,
 * so the next bind builds a fresh one.
 */
package productdetail.info;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.common.util.Logger;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.PrdDetailDataManager;

import java.util.List;

import app.productholder.BindingAnimHolder;

import app.binding.RecyclerContentBinding;

import productdetail.recommend.PrdDetailRecommendAdapter;

public class PrdRecommendHeaderViewHolder extends BindingAnimHolder {

    RecyclerView recyclerView;
    private PrdDetailDataManager dataManager;
    private PrdDetailRecommendAdapter adapter;

    public PrdRecommendHeaderViewHolder(RecyclerContentBinding binding, int position) {
        super(binding);
        recyclerView = binding.recyclerView;
    }

    private void setupRecycler() {
        // Uses the dataManager field, so it must run after bindData has stored it.
        adapter = new PrdDetailRecommendAdapter(dataManager);
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    public static RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int position) {
        RecyclerContentBinding binding = RecyclerContentBinding.inflate(LayoutInflater.from(parent.getContext())
                , parent, false);
        return new PrdRecommendHeaderViewHolder(binding, position);
    }

    private void ensureAdapter() {
        if (adapter == null) {
            setupRecycler();
        }
    }

    @Override
    public void clearBinding2() {
        Logger.log("PrdRecommendHeaderViewHolder", "clearBinding()");
        // Dropping the adapter reference makes ensureAdapter rebuild it on the next bind.
        adapter.clear();
        adapter = null;
        super.clearBinding2();
    }

    @Override
    public void bindData(PrdDetailDataManager dataManager, List<Object> payloads) {
        this.dataManager = dataManager;
        ensureAdapter();
    }

}
