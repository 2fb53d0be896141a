/*
 * Network callback that starts an Alipay payment from the server's AliPaymentForm. With resData
 * present, it configures AlipayPlus from the returned acquirer and merchant ids. It then
 * serializes the payment data to JSON with the code placeholder filled in. If successYn is "Y",
 * the payment request goes out with a PaymentListener that carries that JSON and the form.
 * Otherwise, like a network error, a failure response tagged with the activity's callback id is
 * loaded as script into the activity.
 */
package com.renlavel.lottedutyfree;

import a9.AlipayConfig;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.renlavel.lottedutyfree.subweb.SubWebActivity;
import com.renlavel.lottedutyfree.subweb.alipay.AliPaymentForm;
import com.renlavel.lottedutyfree.util.AppLogger;
import com.renlavel.lottedutyfree.common.util.StringUtils;

import d9.AlipayRequest;

import org.json.JSONException;
import org.json.JSONObject;

import com.renlavel.lottedutyfree.common.data.network.callback.DefaultCallback;

import retrofit2.Call;
import retrofit2.Response;

import z8.AlipayPlus;

public class PaymentResponseCallback extends DefaultCallback<AliPaymentForm> {
    final SubWebActivity activity;
    final String requestId;

    public PaymentResponseCallback(SubWebActivity activity, String requestId) {
        this.activity = activity;
        this.requestId = requestId;
    }
    @Override
    public void onResponse(AliPaymentForm response) {
        // Without resData nothing is sent back to the page.
        if(response.resData != null) {
            AlipayConfig config = new AlipayConfig();
            config.mode = "PROD";
            config.acquirerId = response.resData.getAccquirerId();
            config.merchantId = response.resData.getMerchantId();
            config.locale = "en_US";
            // Config is rebuilt and AlipayPlus re-initialized on every response, before any
            // payment request.
            AlipayPlus.init(config);

            AliPaymentForm.PaymentData data = response.resData.getPaymentData();

            String codeValue = (data==null ? null : data.getCodeValue());

            // Gson serializes a null data as the string "null".
            String json = new Gson().toJson(data);

            if(codeValue != null) {
                // Replaces every literal ${codeValue} in the JSON. codeValue is inserted
                // literally, so a $ or \ inside it has no special meaning.
                json = json.replace("${codeValue}", codeValue);
            }

            // Needs a non-null successYn; the "Y" branch also needs non-null payment data.
            if(response.successYn.equalsIgnoreCase("Y")) {
                AlipayRequest request = new AlipayRequest();
                request.currency = data.getDisplayPaymentCurrency();
                AlipayPlus.requestPayment(SubWebActivity.getActivityContext(activity), request, new PaymentListener(this, json, response));
            } else {
                JSONObject item = new JSONObject();

                try {
                    item.put("successYn", response.successYn);

                    // errMsg is added only when the server message is non-empty.
                    if (!TextUtils.isEmpty(response.resmsg)) item.put("errMsg", response.resmsg);
                } catch (JSONException e) {
                    AppLogger.error(e.toString());
                }

                String jsCallBack = StringUtils.appendCallbackId(StringUtils.makeResponse(false, item), SubWebActivity.getCallbackId(activity));

                AppLogger.info(SubWebActivity.getLogTag(activity), "alipay jsCallBack >> " + jsCallBack);

                SubWebActivity.loadScript(activity, jsCallBack);
            }
        }
    }

    @Override
    public void onError(Call<AliPaymentForm> call, Response<AliPaymentForm> response, Throwable t){
        // A network failure returns an empty failure object with no successYn or errMsg.
        String jsCallBack = StringUtils.appendCallbackId(StringUtils.makeResponse(false, new JSONObject()), SubWebActivity.getCallbackId(activity));
        SubWebActivity.loadScript(activity, jsCallBack);
    }
}
