/*
 * Decides whether and how the home screen's main popup dialog is shown, combining marketing images
 * from one display corner with a member reward section from another. The constructor pulls the
 * image list and builds the dialog once, and showMainPopup then picks a layout and a show path.
 * When the reward section is shown to a logged-in member, getMemberBenefit races a network request
 * against a 2-second timeout on a shared Handler. The OnRewardPointCallback instance records
 * whether the timeout fired first, so a late response only updates data and does not show the
 * dialog again.
 */
package com.renlavel.lottedutyfree.home.popup;

import android.os.Build;
import android.os.Handler;
import androidx.annotation.NonNull;

import com.renlavel.lottedutyfree.LotteApplication;
import com.renlavel.lottedutyfree.common.controller.VeldeDexController;
import com.renlavel.lottedutyfree.common.data.MemberBenefit;
import com.renlavel.lottedutyfree.common.data.display_corner.DispConrContImgInfoItem;
import com.renlavel.lottedutyfree.common.data.display_corner.DispConrContInfoItem;
import com.renlavel.lottedutyfree.common.data.display_corner.DispConrInfoRsltListItem;
import com.renlavel.lottedutyfree.glide.GlideRequests;
import com.renlavel.lottedutyfree.home.HomeActivity;
import com.renlavel.lottedutyfree.home.HomeEventManager;
import com.renlavel.lottedutyfree.home.data.HomeInfo;
import com.renlavel.lottedutyfree.home.data.corner.CornerInfo;
import com.renlavel.lottedutyfree.network.DataFetcher;
import com.renlavel.lottedutyfree.common.data.network.callback.DefaultCallback;
import com.renlavel.lottedutyfree.network.api.LDFService;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class MainPopupDialogController extends VeldeDexController {

    private HomeActivity homeActivity;
    private MainPopupDialog dialog;
    private List<DispConrContImgInfoItem> items;
    private HomeEventManager eventManager;
    private HomeInfo homeInfo;

    /**
     * Shared by every getMemberBenefit call, and each response, error or cancel clears all of its
     * pending messages with a null token, so an overlapping earlier timeout would be dropped as
     * well.
     */
    private Handler handler = new Handler();

    private abstract class OnRewardPointCallback {
        /**
         * Set to true by the timeout runnable just before onTimeOut runs, and passed to onReceive
         * so a response that arrives after the timeout can tell it came late.
         */
        private boolean isTimeout = false;

        abstract void onReceive(boolean isTimeout, MemberBenefit memberBenefit);

        abstract void onTimeOut();

        public void onCancel() {
        }
    }

    public MainPopupDialogController(HomeActivity homeActivity, LDFService service, HomeInfo homeInfo, GlideRequests glideRequests, HomeEventManager eventManager) {
        super(homeActivity, service);

        // items stays null unless the main popup corner exists and the image list of its first
        // content item is non-empty; the dialog is still built with that null list.
        DispConrInfoRsltListItem dispConerInfo = homeInfo.getDispConrInfoRsltListItem(LotteApplication.getInstance().getCornerInfo().getMainDispPopupCornerNo());
        // 메인 팝업존 이미지
        if (dispConerInfo != null && dispConerInfo.dispConrInfo != null &&
                dispConerInfo.dispConrInfo.dispConrContInfoLst != null && dispConerInfo.dispConrInfo.dispConrContInfoLst.size() > 0) {
            DispConrContInfoItem dispConrContInfoItem = dispConerInfo.dispConrInfo.dispConrContInfoLst.get(0);
            if (dispConrContInfoItem != null && dispConrContInfoItem.dispConrContImgInfoList != null && dispConrContInfoItem.dispConrContImgInfoList.size() > 0) {
                this.items = dispConrContInfoItem.dispConrContImgInfoList;
            }
        }

        this.homeActivity = homeActivity;
        this.eventManager = eventManager;
        this.homeInfo = homeInfo;
        dialog = new MainPopupDialog(homeActivity, homeInfo.getDispImgBaseUrl(), items, glideRequests);
        dialog.setCancelable(true);
        // The back key can dismiss the popup, but a touch outside it cannot.
        dialog.setCanceledOnTouchOutside(false);
    }

    public void showMainPopup(boolean isAuto) {
        // The named flags select one of several paths: with no marketing images and no reward
        // corner, nothing is shown and the popup is only marked as shown to the event manager.
        boolean isMarketingData = items != null && items.size() > 0;
        boolean isRewardData = isShowRewardPoints();
        // True only when the user hid the popup neither until app close nor for today. Only the
        // automatic path checks it; a manual request (isAuto false) ignores both hide settings.
        boolean bool = !MainPopupDialog.HideState.isHideUntilAppClose() && !dialog.isViewToday();
        boolean isLogin = homeActivity.isLogin();

        if (isMarketingData) {
            dialog.showMarketingLayout();
            if (isRewardData) {
                dialog.showRewardLayout();
                // Whenever an automatic show is suppressed, setMainPopupShowed(true) is still
                // called, so the event manager counts the popup as handled.
                if (isAuto) {
                    if (bool) {
                        showDialogWithRewardPoints(isLogin);
                    } else {
                        eventManager.setMainPopupShowed(true);
                    }
                } else {
                    showDialogWithRewardPoints(isLogin);
                }
            } else {
                dialog.hideRewardLayout();
                if (isAuto) {
                    if (bool) {
                        showDialog();
                    } else {
                        eventManager.setMainPopupShowed(true);
                    }
                } else {
                    showDialog();
                }
            }
        } else {
            dialog.hideMarketingLayout();
            if (isRewardData) {
                dialog.showRewardLayout();

                // Without marketing images the popup holds only the reward section, so for a
                // member it waits for the benefit data (or the timeout) before it is shown,
                // instead of opening at once as in the marketing path.
                if (isLogin) {
                    if (isAuto) {
                        if (bool) {
                            showDialogWithRewardPointDeferred();
                        } else {
                            eventManager.setMainPopupShowed(true);
                        }
                    } else {
                        showDialogWithRewardPointDeferred();
                    }
                } else {
                    if (isAuto) {
                        if (bool) {
                            dialog.showNotLoginLayout();
                            showDialog();
                        } else {
                            eventManager.setMainPopupShowed(true);
                        }
                    } else {
                        dialog.showNotLoginLayout();
                        showDialog();
                    }
                }
            } else {
                eventManager.setMainPopupShowed(true);
            }
        }
    }

    /**
     * 메인 팝업에 고객혜택을 보여줄지 여부
     */
    private boolean isShowRewardPoints() {
        CornerInfo cornerInfo = LotteApplication.getInstance().getCornerInfo();
        if (cornerInfo != null) {
            String mainPopupCornerNo = cornerInfo.getMainPopupMemberCornerNo();
            // True only when the home data holds a result for the member popup corner, no matter
            // what that result contains.
            if (homeInfo != null && homeInfo.getDispConrInfoRsltListItem(mainPopupCornerNo) != null) {
                return true;
            }
        }
        return false;
    }

    private void showDialog() {
        // Activity.isDestroyed is only available from API 17, so older devices fall back to
        // isFinishing. The isShowing check stops a second show when both the timeout and the
        // response paths reach this method.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (!homeActivity.isDestroyed() && !dialog.isShowing()) {
                homeActivity.setIsMainPopupShowing(true);
                dialog.show();
            }
        } else {
            if (!homeActivity.isFinishing() && !dialog.isShowing()) {
                homeActivity.setIsMainPopupShowing(true);
                dialog.show();
            }
        }
    }

    private void showDialogWithRewardPointDeferred() {
        getMemberBenefit(new OnRewardPointCallback() {
            @Override
            void onTimeOut() {
                if (!dialog.isShowingRewardLayout()) {
                    dialog.showNotLoginLayout();
                }
                showDialog();
            }

            @Override
            void onReceive(boolean isTimeout, MemberBenefit memberBenefit) {
                if (memberBenefit != null) {
                    dialog.setMemberInfo(memberBenefit);
                    // For example, a reply at 1.5 s has isTimeout false, so the points are updated
                    // and the dialog is shown here. A reply at 3 s finds that the timeout at 2 s
                    // has already shown the dialog, so it only stores the member info.
                    if (!isTimeout) {
                        dialog.updateRewardPoints();
                        showDialog();
                    }
                } else if (!isTimeout) {
                    if (!dialog.isShowingRewardLayout()) {
                        dialog.showNotLoginLayout();
                        showDialog();
                    }
                }
            }

            @Override
            public void onCancel() {
                super.onCancel();
            }
        });
    }

    private void showDialogWithRewardPoints(boolean isLogin) {
        if (isLogin) {
            // Unlike the deferred path, the dialog opens straight away at the end of this method,
            // and these callbacks only adjust its reward content when the reply or the timeout
            // arrives.
            getMemberBenefit(new OnRewardPointCallback() {
                @Override
                void onTimeOut() {
                    if (!dialog.isShowingRewardLayout()) {
                        dialog.showNotLoginLayout();
                    }
                }

                @Override
                void onReceive(boolean isTimeout, MemberBenefit memberBenefit) {
                    if (memberBenefit != null) {
                        dialog.setMemberInfo(memberBenefit);
                        if (!isTimeout) {
                            dialog.updateRewardPoints();
                        }
                    } else {
                        if (!isTimeout) {
                            if (!dialog.isShowingRewardLayout()) {
                                dialog.showNotLoginLayout();
                            }
                        }
                    }
                }
            });
        } else {
            // A guest gets the not-logged-in reward layout and no benefit request is made.
            dialog.showNotLoginLayout();
        }
        showDialog();
    }

    private void getMemberBenefit(final OnRewardPointCallback callback) {
        // The timeout is posted before the request starts, so even a reply that comes back at once
        // finds it pending and can remove it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                callback.isTimeout = true;
                callback.onTimeOut();
            }
        }, 2000);

        DataFetcher<MemberBenefit> dataFetcher = new DataFetcher<>(service.getMemberBenefitInfoAjax(),
                new DefaultCallback<MemberBenefit>() {
                    @Override
                    public void onError(Call<MemberBenefit> call, Response<MemberBenefit> response, Throwable throwable) {
                        // An error counts as a reply with no data. Removing the pending timeout
                        // here keeps onTimeOut from firing after onReceive.
                        handler.removeCallbacksAndMessages(null);
                        callback.onReceive(callback.isTimeout, null);
                    }

                    @Override
                    public void onResponse(@NonNull MemberBenefit data) {
                        handler.removeCallbacksAndMessages(null);
                        callback.onReceive(callback.isTimeout, data);
                    }

                    @Override
                    public void onCancel() {
                        // On cancel the timeout is removed too. In the deferred path onCancel does
                        // nothing, so the dialog is not shown in that case.
                        super.onCancel();
                        handler.removeCallbacksAndMessages(null);
                        callback.onCancel();
                    }
                }, 0);
        // The fetcher is passed to cancelOnDestroy only after request() has been called.
        dataFetcher.request();
        cancelOnDestroy(dataFetcher);
    }
}
