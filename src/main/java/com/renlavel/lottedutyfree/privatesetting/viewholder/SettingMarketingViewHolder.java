/*
 * Row that shows and changes the marketing-consent toggle. Each bind reads the toggle's state from
 * the device-stored mkt_yn value, not from the model. A tap only asks the model to update that
 * value. The button, along with a dated confirmation toast, changes when the list rebinds this row
 * with a "marketing" payload.
 */
package com.renlavel.lottedutyfree.privatesetting.viewholder;

import android.content.res.Resources;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.util.AppUtils;

import java.util.Calendar;
import java.util.List;

public class SettingMarketingViewHolder extends BaseSettingViewHolder implements View.OnClickListener {

    @BindView(R.id.btn_marketing_toggle)
    Button button;

    /**
     * Cached from the row's context so the toast strings can be built.
     */
    private Resources resources;

    public SettingMarketingViewHolder(View root) {
        super(root);

        if (resources == null) {
            this.resources = root.getContext().getResources();
        }

    }

    /**
     * Selected means consent is on.
     */
    private void setButtonState(boolean enable) {
        this.button.setSelected(enable);
    }

    /**
     * Builds the toast from push_msg, the agree or disagree text and today's date, ordered by
     * language. For en, month day, year comes before the text; for vi, day/month/year comes last.
     * Other languages write year, month and day, each followed by its unit string. Calendar.MONTH
     * counts from zero, so one is added.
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
                        + resources.getString(R.string.push_msg_agree);
            } else if (LotteApplication.language.equalsIgnoreCase("vi")) {
                toastMessage = resources.getString(R.string.push_msg)
                        + resources.getString(R.string.push_msg_agree)
                        + c.get(Calendar.DAY_OF_MONTH)
                        + "/" + (c.get(Calendar.MONTH) + 1)
                        + "/" + c.get(Calendar.YEAR);
            } else {
                toastMessage = resources.getString(R.string.push_msg)
                        + c.get(Calendar.YEAR) + resources.getString(R.string.year)
                        + (c.get(Calendar.MONTH) + 1) + resources.getString(R.string.month)
                        + c.get(Calendar.DAY_OF_MONTH)
                        + resources.getString(R.string.push_msg_agree);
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
                        + resources.getString(R.string.push_msg_disagree);
            } else if (LotteApplication.language.equalsIgnoreCase("vi")) {
                toastMessage = resources.getString(R.string.push_msg)
                        + resources.getString(R.string.push_msg_disagree)
                        + c.get(Calendar.DAY_OF_MONTH)
                        + "/" + (c.get(Calendar.MONTH) + 1)
                        + "/" + c.get(Calendar.YEAR);
            } else {
                toastMessage = resources.getString(R.string.push_msg)
                        + c.get(Calendar.YEAR) + resources.getString(R.string.year)
                        + (c.get(Calendar.MONTH) + 1) + resources.getString(R.string.month)
                        + c.get(Calendar.DAY_OF_MONTH)
                        + resources.getString(R.string.push_msg_disagree);
            }

            Spanned spannedText = fromHtml(toastMessage);
            Toast.makeText(itemView.getContext(), spannedText, Toast.LENGTH_SHORT).show();
        }
    }

    public static RecyclerView.ViewHolder create(ViewGroup parent) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.setting_marketing_viewholder, parent, false);
        return new SettingMarketingViewHolder(root);
    }

    @Override
    public void bind(List<Object> payloads) {
        // Once bound, a rebind without payloads is skipped; any payload re-reads the stored value.
        if (this.bound && payloads.isEmpty()) {
            return;
        }
        this.bound = true;

        button.setOnClickListener(this);

        // Only "Y", in any case, counts as consent; null or any other value shows off.
        boolean isEnabled = "Y".equalsIgnoreCase(AppUtils.getDeviceInfoString(itemView.getContext(), "mkt_yn"));

        if (!payloads.isEmpty()) {
            // The toast appears only for a "marketing" payload, so other refresh payloads update
            // the button silently. It reports the value just read, before the button is set.
            if (payloads.contains("marketing")) {
                showToast(isEnabled);
            }
        }

        setButtonState(isEnabled);

    }

    @Override
    public void onClick(View v) {
        // The desired state is the inverse of the one shown: a selected button sends "N" and an
        // unselected one sends "Y". The button is not changed here; it follows on the next rebind.
        boolean newState = !v.isSelected();
        String mkt_yn;

        if (newState) {
            mkt_yn = "Y";
        } else {
            mkt_yn = "N";
        }

        // The model receives the new value with flags true, false, the reverse of the pair the
        // biometric and login rows pass.
        model.updateMarketing(mkt_yn, true, false);
    }

}
