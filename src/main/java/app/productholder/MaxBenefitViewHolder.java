package app.productholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.productdetail.detailcommon.data.PrdDetailDataManager;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.PrdDtlPromInfo;

import java.util.List;

import app.binding.MaxBenefitRowBinding;

/**
 * Maximum-benefit price row of the product detail list (ProductSection.PRD_05_MAX_BENEFIT, added
 * when the product's maxFvrPrcExpYn is "Y"): the wording before the price (maxBenefitOfrSum), the
 * price (maxBenefitGlblPrc) and the local-currency price (maxBenefitSrpPrc) of the promotion info.
 * An empty value hides its line.
 */
public class MaxBenefitViewHolder extends BindingAnimHolder {

    private final MaxBenefitRowBinding binding;
    private final int mode;

    public MaxBenefitViewHolder(@NonNull MaxBenefitRowBinding binding, int mode) {
        super(binding);
        this.binding = binding;
        this.mode = mode;
    }

    public static RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int mode) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        MaxBenefitRowBinding binding = MaxBenefitRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MaxBenefitViewHolder(binding, mode);
    }

    /**
     * Drawn again on every bind: the promotion info changes with the option and quantity.
     */
    @Override
    public void bindData(PrdDetailDataManager dataManager, List<Object> payloads) {
        bound = true;
        PrdDtlPromInfo promInfo = dataManager.getPrdDtlPromInfo();
        if (promInfo == null) {
            itemView.setVisibility(View.GONE);
            return;
        }
        itemView.setVisibility(View.VISIBLE);
        setOrHide(binding.maxBenefitOffer, promInfo.maxBenefitOfrSum);
        setOrHide(binding.maxBenefitPrice, promInfo.maxBenefitGlblPrc);
        setOrHide(binding.maxBenefitLocalPrice, promInfo.maxBenefitSrpPrc);
    }

    private static void setOrHide(TextView view, String value) {
        if (TextUtils.isEmpty(value)) {
            view.setVisibility(View.GONE);
        } else {
            view.setText(value);
            view.setVisibility(View.VISIBLE);
        }
    }
}
