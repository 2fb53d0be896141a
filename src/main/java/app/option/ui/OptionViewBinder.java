package app.option.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.RequestManager;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOptItem;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.PkgPrdInfo;
import com.renlavel.lottedutyfree.productdetail.detailcommon.data.dto.response.Prd;

import app.binding.IncludedBlockBinding;

/**
 * Shows the first-level option that was picked in the option layout's header block: its name,
 * with an "offline only" or "sold out" note, and either the option's product image (prdImgUseYn
 * "Y") or its colour chip. The option lists report picks through {@link OptionListener}.
 */
public class OptionViewBinder {

    /** The cart view type of the offline detail screen; offline-only options are not marked there. */
    private static final int CART_VIEW_OFFLINE = 1004;

    /**
     * Picks from an option list: a keyword option (with the keyword text), an option of a package
     * component, or an option of the product itself.
     */
    public interface OptionListener {
        void onOptionSelected(PrdChocOptItem item, String title);

        void onPackageSelected(PkgPrdInfo pkg, PrdChocOptItem item);

        void onProductSelected(Prd prd, PrdChocOptItem item);
    }

    private final IncludedBlockBinding binding;
    private final String soldOutText;
    private final String offlineOnlyText;
    private String imageBaseUrl = "";
    private RequestManager imageManager;

    public OptionViewBinder(IncludedBlockBinding binding, Context context) {
        this.binding = binding;
        this.soldOutText = context.getString(R.string.product_detail_option_temporarily_sold_out);
        this.offlineOnlyText = context.getString(R.string.prd_detail_offline_only);
    }

    public void setImageBaseUrl(String baseUrl) {
        this.imageBaseUrl = baseUrl == null ? "" : baseUrl;
    }

    public void setImageManager(RequestManager manager) {
        this.imageManager = manager;
    }

    /**
     * Only one note is added: offline-only first (except on the offline screen), then sold out.
     * For example "Red" becomes "Red (" + sold-out text + ")".
     */
    public void bindSelectedOption(Prd prd, PrdChocOptItem item, int cartViewType) {
        binding.getRoot().setVisibility(View.VISIBLE);
        String text = item.prdChocOptNm == null ? "" : item.prdChocOptNm;
        boolean soldOut = "Y".equalsIgnoreCase(item.soYn);
        if (item.isOfflineExclsvPrdYn() && cartViewType != CART_VIEW_OFFLINE) {
            text += " (" + offlineOnlyText + ")";
        } else if (soldOut) {
            text += " (" + soldOutText + ")";
        }
        binding.optionText.setText(text);
        binding.optionText.setTextColor(soldOut ? Color.parseColor("#999999") : Color.BLACK);
        if ("Y".equalsIgnoreCase(item.prdImgUseYn) && imageManager != null) {
            binding.colorChip.setVisibility(View.GONE);
            binding.optionImage.setVisibility(View.VISIBLE);
            // base + path + name + "/dims/resize/100x100", as in the option list rows.
            String imageUrl = imageBaseUrl + item.prdImgFilePathNm + item.prdImgNm + "/dims/resize/100x100";
            imageManager.load(imageUrl).into(binding.optionImage);
        } else {
            binding.optionImage.setVisibility(View.GONE);
            bindColorChip(item.prdOptVal);
        }
    }

    /** An unparsable colour value (for example "FF0000" without '#') hides the chip. */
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

    public void clearViews() {
        binding.optionText.setText("");
        binding.optionImage.setImageDrawable(null);
        binding.optionImage.setVisibility(View.GONE);
        binding.colorChip.setBackgroundColor(Color.TRANSPARENT);
        binding.colorChip.setVisibility(View.GONE);
    }

    public void hideRoot() {
        binding.getRoot().setVisibility(View.GONE);
    }
}
