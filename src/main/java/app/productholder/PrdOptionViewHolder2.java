package app.productholder;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renlavel.lottedutyfree.productdetail.detailcommon.data.PrdDetailDataManager;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.PrdItem;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.PrdLoadMoreItem;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import option.OptionItemBase;

/**
 * "More"/"less" row of the detail lists. A tap posts the item that the subclass creates;
 * optionEnabled is true while the bound item is the "more" type.
 */
public abstract class PrdOptionViewHolder2 extends BindingAnimHolder {

    protected PrdItem detailData;
    protected boolean optionEnabled = true;

    public PrdOptionViewHolder2(@NonNull ViewBinding binding) {
        super(binding);
        itemView.setOnClickListener(v -> EventBus.getDefault().post(createOptionItem()));
    }

    public abstract OptionItemBase createOptionItem();

    public void bindPosition(PrdDetailDataManager dataManager, PrdItem item, List payloads) {
        detailData = item;
        optionEnabled = !(item instanceof PrdLoadMoreItem) || ((PrdLoadMoreItem) item).isMoreType();
        bound = true;
    }

    public void bindOption(PrdDetailDataManager dataManager, PrdItem item, List payloads) {
        bindPosition(dataManager, item, payloads);
    }

    public void bindWithItem(PrdDetailDataManager dataManager, PrdItem item, List payloads) {
        bindPosition(dataManager, item, payloads);
    }

    /**
     * Empty: these rows are bound through bindPosition with their item.
     */
    @Override
    public void bindData(PrdDetailDataManager dataManager, List<Object> payloads) {
    }
}
