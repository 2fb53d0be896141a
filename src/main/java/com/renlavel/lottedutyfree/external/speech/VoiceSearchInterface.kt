package com.renlavel.lottedutyfree.external.speech

/**
 * Lets a host show the voice recognition area and report whether it is shown.
 */
interface VoiceSearchInterface {
    /** 음성인식 영역 표시 */
    fun requestVoiceRecognizeChooser()

    /**
     * 음성인식 영역 표시 여부 확인
     *
     * @return 표시 여부
     */
    fun isVoiceRecognizeChooserShow(): Boolean
}
