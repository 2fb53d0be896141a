/*
 * Wraps an "asr" EventManager. The constructor creates the manager and registers a
 * BaiduRecognigerEventListener that forwards SDK events to the given listener. start, stop and
 * cancel send command events with JSON params. destroy cancels, unregisters and drops the manager.
 */
package com.renlavel.lottedutyfree.search.popup.baiduspeech;

import android.content.Context;

import com.baidu.speech.EventListener;
import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;

import java.util.Map;

import org.json.JSONObject;

public class BaiduSpeechRecognizer {
    private EventManager eventManager;
    private EventListener eventListener;
    /**
     * Shared by all instances: the constructor refuses to run while it is true, and destroy resets
     * it to false.
     */
    private static volatile boolean isInited = false;

    public BaiduSpeechRecognizer(final Context context, final BaiduRecogListener listener) {

        if (isInited) {
            throw new RuntimeException("release() was called");
        }

        this.eventListener = new BaiduRecognigerEventListener(listener);
        this.eventManager = EventManagerFactory.create(context, "asr");
        this.eventManager.registerListener(eventListener);
    }

    public void start(Map<String, Object> params) {
        // Each map entry becomes a field of the JSON object sent with "asr.start".
        String json = new JSONObject(params).toString();
        eventManager.send("asr.start", json, null, 0, 0);
    }

    /**
     * 提前结束录音等待识别结果。
     */
    public void stop() {
        eventManager.send("asr.stop", "{}", null, 0, 0);
    }

    /**
     * 取消本次识别。
     */
    public void cancel() {
        eventManager.send("asr.cancel", "{}", null, 0, 0);
    }

    /**
     * Repeated calls return early; start, stop and cancel must not be called afterwards because
     * the manager is nulled.
     */
    public void destroy() {
        if (eventManager == null) {
            return;
        }
        // Cancel is sent while the listener is still registered and the manager is still set.
        cancel();
        this.eventManager.unregisterListener(eventListener);

        eventManager = null;
        isInited = false;
    }
}
