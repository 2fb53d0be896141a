/*
 * Row that shows either a login prompt or a greeting with the member name, plus a button whose
 * action depends on login state. When logged out, a tap posts the my-page login URL over EventBus.
 * When logged in, it runs the login script directly. If biometric use is stored as "Y", it first
 * asks through a popup whether to keep biometrics; after the choice it updates the model, re-sends
 * the marketing flag and runs the script.
 */
package com.renlavel.lottedutyfree.privatesetting.viewholder;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.privatesetting.dialog.BiometricPopupDialog;
import com.renlavel.lottedutyfree.common.util.AppUtils;
import com.renlavel.lottedutyfree.util.FileLogger;
import com.renlavel.lottedutyfree.web.ServerUrls;
import com.renlavel.lottedutyfree.event.QueryParam;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class SettingLoginViewHolder extends BaseSettingViewHolder implements View.OnClickListener {

    @BindView(R.id.tv_login_msg)
    TextView msg;

    @BindView(R.id.btn_login)
    Button login;

    /**
     * Login state seen at the last refresh, used to redraw when it changes without a payload.
     */
    private boolean loggedIn;
    private Resources resources;

    public SettingLoginViewHolder(View root) {
        super(root);

        if (resources == null) {
            this.resources = root.getContext().getResources();
        }

        // The click listener is set once here, not on each bind.
        login.setOnClickListener(this);
    }

    private void updateView() {
        if (model.isLoggedIn()) {
            setLoggedInText();
        } else {
            setLoggedOutText();
        }
    }

    private void setLoggedOutText() {
        String msg = resources.getString(R.string.app_setting_login_title);
        String btn = resources.getString(R.string.footer_bottom_login_btn);
        this.msg.setText(msg);
        this.login.setText(btn);
    }

    private void setLoggedInText() {
        String name = LotteApplication.getInstance().getLoginSession().getMbrNm();

        // app_setting_name is a format string. If formatting throws, the error is logged and the
        // message keeps its previous text, while the button text is still updated.
        try {
            String msg = resources.getString(R.string.app_setting_name);
            this.msg.setText(String.format(msg, name));
        } catch (Exception e) {
            FileLogger.logError("", "", e);
        }

        String btn = resources.getString(R.string.footer_bottom_logout_btn);
        this.login.setText(btn);
    }

    public static RecyclerView.ViewHolder create(ViewGroup parent) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.setting_login_viewholder, parent, false);
        return new SettingLoginViewHolder(root);
    }

    @Override
    public void bind(List<Object> payloads) {
        // A plain rebind normally does nothing but still redraws when the login state differs from
        // the cached one; for example, a cached false with the model now true switches to the
        // greeting.
        if (this.bound && payloads.isEmpty()) {
            if (this.loggedIn != model.isLoggedIn()) {
                this.loggedIn = model.isLoggedIn();
                updateView();
            }
            return;
        }
        this.bound = true;
        this.loggedIn = model.isLoggedIn();

        updateView();
    }

    private View.OnClickListener popupClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Either choice then continues to the marketing update and the login script; the
            // dialog dismisses itself after this returns.
            if (v.getId() == R.id.tv_bio_popup_not_use) {
                model.disableBiometric();
            } else if (v.getId() == R.id.tv_bio_popup_use) {
                model.enableBiometric();
            }
            model.updateMarketing(AppUtils.getDeviceInfoString(itemView.getContext(), "mkt_yn"), false, true);
            LotteApplication.getInstance().loadLoginScript();
        }
    };

    @Override
    public void onClick(View view) {
        if (model.isLoggedIn()) {
            if ("Y".equalsIgnoreCase(model.getBiometricUseYn())) {
                // No popup is shown over an activity that is already finishing.
                if (!model.getActivity().isFinishing()) {
                    BiometricPopupDialog dialog = new BiometricPopupDialog(itemView.getContext(), popupClickListener);
                    dialog.show();
                }
            } else {
                LotteApplication.getInstance().loadLoginScript();
            }
        } else {
            String url = ServerUrls.buildMyPageLoginUrl(itemView.getContext());
            QueryParam rjs = new QueryParam(url);
            EventBus.getDefault().post(rjs);
        }
    }

}
