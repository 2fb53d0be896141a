package productinfo;

import androidx.annotation.Nullable;

import com.renlavel.lottedutyfree.glide.ImageRequestManager;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOptItem;
import com.renlavel.lottedutyfree.selverel.viewholder.OptionViewHolder;

import binding.MakeupProductInfoBinding;

/**
 * The product panel of the makeup screen: the row of the option being tried on (its name and its
 * image or colour chip, drawn by the makeup option row holder) and the option chosen last, which
 * the screen hands back when it closes. Call init before the other methods.
 */
public class ProductInfoController {

    private final MakeupProductInfoBinding binding;

    private OptionViewHolder optionRow;

    /**
     * Null until an option is chosen.
     */
    @Nullable
    private PrdChocOptItem selectedOption;

    public ProductInfoController(MakeupProductInfoBinding binding) {
        this.binding = binding;
    }

    /**
     * Binds the option row. The panel shows no arrow: the option is chosen from the sheet below it.
     */
    public void init() {
        optionRow = new OptionViewHolder(binding.optionHolder);
        optionRow.hideArrow();
    }

    /**
     * Products without colour options have nothing to show in the row.
     */
    public void hideOptions() {
        optionRow.hideItemView();
    }

    public void showOptions() {
        optionRow.showItemView();
    }

    public void setSelectedOption(PrdChocOptItem option) {
        this.selectedOption = option;
    }

    @Nullable
    public PrdChocOptItem getSelectedOption() {
        return selectedOption;
    }

    public void setOptionName(String name) {
        optionRow.setName(name);
    }

    /**
     * imageUrl is the product's image host, to which the option's image path is appended.
     */
    public void showOptionImage(PrdChocOptItem option, ImageRequestManager imageLoader, String imageUrl) {
        optionRow.bindImage(option, imageLoader, imageUrl);
    }
}
