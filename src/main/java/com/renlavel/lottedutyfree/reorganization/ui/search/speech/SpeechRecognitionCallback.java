/*
 * Receives the recognition lifecycle that BaiduEventListener dispatches: engine load and unload,
 * readiness, speech begin and end, partial and n-best results, raw audio and volume, a final
 * result or error, and then exit.
 */
package com.renlavel.lottedutyfree.reorganization.ui.search.speech;

public interface SpeechRecognitionCallback {
    // ================ 常规事件回传 =====================================
    void onLoaded();        // 引擎初始化完毕


    void onUnloaded();      // 引擎卸载完毕


    void onReady();         // 引擎就绪，可以开始说话


    void onBegin();         // 检测到用户说话


    /**
     * Sent on asr.exit, separately from the finish callbacks.
     */
    void onExit();          // 识别结束


    // ================ 中间结果回传 ====================================
    void onNbestResults(String[] rs, RecognitionResult result); // nbest事件, 返回多条结果


    /**
     * Only one of onNbestResults, onPartialResults and onPartialText fires for each asr.partial
     * event.
     */
    void onPartialResults(String[] rs, RecognitionResult result); // partial事件, 返回一条最优结果


    /**
     * The text comes from the event's raw data bytes, not from its JSON params.
     */
    void onPartialText(String result); // 中间识别文本


    /**
     * The array can be longer than length, so read only the slice that starts at offset.
     */
    void onAudioData(byte[] data, int offset, int length); // 引擎接收到部分录音数据


    // =============== 音量和说话结束回传 ===========================================
    void onVolumeChanged(int percent, int volume); // 音量变化


    /**
     * Fired on asr.end.
     */
    void onSpeechEnd(); // 说话声音结束


    // ================ 识别结束回传 ====================================


    /**
     * 识别完毕返回结果
     *
     * @param result
     */
    void onFinishResult(RecognitionResult result);


    // 错误的最终结果

    void onFinishWithResult(int error, int errorSub, String descMessage, RecognitionResult result);


    // ================= 长语音识别专用事件 ===================================


    /**
     * 长语音识别结束
     */
    void onLongSpeechFinish();

}
