package app.option.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOptItem;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.Prd;

import app.binding.OptionListItemBinding;

/**
 * A row of the second-level option list, shown under the first-level option already chosen. The
 * name is used as given; a tap reports the option as a pick of the product.
 */
public class SimpleOptionHolder extends BaseOptionHolder {

    public SimpleOptionHolder(@NonNull OptionListItemBinding binding) {
        super(binding);
    }

    public static SimpleOptionHolder create(ViewGroup parent) {
        return new SimpleOptionHolder(OptionListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    /**
     * selectedOption is the first-level option the list belongs to. A null option (a position
     * past the list) leaves the row as it was.
     */
    public void bindSimpleOption(Prd product, PrdChocOptItem selectedOption, PrdChocOptItem option, int viewType) {
        if (option == null) {
            return;
        }
        bindOptionView(option, option.prdChocOptNm, viewType);
        itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onProductSelected(product, option);
            }
        });
    }
}
