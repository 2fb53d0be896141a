package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlavel.lottedutyfree.R;

/**
 * The selected-option block inside the option list screen (ListScreenBinding2.includedBlock): the
 * option's image, a colour chip and the option's name. There is no inflate method; the block is part of its
 * parent's layout and is bound from its root.
 */
public final class IncludedBlockBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView optionImage;

    @NonNull
    public final ImageView colorChip;

    @NonNull
    public final TextView optionText;

    private IncludedBlockBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView optionImage,
            @NonNull ImageView colorChip, @NonNull TextView optionText) {
        this.rootView = rootView;
        this.optionImage = optionImage;
        this.colorChip = colorChip;
        this.optionText = optionText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludedBlockBinding bind(@NonNull View rootView) {
        // The id being looked up is kept so that the exception names the first missing child.
        int id = R.id.includedBlockOptionImage;
        ImageView optionImage = ViewBindings.findChildViewById(rootView, id);
        if (optionImage != null) {
            id = R.id.includedBlockColorChip;
            ImageView colorChip = ViewBindings.findChildViewById(rootView, id);
            if (colorChip != null) {
                id = R.id.includedBlockOptionText;
                TextView optionText = ViewBindings.findChildViewById(rootView, id);
                if (optionText != null) {
                    return new IncludedBlockBinding((ConstraintLayout) rootView, optionImage, colorChip, optionText);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
