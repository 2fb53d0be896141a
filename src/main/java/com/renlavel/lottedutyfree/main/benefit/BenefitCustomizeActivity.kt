/*
 * Hosts a two-step benefit customization flow in one fragment container: the setting fragment
 * first, then a completion fragment that replaces it. Closing while the setting fragment is shown
 * asks for confirmation and returns RESULT_CANCELED, while closing at any other time returns
 * RESULT_OK. The top close button and the back press both go through closeOrConfirm. A public
 * Boolean subject lets other code toggle the loading dialog, with its events handled on the main
 * thread.
 */
package com.renlavel.lottedutyfree.main.benefit

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import app.lorvorio.BaseActivity
import com.renlavel.lottedutyfree.R
import com.renlavel.lottedutyfree.common.util.BackPressedHelper
import com.renlavel.lottedutyfree.common.util.Logger
import com.renlavel.lottedutyfree.databinding.ActivityBeneftCustomizeBinding
import app.bundle.applyHoverEffect
import app.bundle.setSingleClickListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject

class BenefitCustomizeActivity : BaseActivity<ActivityBeneftCustomizeBinding>(
    ActivityBeneftCustomizeBinding::inflate
) {

    private val fragmentManager: FragmentManager = supportFragmentManager

    val subject: PublishSubject<Boolean> = PublishSubject.create();

    private fun isSettingFragmentShown(): Boolean {
        // The check goes by tag, so it is true only while the fragment added in
        // showCustomizeFragment sits in the container; the completion fragment has a different
        // tag.
        return supportFragmentManager.findFragmentByTag("benefit_customzed_setting") is BenefitCustomizeFragment

    }

    private fun handleBackPress() {
        closeOrConfirm()
    }

    private fun subscribeResult() {
        // Events move to the main thread before any dialog is touched; true shows the loading
        // dialog and false dismisses it.
        disposables.add(
            subject.observeOn(AndroidSchedulers.mainThread())
                .subscribe({ loading ->
                    if (loading) {
                        showLoading(false)
                    } else {
                        dismissLoadingDialogs()
                    }
                }, { e -> Logger.e(e?.toString()) })
        )
    }

    private fun showExitConfirmDialog() {
        val message = getString(R.string.benefit_customize_exit_message)
        val cancelText = getString(R.string.cancel)
        val confirmText = getString(R.string.confirm)
        showConfirmDialog(
            message,
            confirmText,
            cancelText,
            { d, _ ->
                d.dismiss()
                // The cancel result is set only after the user confirms leaving in the middle of
                // setup.
                setResult(Activity.RESULT_CANCELED)
                finish()
            },
            { d, _ -> d.dismiss() }
        )
    }

    fun closeOrConfirm() {
        if (isSettingFragmentShown()) {
            showExitConfirmDialog()
        } else {
            // Leaving from the completion step counts as success.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    fun showCustomizeFragment() {
        val fragment: BenefitCustomizeFragment = BenefitCustomizeFragment.newInstance(0)
        fragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment, "benefit_customzed_setting")
            .commit()
    }

    fun showCompleteFragment() {
        val fragment: CustomizedBenefitCompleteFragment = CustomizedBenefitCompleteFragment.newInstance()
        fragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment, "benefit_customzed_setting_complete")
            .commit()
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish so the exit animation applies to this closing; both finish paths
        // pass through here.
        overridePendingTransition(R.anim.activity_stay, R.anim.activity_exit)
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.activity_enter, R.anim.activity_stay)
        subscribeResult()
        // Only on first creation, since after recreation the fragment manager restores the current
        // fragment and replacing it would reset the step.
        if (savedInstanceState == null) showCustomizeFragment()

        requireBinding().layoutTopViewCloseContainer.setSingleClickListener { closeOrConfirm() }

        requireBinding().layoutTopViewCloseContainer.applyHoverEffect()

        BackPressedHelper.addBackPressedCallback(this, this) { handleBackPress() }
    }
}
