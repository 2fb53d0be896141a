/*
 * Shows a dialog that lists fixed report reasons as radio buttons. On OK it replaces itself with a
 * confirmation alert that passes the chosen reason to a ReportListener. Reasons are inflated into
 * the radio group in array order, and the checked position becomes a 1-based reason code kept in
 * selectedReason. Cancel in the dialog or in the alert calls onCancel, and only the alert's
 * confirm button calls onConfirm. The listener is called without a null check, so one must be
 * supplied.
 */
package com.renlavel.lottedutyfree.triptalk;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.util.DisplayUtil;
import com.renlavel.lottedutyfree.common.util.Logger;

public class TripTalkReportPopupDialog extends Dialog {
    private final String tag = TripTalkReportPopupDialog.class.getSimpleName();
    /**
     * Order matters: index i becomes radio view id i and reason code i + 1, so reordering or
     * inserting entries changes the codes sent to onConfirm.
     */
    public static final String[] REPORT_REASONS = new String[]{"스팸", "반복,도배", "폭력(자해,폭력조장)", "지적재산,개인정보침해", "혐오 조장", "기타"};

    @BindView(R.id.constraint_main)
    LinearLayout constraintMain;
    @BindView(R.id.text_candy)
    TextView textCandy;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.text_cancel)
    TextView textCancel;
    @BindView(R.id.text_ok)
    TextView textOk;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    /**
     * Starts at 1, the code of the first reason, so confirming without touching the radio group
     * still reports 1.
     */
    private int selectedReason = 1;

    private ReportListener listener;
    /**
     * Kept so that showConfirmDialog can skip building a second alert while one is still showing.
     */
    private AlertDialog alertDialog;

    private Context context;

    public TripTalkReportPopupDialog(Context context, ReportListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    private void addRadioButtons() {
        for (int i = 0; i < REPORT_REASONS.length; i++) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );

            RadioButton rdbtn = (RadioButton) inflater.inflate(R.layout.layout_triptalk_radio_btn, null);
            rdbtn.setText(REPORT_REASONS[i]);
            // The view id is set by hand to the array index; the group reports that id as
            // checkedId.
            rdbtn.setId(i);
            rdbtn.setTag(i + 1);
            radioGroup.addView(rdbtn, params);
        }

        // With more than seven reasons the scroll view is capped at seven 30dp rows (210dp in
        // pixels). With the six reasons here, the layout's own height is kept.
        if (REPORT_REASONS.length > 7) {
            scrollView.getLayoutParams().height = DisplayUtil.dpToPx(context, 30.f) * 7;
            scrollView.requestLayout();
        }
    }

    private void showConfirmDialog(String message) {
        if (alertDialog != null && alertDialog.isShowing()) return;

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setMessage(message);
        dialogBuilder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                listener.onCancel();
            }
        });

        dialogBuilder.setPositiveButton(R.string.alert_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                listener.onConfirm(selectedReason);
            }
        });

        alertDialog = dialogBuilder.create();
        // Neither back nor a touch outside closes the alert, so it ends only through one of its
        // two buttons, and each button calls the listener.
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.triptalk_report_popup1);
        ButterKnife.bind(this);

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(context.getString(R.string.triptalk_report_dialog_title));
        // Bolds the first four characters of the title; the string must be at least four
        // characters long or setSpan throws.
        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textCandy.setText(spannableStringBuilder);

        addRadioButtons();

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Logger.info(tag, "setOnCheckedChangeListener radioGroup: " + checkedId);
                // Example: checking the third reason, view id 2, stores code 3.
                selectedReason = checkedId + 1;
                textOk.setEnabled(true);
            }
        });

        // Taps within 800 ms of the previous tap on this button are ignored. The report dialog is
        // dismissed before the alert appears. selectedReason is a field of this object, so the
        // alert's confirm button can still read it after the dismiss.
        textOk.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onSingleClick(View view) {
                dismiss();
                showConfirmDialog(context.getString(R.string.triptalk_reoprt_aggre_popup));
            }
        });

        // Cancel is throttled the same way; it tells the listener first and then dismisses.
        textCancel.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onSingleClick(View view) {
                listener.onCancel();
                dismiss();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    public interface ReportListener {
        void onCancel();

        void onConfirm(int reason);
    }
}
