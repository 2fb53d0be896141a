package app.option.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOptItem;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.PkgPrdInfo;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.Prd;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.WithPrd;

import app.binding.OptionListItemBinding;

/**
 * A row of the option list of one component of a package product. A tap reports the option as a
 * pick of that component (pkgPrdInfo).
 */
public class PackageOptionHolder extends BaseOptionHolder {

    public PackageOptionHolder(@NonNull OptionListItemBinding binding) {
        super(binding);
    }

    public static PackageOptionHolder create(ViewGroup parent) {
        return new PackageOptionHolder(OptionListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    /**
     * withPrd is the package product and prd the product shown on the screen. A null option (a
     * position past the list) leaves the row as it was.
     */
    public void bindPackageOption(WithPrd withPrd, PkgPrdInfo pkgPrdInfo, PrdChocOptItem option, int viewType, Prd prd) {
        if (option == null) {
            return;
        }
        bindOptionView(option, option.prdChocOptNm, viewType);
        itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPackageSelected(pkgPrdInfo, option);
            }
        });
    }
}
