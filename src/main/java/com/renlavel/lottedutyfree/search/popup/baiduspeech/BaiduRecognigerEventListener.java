/*
 * Adapts the speech SDK's EventListener to BaiduRecogListener. onEvent logs every event, matches
 * its name, parses the params JSON where needed and calls the matching callback. "asr.partial"
 * results are routed by result type, and "asr.finish" is split into error and normal endings.
 * Event names that match no branch are ignored.
 */
package com.renlavel.lottedutyfree.search.popup.baiduspeech;

import com.baidu.speech.EventListener;
import com.renlavel.lottedutyfree.util.TraceLog;

import org.json.JSONException;
import org.json.JSONObject;

public class BaiduRecognigerEventListener implements EventListener {
    private static final String TAG = "BaiduRecognigerEventListener";
    /**
     * Receives every callback; the constructor stores it without checking for null.
     */
    private BaiduRecogListener listener;

    public BaiduRecognigerEventListener(BaiduRecogListener listener) {
        this.listener = listener;
    }

    /**
     * Holds the parsed volume; the -1 defaults remain for any key that could not be read.
     */
    private class Volume{
        private int volumePercent = -1;
        private int volume = -1;
        private String origalJson;
    }

    /**
     * On bad JSON the stack trace is printed and the partial result is returned. For example, if
     * "volume-percent" parses but "volume" is missing, percent is set and volume stays -1.
     */
    private Volume parseVolumeJson(String jsonStr) {
        Volume volume = new Volume();
        volume.origalJson = jsonStr;
        try {
            JSONObject json = new JSONObject(jsonStr);
            volume.volumePercent = json.getInt("volume-percent");
            volume.volume = json.getInt("volume");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return volume;
    }



    @Override
    public void onEvent(String name, String params, byte[] data, int offset, int length) {
        // Every event is logged, including the frequent volume and audio events.
        TraceLog.WW(TAG, "name:" + name + "; params:" + params);
        if (name.equals("asr.loaded")) {
            listener.onOfflineLoaded();
        } else if (name.equals("asr.unloaded")) {
            listener.onOfflineUnLoaded();
        } else  if (name.equals("asr.ready") ) {
            listener.onAsrReady();
        } else if (name.equals("asr.begin") ) {
            // 检测说话开始时的回调
            listener.onAsrBegin();
        } else if (name.equals("asr.end") ) {
            // 检测说话结束时的回调
            listener.onAsrEnd();
        } else if (name.equals("asr.partial") ) {

            BaiduRecogResult baiduRecogResult = BaiduRecogResult.parseJson(params);

            String[] results = baiduRecogResult.getResultsRecognition();

            // Final is checked before partial, then NLU; a result matching none of these produces
            // no callback.
            if (baiduRecogResult.isFinalResult()) {
                listener.onAsrFinalResult(results, baiduRecogResult);
            } else if (baiduRecogResult.isPartialResult()) {
                listener.onAsrPartialResult(results, baiduRecogResult);
            } else if (baiduRecogResult.isNluResult()) {
                // The NLU text comes from the data bytes, not from params, and is decoded from
                // offset for length bytes with the platform default charset.
                listener.onAsrOnlineNluResult(new String(data, offset, length));
            }
        } else if (name.equals("asr.finish") ) {
            // 识别结束，有错误码时走错误回调
            BaiduRecogResult baiduRecogResult = BaiduRecogResult.parseJson(params);
            // A result with an error goes to the error callback with its code, sub-code and
            // description; otherwise onAsrFinish gets the result.
            if (baiduRecogResult.hasError()) {
                int errorCode = baiduRecogResult.getError();
                int subErrorCode = baiduRecogResult.getSubError();
                listener.onAsrFinishError(errorCode, subErrorCode, baiduRecogResult.getDesc(), baiduRecogResult);
            } else {
                listener.onAsrFinish(baiduRecogResult);
            }
        } else if (name.equals("asr.long-speech.finish") ) {
            // 长语音识别结束
            listener.onAsrLongFinish();
        } else if (name.equals("asr.exit") ) {
            listener.onAsrExit();
        } else if (name.equals("asr.volume") ) {
            Volume vol = parseVolumeJson(params);
            listener.onAsrVolume(vol.volumePercent, vol.volume);
        } else if (name.equals("asr.audio") ) {
            // A length mismatch is only logged; the callback still gets the data with the given
            // offset and length.
            if (data.length != length) {
                TraceLog.WW(TAG, "internal error: asr.audio callback data length is not equal to length param");
            }
            listener.onAsrAudio(data, offset, length);
        }
    }
}
