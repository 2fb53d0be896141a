package com.renlavel.lottedutyfree.util;

import android.app.Activity;

import com.renlavel.lottedutyfree.R;
import com.renlavel.lottedutyfree.common.DefineUrl;
import com.renlavel.lottedutyfree.common.popup.PopupWebViewDialog;

import retrofit2.Call;

/**
 * Error popup of the trip talk requests: the error page with the alert code as its title and the
 * description as its text. Confirming finishes the activity; "send error" reports the call and
 * throwable under the alert's page name (as TripTalkApiClass.errorNoticeDialog does).
 */
public class ErrorReporter {

    /**
     * Alert codes with the page name sent in error reports. Codes whose page name the app does not
     * give report under the code itself.
     */
    public enum AlertType {
        R01("R01", "게시물 등록"),
        R02("R02", "게시물 업로드 완료"),
        R03("R03", "게시물 목록 조회"),
        R04("R04", "게시물 상세 조회"),
        R05("R05", "R05"),
        R05_1("R05_1", "게시물 좋아요 등록"),
        R07("R07", "R07"),
        R08("R08", "게시물 좋아요 등록"),
        R09("R09", "게시물 좋아요 삭제"),
        R12("R12", "R12"),
        R13("R13", "게시물 삭제(등록자 삭제)"),
        R14("R14", "게시물 전체 삭제(사용자 취소, 에러 시)"),
        R16("R16", "서비스 약관 동의 여부 조회"),
        R17("R17", "서비스 약관 동의 여부 저장/수정"),
        R19("R19", "R19"),
        R20("R20", "R20"),
        R21("R21", "R21"),
        R22("R22", "R22"),
        R23("R23", "R23"),
        R26("R26", "R26"),
        S03("S03", "검색후");

        private final String code;
        private final String pageName;

        AlertType(String code, String pageName) {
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

    /** The same codes as AlertType, for the callers that name them as error codes. */
    public enum ErrorCode {
        R04, R05, R07, R22;

        AlertType toAlertType() {
            return AlertType.valueOf(name());
        }
    }

    private ErrorReporter() {
    }

    /** Shows the popup (nothing once the activity is finishing) and returns it, or null. */
    public static PopupWebViewDialog showAlert(Activity activity, AlertType type, String description,
                                               PopupWebViewDialog.OnClickSendError onClickSendError) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        PopupWebViewDialog dialog = new PopupWebViewDialog(activity, DefineUrl.getErrorLinkUrl(), activity::finish,
                activity.getString(R.string.confirm), type.getCode(), description).setOnClickSendError(onClickSendError);
        dialog.show();
        return dialog;
    }

    public static void report(Activity activity, AlertType type, String description, Call<?> call, Throwable t) {
        showAlert(activity, type, description, dlg -> dlg.sendErrorMessage(type.getPageName(), call, t));
    }

    public static void report(Activity activity, ErrorCode code, String description, Call<?> call, Throwable t) {
        report(activity, code.toAlertType(), description, call, t);
    }

    public static void showError(Activity activity, AlertType type, String description, Call<?> call, Throwable t) {
        report(activity, type, description, call, t);
    }

    public static void showErrorAlert(Activity activity, AlertType type, String description, Call<?> call, Throwable t) {
        report(activity, type, description, call, t);
    }

    /** For errors without a call: the report carries the request url and the error text. */
    public static void reportMessage(Activity activity, AlertType type, String description, String url, String errorMessage) {
        showAlert(activity, type, description, dlg -> dlg.sendErrorMessage(type.getPageName(), url, errorMessage));
    }
}
