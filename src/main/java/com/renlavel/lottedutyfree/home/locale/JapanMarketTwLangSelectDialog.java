/*
 * Full-screen dimmed dialog with three language buttons: a tap maps the button id to "JA", "ZH" or
 * "TW" and passes that code to the listener given by setListener. The layout is inflated through
 * view binding when the dialog is constructed, and the window size and HTML message are applied in
 * each onStart. Choosing a language does not dismiss the dialog; the listener must do that if it
 * is wanted.
 */
package com.renlavel.lottedutyfree.home.locale;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;

import binding.JapanMarketTwLangSelectBinding;

import com.renlavel.lottedutyfree.StringRes;
import com.renlavel.lottedutyfree.ViewIds;

/**
 * 일본 면세점 대만인 언어 선택 다이얼로그
 */
public class JapanMarketTwLangSelectDialog extends Dialog implements View.OnClickListener {
	public interface JapanMaraketLanguageListener {
		void onSelectCountryLanguage(String langCode);
	}

	private final String TAG = getClass().getSimpleName();

	/**
	 * 언어 선택 리스너
	 */
	private JapanMaraketLanguageListener listener;

	private JapanMarketTwLangSelectBinding binding;
	/**
	 * Dialog의 생성자,외부에서는 이 생성자를 호출한다.
	 */
	public JapanMarketTwLangSelectDialog(@NonNull Context context) {
		super(context);
		// Runs from the constructor so the binding exists before onStart uses it. Inside it,
		// requestWindowFeature comes before setContentView, which that call requires.
		initialize();
	}

	/**
	 * 사용자 인터페이스를 초기화한다.
	 */
	protected void initialize() {

		// 타이틀을 없엔다.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = JapanMarketTwLangSelectBinding.inflate(LayoutInflater.from(getContext()));
		setContentView(binding.getRoot());
		binding.btnJa.setOnClickListener(this);
		binding.btnZh.setOnClickListener(this);
		binding.btnTw.setOnClickListener(this);
	}

	@Override
	public void onClick(final View view) {
		// Clicks from any view other than the three buttons are ignored.
		final int id = view.getId();
		if (id == ViewIds.btnJa) {
			onSelectLanguage("JA");
		} else if (id == ViewIds.btnZh) {
			onSelectLanguage("ZH");
		} else if (id == ViewIds.btnTw) {
			onSelectLanguage("TW");
		}
	}

	/**
	 * 언어 선택
	 */
	protected void onSelectLanguage(final String languageCode) {
		// With no listener set, a tap does nothing.
		if (listener != null) {
			listener.onSelectCountryLanguage(languageCode);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();

		// 다이얼로그 크기 지정
		final Window win = getWindow();
		if (win != null) {
			// The window is dimmed at 0.5 behind the dialog and given a transparent background so
			// only the layout draws, and it fills the screen in both directions.
			win.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			win.setDimAmount(0.5f);
			win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			win.setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
		}

		// Dialog Text 변경
		Spanned spannableMsg = HtmlCompat.fromHtml(getContext().getResources().getString(StringRes.japanMarketMessage), HtmlCompat.FROM_HTML_MODE_LEGACY);
		binding.messageText.setText(spannableMsg);
	}

	public void setListener(JapanMaraketLanguageListener listener) {
		this.listener = listener;
	}
}
