package app.productholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOpt;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOptItem;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.PrdDetailDataManager;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.Prd;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.ProductDetail;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import app.binding.PrdOptionRowBinding;
import event.BranchSelectEvent;
import optionevent.ChocOptSelectEvent;
import optionevent.ItemSelectEvent;
import productdetail.option.OptionUtils;

/**
 * Option row of the product detail list (ProductSection.PRD_03_OPTION): the chosen store on the
 * offline screens (modes 1003 and 1004) and the chosen first and second option levels. A tap on a
 * row asks the detail screen for that list (BranchSelectEvent, ItemSelectEvent,
 * ChocOptSelectEvent), which the screens' onShowOption0List/1List/2List show.
 */
public class PrdOptionViewHolder extends BindingAnimHolder {

    private final PrdOptionRowBinding binding;
    private final int mode;

    public PrdOptionViewHolder(@NonNull PrdOptionRowBinding binding, int mode) {
        super(binding);
        this.binding = binding;
        this.mode = mode;
        binding.branchRow.setOnClickListener(v -> EventBus.getDefault().post(new BranchSelectEvent()));
        binding.option1Row.setOnClickListener(v -> EventBus.getDefault().post(new ItemSelectEvent()));
        binding.option2Row.setOnClickListener(v -> EventBus.getDefault().post(new ChocOptSelectEvent()));
    }

    public static RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int mode) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        PrdOptionRowBinding binding = PrdOptionRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PrdOptionViewHolder(binding, mode);
    }

    private boolean isOfflineMode() {
        return mode == 1003 || mode == 1004;
    }

    /**
     * A repeat bind without payloads keeps the drawn row; payloads (an option or store change)
     * draw it again.
     */
    @Override
    public void bindData(PrdDetailDataManager dataManager, List<Object> payloads) {
        if (bound && (payloads == null || payloads.isEmpty())) {
            return;
        }
        bound = true;
        ProductDetail detail = dataManager.getPrdDetail();
        Prd prd = detail.prd;

        // The store row shows on the offline screens while a store is chosen.
        String branchName = detail.getSelBrchNm();
        boolean showBranch = isOfflineMode() && !TextUtils.isEmpty(branchName);
        binding.branchRow.setVisibility(showBranch ? View.VISIBLE : View.GONE);
        binding.branchText.setText(showBranch ? branchName : "");

        PrdChocOpt opt = prd.prdChocOpt;
        // Products without options (prdOptYn other than "Y") show no option level.
        if (opt == null || !"Y".equalsIgnoreCase(prd.getPrdOptYn())) {
            binding.option1Row.setVisibility(View.GONE);
            binding.option2Row.setVisibility(View.GONE);
            return;
        }
        String optNo = prd.getPrdOptNo();
        bindLevel(binding.option1Row, binding.option1Title, binding.option1Text, opt.prdChocOptCnt >= 1,
                opt.prdOptGrpNm1, opt.prdChocOpt1List == null ? null : OptionUtils.findOptionItem(opt, optNo));
        bindLevel(binding.option2Row, binding.option2Title, binding.option2Text, opt.prdChocOptCnt == 2,
                opt.prdOptGrpNm2, opt.prdChocOpt2List == null ? null : OptionUtils.findSecondOptionItem(opt, optNo));
    }

    private void bindLevel(View row, android.widget.TextView title, android.widget.TextView text, boolean shown,
                           String groupName, PrdChocOptItem selected) {
        row.setVisibility(shown ? View.VISIBLE : View.GONE);
        if (!shown) {
            return;
        }
        title.setText(groupName == null ? "" : groupName);
        text.setText(selected == null || selected.prdChocOptNm == null ? "" : selected.prdChocOptNm);
    }
}
