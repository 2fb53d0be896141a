/*
 * Holds the views of one choosable product option row: a color chip, an image, a name and an
 * arrow. It fills them from a PrdChocOptItem. bind stores the option and sets its name. bindImage
 * chooses what to show from the option's image fields, in a fixed order of preference. The show
 * and hide methods toggle the arrow and the whole row.
 */
package com.renlavel.lottedutyfree.selverel.viewholder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.productdetail.data.sub_data.PrdChocOptItem;

import com.renlavel.lottedutyfree.glide.DrawableImageViewTarget;
import com.renlavel.lottedutyfree.glide.ImageRequestManager;

/**
 * A plain holder rather than a list-adapter holder, so the caller owns the created view and
 * decides where to add it.
 */
public class OptionViewHolder {
    @BindView(R.id.chip)
    View chip;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.arrow)
    View arrow;

    public View itemView;

    public OptionViewHolder(View view) {
        this.itemView = view;
        ButterKnife.bind(this, view);
    }

    /**
     * Inflates with attachToRoot false, so the parent only supplies layout params and the caller
     * must add itemView itself.
     */
    public static OptionViewHolder create(ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View layout = inflater.inflate(R.layout.selverel_option1_item, parent, false);
        return new OptionViewHolder(layout);
    }

    /**
     * Null until bind is called. bindImage does not set it.
     */
    private PrdChocOptItem option;

    @Nullable
    public PrdChocOptItem getOption() {
        return option;
    }

    public void hideArrow() { arrow.setVisibility(View.GONE); }

    public void hideItemView() { itemView.setVisibility(View.GONE); }

    /**
     * First choice is the product image when prdImgUseYn is "Y" or "y". Otherwise, the color-chip
     * image is used if it has a name. Otherwise, prdOptVal is parsed as a color. If none of these
     * applies, neither view is shown.
     */
    public void bindImage(PrdChocOptItem option, ImageRequestManager scope, String url) {
        if ("Y".equalsIgnoreCase(option.prdImgUseYn)) {
            chip.setVisibility(View.GONE);
            image.setVisibility(View.VISIBLE);
            // The URL is a plain concatenation. For example, url "u/", path "p/" and name "a.jpg"
            // load "u/p/a.jpg/dims/resize/100x100".
            scope.load(url + option.prdImgFilePathNm + option.prdImgNm + "/dims/resize/100x100")
                .applyNoImage01()
                .into(new DrawableImageViewTarget(image));
        } else {
            // Both views are hidden first, so state from an earlier call cannot leak into the
            // branch chosen below.
            image.setVisibility(View.GONE);
            chip.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(option.clrcpImgNm)) {
                image.setVisibility(View.VISIBLE);
                scope.load(url + option.clrcpImgFilePathNm + option.clrcpImgNm)
                    .applyNoImage01()
                    .into(new DrawableImageViewTarget(image));
            } else if (!TextUtils.isEmpty(option.prdOptVal)) {
                try {
                    // parseColor accepts forms such as "#FF0000" or "#80FF0000". A value such as
                    // "navy/blue" throws and leaves the chip hidden.
                    chip.setBackgroundColor(Color.parseColor(option.prdOptVal));
                    chip.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    chip.setVisibility(View.GONE);
                }
            } else {
                chip.setVisibility(View.GONE);
            }
        }
    }

    public void setName(String text) {
        name.setText(text);
    }

    public void bind(PrdChocOptItem option) {
        this.option = option;
        setName(option.prdChocOptNm);
    }

    public void showArrow() {
        arrow.setVisibility(View.VISIBLE);
    }

    public void showItemView() {
        itemView.setVisibility(View.VISIBLE);
    }
}
