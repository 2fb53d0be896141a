/*
 * Turns face-analysis callbacks, button clicks and lifecycle events into changes on one mutable
 * shooting state, then posts that same state object to liveData after each change. Two handlers
 * run two-step transitions as nested coroutines in viewModelScope: one state, a 1000 ms pause,
 * then the next. Switching the camera or pausing cancels those children, so a pending second step
 * cannot overwrite the newer state. Pause and resume take effect only when this object is
 * registered as an observer of a lifecycle.
 */
package com.ar.ui.profileshooting

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ai.dorvira.rounz_vf_android.external.listener.FaceAnalyzeListener
import ai.dorvira.rounz_vf_android.external.response.CreateProfileResponse
import com.ar.ui.profileshooting.state.ProfileShootingState
import com.ar.ui.profileshooting.state.ProfileShootingStateBindable
import com.renlavel.lottedutyfree.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ProfileShootingViewModel(private val context: Context) : ViewModel(),
    LifecycleObserver,
    FaceAnalyzeListener {

    /**
     * Every handler mutates and posts this one instance, so observers receive the current object
     * rather than a snapshot. Since postValue keeps only the latest pending value, two quick posts
     * may reach the observer as one.
     */
    private val state = ProfileShootingState(context.resources)
    val liveData = MutableLiveData<ProfileShootingStateBindable>()

    /**
     * The returned Job is the outer coroutine. The inner launch is its child, so cancelling either
     * that Job or the scope's children stops the hidden step.
     */
    fun onFaceRotationStart(): Job = viewModelScope.launch {
        launch {
            state.showRetake()
            liveData.postValue(state)

            // If cancelled during this delay, showHidden never runs and the retake state stays
            // posted.
            delay(1000)

            state.showHidden()
            liveData.postValue(state)
        }
    }

    fun onFaceRotationFinish() {
        state.showSwitchingAndReset()
        liveData.postValue(state)
    }

    fun onFaceAnalyzedAnimationFinish() {
        state.showShown()
        liveData.postValue(state)
    }

    fun onSwitchButtonClicked() {
        // Drops any pending one-second step before toggling facing, so a late hidden or previewing
        // update cannot replace the new facing state.
        viewModelScope.coroutineContext.cancelChildren()
        state.toggleFacing()
        liveData.postValue(state)
    }

    fun onTutorialStartButtonClicked() {
        state.resetShooting()
        liveData.postValue(state)
    }

    fun onCreateProfileFailureDialogCloseButtonClicked() {
        state.showFacing()
        liveData.postValue(state)
    }

    fun onTutorialCloseButtonClicked() {
        state.showDismiss()
        liveData.postValue(state)
    }

    fun onBackPressed() {
        state.showDismiss()
        liveData.postValue(state)
    }

    fun start() {
        state.showProfilePath()
        liveData.postValue(state)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause() {
        // Cancels the same delayed steps before marking switching, so nothing advances the state
        // while the screen is paused.
        viewModelScope.coroutineContext.cancelChildren()
        state.markSwitching()
        liveData.postValue(state)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {
        state.resetIfNotActive()
        liveData.postValue(state)
    }

    override fun onFaceDetected() {
        viewModelScope.launch {
            launch {
                state.showDismissed()
                liveData.postValue(state)

                // The previewing state follows the dismissed state after one second unless a
                // switch or pause cancels this child first.
                delay(1000)

                state.showPreviewing()
                liveData.postValue(state)
            }
        }
    }

    override fun onFaceDetecting(isDetected: Boolean) {
        state.showToggled(isDetected)
        liveData.postValue(state)
    }

    /**
     * Only Success stores a profile path. The three failure cases change just the title, each to
     * its own string resource.
     */
    override fun onFaceAnalyzed(response: CreateProfileResponse) {
        when (response) {
            is CreateProfileResponse.Success -> {
                state.selectProfilePath(response.profilePath)
                liveData.postValue(state)
            }
            is CreateProfileResponse.FaceNotDetected -> {
                state.setTitleFromRes(R.string.face_not_detected_error_message_please_retake)
                liveData.postValue(state)
            }
            is CreateProfileResponse.NetworkError -> {
                state.setTitleFromRes(R.string.network_error_message_please_retry)
                liveData.postValue(state)
            }
            is CreateProfileResponse.Error -> {
                state.setTitleFromRes(R.string.error_message_please_retry)
                liveData.postValue(state)
            }
        }
    }
}
