/*
 * Turns the speech SDK's string-named events into calls on a SpeechRecognitionCallback. onEvent
 * first logs every event name and params to file, then dispatches by exact name. Partial and
 * finish events are parsed into a RecognitionResult before dispatch, and volume events are read
 * from their JSON params. Names that match no branch are only logged.
 */
package com.renlavel.lottedutyfree.reorganization.ui.search.speech;

import com.baidu.speech.EventListener;
import com.renlavel.lottedutyfree.util.AppLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class BaiduEventListener implements EventListener {

    private SpeechRecognitionCallback callback;

    public BaiduEventListener(SpeechRecognitionCallback cb) {
        callback = cb;
    }

    @Override
    public void onEvent(String name, String params, byte[] data, int offset, int length) {

        // This runs before dispatch, so every event, including names no branch handles, is written
        // to the log.
        AppLogger.logErrorToFile("BaiduRecognigerEventListener", "name:" + name + "; params:" + params);

        if (name.equals("asr.loaded")) {
            callback.onLoaded();
        } else if (name.equals("asr.unloaded")) {
            callback.onUnloaded();
        } else if (name.equals("asr.ready")) {
            // 引擎就绪
            callback.onReady();
        } else if (name.equals("asr.begin")) {
            // 检测到说话开始
            callback.onBegin();
        } else if (name.equals("asr.end")) {
            // 检测到说话结束
            callback.onSpeechEnd();
        } else if (name.equals("asr.partial")) {
            // 识别相关的结果都在这里
            RecognitionResult result = RecognitionResult.parse(params);

            // 临时结果/最终结果
            String[] results = result.getResults();

            // The checks run in this order and the first match wins, so a result flagged as both
            // n-best and partial reaches only onNbestResults. The text branch decodes the raw data
            // bytes with the platform default charset instead of reading params.
            if (result.isNbestResult()) { // 一句话的多候选结果
                callback.onNbestResults(results, result);
            } else if (result.isPartialResult()) { // 临时识别结果
                callback.onPartialResults(results, result);
            } else if (result.isPartialTextResult()) {
                // 中间结果
                callback.onPartialText(new String(data, offset, length));
            }

        } else if (name.equals("asr.finish")) {

            RecognitionResult result = RecognitionResult.parse(params);

            // A finish that carries an error goes to onFinishWithResult with the code, sub code
            // and description; otherwise onFinishResult gets the parsed result.
            if (result.hasError()) {
                int errorCode = result.getError();
                int subCode = result.getSubError();
                callback.onFinishWithResult(errorCode, subCode, result.getDescription(), result);
            } else {
                callback.onFinishResult(result);
            }

        } else if (name.equals("asr.long-speech.finish")) {
            // 长语音
            callback.onLongSpeechFinish();
        } else if (name.equals("asr.exit")) {
            // 识别结束
            callback.onExit();
        } else if (name.equals("asr.volume")) {
            // 音量百分比变动
            VolumeEvent volumeEvent = parseVolume(params);
            // Any value that failed to parse arrives here as -1.
            callback.onVolumeChanged(volumeEvent.volumePercent, volumeEvent.volume);
        } else if (name.equals("asr.audio")) {
            // 音频数据返回
            if (data.length != length) {
                // A length mismatch is only logged; the callback still gets the full array
                // together with offset and length.
                AppLogger.logErrorToFile("BaiduRecognigerEventListener",
                        "internal error: asr.audio callback data length is not equal to length param");
            }
            callback.onAudioData(data, offset, length);
        }
    }

    /**
     * Always returns an event. Fields are read in order and a JSONException is only logged, so a
     * partial parse keeps what was already read: params {"volume-percent":40} give a percent of 40
     * and a volume of -1.
     */
    private VolumeEvent parseVolume(String jsonStr) {
        VolumeEvent vol = new VolumeEvent();
        vol.rawParams = jsonStr;
        try {
            JSONObject json = new JSONObject(jsonStr);
            vol.volumePercent = json.getInt("volume-percent");
            vol.volume = json.getInt("volume");
        } catch (JSONException e) {
            AppLogger.logException("", "", e);
        }
        return vol;
    }

    /**
     * A value of -1 in either number means it was not read from the params.
     */
    private class VolumeEvent {
        private String rawParams;
        private int volumePercent = -1;
        private int volume = -1;
    }

}
