/*
 * Shows a full-screen dimmed dialog that offers a choice between Japanese and Chinese and reports
 * the pick as a language code through a listener. The constructor inflates the layout and binds
 * the views and click handlers. onStart styles the window and fills the description from an HTML
 * string resource. Each language button maps its id to a code that is passed to the listener.
 * Choosing a language does not dismiss the dialog; only the close button does.
 */
package com.renlavel.lottedutyfree.home.locale;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlavel.lottedutyfree.R;

public class JapanMarketLangSelectDialog extends Dialog {
    private final String TAG = getClass().getSimpleName();

    @BindView(R.id.locale_japan_market_desc)
    TextView localeJapanMarketDesc;

    private JapanMaraketLanguageListener listener;

    public interface JapanMaraketLanguageListener {
        void onSelectCountryLanguage(String countryLanguage);
    }

    public JapanMarketLangSelectDialog(@NonNull Context context) {
        super(context);
        initialize();
    }

    protected void initialize(){
        // Must come before setContentView, because Android rejects window features requested after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.locale_japan_market_lang_select_dialog);
        ButterKnife.bind(this);
    }
    @OnClick(R.id.locale_close_japan_market)
    public void onCloseClick(View v) {
        dismiss();
    }
    /**
     * Does nothing when no listener has been set, so language clicks made before setListener are
     * dropped.
     */
    protected void onSelectLanguage(String country) {
        if (listener != null) {
            listener.onSelectCountryLanguage(country);
        }
    }
    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(0.5f);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        // Parsed in legacy mode so the HTML tags in the string render as styled text; this runs
        // again on every start.
        Spanned localeJapanMarketMessage = HtmlCompat.fromHtml(getContext().getResources().getString(R.string.locale_japan_market_desc), HtmlCompat.FROM_HTML_MODE_LEGACY);
        localeJapanMarketDesc.setText(localeJapanMarketMessage);
    }

    @OnClick({R.id.locale_btn_japan,R.id.locale_btn_china})
    public void onViewClicked(View view) {
        // For example, tapping locale_btn_china sends "ZH"; any other id makes no call.
        if(view.getId() == R.id.locale_btn_japan) {onSelectLanguage("JA");}
        else if(view.getId() == R.id.locale_btn_china) {onSelectLanguage("ZH");}
    }

    public void setListener(JapanMaraketLanguageListener listener) {
        this.listener = listener;
    }

}
