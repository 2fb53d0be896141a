/*
 * Hosts a two-step benefit customization flow in one container: a settings fragment, then a
 * completion fragment, each swapped in with replace under its own tag. The back press and the
 * close button both go through handleBackNavigation. It checks the settings tag to choose between
 * a confirm dialog that ends with RESULT_CANCELED and finishing at once with RESULT_OK. Loading
 * values pushed into the public subject are applied on the main thread.
 */
package com.renlavel.lottedutyfree.reorganization2.presentation.activity

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.renlavel.lottedutyfree.main.benefit.BenefitCustomizeFragment
import benefit.CompleteFragment
import binding.ActivityBenefitCustomizeBinding
import clickutil.setOnClickAction
import com.renlavel.lottedutyfree.StringRes
import com.renlavel.lottedutyfree.ViewIds
import app.lorvorio.BaseActivity
import com.renlavel.lottedutyfree.util.AppLogger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import viewutil.applyButtonDefaults

class BenefitCustomizeActivity :
    BaseActivity<ActivityBenefitCustomizeBinding>(ActivityBenefitCustomizeBinding::inflate) {
    // true shows the loading indicator, false hides it
    val loadingSubject = PublishSubject.create<Boolean>()
    private val fragmentManager: FragmentManager = supportFragmentManager
    /**
     * Looks the fragment up by tag and type on every read, so once showCompleteFragment has
     * replaced it under a different tag this becomes false.
     */
    private val isSettingFragmentShown: Boolean
        get() = supportFragmentManager.findFragmentByTag("benefit_customzed_setting") is BenefitCustomizeFragment


    /**
     * Replace keeps a single fragment in the container, and no back-stack entry is added, so back
     * presses reach onBackPressed instead of popping a transaction.
     */
    fun showSettingFragment() {
        BenefitCustomizeFragment.newInstance(0)
            .also { fragment ->
                fragmentManager
                    .beginTransaction()
                    .replace(ViewIds.id_fragment__root, fragment, "benefit_customzed_setting")
                    .commit()
            }
    }

    /**
     * The distinct tag is what makes isSettingFragmentShown false while the completion step is
     * visible.
     */
    fun showCompleteFragment() {
        CompleteFragment.newInstance()
            .also { fragment ->
                fragmentManager
                    .beginTransaction()
                    .replace(ViewIds.id_fragment__root, fragment, "benefit_customzed_setting_complete")
                    .commit()
            }
    }

    /**
     * Confirm closes the dialog and finishes with RESULT_CANCELED, while cancel only closes it and
     * leaves the user on the settings step.
     */
    private fun showExitConfirm() {
        showAlert(
            title = getString(StringRes.benefit_exit_title),
            message = getString(StringRes.benefit_exit_message),
            btnConfirm = getString(StringRes.btn_confirm),
            onClickConfirm = { dialog, _ ->
                dialog.dismiss()
                setResult(RESULT_CANCELED)
                finish()
            },
            onClickCancel = { dialog, _ ->
                dialog.dismiss()
            }
        )
    }

    /**
     * Subscribed once from onCreate and kept in the base class disposables; observeOn lets callers
     * emit from any thread, because the dialogs are changed on the main thread.
     */
    private fun setObservable() {
        disposables.add(
            loadingSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(
                { loading ->
                    if (loading) showDefaultLoading()
                    else dismissLoadingDialogs()
                },
                { throwable ->
                    AppLogger.d(throwable?.toString())
                }
            )
        )
    }

    // While the settings step is shown, leaving asks for confirmation first
    fun handleBackNavigation() {
        if (isSettingFragmentShown) {
            showExitConfirm()
        } else {
            // Any state other than the settings step, such as the completion step, counts as
            // success.
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun onBackPressed() {
        handleBackNavigation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setObservable()
        // After recreation the fragment manager restores the previous fragment, so only a fresh
        // start installs the settings step.
        if (savedInstanceState == null) showSettingFragment()
        // The close button shares the back-press path, so both follow the same confirm-or-finish
        // rule.
        requireBinding().ivBtnCloseContainer.setOnClickAction {
            handleBackNavigation()
        }
        requireBinding().ivBtnCloseContainer.applyButtonDefaults()
    }
}
