package app.productholder;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renlavel.lottedutyfree.productdetail.detailcommon.data.PrdDetailDataManager;

import java.util.List;

/**
 * A detail row that binds one entry of a list by its index (the item's subIndex).
 */
public abstract class BasePrdDetailHolder extends BindingAnimHolder {

    public BasePrdDetailHolder(@NonNull ViewBinding binding) {
        super(binding);
    }

    public abstract void bindPosition(PrdDetailDataManager dataManager, int position, List payloads);

    /**
     * Empty: these rows are bound through bindPosition.
     */
    @Override
    public void bindData(PrdDetailDataManager dataManager, List<Object> payloads) {
    }
}
