package com.renlavel.lottedutyfree.search.popup.baiduspeech;

/**
 * Recognizer callbacks, one per "asr.*" event that BaiduRecognigerEventListener routes.
 */
public interface BaiduRecogListener {
    /** asr.ready: the engine is ready for speech. */
    void onAsrReady();

    /** asr.begin: speech started. */
    void onAsrBegin();

    /** asr.end: speech ended, recognition goes on. */
    void onAsrEnd();

    /** asr.partial with a partial result. */
    void onAsrPartialResult(String[] results, BaiduRecogResult recogResult);

    /** asr.partial with NLU text. */
    void onAsrOnlineNluResult(String nluResult);

    /** asr.partial with the final result. */
    void onAsrFinalResult(String[] results, BaiduRecogResult recogResult);

    /** asr.finish without an error. */
    void onAsrFinish(BaiduRecogResult recogResult);

    /** asr.finish with an error code. */
    void onAsrFinishError(int errorCode, int subErrorCode, String descMessage, BaiduRecogResult recogResult);

    /** asr.long-speech.finish. */
    void onAsrLongFinish();

    /** asr.volume. */
    void onAsrVolume(int volumePercent, int volume);

    /** asr.audio. */
    void onAsrAudio(byte[] data, int offset, int length);

    /** asr.exit: the engine is idle again. */
    void onAsrExit();

    /** asr.loaded: offline resources loaded. */
    void onOfflineLoaded();

    /** asr.unloaded: offline resources released. */
    void onOfflineUnLoaded();
}
