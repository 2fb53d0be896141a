/*
 * RecyclerView row for one colour chip: newInstance inflates the layout without attaching it, as
 * RecyclerView attaches rows itself, and bindView paints the chip and shows or hides its check
 * mark.
 */
package com.renlavel.lottedutyfree.selverel.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.lottedutyfree.R;

public class ColorChipViewHolder extends RecyclerView.ViewHolder {

    private View chipView;
    private View checkView;

    public ColorChipViewHolder(View itemView) {
        super(itemView);
        chipView = itemView.findViewById(R.id.chip);
        checkView = itemView.findViewById(R.id.check);
    }

    public static ColorChipViewHolder newInstance(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.selverel_color_chip, parent, false);
        return new ColorChipViewHolder(view);
    }

    public void bindView(int color, boolean isCheck){
        setChipColor(color);
        setCheck(isCheck);
    }

    public void setCheck(boolean check) {
        // GONE rather than INVISIBLE, so an unchecked chip keeps no space for the mark.
        checkView.setVisibility(check ? View.VISIBLE : View.GONE);
    }

    public void setChipColor(int color) {
        // color is a packed ARGB colour int, not a resource id.
        chipView.setBackgroundColor(color);
    }
}
