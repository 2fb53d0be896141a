/*
 * Bottom action bar for the TripTalk screens. It inflates its button row, and each button logs an
 * analytics event before opening its screen. The bar also slides vertically between its laid-out
 * position and a position 70.dp below it. animateToShown and animateToHidden each replace any
 * running ValueAnimator with a new one that drives y through animatorUpdateListener. The `state`
 * field records which target was last requested, so repeated calls do nothing.
 */
package com.renlavel.lottedutyfree.triptalk.ui.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.renlavel.lottedutyfree.LotteApplication
import com.renlavel.lottedutyfree.StringRes
import com.renlavel.lottedutyfree.reorganization.common.AnalyticsEvent
import com.renlavel.lottedutyfree.reorganization.common.AnalyticsTracker
import com.renlavel.lottedutyfree.triptalk.ui.activity.TripTalkBaseActivity
import com.renlavel.lottedutyfree.util.AppPrefs
import databinding.TripTalkNavigationBinding
import extensions.dp
import extensions.onClick
import navigation.TripTalkNavigator
import navigation.TripTalkNavigator.MypageParams
import views.hide
import views.show
import views.showToast

class TripTalkNavigationView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    private lateinit var binding: TripTalkNavigationBinding

    /**
     * Resting y, captured in onLayout; both slide animations measure from it.
     */
    var originalY = 0f

    private var animator: ValueAnimator? = null

    private val SHOWN = 1
    private val HIDDEN = 2
    private val INITIAL = 3
    /**
     * Starting in INITIAL means the first call to either animate method always runs.
     */
    private var state = INITIAL
    private var top = false

    /**
     * Shared by every animator this view creates; writing y moves the bar by changing its
     * translation.
     */
    var animatorUpdateListener: ValueAnimator.AnimatorUpdateListener = ValueAnimator.AnimatorUpdateListener {
        y = it.animatedValue as Float
    }

    private var animatorListener: AnimatorListenerAdapter = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            // Only a finished hide animation hides btnTop, so a show animation leaves btnTop as
            // animateToShown set it.
            if (state == HIDDEN) {
                binding.btnTop.hide()
            }
        }
    }

    init {
        initViews(context, attrs)
    }

    fun initViews(context: Context, attrs: AttributeSet?) {
        binding = TripTalkNavigationBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)

        binding.btnHome.onClick {
            AnalyticsTracker.track(AnalyticsEvent.TRIPTALK_ACTIONBAR_HOME)

            TripTalkNavigator.openHome(context)
        }
        binding.btnNotify.onClick {
            AnalyticsTracker.track(AnalyticsEvent.TRIPTALK_ACTIONBAR_ALARM)

            TripTalkNavigator.openAlarm(context)
        }
        binding.btnSearch.onClick {
            AnalyticsTracker.track(AnalyticsEvent.TRIPTALK_ACTIONBAR_SEARCH)

            TripTalkNavigator.openSearch(context)
        }
        binding.btnWrite.onClick {
            AnalyticsTracker.track(AnalyticsEvent.TRIPTALK_ACTIONBAR_WRITE)

            // If the stored device data under this key is non-empty, writing is refused with a
            // toast instead.
            val awsCredential = AppPrefs.getDeviceData(context, "AWS_DATA")
            if (awsCredential.isNotEmpty()) {
                this@TripTalkNavigationView.showToast(context.getString(StringRes.writeUnavailableMessage))
            } else {
                (context as TripTalkBaseActivity<*>).getWriteNavigator().openWrite()
            }

        }

        binding.btnMy.onClick {
            AnalyticsTracker.track(AnalyticsEvent.TRIPTALK_ACTIONBAR_MYPAGE)

            // mbrNo is null when there is no login session, and it is passed on unchanged.
            val mbrNo = LotteApplication.getInstance().loginSession?.mbrNo
            TripTalkNavigator.openMypage(
                context,
                MypageParams(mbrNo = mbrNo)
            )
        }
    }

    fun setNotifyNewVisibility(state: Int) {
        binding.notifyNew.visibility = state
    }

    fun setProfile(imgUrl: String) {
    }

    fun setTop(top: Boolean) {
        this.top = top
    }

    /**
     * A null argument leaves btnTop untouched, true shows it, and false hides it.
     */
    fun animateToShown(state: Boolean? = true) {
        if (this.state == SHOWN) return
        // The old animator is cancelled and its listeners removed so it stops writing y while the
        // new one runs.
        animator?.cancel()
        animator?.removeAllUpdateListeners()
        animator?.removeAllListeners()
        // Starting from the current y keeps a reversal smooth: a bar caught halfway down returns
        // from where it is.
        val newAnimator = ValueAnimator.ofFloat(y, originalY)
        newAnimator.duration = 300L
        newAnimator.addUpdateListener(animatorUpdateListener)
        newAnimator.addListener(animatorListener)
        newAnimator.start()
        animator = newAnimator

        this.state = SHOWN

        if (state != null) {
            if (state) {
                binding.btnTop.show()
            } else {
                binding.btnTop.hide()
            }
        }

    }

    fun animateToHidden() {
        if (this.state == HIDDEN) return
        animator?.cancel()
        animator?.removeAllUpdateListeners()
        animator?.removeAllListeners()
        // The hidden target is originalY plus 70.dp, which pushes the bar down past its resting
        // spot.
        val newAnimator = ValueAnimator.ofFloat(y, originalY + 70.dp)
        newAnimator.duration = 300L
        newAnimator.addUpdateListener(animatorUpdateListener)
        newAnimator.addListener(animatorListener)
        newAnimator.start()
        animator = newAnimator
        this.state = HIDDEN
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // originalY is updated only when the bounds change; t is the top edge relative to the
        // parent.
        if (changed) {
            originalY = t.toFloat()
        }
    }
}
