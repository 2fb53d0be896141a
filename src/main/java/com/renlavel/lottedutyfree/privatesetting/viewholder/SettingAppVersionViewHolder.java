/*
 * Row that shows the app version taken from the shared model.
 */
package com.renlavel.lottedutyfree.privatesetting.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.renlavel.lottedutyfree.R;

import java.util.List;

public class SettingAppVersionViewHolder extends BaseSettingViewHolder {

    @BindView(R.id.tv_version)
    TextView appVersion;

    @BindView(R.id.tv_version_msg)
    TextView massage;

    public SettingAppVersionViewHolder(View root) {
        super(root);
    }

    private void updateVersion() {
        appVersion.setText(model.getAppVersion());
    }

    /**
     * Inflates the row without attaching it, so the RecyclerView can attach it itself.
     */
    public static RecyclerView.ViewHolder create(ViewGroup parent) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.setting_version_viewholder, parent, false);
        return new SettingAppVersionViewHolder(root);
    }

    @Override
    public void bind(List<Object> payloads) {
        // The text is filled only on the first bind; later binds, even with payloads, leave it
        // unchanged, so a new version value needs a new holder.
        if (this.bound) {
            return;
        }
        this.bound = true;

        updateVersion();
    }

}
