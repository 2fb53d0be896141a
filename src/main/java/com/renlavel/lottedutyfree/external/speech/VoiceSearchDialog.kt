/*
 * Shows a full-screen, transparent dialog that starts speech recognition as soon as it is created
 * and turns the spoken phrase into a search keyword. onCreate inflates the layout, wires the close
 * button and back press to destroyVoiceDialog, and starts a SpeechRecognizer. The recognizer's
 * listener drives the UI: partial results only update the text, and loudness changes pulse a view.
 * A final result goes to the UrlEventListener passed to the constructor or, when none was passed,
 * is posted as VoiceSearchKeyword on the default EventBus. The close button, back press, errors
 * and final results all end in destroyVoiceDialog, which stops the recognizer and animations and
 * dismisses the dialog.
 */
package com.renlavel.lottedutyfree.external.speech

import com.renlavel.lottedutyfree.common.event.ShowVoiceSearchAlertEvent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import androidx.activity.ComponentDialog
import app.analytics2.AnalyticsEvent2
import app.binding.VoiceSearchBinding
import app.res.ResourceIds3
import app.webview.UrlEventListener
import analytics2.AnalyticsTracker
import com.renlavel.lottedutyfree.common.define.Language
import com.renlavel.lottedutyfree.common.util.BackPressedHelper
import org.greenrobot.eventbus.EventBus

/**
 * 옴니검색 음성인식 Dialog
 *
 * # Constructor
 * 1. 메인 검색영역에서 사용할때
 * @callbackListener null
 * 2. Web에서 사용할때
 * @callbackListener 인식 결과를 20009 코드로 전달받는 리스너
 */
class VoiceSearchDialog : ComponentDialog {

    var scaleUpAnim: ScaleAnimation? = null
    var scaleDownAnim: ScaleAnimation? = null
    /**
     * Set in the start callbacks of both pulse animations and cleared only when the shrink step
     * ends.
     */
    var isPlaying = false
    private lateinit var binding: VoiceSearchBinding
    private var recognizer: SpeechRecognizer? = null
    private val TAG = VoiceSearchDialog::class.java.simpleName
    /**
     * Either null or the constructor value; setRecognizer turns null into an empty string before
     * normalizing it.
     */
    private var langCode: String? = ""
    private var callbackListener: UrlEventListener? = null
    /**
     * The listener writes this just before calling setVoiceWord: true for a final result, false
     * for a partial one. setVoiceWord completes the search only when it is true.
     */
    private var isResult: Boolean = false

    /**
     * Without a callback listener, a final result is posted on EventBus as VoiceSearchKeyword.
     */
    constructor(context: Context, langCode: String?) : super(context) {
        this.langCode = langCode
    }

    constructor(
        context: Context,
        callbackListener: UrlEventListener?,
        langCode: String?
    ) : super(context) {
        this.callbackListener = callbackListener
        this.langCode = langCode
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialize()
    }

    override fun onStart() {
        super.onStart()
        // Runs each time the dialog is shown; the transparent background and MATCH_PARENT size let
        // the layout cover the whole screen.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private fun initialize() {
        binding = VoiceSearchBinding.inflate(this.layoutInflater)

        // requestWindowFeature must be called before setContentView, so the title bar is removed
        // before any content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)

        closeClick()
        // Listening starts here, so binding must already be inflated, because the listener
        // callbacks write to binding views.
        setRecognizer()

        // Back press closes the dialog the same way as the close button, but logs no analytics
        // event.
        BackPressedHelper.addBackPressedCallback(this, this) {
            destroyVoiceDialog()
        }
    }

    private fun closeClick() {
        binding.closeButton.setOnClickListener {
            with(AnalyticsTracker) { AnalyticsEvent2.SEARCH_PRE_BACK.logTagEvent() }
            destroyVoiceDialog()
        }
    }

    private fun setRecognizer() {
        recognizer = SpeechRecognizer.createSpeechRecognizer(context)
        // Uses the free-form model with partial results enabled, so onPartialResults can show the
        // words while the user is still speaking.
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, context.packageName)
            putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
            )
            putExtra(RecognizerIntent.EXTRA_LANGUAGE, Language.normalizeLangCode(langCode.orEmpty()))
            putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true)
        }

        // listener is a property initialized during construction, so it is already set by the time
        // onCreate reaches this line.
        recognizer?.setRecognitionListener(listener)
        recognizer?.startListening(intent)
    }

    private val listener = object : RecognitionListener {
        override fun onReadyForSpeech(params: Bundle?) {
            binding.voiceText.visibility = View.VISIBLE
        }

        override fun onBeginningOfSpeech() {
        }

        override fun onRmsChanged(rmsdB: Float) {
            // Louder input gives a bigger pulse: rmsdB 8 or -8 gives 1.4, 5 gives 1.25 and 3 gives
            // 1.1. The absolute value is compared, so negative readings count too.
            val pulseScale: Float =
                if (Math.abs(rmsdB) > 7f) {
                    1.4f
                } else if (Math.abs(rmsdB) > 4f) {
                    1.25f
                } else {
                    1.1f
                }

            // onRmsChanged fires many times a second. A new pulse is built only when none is
            // running: 200 ms up to pulseScale, then 100 ms back to 1.
            if (!isPlaying) {
                scaleUpAnim = ScaleAnimation(1f, pulseScale, 1f, pulseScale, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                scaleUpAnim?.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {
                        isPlaying = true
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        // Hands over to the shrink step; fillAfter on both animations holds the
                        // view at pulseScale between the two steps.
                        binding.pulseView.startAnimation(scaleDownAnim)
                    }

                    override fun onAnimationRepeat(animation: Animation?) {}
                })
                scaleUpAnim?.interpolator = LinearInterpolator()
                scaleUpAnim?.fillAfter = true
                scaleUpAnim?.duration = 200
                binding.pulseView.startAnimation(scaleUpAnim)

                // Built right after the grow step starts and 200 ms before it ends, so
                // scaleDownAnim is already set when the grow step's onAnimationEnd reads it.
                scaleDownAnim = ScaleAnimation(pulseScale, 1f, pulseScale, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                scaleDownAnim?.interpolator = LinearInterpolator()
                scaleDownAnim?.fillAfter = true
                scaleDownAnim?.duration = 100
                scaleDownAnim?.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {
                        isPlaying = true
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        isPlaying = false
                    }

                    override fun onAnimationRepeat(animation: Animation?) {}
                })
            }
        }

        override fun onBufferReceived(buffer: ByteArray) {
        }

        override fun onEndOfSpeech() {
        }

        override fun onError(error: Int) {
            // For ERROR_CLIENT the recognizer calls are skipped, and only the animations are
            // stopped before the dialog is dismissed. For any other code, the recognizer is also
            // cancelled and destroyed.
            destroyVoiceDialog(error == SpeechRecognizer.ERROR_CLIENT)

            val errorMessage = context.resources.getString(ResourceIds3.e_label_speak01) + " " + context.resources.getString(ResourceIds3.e_label_speak02)
            // The alert is posted for every error code, after the dismiss call.
            EventBus.getDefault().post(ShowVoiceSearchAlertEvent(errorMessage))
        }

        override fun onResults(results: Bundle) {
            // A missing entry, or one that is not an ArrayList, becomes an empty list and the
            // callback does nothing; otherwise only the first candidate is used.
            val matches: ArrayList<String> = results.get(SpeechRecognizer.RESULTS_RECOGNITION) as? ArrayList<String> ?: arrayListOf()

            if (matches.isNotEmpty()) {
                isResult = true
                setVoiceWord(matches[0])
            }
        }

        override fun onPartialResults(partialResults: Bundle) {
            val matches: ArrayList<String> = partialResults.get(SpeechRecognizer.RESULTS_RECOGNITION) as? ArrayList<String> ?: arrayListOf()

            if (matches.isNotEmpty()) {
                // isResult must be set before setVoiceWord, because setVoiceWord reads the field
                // rather than a parameter.
                isResult = false
                setVoiceWord(matches[0])
            }
        }

        override fun onEvent(eventType: Int, params: Bundle) {
        }

    }

    private fun setVoiceWord(matche: String) {
        binding.voiceText.text = matche

        if (isResult) {
            if (callbackListener != null) {
                // The listener receives the request code and the phrase; the dialog then closes on
                // both branches.
                callbackListener?.onRequest(20009, matche)
                destroyVoiceDialog()
            } else {
                EventBus.getDefault().post(VoiceSearchKeyword(matche))
                destroyVoiceDialog()
            }
        }
    }

    private fun destroyVoiceDialog(isError: Boolean = false) {
        //음성인식 중지
        try {
            // When isError is true, every recognizer call is skipped and recognizer is not set to
            // null.
            if (!isError) {
                recognizer?.cancel()
                recognizer?.stopListening()
                recognizer?.destroy()
                recognizer = null
            }

            scaleUpAnim?.cancel()
            scaleDownAnim?.cancel()
        } catch (ex: Exception) {
            dismiss()
        }
        dismiss()
    }

    private fun getIETFLanguage(langCode: String): String {
        val code = when {
            langCode.equals(Language.ENGLISH.langCode, ignoreCase = true) -> "en-US"
            langCode.equals(Language.KOREA.langCode, ignoreCase = true) -> "ko-KR"
            langCode.equals(Language.JAPAN.langCode, ignoreCase = true) -> "ja-JP"
            else -> {
                langCode
            }
        }

        return code
    }
}
