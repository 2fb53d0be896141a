/*
 * Static entry points to a payment SDK. Each call first checks by class name, through
 * ReflectUtils, whether an SDK class is present, and only then forwards to the ConfigManager or
 * PaymentManager singleton. When the class is absent, the call does nothing.
 */
package app.payment;

import android.content.Context;

import app.callback.ObjectCallback;
import app.callback.ResultCallback;
import config2.ConfigManager;
import config2.ServerConfig;
import iap.IapItem;
import payment.PaymentManager;
import reflect.ReflectUtils;

public abstract class AlipayBridge {

    /**
     * 仅在 com.iap.basic.alipay.config.ConfigurationManager 可用时应用配置。
     *
     * @param serverConfig 配置项
     */
    public static void configure(ServerConfig serverConfig) {
        // The guard checks the configuration class rather than the cashier class, so configuration
        // can still apply when the cashier client is absent.
        if (ReflectUtils.isClassPresent("com.iap.basic.alipay.config.ConfigurationManager")) {
            ConfigManager.getInstance().setConfig(serverConfig);
        }
    }

    /**
     * 回调不为空且 AlipayCashierClient 可用时才调用收银台。
     *
     * @param context        上下文
     * @param iapItem        支付商品信息
     * @param resultCallback 结果回调，为空时直接返回
     */
    public static void startCashier(Context context, IapItem iapItem,
                                    ResultCallback resultCallback) {
        // A null callback returns before the class check. When the cashier class is missing, the
        // callback is never invoked.
        if (resultCallback == null) {
            return;
        }
        if (ReflectUtils.isClassPresent("com.iap.cashier.core.AlipayCashierClient")) {
            PaymentManager.getInstance().queryPaymentOptions(context, iapItem, resultCallback);
        }
    }

    public static void startCashierWithOrder(Context context, String paymentRequest, ObjectCallback objectCallback) {
        if (ReflectUtils.isClassPresent("com.iap.cashier.core.AlipayCashierClient")) {
            PaymentManager.getInstance().openPaymentSheet(context, paymentRequest, objectCallback);
        }
    }
}
