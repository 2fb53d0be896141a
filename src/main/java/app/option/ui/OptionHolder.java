package app.option.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.renlavel.lottedutyfree.common.util.AppUtils;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOptItem;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.Prd;

import app.binding.OptionListItemBinding;

/**
 * A row of the product's first-level option list. A tap reports the option as a pick of the
 * product itself.
 */
public class OptionHolder extends BaseOptionHolder {

    public OptionHolder(@NonNull OptionListItemBinding binding) {
        super(binding);
    }

    public static OptionHolder create(ViewGroup parent) {
        return new OptionHolder(OptionListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    /**
     * The option name is HTML and is shown as text. showDetail is what the adapter was built with;
     * the row looks the same either way. A null option (a position past the list) leaves the row as
     * it was.
     */
    public void bindOption(Prd product, PrdChocOptItem option, int viewType, boolean showDetail) {
        if (option == null) {
            return;
        }
        bindOptionView(option, String.valueOf(AppUtils.toSpannedHtml(option.prdChocOptNm)), viewType);
        itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onProductSelected(product, option);
            }
        });
    }
}
