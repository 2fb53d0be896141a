/*
 * Shows an ErrorWebDialog with the server error page for a failed screen, and sends a report
 * tagged with the screen's tracking page name when that dialog is dismissed. Each of the three
 * show methods first calls StringUtils.showNetworkDialogIfOffline and stops there if it returns
 * true. Otherwise it goes through showDialog, which passes the error URL, the activity's finish as
 * a callback, the error text, the page code and a watch code. The three methods differ in what
 * they pass as the watch code and in which report call the dismiss listener makes.
 */
package com.renlavel.lottedutyfree.common.util;

import android.app.Activity;

import com.renlavel.lottedutyfree.net.error.ErrorMessages;
import com.renlavel.lottedutyfree.common.define.DefineUrl;

import popup.ErrorWebDialog;
import app.res.ResourceIds3;

import retrofit2.Call;

public abstract class ErrorDialogHelper {
    /**
     * Each constant's code equals its name. E05 and E06 reuse the page names of E02 and E03, so
     * reports, which carry only the page name, cannot tell those pairs apart.
     */
    public enum TrackingPage {
        D01("D01", "3시간전 샵"),
        H01("H01", "메인"),
        P01("P01", "상품상세"),
        P02("P02", "상품상세 가격"),
        P08("P08", "상품상세 관심상품"),
        S01("S01", "검색전"),
        S02("S02", "검색중"),
        S03("S03", "검색후"),
        T01("T01", "카테고리"),
        G01("G01", "LNB_기획전"),
        R01("R01", "랭킹&트랜드"),
        E01("E01", "이벤트_적립금"),
        E02("E02", "이벤트_세일"),
        E03("E03", "이벤트_추가혜택"),
        E04("E04", "이벤트_L.PAY"),
        E05("E05", "이벤트_세일"),
        E06("E06", "이벤트_추가혜택")
        ;

        private String code;
        private String pageName;

        TrackingPage(String code, String pageName) {
            this.code = code;
            this.pageName = pageName;
        }

        public String getCode() {
            return code;
        }

        public String getPageName() {
            return pageName;
        }
    }

    public static void showRetryDialog(Activity activity, TrackingPage page, String watchPage, Call call, Throwable t) {
        if (StringUtils.showNetworkDialogIfOffline(activity)) {
            return;
        }
        // Here watchPage is shown as the watch code, and on dismiss the report goes through
        // reportError together with the failed Retrofit call and its throwable.
        showDialog(activity, page.getCode(), watchPage, dialog -> notifyRetry(page, call, t, dialog));
    }

    public static void showErrorDialog(Activity activity, TrackingPage page, String watchPage, Throwable t) {
        if (StringUtils.showNetworkDialogIfOffline(activity)) {
            return;
        }
        // The dialog shows the exception's simple name as the watch code, and the report carries
        // the full throwable description under watchPage.
        String watchCode = ErrorMessages.simpleExceptionName(t);
        showDialog(activity, page.getCode(), watchCode, dialog -> notifyError(page, watchPage, t, dialog));
    }

    public static void showPageDialog(Activity activity, TrackingPage page, String watchCode, String watchPage, String watchMessage) {
        if (StringUtils.showNetworkDialogIfOffline(activity)) {
            return;
        }
        showDialog(activity, page.getCode(), watchCode, dialog -> notifyMessage(page, watchPage, watchMessage, dialog));
    }

    /**
     * Every dialog built here gets the same error URL and text; only the page code, the watch code
     * and the dismiss action vary between callers.
     */
    public static void showDialog(Activity activity, String pageCode, String watchCode, ErrorWebDialog.DismissListener dismissListener) {
        new ErrorWebDialog(activity, DefineUrl.getServerErrorUrl(), activity::finish, activity.getString(ResourceIds3.errorDialogText), pageCode, watchCode)
                .setDismissListener(dismissListener)
                .show();
    }

    private static void notifyRetry(TrackingPage pageInfo, Call call, Throwable t, ErrorWebDialog dialog) {
        dialog.reportError(pageInfo.getPageName(), call, t);
    }

    private static void notifyMessage(TrackingPage pageInfo, String watchPage, String watchMessage, ErrorWebDialog dialog) {
        dialog.sendErrorReport(pageInfo.getPageName(), watchPage, watchMessage);
    }

    private static void notifyError(TrackingPage pageInfo, String watchPage, Throwable t, ErrorWebDialog dialog) {
        dialog.sendErrorReport(pageInfo.getPageName(), watchPage, ErrorMessages.describeThrowable(t));
    }
}
