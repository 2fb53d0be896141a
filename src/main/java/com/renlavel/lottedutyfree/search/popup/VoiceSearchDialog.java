/*
 * Full-screen voice search popup built on Android's SpeechRecognizer, listening in the language
 * mapped from langCode. onCreate builds the view and starts listening. RecognitionListener
 * callbacks show the prompt when the recognizer is ready and write partial results into the text
 * view. On the final result they send the top match to the callback listener or, without one, post
 * a SearchInfo event or open SearchInterceptActivity, depending on isSearch. Errors, final
 * results, the close button and back all go through destroyVoiceDialog, which stops and frees the
 * recognizer and dismisses.
 */
package com.renlavel.lottedutyfree.search.popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.event.ShowVoiceSearchAlertEvent;
import com.renlavel.lottedutyfree.common.link.SearchInfo;
import com.renlavel.lottedutyfree.search.SearchInterceptActivity;
import com.renlavel.lottedutyfree.search.filterparser.SearchParser;
import com.renlavel.lottedutyfree.tablet.webview.OnReturnCallbackListener;

import java.util.ArrayList;

import javax.annotation.Nonnull;

import org.greenrobot.eventbus.EventBus;

public class VoiceSearchDialog extends Dialog {
    private int insertTop = 0;
    private ConstraintLayout container;
    private OnReturnCallbackListener callbackListener;
    private ImageView close;
    private TextView txt_desc;

    private SpeechRecognizer recognizer;
    private String langCode;
    /**
     * Set only by the two constructors that take a language. setRecognizer and the listener both
     * depend on it.
     */
    private Context context;
    /**
     * Set just before each setVoiceWord call: false for partial results, true for final ones.
     * setVoiceWord acts on the word only when it is true.
     */
    private boolean isResult;
    private boolean isSearch;

    public VoiceSearchDialog(@NonNull Context context) {
        super(context);
    }

    public VoiceSearchDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public VoiceSearchDialog(@Nonnull Context context, OnReturnCallbackListener listener, String lang) {
        super(context);
        this.context = context;
        this.callbackListener = listener;
        this.langCode = lang;
    }

    public VoiceSearchDialog(@NonNull Context context, String lang, boolean isSearch) {
        super(context);
        this.context = context;
        this.langCode = lang;
        this.isSearch = isSearch;
    }

    protected VoiceSearchDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onStart() {
        super.onStart();
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialize();
    }

    public void insertTop(int insertTop) {
        this.insertTop = insertTop;
    }

    private void initialize() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.voice_search_dialog);
        container = findViewById(R.id.cl_voice_search);
        txt_desc = findViewById(R.id.tv_voice_text);
        close = findViewById(R.id.iv_voice_close);

        if(insertTop > 0 && container != null) {
            container.setPadding(0, insertTop, 0, 0);
        }

        closeClick();
        setRecognizer();
    }

    private void setRecognizer() {
        SearchParser parser = new SearchParser();
        // SpeechRecognizer calls must happen on the main thread, which onCreate provides.
        recognizer = SpeechRecognizer.createSpeechRecognizer(context);
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, context.getPackageName());
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, "free_form");
        // SearchParser maps the app's language code to an IETF language tag for the recognizer.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, parser.getIETFLanguage(langCode));
        // All three timing extras are 5000 ms. They ask the recognizer to wait through five
        // seconds of silence and to listen for at least five seconds.
        intent.putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_COMPLETE_SILENCE_LENGTH_MILLIS, 5000);
        intent.putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_POSSIBLY_COMPLETE_SILENCE_LENGTH_MILLIS, 5000);
        intent.putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_MINIMUM_LENGTH_MILLIS, 5000);
        // Partial results let the text update while the user is still speaking.
        intent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true);

        // The listener field is initialized at construction, before onCreate, so it is already set
        // here.
        recognizer.setRecognitionListener(listener);
        recognizer.startListening(intent);
    }

    private RecognitionListener listener = new RecognitionListener() {
        @Override
        public void onReadyForSpeech(Bundle bundle) {
            txt_desc.setVisibility(View.VISIBLE);
        }

        @Override
        public void onBeginningOfSpeech() { }

        @Override
        public void onRmsChanged(float rmsdB) { }

        @Override
        public void onBufferReceived(byte[] bytes) { }

        @Override
        public void onEndOfSpeech() { }

        @Override
        public void onError(int error) {
            // The recognizer is released and the dialog dismissed before the alert event is posted
            // for another screen to show.
            destroyVoiceDialog();

            EventBus.getDefault().post(new ShowVoiceSearchAlertEvent(context.getResources().getString(R.string.voice_search_error)));
        }

        @Override
        public void onResults(Bundle bundle) {
            if(bundle != null) {
                // RESULTS_RECOGNITION holds candidate strings ranked by confidence, and only the
                // first is used.
                ArrayList<String> result = (ArrayList)bundle.get(SpeechRecognizer.RESULTS_RECOGNITION);
                if(result != null && result.size() > 0) {
                    isResult = true;
                    setVoiceWord(result.get(0));
                }
            }
        }

        @Override
        public void onPartialResults(Bundle bundle) {
            if(bundle != null) {
                ArrayList<String> result = (ArrayList)bundle.get(SpeechRecognizer.RESULTS_RECOGNITION);
                if(result != null && result.size() > 0) {
                    // Partial text is displayed, but with isResult false it does not trigger
                    // navigation.
                    isResult = false;
                    setVoiceWord(result.get(0));
                }
            }
        }

        @Override
        public void onEvent(int eventType, Bundle params) { }
    };

    private void setVoiceWord(String word) {
        // Example: a partial "red" followed by a final "red bag" first shows "red" without acting,
        // then shows "red bag" and sends it on.
        txt_desc.setText(word);

        // The listener takes priority. Without one, isSearch picks between the bus and the
        // intercept screen.
        if(callbackListener != null && isResult) {
            callbackListener.onReturnData(20009, word);
            destroyVoiceDialog();
        } else if(isResult){
            if(isSearch) {
                EventBus.getDefault().post(new SearchInfo(word));
            } else {
                // 검색 인터셉터 화면으로 보냄
                Intent intent = new Intent(context, SearchInterceptActivity.class);
                intent.putExtra("searchWord", word);
                // context must be an Activity for the transition cast that follows.
                context.startActivity(intent);
                ((Activity) context).overridePendingTransition(R.anim.search_fade_in,R.anim.search_fade_out);
            }
            destroyVoiceDialog();
        }
    }

    private void closeClick() {
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 음성검색을 종료합니다.
                destroyVoiceDialog();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed cancels the dialog when it is cancelable. The recognizer is released
        // afterwards so that listening stops.
        super.onBackPressed();
        destroyVoiceDialog();
    }

    /**
     * Because recognizer is reset to null, any later call skips the release and only dismisses.
     * This can happen, for example, when an error arrives after a close click.
     */
    private void destroyVoiceDialog() {
        if(recognizer != null) {
            // 음성검색을 소멸합니다.
            recognizer.cancel();
            recognizer.stopListening();
            recognizer.destroy();
            recognizer = null;
        }
        dismiss();
    }
}
