package app.option.ui;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOptItem;

import app.binding.OptionListItemBinding;

/**
 * One row of the product option lists: the option's image (prdImgUseYn "Y") or its colour chip,
 * and its name with an "offline only" or "sold out" note. The list adapter gives each row the
 * image base URL (setSelectedKey), the image loader and the listener that hears the picks.
 */
public abstract class BaseOptionHolder extends RecyclerView.ViewHolder {

    /** The cart view type of the offline detail screen; offline-only options are not marked there. */
    private static final int CART_VIEW_OFFLINE = 1004;

    protected final OptionListItemBinding binding;
    protected String imageBaseUrl = "";
    protected RequestManager imageManager;
    protected OptionViewBinder.OptionListener listener;

    protected BaseOptionHolder(@NonNull OptionListItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /** The base URL the option images are read under (the adapter's key). */
    public void setSelectedKey(String key) {
        this.imageBaseUrl = key == null ? "" : key;
    }

    public void setImageManager(RequestManager manager) {
        this.imageManager = manager;
    }

    public void setListener(OptionViewBinder.OptionListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the option; a sold-out option is greyed and takes no taps. Only one note is added:
     * offline-only first (except on the offline screen), then sold out.
     */
    protected void bindOptionView(PrdChocOptItem item, CharSequence name, int viewType) {
        boolean soldOut = "Y".equalsIgnoreCase(item.soYn);
        String text = name == null ? "" : name.toString();
        if (item.isOfflineExclsvPrdYn() && viewType != CART_VIEW_OFFLINE) {
            text += " (" + itemView.getContext().getString(R.string.prd_detail_offline_only) + ")";
        } else if (soldOut) {
            text += " (" + itemView.getContext().getString(R.string.product_detail_option_temporarily_sold_out) + ")";
        }
        binding.optionText.setText(text);
        binding.optionText.setTextColor(soldOut ? Color.parseColor("#999999") : Color.BLACK);
        itemView.setEnabled(!soldOut);

        if ("Y".equalsIgnoreCase(item.prdImgUseYn) && imageManager != null) {
            binding.colorChip.setVisibility(View.GONE);
            binding.optionImage.setVisibility(View.VISIBLE);
            String imageUrl = imageBaseUrl + item.prdImgFilePathNm + item.prdImgNm + "/dims/resize/100x100";
            imageManager.load(imageUrl).into(binding.optionImage);
        } else {
            binding.optionImage.setVisibility(View.GONE);
            bindColorChip(item.prdOptVal);
        }
    }

    /** An empty or unparsable colour value hides the chip. */
    private void bindColorChip(String colorValue) {
        if (TextUtils.isEmpty(colorValue)) {
            binding.colorChip.setVisibility(View.GONE);
            return;
        }
        try {
            binding.colorChip.setBackgroundColor(Color.parseColor(colorValue));
            binding.colorChip.setVisibility(View.VISIBLE);
        } catch (IllegalArgumentException e) {
            binding.colorChip.setVisibility(View.GONE);
        }
    }
}
