/*
 * Gson model of a payment response. It holds a success flag and message, and ResData nests
 * PaymentData, whose wallets list holds Wallet entries with logo and redirection details.
 * @SerializedName maps each property to its JSON key. @Expose only matters when Gson is built with
 * excludeFieldsWithoutExposeAnnotation. Every class has a no-argument constructor, so keys missing
 * from the JSON keep their defaults: "" for strings and null for nested objects.
 */
package com.renlavel.lottedutyfree.subweb.alipay

import java.util.ArrayList

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AliPaymentForm {
    @JvmField
    @Expose
    @SerializedName("resData")
    var resData: ResData? = null
    @JvmField
    @Expose
    @SerializedName("successYn")
    var successYn: String = ""
    @JvmField
    @Expose
    @SerializedName("resmsg")
    var resmsg: String = ""

    class ResData {
        @Expose
        @SerializedName("paymentData")
        var paymentData: PaymentData? = null
        @Expose
        @SerializedName("accquirerId")
        var accquirerId: String = ""
        @Expose
        @SerializedName("merchantId")
        var merchantId: String = ""
    }

    class PaymentData {
        @Expose
        @SerializedName("wallets")
        var wallets: ArrayList<Wallet>? = null
        @Expose
        @SerializedName("displayPaymentCurrency")
        var displayPaymentCurrency: String = ""
        @Expose
        @SerializedName("displayPaymentAmount")
        var displayPaymentAmount: String = ""
        @Expose
        @SerializedName("codeValue")
        var codeValue: String = ""
    }

    class Wallet {
        @Expose
        @SerializedName("enabled")
        var enabled: Boolean? = null
        @Expose
        @SerializedName("redirectionInfo")
        var redirectionInfo: RedirectionInfo? = null
        @Expose
        @SerializedName("walletLogo")
        var walletLogo: WalletLogo? = null
        @Expose
        @SerializedName("walletName")
        var walletName: String = ""
        @Expose
        @SerializedName("walletBrandName")
        var walletBrandName: String = ""
    }

    class WalletLogo {
        @Expose
        @SerializedName("logoName")
        var logoName: String = ""
        @Expose
        @SerializedName("logoUrl")
        var logoUrl: String = ""
    }

    class RedirectionInfo {
        @Expose
        @SerializedName("applinkUrl")
        var applinkUrl: String = ""
        @Expose
        @SerializedName("normalUrl")
        var normalUrl: String = ""
        @Expose
        @SerializedName("schemeUrl")
        var schemeUrl: String = ""
        @Expose
        @SerializedName("appIdentifier")
        var appIdentifier: String = ""
    }
}
