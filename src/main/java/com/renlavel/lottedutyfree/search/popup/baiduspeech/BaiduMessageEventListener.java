/*
 * Turns recognizer callbacks into Android Handler messages. Most callbacks first set the shared
 * status field and then post a text message, so each message carries the state reached at that
 * callback. sendStatusMessage uses the status as the message type, while onAsrEnd uses
 * WHAT_MESSAGE_STATUS. Volume and audio callbacks post nothing. With no handler, the text goes to
 * the log instead.
 */
package com.renlavel.lottedutyfree.search.popup.baiduspeech;

import android.os.Handler;
import android.os.Message;

import com.renlavel.lottedutyfree.util.TraceLog;

public class BaiduMessageEventListener implements BaiduRecogListener, BaiduStatus {

    private static final String TAG = "BaiduMessageEventListener";

    /**
     * Last state set by a callback; sendMessage copies it into arg1 of every posted message,
     * whatever the message type.
     */
    protected int status;
    private long speechEndTime = 0;
    private boolean needTime = true; // 在消息后附加当前时间
    private Handler handler;

    public BaiduMessageEventListener(Handler handler) {
        super();
        status = STATUS_NONE;
        this.handler = handler;
    }

    @Override
    public void onAsrReady() {
        status = STATUS_READY;
        sendStatusMessage("wp.ready", "onAsrReady");
    }

    @Override
    public void onAsrBegin() {
        status = STATUS_SPEAKING;
        sendStatusMessage("asr.begin", "onAsrBegin");
    }

    @Override
    public void onAsrEnd() {
        status = STATUS_RECOGNITION;
        speechEndTime = System.currentTimeMillis();
        sendMessage("onAsrEnd");
    }

    @Override
    public void onAsrVolume(int volumePercent, int volume) {
    }

    @Override
    public void onAsrAudio(byte[] data, int offset, int length) {
    }

    @Override
    public void onAsrPartialResult(String[] results, BaiduRecogResult recogResult) {
        status = STATUS_PARTIAL;
        // Posts the raw result JSON with type STATUS_PARTIAL, so the time suffix is added.
        sendMessage(recogResult.getOriginJson(), status);
    }

    @Override
    public void onAsrOnlineNluResult(String nluResult) {
        // An empty NLU string is dropped; otherwise it is posted with the status left as it was.
        if (!nluResult.isEmpty()) {
            sendStatusMessage("asr.partial", nluResult);
        }
    }

    @Override
    public void onAsrFinalResult(String[] results, BaiduRecogResult recogResult) {
        status = STATUS_FINISHED;
        // The type is STATUS_FINISHED, so the final JSON is posted without the time suffix.
        sendMessage(recogResult.getOriginJson(), status);
    }

    @Override
    public void onAsrFinish(BaiduRecogResult recogResult) {
        // Only updates the state; the text result already arrived through onAsrFinalResult.
        status = STATUS_FINISHED;
    }

    @Override
    public void onAsrFinishError(int errorCode, int subErrorCode, String descMessage, BaiduRecogResult recogResult) {
        status = STATUS_FINISHED;
        // Errors are posted like a final result: the original JSON with type STATUS_FINISHED and
        // no time suffix.
        sendMessage(recogResult.getOriginJson(), status);
    }

    @Override
    public void onAsrLongFinish() {
        status = STATUS_LONG_SPEECH_FINISHED;
        sendStatusMessage("asr.long-speech.finish", "긴 음성 인식 종료。");
    }

    @Override
    public void onAsrExit() {
        status = STATUS_NONE;
        sendStatusMessage("asr.exit", "인식 엔진이 종료되고 유휴 상태입니다.");
    }

    @Override
    public void onOfflineLoaded() {
        // The status becomes STATUS_FINISHED before posting, so this message also gets no time
        // suffix.
        status = STATUS_FINISHED;
        sendStatusMessage("asr.loaded", "오프라인 리소스가 성공적으로로드되었습니다. 이 콜백이 없으면 오프라인 구문 기능을 사용하지 못할 수 있습니다.");
    }

    @Override
    public void onOfflineUnLoaded() {
        sendStatusMessage("asr.unloaded", "오프라인 리소스 제거가 성공했습니다.。");

    }

    /**
     * For example, onAsrBegin posts "[asr.begin]onAsrBegin" with both the type and arg1 set to
     * STATUS_SPEAKING.
     */
    private void sendStatusMessage(String eventName, String message) {
        message = "[" + eventName + "]" + message;
        sendMessage(message, status);
    }

    /**
     * Sends with type WHAT_MESSAGE_STATUS (9001), which sits apart from the status codes.
     */
    private void sendMessage(String message) {
        sendMessage(message, WHAT_MESSAGE_STATUS);
    }

    private void sendMessage(String message, int what) {
        sendMessage(message, what, false);
    }

    private void sendMessage(String message, int what, boolean highlight) {
        // Any type except STATUS_FINISHED gets a suffix, turning "onAsrEnd" into "onAsrEnd
        // ;time=<millis>".
        if (needTime && what != STATUS_FINISHED) {
            message += "  ;time=" + System.currentTimeMillis();
        }
        // With no handler the message is only logged, suffix included, and nothing is posted.
        if (handler == null) {
            TraceLog.WW(TAG, message);
            return;
        }
        Message msg = Message.obtain();
        msg.what = what;
        msg.arg1 = status;
        // arg2 stays 0 unless highlight is set, and every caller here passes false.
        if (highlight) {
            msg.arg2 = 1;
        }
        // A newline is appended to each posted text so that receivers can join messages line by
        // line.
        msg.obj = message + "\n";
        handler.sendMessage(msg);
    }
}
