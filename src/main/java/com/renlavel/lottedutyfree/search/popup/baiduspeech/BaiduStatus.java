/*
 * Constants shared by implementers: status codes stored in a listener's status field and used as
 * message type and arg1, plus WHAT_MESSAGE_STATUS, a message type kept apart from all status
 * values.
 */
package com.renlavel.lottedutyfree.search.popup.baiduspeech;

public interface BaiduStatus {

    // 识别状态
    int STATUS_NONE = 2;
    int STATUS_READY = 3;
    int STATUS_SPEAKING = 4;
    int STATUS_RECOGNITION = 5;
    int STATUS_FINISHED = 6;
    int STATUS_LONG_SPEECH_FINISHED = 7; // 长语音
    int STATUS_WAITING_READY = 8001;


    // 唤醒成功
    int STATUS_WAKEUP_SUCCESS = 7001;
    // 唤醒结束
    int STATUS_WAKEUP_EXIT = 7003;
    // 临时识别结果
    int STATUS_PARTIAL= 8;
    // 已停止
    int STATUS_STOPPED= 10;

    // 消息类型
    int WHAT_MESSAGE_STATUS=9001;
}
