/*
 * Row of four toggles showing whether the camera, storage-write, microphone and phone-state
 * permissions are granted. Tapping a toggle asks the model to request that permission. The tap
 * does not change the toggles; they show new grants only after a rebind with a payload.
 */
package com.renlavel.lottedutyfree.privatesetting.viewholder;

import android.Manifest;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.renlavel.lottedutyfree.R;

import java.util.List;

public class SettingPermissionViewHolder extends BaseSettingViewHolder implements View.OnClickListener {

    @BindView(R.id.btn_camera_toggle)
    Button camera;

    @BindView(R.id.btn_storage_toggle)
    Button storage;

    @BindView(R.id.btn_mike_toggle)
    Button mike;

    @BindView(R.id.btn_phone_toggle)
    Button phone;

    public SettingPermissionViewHolder(View root) {
        super(root);
    }

    private void updatePermissionState() {
        // A result of 0 is PackageManager.PERMISSION_GRANTED, so a toggle is selected only for a
        // granted permission.
        camera.setSelected(ContextCompat.checkSelfPermission(itemView.getContext(), Manifest.permission.CAMERA) == 0);
        storage.setSelected(ContextCompat.checkSelfPermission(itemView.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == 0);
        mike.setSelected(ContextCompat.checkSelfPermission(itemView.getContext(), Manifest.permission.RECORD_AUDIO) == 0);
        phone.setSelected(ContextCompat.checkSelfPermission(itemView.getContext(), Manifest.permission.READ_PHONE_STATE) == 0);
    }

    /**
     * Listeners are reattached on every refreshing bind; each call replaces the previous listener.
     */
    private void setClickListeners() {
        camera.setOnClickListener(this);
        storage.setOnClickListener(this);
        mike.setOnClickListener(this);
        phone.setOnClickListener(this);
    }

    public static RecyclerView.ViewHolder create(ViewGroup parent) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.setting_permission_viewholder, parent, false);
        return new SettingPermissionViewHolder(root);
    }

    @Override
    public void bind(List<Object> payloads) {
        // Once bound, a rebind without payloads is skipped; a payload re-checks all four
        // permissions.
        if (this.bound && payloads.isEmpty()) {
            return;
        }
        this.bound = true;

        setClickListeners();
        updatePermissionState();
    }

    @Override
    public void onClick(View view) {
        // Starts empty, so a view id outside the four buttons maps to nothing and no request is
        // made.
        String permission = "";

        switch (view.getId()) {
            case R.id.btn_camera_toggle:
                permission = Manifest.permission.CAMERA;
                break;
            case R.id.btn_storage_toggle:
                permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                break;
            case R.id.btn_mike_toggle:
                permission = Manifest.permission.RECORD_AUDIO;
                break;
            case R.id.btn_phone_toggle:
                permission = Manifest.permission.READ_PHONE_STATE;
                break;
        }

        if (!TextUtils.isEmpty(permission)) {
            // A tap requests the permission even when it is already granted; the model decides
            // what follows.
            model.requestPermission(permission);
        }
    }
}
