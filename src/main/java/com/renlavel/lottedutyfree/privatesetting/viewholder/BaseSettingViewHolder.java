/*
 * Abstract base for the settings list rows: the constructor binds annotated view fields,
 * subclasses fill in bind and use the shared bound flag to skip repeat calls, and a presenter may
 * be attached through setModel.
 */
package com.renlavel.lottedutyfree.privatesetting.viewholder;

import android.text.Spanned;
import android.view.View;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.renlavel.lottedutyfree.privatesetting.presenter.SettingPresenter;

import java.util.List;

public abstract class BaseSettingViewHolder extends RecyclerView.ViewHolder {

    /**
     * Set by subclasses after their first bind.
     */
    protected boolean bound = false;
    protected SettingPresenter model;

    public BaseSettingViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public abstract void bind(List<Object> payload);

    protected Spanned fromHtml(String html) {
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    public void setModel(SettingPresenter model) {
        this.model = model;
    }

    public boolean hasModel() {
        return model != null;
    }

}
