/*
 * Builds a generic confirm/cancel alert on the calertdialog layout, with a title-less, transparent
 * window. Every constructor except the one-argument one calls initialize to set the layout and
 * wire both buttons, then optionally fills in the message and button texts. The setters all look
 * up views in that layout, so they work only after initialize has run. A tap on either button
 * first notifies the OnDialogClickListener, if one is set, and then dismisses the dialog.
 */
package com.renlavel.lottedutyfree.tablet.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import androidx.annotation.NonNull;
import android.text.Spanned;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.renlavel.lottedutyfree.R;

public class CAlertDialog extends Dialog implements View.OnClickListener{

    private final String TAG = getClass().getSimpleName();

    private OnDialogClickListener mListener = null;

    /**
     * 다이얼로그 생성자 (레이아웃 미설정)
     */
    public CAlertDialog(@NonNull Context context) {
        // Sets up only the window: no layout is installed and no button is wired, so the caller
        // must provide content before using the setters.
        super(context);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * 다이얼로그 생성자
     */
    public CAlertDialog(Context context, OnDialogClickListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mListener = listener;

        initialize();
    }

    /**
     * Message-only form: the cancel button is hidden, and confirm just closes the dialog because
     * no listener is set.
     */
    public CAlertDialog(Context context, String msg) {
        super(context);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        initialize();

        setMessage(msg);
        setSingleBtn(true);
    }

    public CAlertDialog(Context context, String msg, String confirm) {
        super(context);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        initialize();

        setMessage(msg);
        setSingleBtn(true);
        setConfrimBtnText(confirm);
    }

    public CAlertDialog(Context context, String msg, String confirm, OnDialogClickListener listener) {
        super(context);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mListener = listener;
        initialize();

        setMessage(msg);
        setSingleBtn(true);
        setConfrimBtnText(confirm);
    }

    /**
     * Two-button form: cancel is explicitly made visible and both labels come from the arguments.
     */
    public CAlertDialog(Context context, String msg, String confirm, String cancel, OnDialogClickListener listener) {
        super(context);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mListener = listener;

        initialize();

        setMessage(msg);
        setSingleBtn(false);
        setConfrimBtnText(confirm);
        setCancelBtnText(cancel);
    }

    private void initialize() {
        setContentView(R.layout.calertdialog);

        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.confirm).setOnClickListener(this);
    }

    /**
     * 확인버튼만 보이게 한다
     */
    public void setSingleBtn(boolean isSingle) {
        // GONE frees the space the cancel button took, unlike hideBtn, which keeps both buttons'
        // space by using INVISIBLE.
        if(isSingle) {
            findViewById(R.id.cancel).setVisibility(View.GONE);

        } else {
            findViewById(R.id.cancel).setVisibility(View.VISIBLE);
        }
    }

    /**
     * 확인버튼 글자 변경
     */
    public void setConfrimBtnText(String msg) {
        ((TextView)findViewById(R.id.confirm)).setText(msg);
    }

    /**
     * 취소버튼 글자 변경
     */
    public void setCancelBtnText(String msg) {
        ((TextView)findViewById(R.id.cancel)).setText(msg);
    }

    /**
     * 메세지 표시하기
     */
    public void setMessage(String msg) {
        ((TextView)findViewById(R.id.msg)).setText(msg);
    }

    /**
     * 메세지 표시하기
     */
    public void setMessage(Spanned msg) {
        ((TextView)findViewById(R.id.msg)).setText(msg);
    }

    /**
     * 메세지 폰트 컬러 변경하기
     */
    public void setMsgColor(int color) {
        ((TextView)findViewById(R.id.msg)).setTextColor(color);
    }

    /**
     * Aligns only the message text, not the buttons.
     */
    public void setGravity(int gravity) {
        ((TextView)findViewById(R.id.msg)).setGravity(gravity);
    }

    public void setPaddingLEft(int left) {
        // Sets the left padding and resets the message's top, right and bottom padding to 0.
        findViewById(R.id.msg).setPadding(left, 0, 0, 0);
    }

    /**
     * 다이얼로그 버튼 이벤트 등록
     */
    public void setDialogOnClickListener(OnDialogClickListener listener) {
        // Replaces any listener passed to a constructor; passing null makes both buttons simply
        // close the dialog.
        mListener = listener;
    }

    /**
     * Button Hide
     */
    public void hideBtn() {

        findViewById(R.id.cancel).setVisibility(View.INVISIBLE);
        findViewById(R.id.confirm).setVisibility(View.INVISIBLE);
    }

    /**
     * confirm Enabled
     */
    public void  setEnableBtnClick(boolean isEnable) {
        // Only the confirm button is affected; while it is disabled it receives no clicks, so
        // neither the listener nor dismiss runs from it.
        findViewById(R.id.confirm).setEnabled(isEnable);
    }

    @Override
    public void onClick(View clickedView) {
        // The listener runs before dismiss, so its code executes while the dialog is still
        // showing.
        switch (clickedView.getId()) {
            case R.id.cancel:
                if(mListener != null) mListener.onClickCancel();
                dismiss();
                break;
            case R.id.confirm:
                if(mListener != null) mListener.onClickConfirm();
                dismiss();
                break;
        }
    }


}
