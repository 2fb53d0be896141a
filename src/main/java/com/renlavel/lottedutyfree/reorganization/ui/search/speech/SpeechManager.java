/*
 * Wraps one SDK EventManager for speech recognition. The constructor creates it and registers a
 * BaiduEventListener that feeds the given callback. start sends asr.start with the params map as
 * JSON, and cancel sends asr.cancel. release2 cancels, unregisters the listener and drops the
 * manager.
 */
package com.renlavel.lottedutyfree.reorganization.ui.search.speech;

import android.content.Context;

import com.baidu.speech.EventListener;
import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;

import java.util.Map;

import org.json.JSONObject;

public class SpeechManager {

    /**
     * This flag is static, so every instance shares it; the constructor refuses to build while it
     * is true.
     */
    private volatile static boolean released;

    private EventManager eventManager;
    private EventListener listener;

    public SpeechManager(Context context, SpeechRecognitionCallback callback) {
        if (released) {
            throw new RuntimeException("release() was called");
        }
        listener = new BaiduEventListener(callback);
        eventManager = EventManagerFactory.create(context, "asr");
        eventManager.registerListener(listener); //  EventListener 中 onEvent方法
    }

    public void cancel() {
        eventManager.send("asr.cancel", "{}", null, 0, 0);
    }

    /**
     * Returns at once when the manager is already dropped, so repeat calls do nothing. Afterwards
     * cancel and start dereference the null manager, so neither may be called.
     */
    public void release2() {
        if (eventManager == null) {
            return;
        }
        cancel();
        eventManager.unregisterListener(listener);
        eventManager = null;
        released = false;
    }

    /**
     * Each map entry becomes a key of the JSON sent with asr.start.
     */
    public void start(Map<String, Object> params) {
        String json = new JSONObject(params).toString();

        eventManager.send("asr.start", json, null, 0, 0);
    }
}
