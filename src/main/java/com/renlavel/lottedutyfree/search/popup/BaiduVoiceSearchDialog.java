/*
 * Full-screen, transparent voice search popup that records speech through BaiduSpeechRecognizer
 * and acts on the first recognized word. onCreate builds the view, wires the close button, creates
 * the Handler, and only then starts the recognizer, whose listener forwards recognizer messages to
 * that Handler. The word goes to the callback listener if one was given. Otherwise it is posted as
 * a SearchInfo event or opened in SearchInterceptActivity, depending on isSearch. Results, parse
 * errors, the close button and back all end in destroyVoiceDialog, which destroys the recognizer
 * and dismisses.
 */
package com.renlavel.lottedutyfree.search.popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.Define;
import com.renlavel.lottedutyfree.common.event.ShowVoiceSearchAlertEvent;
import com.renlavel.lottedutyfree.common.link.SearchInfo;
import com.renlavel.lottedutyfree.search.SearchInterceptActivity;
import com.renlavel.lottedutyfree.search.popup.baiduspeech.BaiduMessageEventListener;
import com.renlavel.lottedutyfree.search.popup.baiduspeech.BaiduSpeechRecognizer;
import com.renlavel.lottedutyfree.search.popup.baiduspeech.BaiduStatus;
import com.renlavel.lottedutyfree.tablet.webview.OnReturnCallbackListener;
import com.renlavel.lottedutyfree.util.TraceLog;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nonnull;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaiduVoiceSearchDialog extends Dialog implements BaiduStatus {
    private static final String TAG = "BaiduVoiceSearchDialog";

    /**
     * Top padding in pixels for the container. initialize reads it only once, when the dialog is
     * first created, so insertTop must be called before the first show.
     */
    private int insertTop = 0;
    private ConstraintLayout container;
    private OnReturnCallbackListener callbackListener;
    private ImageView close;
    private TextView txt_desc;

    private BaiduSpeechRecognizer baiduRecognizer;
    /**
     * Set only by the listener and isSearch constructors. setRecognizer, setVoiceWord and
     * recognizerError all read it, so the dialog has to be built with one of those two
     * constructors.
     */
    private Context context;
    /**
     * Used only when no callback listener is set: true posts a SearchInfo event, false opens
     * SearchInterceptActivity.
     */
    private boolean isSearch;
    private Handler handler;

    public BaiduVoiceSearchDialog(@NonNull Context context) {
        super(context);
    }

    public BaiduVoiceSearchDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public BaiduVoiceSearchDialog(@Nonnull Context context, OnReturnCallbackListener listener) {
        super(context);
        this.context = context;
        this.callbackListener = listener;
    }

    public BaiduVoiceSearchDialog(@NonNull Context context, boolean isSearch) {
        super(context);
        this.context = context;
        this.isSearch = isSearch;
    }

    protected BaiduVoiceSearchDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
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
        // Must run before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.voice_search_dialog);
        container = findViewById(R.id.cl_voice_search);
        txt_desc = findViewById(R.id.tv_voice_text);
        close = findViewById(R.id.iv_voice_close);
        
        // Example: insertTop(48) before show gives the container 48 px of top padding. Zero or a
        // negative value leaves the layout's own padding untouched.
        if(insertTop > 0 && container != null) {
            container.setPadding(0, insertTop, 0, 0);
        }

        closeClick();
        // The Handler must exist before setRecognizer, because the recognizer's listener is built
        // around it. Reversing these two calls would hand it a null Handler.
        initHandler();
        setRecognizer();
    }

    private void setRecognizer() {
        // 인식 결과는 handler 로 전달됩니다.
        baiduRecognizer = new BaiduSpeechRecognizer(context, new BaiduMessageEventListener(handler));
        // 인식 옵션을 설정하고 start 메소드를 호출합니다.
        Map<String,Object> params = new LinkedHashMap<>();
        // The options go into a LinkedHashMap, so start receives them in insertion order. The pid
        // value is passed through unchanged.
        params.put("accept-audio-data",false);
        params.put("disable-punctuation", false);
        params.put("accept-audio-volume",false);
        int pid = 1536;
        params.put("pid", pid);
        baiduRecognizer.start(params);
    }

    private void initHandler() {
        // No Looper is given, so the Handler binds to the looper of the thread running onCreate,
        // which lets handleMessage update views directly.
        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                setHandlerMessage(msg);
            }
        };
    }

    private void setHandlerMessage(Message msg) {
        // Debug-only logging of the code, payload and arg2 of every message.
        if (Define.ISDEBUG) {
            TraceLog.WW(TAG, "msg.what : " + msg.what);
            TraceLog.WW(TAG, "msg.obj.toString() : " + msg.obj.toString());
            TraceLog.WW(TAG, "msg.arg2 : " + msg.arg2);
        }

        switch (msg.what) {
            // Code 6 carries a JSON payload. An error value of "0" means success, and the first
            // entry of origin_result.result.word is taken. Example:
            // {"error":"0","origin_result":{"result":{"word":["shoes","shows"]}}} yields "shoes".
            case 6:
                try {
                    JSONObject msgJsonObj = new JSONObject(msg.obj.toString());
                    if(msgJsonObj.getString("error").equals("0")) {
                        JSONArray jsonArray = msgJsonObj.getJSONObject("origin_result").getJSONObject("result").getJSONArray("word");
                        // getJSONArray and getString(0) throw instead of returning null when a key
                        // is missing or the array is empty, so those cases reach the catch and end
                        // in recognizerError.
                        if(jsonArray != null) {
                            String voiceWord = jsonArray.getString(0);

                            // An empty first word neither updates the text nor closes the dialog,
                            // so it keeps waiting for further messages.
                            if(!TextUtils.isEmpty(voiceWord)) {
                                txt_desc.setText(voiceWord);
                                setVoiceWord(voiceWord);
                            }
                        }
                    } else {
                        recognizerError();
                    }
                } catch (JSONException e) {
                    // Any malformed or incomplete payload is treated as a recognition failure.
                    recognizerError();
                }

                break;
            // Code 3 only reveals the prompt text. Other codes are ignored apart from debug
            // logging.
            case 3:
                txt_desc.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Exactly one destination receives the word: the callback listener if present, otherwise the
     * event bus or the intercept screen. Each path then tears the dialog down.
     */
    private void setVoiceWord(String word) {
        if(callbackListener != null) {
            // 20009 is the fixed code the listener receives along with the word.
            callbackListener.onReturnData(20009, word);

            destroyVoiceDialog();
        } else {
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

    private void recognizerError() {
        // The alert is posted on the bus for another component to show, because this dialog
        // dismisses itself right after.
        EventBus.getDefault().post(new ShowVoiceSearchAlertEvent(context.getResources().getString(R.string.voice_search_error)));
        destroyVoiceDialog();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed cancels the dialog when it is cancelable. The recognizer is
        // destroyed afterwards so that audio capture stops.
        super.onBackPressed();
        destroyVoiceDialog();
    }

    private void destroyVoiceDialog() {
        // The null check covers a close before setRecognizer has run.
        if(baiduRecognizer != null) {
            // 음성검색을 소멸합니다.
            baiduRecognizer.destroy();
        }
        dismiss();
    }
}
