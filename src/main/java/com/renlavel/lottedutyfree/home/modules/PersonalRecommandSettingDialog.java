package com.renlavel.lottedutyfree.home.modules;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renlavel.lottedutyfree.R;

/**
 * 개인화 추천상품 설정 다이얼로그
 */
abstract class PersonalRecommandSettingDialog extends Dialog {
    /**
     * These fields are filled by ButterKnife by id. Each id must exist in the dialog layout with a
     * matching view type.
     */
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

    protected PersonalRecommandSettingDialog() {
        super(null);
    }

    /**
     * Subclasses implement both handlers. The binding wires them to debounced click listeners on
     * btn_close and btn_confirm.
     */
    @OnClick(R.id.btn_close)
    public abstract void onBtnCloseClicked();

    @OnClick(R.id.btn_confirm)
    public abstract void onBtnConfirmClicked();
}
