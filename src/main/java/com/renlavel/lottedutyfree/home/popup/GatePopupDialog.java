package com.renlavel.lottedutyfree.home.popup;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.web.ServerUrls;
import com.renlavel.lottedutyfree.event.QueryParam;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows the nation and departure given at creation. Every dismissal posts a DismissEvent.
 */
public class GatePopupDialog extends Dialog {

    @BindView(R.id.tvTopTxt)
    TextView tvTopTxt;
    @BindView(R.id.tvNationDepart)
    TextView tvNationDepart;
    @BindView(R.id.popup_change_language_btn)
    Button popupChangeLanguageBtn;
    @BindView(R.id.popup_ok_btn)
    Button popupOkBtn;
    @BindView(R.id.tvNationDepart_country)
    TextView tvNationDepartCountry;

    /**
     * One-shot flag, consumed by the next accessibility event while the language is "ko".
     */
    private boolean assistantPending = false;

    public GatePopupDialog(Context context, String nation, String depart) {
        super(context);
        setUp(nation, depart);
    }

    private void setUp(String nation, String depart) {
        String nationDepart = String.format("%s - %s, ", nation, depart);
        // A window feature must be requested before setContentView, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setContentView(R.layout.gate_popup_dialog);
        // Binding has to follow setContentView so the views exist.
        ButterKnife.bind(this);
        tvTopTxt.setText(String.format(getContext().getString(R.string.this_is_x),
            getContext().getString(R.string.lotte_online_duty_free_korea)));
        // Vietnamese splits the text over two views: nation "A" and depart "B" give " A -" and "B
        // ". Other languages get "A - B, " in one view.
        if ("vi".equalsIgnoreCase(LotteApplication.language)) {
            String country = " " + nation + " -";
            tvNationDepartCountry.setText(country);
            tvNationDepart.setText(depart + " ");
        } else {
            tvNationDepart.setText(nationDepart);
        }

        popupChangeLanguageBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new QueryParam(ServerUrls.getBaseUrlWithSlash(getContext()) + "setting/language"));
                dismiss();
            }
        });

        popupOkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // This also fires for the button dismissals above, so every close posts one DismissEvent.
        setOnDismissListener(new OnDismissListener() {
            public void onDismiss(DialogInterface dialog) {
                EventBus.getDefault().post(new DismissEvent());
            }
        });
    }

    public void setAssistantPending(boolean assistantPending) {
        this.assistantPending = assistantPending;
    }

    public class DismissEvent {
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(final AccessibilityEvent event) {

        // The assistant text replaces default handling once, then the flag is cleared so later
        // events go to the superclass.
        if (this.assistantPending && "ko".equalsIgnoreCase(LotteApplication.language)) {
            CharSequence contentDescription = getContext().getText(R.string.assistant_text);
            event.getText().add(contentDescription);
            this.assistantPending = false;

            return true;
        }

        return super.dispatchPopulateAccessibilityEvent(event);
    }
}
