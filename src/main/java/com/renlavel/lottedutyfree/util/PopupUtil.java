/*
 * Shows a server-error web dialog for a screen identified by a PageCode. Each entry point returns
 * early if the activity is no longer valid. It then passes the page code as the dialog title and
 * its own title as the dialog message. It also attaches a dismiss listener that sends an error
 * report tagged with the page name. The dialog's redirect action finishes the activity.
 */
package com.renlavel.lottedutyfree.util;

import android.app.Activity;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.define.DefineUrl;
import com.renlavel.lottedutyfree.common.util.StringUtils;
import com.renlavel.lottedutyfree.net.error.ErrorMessages;

import popup.ErrorWebDialog;
import retrofit2.Call;

/**
 * 팝업 표출 로직
 */
public class PopupUtil {

    public static void showPopup(Activity activity, PageCode pageCode, String title, String message, String errorInfo) {
        if (!StringUtils.isContextValid(activity)) {
            return;
        }

        // The page code, such as "P01", becomes the dialog's title argument, and the caller's
        // title becomes its message.
        showDialog(activity, pageCode.getCode(), title,
                dialog -> dialog.sendErrorReport(pageCode.getPageName(), message, errorInfo)
        );
    }

    public static void showErrorPopup(Activity activity, PageCode pageCode, String message, Throwable t) {
        if (!StringUtils.isContextValid(activity)) {
            return;
        }

        // A Throwable has no title of its own, so the exception's simple name is used as the
        // dialog message. Its full description goes into the report.
        String title = ErrorMessages.simpleExceptionName(t);
        showDialog(activity, pageCode.getCode(), title,
                dialog -> dialog.sendErrorReport(pageCode.getPageName(), message, ErrorMessages.describeThrowable(t))
        );
    }

    public static void showApiErrorPopup(Activity activity, PageCode pageCode, String title, Call<?> cb, Throwable t) {
        if (!StringUtils.isContextValid(activity)) {
            return;
        }

        showDialog(activity, pageCode.getCode(), title,
                dialog -> dialog.reportError(pageCode.getPageName(), cb, t)
        );
    }

    /**
     * Unlike the three wrappers, this method does no activity-validity check, so direct callers
     * must ensure the activity is still usable.
     */
    public static void showDialog(Activity activity, String title, String message, ErrorWebDialog.DismissListener dismissListener) {
        String redirectUrl = DefineUrl.getServerErrorUrl();
        // Following the redirect closes the calling screen.
        Runnable redirectListener = activity::finish;

        ErrorWebDialog dlg = new ErrorWebDialog(activity, redirectUrl, redirectListener,
                activity.getString(R.string.confirm), title, message);
        dlg.setDismissListener(dismissListener);
        dlg.show();
    }

    /**
     * Each code string equals its constant's name. Page names are not unique: E02 and E05 share
     * one name, and so do E03 and E06.
     */
    public enum PageCode {
        D01("D01", "3시간전 샵"),
        D04("D04", "beforeShop"),
        D09("D09", "hotSale"),
        D13("D13", "customerBenefit"),
        D16("D16", "goodsBenefit"),
        H01("H01", "메인"),
        M01("M01", "모디페이스"),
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
        E06("E06", "이벤트_추가혜택");

        private String code;
        private String pageName;

        PageCode(String code, String pageName) {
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

}
