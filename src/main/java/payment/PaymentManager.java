/*
 * Fetches the payment-option configuration for an item, turns it into an IapPaymentOption, caches
 * it as JSON and reports it through a ResultCallback. queryPaymentOptions reads merchantId, apiKey
 * and environment from ConfigManager, checks the inputs, fills in defaults and builds the request
 * on the caller's thread. It then passes doPayment to AsyncCallTask.runTask. When the device is
 * offline or the call throws IOException, the result comes from PaymentCacheStore under the key
 * that buildCacheKey gives. notifySuccess and notifyError post to the main looper.
 * openPaymentSheet is separate and uses PaymentSheetActivity's static active flag and listenerRef
 * as shared state.
 */
package payment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.payment.StringIds;

import com.iap.cashier.core.PaymentSheetActivity;

import app.payment.PaymentHelper;

import network.ApiCallTask;
import network.ApiClient;

import http.HttpMethod;
import http.HttpRequest;
import http.HttpResponse;

import app.callback.ObjectCallback;
import app.callback.ResultCallback;

import app.task.AsyncCallTask;

import config2.ConfigManager;

import app.cache.PaymentCacheStore;

import iap.IapItem;
import iap.IapPair;
import iap.IapPaymentOption;

import payment.json.PaymentJsonParser;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentManager {

    /**
     * Double-checked locking needs volatile, so that a thread passing the first null check can't
     * see a half-built instance.
     */
    public static volatile PaymentManager instance;

    public static PaymentManager getInstance() {
        if (instance == null) {
            synchronized (PaymentManager.class) {
                if (instance == null) {
                    instance = new PaymentManager();
                }
            }
        }

        return instance;
    }

    /**
     * One client serves every request; its interceptors are passed into each ApiCallTask.
     */
    public ApiClient client = new ApiClient(false);

    /**
     * The key holds merchantId and apiKey, so a change of config does not read another merchant's
     * entry. Example: merchant "m1", key "k", item "i" with no type or currency gives
     * "payment_option_m1_k_CASHIER_PAYMENT__i_defaultregion_defaultlogo".
     */
    private String buildCacheKey(String itemId, String itemType, String itemCurrency) {
        return "payment_option_" + ConfigManager.getInstance().getConfig().merchantId + "_" + ConfigManager.getInstance().getConfig().apiKey + "_CASHIER_PAYMENT__" + itemId + "_" + itemType + "_" + itemCurrency;
    }

    /**
     * A null callback makes this return without doing anything. iapItem must be non-null, because
     * its fields are read before any check. Every outcome except an early return reaches the
     * callback on the main thread.
     */
    public void queryPaymentOptions(final Context context, final IapItem iapItem, final ResultCallback callback) {
        if (callback == null) {
            return;
        }

        final String environment = ConfigManager.getInstance().getConfig().environment;
        final String merchantId = ConfigManager.getInstance().getConfig().merchantId;
        final String apiKey = ConfigManager.getInstance().getConfig().apiKey;
        final String itemId = iapItem.first;

        // Missing config or item id is reported as code 1001 before any network or cache access.
        if (TextUtils.isEmpty(merchantId) || TextUtils.isEmpty(apiKey) || TextUtils.isEmpty(itemId)) {
            notifyError(callback, "1001", "PARAM_ILLEGAL");
            return;
        }

        // Empty or null type and currency get defaults here, before both the URL and the cache key
        // use them, so online writes and offline reads agree on the key.
        String itemType = "defaultregion";
        if (!TextUtils.isEmpty(iapItem.second)) {
            itemType = iapItem.second;
        }

        String itemCurrency = "defaultlogo";
        if (!TextUtils.isEmpty(iapItem.third)) {
            itemCurrency = iapItem.third;
        }

        // When offline, no request is built and the answer comes only from the cache.
        if (!PaymentHelper.isNetworkAvailable(context)) {
            loadFromCache(context, itemId, itemType, itemCurrency, callback);
            return;
        }

        HttpRequest request;
        String url;
        // Only the exact string "SANDBOX" picks the sandbox request; any other value, null
        // included, takes the production path.
        if (TextUtils.equals("SANDBOX", environment)) {
            try {
                request = PaymentHelper.buildSandboxRequest(context, apiKey, merchantId, itemId, itemType, itemCurrency);
            } catch (JSONException e) {
                notifyError(callback, "1001", "PARAM_ILLEGAL");
                request = null;
                return;
            }
        } else {
            String version = "2.1.4";
            String channelId = "prod";
            String clientKey;
            try {
                // The path carries the hex SHA-256 of the apiKey's UTF-8 bytes, not the raw key.
                // If hashing fails, clientKey is the empty string and the request still goes
                // ahead.
                MessageDigest digest = MessageDigest.getInstance("SHA-256");
                digest.update(apiKey.getBytes("UTF-8"));
                clientKey = PaymentHelper.toHexString(digest.digest());
            } catch (NoSuchAlgorithmException e) {
                clientKey = "";
                e.printStackTrace();
            } catch (UnsupportedEncodingException e ){
                clientKey = "";
                e.printStackTrace();
            }

            // The path segments are channelId, merchantId, clientKey, CASHIER_PAYMENT, itemId,
            // itemType, itemCurrency and alipayplus.json, followed by version and type=Android
            // query parameters. appendPath percent-encodes each segment.
            Uri.Builder builder = Uri.parse("https://resource.alipayplus.com/" + channelId + "/").buildUpon();
            builder.appendPath(merchantId)
                    .appendPath(clientKey)
                    .appendPath("CASHIER_PAYMENT")
                    .appendPath(itemId)
                    .appendPath(itemType)
                    .appendPath(itemCurrency)
                    .appendPath("alipayplus.json")
                    .appendQueryParameter("version", version)
                    .appendQueryParameter("type", "Android");
            url = builder.build().toString();

            request = new HttpRequest(url, HttpMethod.GET, "");
        }


        if (request != null) {
            request.addHeader("Content-Type", "application/json");
        }

        // itemType and itemCurrency are reassigned above, so final copies are needed before the
        // anonymous Runnable can capture them.
        final String reqItemType = itemType;
        final String reqItemCurrency = itemCurrency;
        final HttpRequest requestCopy = request;
        AsyncCallTask.runTask(new Runnable() {
            @Override
            public void run() {
                doPayment(context, itemId, reqItemType, reqItemCurrency, requestCopy, callback);
            }
        });
    }

    /**
     * Outcomes: a 200 response with a body that parses to an option is a success and is cached. A
     * parser result of null gives 1003. A non-200 response or a missing body gives a disabled
     * CONNECT_WALLET option reported as success. An IOException falls back to the cache. Any other
     * Throwable, including bad JSON, gives 1003.
     */
    private void doPayment(Context context, String itemId, String itemType, String itemCurrency, HttpRequest request, ResultCallback callback) {
        IapPaymentOption paymentMethod = null;
        try{
            ApiCallTask task = new ApiCallTask(client, request, client.interceptors);
            HttpResponse resp = task.execute();

            if (isSuccessResponse(resp)) {
                String json = new String(resp.body);
                JSONObject jsonObject = new JSONObject(json);
                paymentMethod = PaymentJsonParser.toPaymentMethod(context, jsonObject);

                if (paymentMethod != null) {
                    notifySuccess(context, itemId, itemType, itemCurrency, callback, paymentMethod);
                } else {
                    notifyError(callback, "1003", "SYSTEM_ERROR");
                }
            } else {
                // This synthetic option also goes through notifySuccess and is cached, so a later
                // offline load returns it, with disableReason cleared by loadFromCache.
                paymentMethod = new IapPaymentOption();
                paymentMethod.paymentMethodType = "CONNECT_WALLET";
                paymentMethod.enabled = false;
                paymentMethod.disableReason = context.getResources().getString(StringIds.connectWalletDisabled);
                notifySuccess(context, itemId, itemType, itemCurrency, callback, paymentMethod);
            }
        } catch (Throwable e) {
            if (e instanceof IOException) {
                loadFromCache(context, itemId, itemType, itemCurrency, callback);
            } else {
                notifyError(callback, "1003", "SYSTEM_ERROR");
            }
        }
    }

    /**
     * Only status 200 with a non-null body counts; other 2xx codes get the disabled fallback.
     */
    private boolean isSuccessResponse(HttpResponse response) {
        boolean hasBody = response != null && response.body != null;
        return hasBody && response.statusCode == 200;
    }


    /**
     * The cache write runs on the calling thread before the callback is posted, so the entry
     * exists by the time the callback runs on the main looper.
     */
    private void notifySuccess(Context context, String itemId, String itemType, String itemCurrency, ResultCallback callback, final IapPaymentOption paymentOption) {
        String key = buildCacheKey(itemId, itemType, itemCurrency);
        String value = PaymentJsonParser.paymentMethodToJson(paymentOption);
        PaymentCacheStore.getInstance(context).put(key, value);

        final ResultCallback ultimateCallback = callback;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ultimateCallback.onSuccess(paymentOption);
            }
        });
    }

    private void notifyError(ResultCallback callback, final String errorCode, final String errorMsg) {
        final ResultCallback ultimateCallback = callback;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ultimateCallback.onError(errorCode, errorMsg);
            }
        });
    }

    /**
     * A missing or empty entry, or one that fails to parse, gives 1002. A hit clears
     * cacheAtTimeMillis and disableReason, then goes through notifySuccess, which writes the
     * cleared version back under the same key.
     */
    private void loadFromCache(Context context, String itemId, String itemType, String itemCurrency, ResultCallback callback) {
        String key = buildCacheKey(itemId, itemType, itemCurrency);

        String value = PaymentCacheStore.getInstance(context).get(key);
        if (!TextUtils.isEmpty(value)) {
            try {
                IapPaymentOption paymentMethod = PaymentJsonParser.parsePaymentMethod(value);
                if (paymentMethod != null) {
                    paymentMethod.cacheAtTimeMillis = null;
                    paymentMethod.disableReason = null;
                }

                notifySuccess(context, itemId, itemType, itemCurrency, callback, paymentMethod);
            } catch (Exception e) {
                notifyError(callback, "1002", "INVALID_NETWORK");
            }
        } else {
            notifyError(callback, "1002", "INVALID_NETWORK");
        }
    }

    /**
     * A null context makes this call the callback at once on the caller's thread with an
     * EVENT_THROW_EXCEPTION pair, not through the main looper.
     */
    public void openPaymentSheet(Context context, String paymentSessionData, ObjectCallback callback) {
        if (context == null) {
            IapPair pair = new IapPair();
            pair.first = "EVENT_THROW_EXCEPTION";
            pair.second = "The event where an exception is thrown.";
            callback.accept(pair);
            return;
        }

        // When PaymentSheetActivity.active is already true, nothing is started and the callback is not
        // invoked.
        if (!PaymentSheetActivity.active) {
            // The flag is set before startActivity, so a second call made before the sheet appears
            // is ignored. Since listenerRef is weak, the caller must keep its own strong reference
            // to the callback or the result may be lost.
            PaymentSheetActivity.active = true;
            PaymentSheetActivity.listenerRef = new WeakReference<ObjectCallback>(callback);

            Intent intent = new Intent(context, PaymentSheetActivity.class);
            intent.putExtra("key_payment_data", paymentSessionData);
            // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an Activity, such
            // as the application context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
