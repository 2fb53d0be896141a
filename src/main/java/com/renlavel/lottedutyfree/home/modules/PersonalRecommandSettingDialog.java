/*
 * Lets the member choose which personal recommendation source to use, as one of three codes. The
 * constructor drops the title bar, sets the layout and binds the views with ButterKnife, so
 * setDefault and setCallback work only after construction. setDefault checks the option for the
 * current code. Confirm turns the checked option back into a code, gives it to the callback if one
 * is set, and dismisses. Close only dismisses.
 */
package com.renlavel.lottedutyfree.home.modules;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlavel.lottedutyfree.R;

/**
 * 개인화 추천상품 설정 다이얼로그
 */
class PersonalRecommandSettingDialog extends Dialog {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.btn_close)
    ImageView btnClose;
    @BindView(R.id.personal_recommand_default)
    RadioButton personalRecommandDefault;
    @BindView(R.id.personal_recommand_cart_interest)
    RadioButton personalRecommandCartInterest;
    @BindView(R.id.personal_recommand_favorite_brand)
    RadioButton personalRecommandFavoriteBrand;
    @BindView(R.id.personal_recommand_radio_group)
    ViewGroup personalRecommandRadioGroup;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    /**
     * Hears the recommendation code ("01" default, "02" cart and interest, "03" favourite brands)
     * the member confirmed.
     */
    public interface SettingChangeCallback {
        void onPersonalSettingChange(String code);
    }

    private SettingChangeCallback callback;

    protected PersonalRecommandSettingDialog() {
        super(null);
    }

    public PersonalRecommandSettingDialog(Context context) {
        super(context);
        // Must come before setContentView; Android rejects window feature requests once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.home_personal_recommand_setting_dialog);
        // Fills the @BindView fields and attaches the @OnClick handlers; the fields are null until
        // this runs.
        ButterKnife.bind(this);
    }

    /**
     * Checks the option of the current code; any other code checks the default.
     */
    public void setDefault(String code) {
        // Code "02" checks cart and interest, "03" checks favourite brands, and anything else,
        // including null, checks the default. equals is called on the literals, so a null code
        // does not throw.
        personalRecommandDefault.setChecked(!"02".equals(code) && !"03".equals(code));
        personalRecommandCartInterest.setChecked("02".equals(code));
        personalRecommandFavoriteBrand.setChecked("03".equals(code));
    }

    /**
     * Optional; with no callback, confirm just dismisses.
     */
    public void setCallback(SettingChangeCallback callback) {
        this.callback = callback;
    }

    /**
     * The binding wires both handlers to debounced click listeners on btn_close and btn_confirm.
     */
    @OnClick(R.id.btn_close)
    public void onBtnCloseClicked() {
        dismiss();
    }

    @OnClick(R.id.btn_confirm)
    public void onBtnConfirmClicked() {
        // Starts at the default code; cart and interest is tested first, so it wins if both other
        // options were checked.
        String code = "01";
        if (personalRecommandCartInterest.isChecked()) {
            code = "02";
        } else if (personalRecommandFavoriteBrand.isChecked()) {
            code = "03";
        }
        // A null callback is skipped, so confirm still closes the dialog.
        if (callback != null) {
            callback.onPersonalSettingChange(code);
        }
        // Dismissed after the callback has the code, so the callback runs while the dialog is
        // still showing.
        dismiss();
    }
}
