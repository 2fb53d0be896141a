/*
 * Shows a header with a count, above a nested RecyclerView of preview items taken from the data
 * manager's prdas PV list. The first bindData fills both once. Later binds are ignored unless the
 * "replacePvList" payload arrives, which refills the count and the items. Tapping the header posts
 * a CloseRequestEvent on the default EventBus.
 */
package productreview;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.common.util.Logger;
import com.renlavel.lottedutyfree.common.util.TextFormatUtils;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.PrdDetailDataManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import app.binding.HeaderListBinding;

import app.bundle.ViewExtensionsKt;

import app.review2.ReviewPreviewAdapter;

import app.productholder.BindingAnimHolder;

import decoration.SpacingItemDecoration;

import review2.CloseRequestEvent;

import org.greenrobot.eventbus.EventBus;

public class PvListViewHolder extends BindingAnimHolder {
    private RecyclerView recyclerView;
    private TextView countText;
    private ConstraintLayout container;

    private ReviewPreviewAdapter adapter;
    private int scrollOffset = 0;
    private int lastScreenX = 0;
    /**
     * Set on the first bindData; from then on only the replacePvList payload refreshes the view.
     */
    private boolean initialized = false;
    private int visibleCount = 0;

    public PvListViewHolder(final HeaderListBinding binding) {
        super(binding);
        recyclerView = binding.recyclerView;
        recyclerView.addItemDecoration(new SpacingItemDecoration());
        // Drops any scroll listeners already registered on the list before this holder uses it.
        recyclerView.clearOnScrollListeners();
        countText = binding.secondText;
        container = binding.headerLayout;
        container.setOnClickListener(v ->
                EventBus.getDefault().post(new CloseRequestEvent()));
        ViewExtensionsKt.applyHoverEffect(container, null, null);
    }

    public static RecyclerView.ViewHolder create(ViewGroup parent) {
        HeaderListBinding binding =
                HeaderListBinding.inflate(LayoutInflater.from(parent.getContext()),
                        parent, false);
        return new PvListViewHolder(binding);
    }

    /**
     * The count prefers the manager's total PV count whenever a prdas response exists, and
     * otherwise uses the list size; e.g. a 12-item list with no response passes BigDecimal 12 to
     * formatAmount. The adapter is created and attached only on the first call; later calls just
     * replace its items.
     */
    private void showPvList(final ArrayList pvList, final PrdDetailDataManager dataManager) {
        String countStr = "";
        if (dataManager.getResPrdas() != null) {
            countStr = TextFormatUtils.formatAmount(new BigDecimal(dataManager.getPvListCount()));
        } else {
            countStr = TextFormatUtils.formatAmount(new BigDecimal(pvList.size()));
        }
        countText.setText(countStr);

        if (adapter == null) {
            //리뷰 리스트 어댑터 초기화
            adapter = new ReviewPreviewAdapter();
            recyclerView.setAdapter(adapter);
        }
        adapter.setItems(pvList);
    }

    @Override
    public void bindData(final PrdDetailDataManager dataManager, List<Object> payloads) {
        // Once initialized, a full rebind with empty payloads does nothing, so the list is not
        // reset while the user looks at it.
        if (initialized) {
            //이미 초기화 된 후이면...
            if (!payloads.isEmpty() && payloads.contains("replacePvList")) {
                Logger.d("LDF_INFO", "payloads: " + payloads, true);
                showPvList(dataManager.getPrdasPvList(), dataManager);
            }
            return;
        }
        initialized = true;
        lastScreenX = dataManager.screenX;
        final ArrayList pvList = dataManager.getPrdasPvList();
        showPvList(pvList, dataManager);
    }
}
