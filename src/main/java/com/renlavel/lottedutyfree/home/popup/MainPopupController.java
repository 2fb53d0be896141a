/*
 * Decides whether the home screen's main popup dialog is shown, and how. The decision rests on
 * four things: whether the home data has popup images, whether it has a member-benefit corner,
 * whether the user is logged in, and whether the popup was already shown for the locale or closed
 * for today. The constructor builds the dialog once from the first content item's image list.
 * showPopup then takes one of three paths: show the dialog directly, fetch member benefit data
 * first, or only call listener.setLoggedIn(true). The benefit fetch runs against a two-second
 * timer on the shared handler, and a flag in the callback tells late responses whether the timer
 * already fired.
 */
package com.renlavel.lottedutyfree.home.popup;

import android.os.Handler;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContImgInfoItem;
import com.renlavel.lottedutyfree.common.data.dto.display_corner.DispConrContInfoItem;
import com.renlavel.lottedutyfree.common.data.display_corner.DispConrInfoRsltListItem;
import com.renlavel.lottedutyfree.common.data.MemberBenefit;
import com.renlavel.lottedutyfree.glide.ImageRequestManager;
import com.renlavel.lottedutyfree.home.HomeActivity;
import com.renlavel.lottedutyfree.home.HomeStateNotifier;
import com.renlavel.lottedutyfree.home.data.corner.CornerInfo;
import com.renlavel.lottedutyfree.home.data.sub_data.HomeInfo;
import com.renlavel.lottedutyfree.network.DataFetcher;
import com.renlavel.lottedutyfree.network.LoadingCallback;
import com.renlavel.lottedutyfree.network.api.LDFService;
import com.renlavel.lottedutyfree.common.controller.VeldeDexController;

import retrofit2.Call;
import retrofit2.Response;

import java.util.List;

public class MainPopupController extends VeldeDexController {
    private MainPopupDialog dialog;
    private HomeInfo homeInfo;
    /**
     * Bound to the constructing thread's looper. It carries only the benefit timeout, and
     * requestMemberBenefit clears all of its pending messages when the request answers.
     */
    private Handler handler = new Handler();
    private HomeActivity activity2;
    private HomeStateNotifier listener;
    /**
     * When true, showPopup calls setAccessibilityPending(true) on the dialog before choosing a
     * path.
     */
    private boolean pendingShow;
    /**
     * Stays null unless the popup corner's first content item has at least one image; showPopup
     * treats null as "no image".
     */
    private List<DispConrContImgInfoItem> imgInfoList;

    public MainPopupController(HomeActivity activity, LDFService api, HomeInfo homeInfo, ImageRequestManager imageManager, HomeStateNotifier listener) {
        super(activity, api);
        CornerInfo cornerInfo = LotteApplication.getInstance().getCornerInfo();
        // The corner is looked up by the main popup corner number from the app-wide corner info; a
        // missing corner leaves imgInfoList null.
        DispConrInfoRsltListItem dispConrInfoRsltListItem = homeInfo.getDispConrInfoRsltListItem(cornerInfo.getMainDispPopupCornerNo());
        if (dispConrInfoRsltListItem != null && dispConrInfoRsltListItem.dispConrInfo != null && dispConrInfoRsltListItem.dispConrInfo.dispConrContInfoLst != null
                && dispConrInfoRsltListItem.dispConrInfo.dispConrContInfoLst.size() > 0) {
            // Only the first content item is read; any later items are ignored.
            DispConrContInfoItem item = dispConrInfoRsltListItem.dispConrInfo.dispConrContInfoLst.get(0);
            if (item != null && item.dispConrContImgInfoList != null && item.dispConrContImgInfoList.size() > 0) {
                imgInfoList = item.dispConrContImgInfoList;
            }
        }
        activity2 = activity;
        this.listener = listener;
        this.homeInfo = homeInfo;
        // The dialog is built even when imgInfoList is null.
        dialog = new MainPopupDialog(activity, homeInfo.getDispImgBaseUrl(), imgInfoList, imageManager);
        dialog.setCancelable(true);
        // The back key can cancel the dialog, but a touch outside it cannot.
        dialog.setCanceledOnTouchOutside(false);
    }

    public boolean canShowPopup() {
        // Same test that showPopup stores in notToday: not yet shown for the current locale and
        // not closed for today.
        return !MainPopupDialog.shownFlags.isShownForLocale() && !dialog.isClosedToday();
    }

    public void setPendingShow(boolean pending) {
        pendingShow = pending;
    }

    /**
     * When animated is true, the today test is honoured and a failed test ends in
     * listener.setLoggedIn(true); when false, the popup is shown regardless. Example: images
     * present, member corner present, animated true, closed today gives only setLoggedIn(true),
     * with no dialog and no request.
     */
    public void showPopup(boolean animated) {
        boolean hasImage = imgInfoList != null && imgInfoList.size() > 0;
        boolean hasMemberCorner = hasMemberCorner();
        boolean notToday = !MainPopupDialog.shownFlags.isShownForLocale() && !dialog.isClosedToday();
        boolean loggedIn = activity2.isLoggedIn();
        if (pendingShow) {
            dialog.setAccessibilityPending(true);
        }
        // With images, the banner is shown, and a member corner routes through showBenefitPopup,
        // which opens the dialog at once and fills the candy area later.
        if (hasImage) {
            dialog.showMarketingBanner();

            if (hasMemberCorner) {
                dialog.showCandy();
                if (animated) {
                    if (notToday) {
                        showBenefitPopup(loggedIn);
                    } else {
                        listener.setLoggedIn(true);
                    }
                } else {
                    showBenefitPopup(loggedIn);
                }
            } else {
                dialog.hideCandy();
                if (animated) {
                    if (notToday) {
                        showDialog();
                    } else {
                        listener.setLoggedIn(true);
                    }
                } else {
                    showDialog();
                }
            }
        } else {
            // Without images, a logged-in member waits for the benefit answer before the dialog
            // opens, while a logged-out user sees the not-logged-in candy immediately.
            dialog.hideMarketingBanner();

            if (hasMemberCorner) {
                dialog.showCandy();
                if (loggedIn) {
                    if (animated) {
                        if (notToday) {
                            showMemberPopup();
                        } else {
                            listener.setLoggedIn(true);
                        }
                    } else {
                        showMemberPopup();
                    }
                } else {
                    if (animated) {
                        if (notToday) {
                            dialog.showCandyNotLogin();
                            showDialog();
                        } else {
                            listener.setLoggedIn(true);
                        }
                    } else {
                        dialog.showCandyNotLogin();
                        showDialog();
                    }
                }
            } else {
                // No images and no member corner leaves nothing to show, so only the listener is
                // told.
                listener.setLoggedIn(true);
            }
        }
    }

    /**
     * The dialog opens at once via the showDialog call at the end. For a logged-in user, the
     * benefit request is fired first, and its callback later updates the candy on the already open
     * dialog.
     */
    private void showBenefitPopup(boolean loggedIn) {
        if (loggedIn) {
            requestMemberBenefit(new PopupCallback() {
                @Override
                void onBenefit(boolean confirmed, MemberBenefit benefit) {
                    if (benefit != null) {
                        dialog.setMemberBenefit(benefit);
                        // confirmed is true when the timeout already fired and drew the fallback
                        // candy, so a late benefit is stored without redrawing the candy.
                        if (!confirmed) {
                            dialog.updateCandy();
                        }
                    } else {
                        if (!confirmed && !dialog.isCandyVisible()) {
                            dialog.showCandyNotLogin();
                        }
                    }
                }

                @Override
                void onBenefitFailed() {
                    if (!dialog.isCandyVisible()) {
                        dialog.showCandyNotLogin();
                    }
                }
            });
        } else {
            dialog.showCandyNotLogin();
        }
        showDialog();
    }

    /**
     * Unlike showBenefitPopup, the dialog opens only from the callbacks: on timeout, or on an
     * answer that beats the timeout. An answer after the timeout just stores the benefit, since
     * the timeout already showed the dialog. A cancelled request shows nothing.
     */
    private void showMemberPopup() {
        requestMemberBenefit(new PopupCallback() {
            @Override
            public void onSkip() {
                super.onSkip();
            }

            @Override
            void onBenefit(boolean confirmed, MemberBenefit benefit) {
                if (benefit != null) {
                    dialog.setMemberBenefit(benefit);
                    if (!confirmed) {
                        dialog.updateCandy();
                        showDialog();
                    }
                } else {
                    if (!confirmed && !dialog.isCandyVisible()) {
                        dialog.showCandyNotLogin();
                        showDialog();
                    }
                }
            }

            @Override
            void onBenefitFailed() {
                if (!dialog.isCandyVisible()) {
                    dialog.showCandyNotLogin();
                }
                showDialog();
            }
        });
    }

    private void showDialog() {
        // Guards against showing on a destroyed activity and against a second show() when both the
        // timeout and a response reach this method.
        if (!activity2.isDestroyed()) {
            if (!dialog.isShowing()) {
                activity2.setMainPopupShown(true);
                dialog.show();
            }
        }
    }

    /**
     * True when the corner info exists and the home data has any entry for the member-popup corner
     * number; the entry's content is not checked.
     */
    private boolean hasMemberCorner() {
        CornerInfo info = LotteApplication.getInstance().getCornerInfo();
        if (info != null) {
            String cornerNo = info.getMainPopupMemberCornerNo();
            if (homeInfo != null) {
                DispConrInfoRsltListItem item = homeInfo.getDispConrInfoRsltListItem(cornerNo);
                if (item != null) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The timer is posted before the request starts. Each response path clears every message on
     * handler, which cancels the timer if it has not run. If the timer runs first, it sets
     * confirmed, so the later onSuccess or onError passes confirmed as true.
     */
    private void requestMemberBenefit(final PopupCallback callback) {
        // Falls back after 2 seconds if the benefit request has not answered yet
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Set before onBenefitFailed so that a response arriving afterwards sees the
                // timeout as already handled.
                callback.confirmed = true;
                callback.onBenefitFailed();
            }
        }, 2000);
        DataFetcher<MemberBenefit> fetcher = new DataFetcher<>(service.getMemberBenefitInfoAjax(), new LoadingCallback<MemberBenefit>() {
            @Override
            public void onCancel() {
                super.onCancel();
                handler.removeCallbacksAndMessages(null);
                callback.onSkip();
            }

            @Override
            public void onError(Call<MemberBenefit> call, Response<MemberBenefit> response, Throwable throwable) {
                handler.removeCallbacksAndMessages(null);
                // An error is reported as a null benefit, so the callbacks take their null branch
                // rather than onBenefitFailed.
                callback.onBenefit(callback.confirmed, null);
            }

            @Override
            public void onSuccess(MemberBenefit result) {
                handler.removeCallbacksAndMessages(null);
                callback.onBenefit(callback.confirmed, result);
            }
        }, 0);
        fetcher.request();
        cancelOnDestroy(fetcher);
    }

    /**
     * State shared between the timer and the response: confirmed starts false and only the timeout
     * runnable sets it.
     */
    private abstract class PopupCallback {
        private boolean confirmed = false;

        public void onSkip() {

        }

        abstract void onBenefit(boolean confirmed, MemberBenefit benefit);

        abstract void onBenefitFailed();
    }
}
