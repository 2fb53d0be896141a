/*
 * Row that shows and toggles the biometric-login setting. Each bind asks the model whether the row
 * is visible. When it is shown, the toggle is set from the server flag and the stored use flag,
 * and a device without biometric support is forced off. A tap flips the toggle, records the choice
 * in the model, shows a dated confirmation toast and re-sends the stored marketing flag through
 * the model.
 */
package com.renlavel.lottedutyfree.privatesetting.viewholder;

import android.content.res.Resources;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.util.AppUtils;

import java.util.Calendar;
import java.util.List;

public class SettingBiometricViewHolder extends BaseSettingViewHolder implements View.OnClickListener {

    @BindView(R.id.setting_root_view)
    ConstraintLayout parent;

    @BindView(R.id.btn_biometirc_toggle)
    Button toggleButton;
    /**
     * Cached from the row's context so the toast strings can be built.
     */
    private Resources resources;

    public SettingBiometricViewHolder(View root) {
        super(root);

        if (resources == null) {
            this.resources = root.getContext().getResources();
        }
    }

    /**
     * Builds a dated confirmation toast whose parts are ordered by language. For en, month day,
     * year comes before the message text. For vi, day/month/year is appended after it. Other
     * languages write year, month and day, each followed by its unit string. Calendar.MONTH counts
     * from zero, so a value of 0 is shown as 0 + 1 = 1. The result goes through fromHtml, so the
     * strings may carry markup.
     */
    private void showToast(boolean enable) {
        if (enable) {
            Calendar c = Calendar.getInstance();
            String toastMessage;

            if (LotteApplication.language.equalsIgnoreCase("en")) {
                toastMessage = resources.getString(R.string.push_msg)
                        + (c.get(Calendar.MONTH) + 1)
                        + " " + c.get(Calendar.DAY_OF_MONTH)
                        + ", " + c.get(Calendar.YEAR)
                        + resources.getString(R.string.app_setting_bio_enable_toast_message);
            } else if (LotteApplication.language.equalsIgnoreCase("vi")) {

                toastMessage = resources.getString(R.string.push_msg)
                        + resources.getString(R.string.app_setting_bio_enable_toast_message)
                        + c.get(Calendar.DAY_OF_MONTH)
                        + "/" + (c.get(Calendar.MONTH) + 1)
                        + "/" + c.get(Calendar.YEAR);
            } else {
                toastMessage = resources.getString(R.string.push_msg)
                        + c.get(Calendar.YEAR) + resources.getString(R.string.year)
                        + (c.get(Calendar.MONTH) + 1) + resources.getString(R.string.month)
                        + c.get(Calendar.DAY_OF_MONTH)
                        + resources.getString(R.string.app_setting_bio_enable_toast_message);
            }

            Spanned spannedText = fromHtml(toastMessage);
            Toast.makeText(itemView.getContext(), spannedText, Toast.LENGTH_SHORT).show();
        } else {
            Calendar c = Calendar.getInstance();
            String toastMessage;
            if (LotteApplication.language.equalsIgnoreCase("en")) {
                toastMessage = resources.getString(R.string.push_msg)
                        + (c.get(Calendar.MONTH) + 1)
                        + " " + c.get(Calendar.DAY_OF_MONTH)
                        + ", " + c.get(Calendar.YEAR)
                        + resources.getString(R.string.app_setting_bio_disable_toast_message);
            } else if (LotteApplication.language.equalsIgnoreCase("vi")) {
                toastMessage = resources.getString(R.string.app_setting_bio_disable_toast_message)
                        + resources.getString(R.string.push_msg_agree)
                        + c.get(Calendar.DAY_OF_MONTH)
                        + "/" + (c.get(Calendar.MONTH) + 1)
                        + "/" + c.get(Calendar.YEAR);
            } else {
                toastMessage = resources.getString(R.string.push_msg)
                        + c.get(Calendar.YEAR) + resources.getString(R.string.year)
                        + (c.get(Calendar.MONTH) + 1) + resources.getString(R.string.month)
                        + c.get(Calendar.DAY_OF_MONTH)
                        + resources.getString(R.string.app_setting_bio_disable_toast_message);
            }

            Spanned spannedText = fromHtml(toastMessage);
            Toast.makeText(itemView.getContext(), spannedText, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The toggle is on only when the settings info exists, fpExpYn is "Y" and the stored use flag
     * is "Y", case ignored.
     */
    private void updateToggle() {
        boolean enabled = model.getPrivateSettingInfo() != null
                && "Y".equalsIgnoreCase(model.getPrivateSettingInfo().fpExpYn)
                && "Y".equalsIgnoreCase(model.getBiometricUseYn());

        // This check runs after the flags, so an unsupported device both clears the stored choice
        // and shows off, whatever the flags say.
        if (!model.isBiometricSupported()) {
            model.disableBiometric();
            enabled = false;
        }

        toggleButton.setSelected(enabled);
    }

    public static RecyclerView.ViewHolder create(ViewGroup parent) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.setting_biometric_viewholder, parent, false);
        return new SettingBiometricViewHolder(root);
    }

    @Override
    public void bind(List<Object> payloads) {
        // Once bound, a rebind without payloads is skipped; a payload forces a refresh of
        // visibility and toggle.
        if (this.bound && payloads.isEmpty()) {
            return;
        }
        this.bound = true;

        toggleButton.setOnClickListener(this);

        if (model.isBiometricVisible()) {
            if (parent.getVisibility() == View.GONE) {
                parent.setVisibility(View.VISIBLE);
            }
            updateToggle();
        } else {
            // Visibility changes only on a real transition, so the disable below runs once, when
            // the row goes from shown to hidden, and only for a logged-in user.
            if (parent.getVisibility() == View.VISIBLE) {
                parent.setVisibility(View.GONE);

                if (model.isLoggedIn()) {
                    model.disableBiometric();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The button's selected state is taken as the current value: selected means on, so a tap
        // turns it off, and the reverse. The toast is shown before the model changes.
        if (model.isBiometricSupported()) {
            if (v.isSelected()) {
                showToast(false);
                model.disableBiometric();
                v.setSelected(false);
            } else {
                showToast(true);
                model.enableBiometric();
                v.setSelected(true);
            }

            // Runs after either branch and passes the device-stored mkt_yn value with the same
            // flags the login popup uses.
            model.updateMarketing(AppUtils.getDeviceInfoString(itemView.getContext(), "mkt_yn"), false, true);
        } else {
            // Unsupported devices only get a message; the toggle and the model stay as they were.
            String message = resources.getString(R.string.app_setting_biometric_use_not_device);
            Toast.makeText(itemView.getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

}
