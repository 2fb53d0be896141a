/*
 * Converts payment-method JSON into IapPaymentOption, PaymentConfig and CheckoutResponse objects,
 * and writes an IapPaymentOption back to JSON. toPaymentMethod passes a raw object to
 * parsePaymentConfig, which builds an intermediate PaymentConfig, then maps that config onto an
 * option using copyLogos and localized promo names. paymentMethodToJson and parsePaymentMethod use
 * the same key names, so each reads what the other writes. Every method is static and keeps no
 * state, and every key is read only when has() reports it.
 */
package payment.json;

import android.content.Context;
import android.text.TextUtils;

import iap.IapPaymentOption;

import app.cashier.LocaleUtils;

import app.payment.StringIds;

import com.renlavel.lottedutyfree.subweb.alipay.AliPaymentForm;

import model.CheckoutResponse;
import model.PaymentConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Declared abstract and holds only static helpers, so it is used without an instance.
 */
public abstract class PaymentJsonParser {

  /**
   * Returns null when either argument is null or when parsePaymentConfig rejects the object. Any
   * exception, including a JSONException from a mistyped key, is swallowed by the catch below. In
   * that case the caller receives the option with only the fields set before the throw, rather
   * than null.
   */
  public static IapPaymentOption toPaymentMethod(Context context, JSONObject jsonObject) {
    if (context == null || jsonObject == null) {
      return null;
    }
    IapPaymentOption paymentMethod = new IapPaymentOption();
    try {
      PaymentConfig paymentConfig = PaymentJsonParser.parsePaymentConfig(jsonObject);
      if (paymentConfig == null) {
        return null;
      }

      // A disabled method gets an empty promotions list and a reason text but no brand or promo
      // names. An enabled one gets brand, logos and localized promo names but no disable reason.
      if (!paymentConfig.enabled) {
        paymentMethod.paymentMethodType = paymentConfig.paymentMethodType;
        paymentMethod.enabled = paymentConfig.enabled;
        paymentMethod.promotions = new ArrayList<IapPaymentOption.PaymentOptionDetail>();
        // Falls back to the default disable reason text when none is given
        paymentMethod.disableReason =
            TextUtils.isEmpty(paymentConfig.disableReason)
                ? context.getResources().getString(StringIds.defaultDisableReason)
                : paymentConfig.disableReason;
      } else {
        paymentMethod.paymentMethodType = paymentConfig.paymentMethodType;
        paymentMethod.brandName = paymentConfig.brandName;
        // copyLogos turns a null logo list into an empty one, so promotions is never null on this
        // path.
        paymentMethod.promotions = copyLogos(paymentConfig.logos);
        paymentMethod.promoNames = LocaleUtils.localizeTexts(paymentConfig.promoNames);
        paymentMethod.enabled = paymentConfig.enabled;
      }
    } catch (Exception ignored) {
    }
    return paymentMethod;
  }

  /**
   * Reads back the string produced by paymentMethodToJson. Returns null for an empty string and
   * for any JSONException, such as malformed text or a key of the wrong type. A missing key leaves
   * that field unset, and promotions is assigned only when logos is present.
   */
  public static IapPaymentOption parsePaymentMethod(String json) {

    if (TextUtils.isEmpty(json)) {
      return null;
    }

    IapPaymentOption paymentMethodDetail = new IapPaymentOption();
    try {
      JSONObject srcJsonObj = new JSONObject(json);
      List<IapPaymentOption.PaymentOptionDetail> promotions;
      if (srcJsonObj.has("enabled")) {
        paymentMethodDetail.enabled = srcJsonObj.getBoolean("enabled");
      }

      if (srcJsonObj.has("brandName")) {
        paymentMethodDetail.brandName = srcJsonObj.getString("brandName");
      }

      if (srcJsonObj.has("disableReason")) {
        paymentMethodDetail.disableReason = srcJsonObj.getString("disableReason");
      }

      if (srcJsonObj.has("paymentMethodType")) {
        paymentMethodDetail.paymentMethodType = srcJsonObj.getString("paymentMethodType");
      }

      if (srcJsonObj.has("logos")) {
        promotions = new ArrayList<>();
        JSONArray logos = srcJsonObj.getJSONArray("logos");
        // Each logo maps logoName to first, logoUrl to second, logoPattern to third, logoWidth to
        // fourth and logoHeight to fifth. copyLogos and paymentMethodToJson use the same slots, so
        // changing one mapping means changing all three. A non-object element makes getJSONObject
        // throw, and the whole parse returns null.
        for (int i = 0; i < logos.length(); i++) {
          JSONObject logo;
          IapPaymentOption.PaymentOptionDetail paymentOptionDetail =
              new IapPaymentOption.PaymentOptionDetail();
          logo = logos.getJSONObject(i);
          if (logo.has("logoUrl")) {
            paymentOptionDetail.second = logo.getString("logoUrl");
          }
          if (logo.has("logoName")) {
            paymentOptionDetail.first = logo.getString("logoName");
          }
          if (logo.has("logoPattern")) {
            paymentOptionDetail.third = logo.getString("logoPattern");
          }

          if (logo.has("logoWidth")) {
            paymentOptionDetail.fourth = logo.getString("logoWidth");
          }

          if (logo.has("logoHeight")) {
            paymentOptionDetail.fifth = logo.getString("logoHeight");
          }
          promotions.add(paymentOptionDetail);
        }
        paymentMethodDetail.promotions = promotions;
      }

    } catch (JSONException e) {

      paymentMethodDetail = null;
    }

    return paymentMethodDetail;
  }

  /**
   * Serializes an option with the keys parsePaymentMethod reads. promoNames is not written, so it
   * is lost on a round trip. A null option or a JSONException gives an empty string, which
   * parsePaymentMethod turns back into null.
   */
  public static String paymentMethodToJson(IapPaymentOption paymentMethodDetail) {

    if (paymentMethodDetail == null) {
      return "";
    }

    JSONObject object = new JSONObject();

    try {
      // org.json's put removes the key when the value is null, so unset string fields are omitted
      // and the reader's has() checks skip them.
      object.put("enabled", paymentMethodDetail.enabled);
      object.put("brandName", paymentMethodDetail.brandName);
      object.put("disableReason", paymentMethodDetail.disableReason);
      object.put("paymentMethodType", paymentMethodDetail.paymentMethodType);

      List<IapPaymentOption.PaymentOptionDetail> promotions = paymentMethodDetail.promotions;
      // A null promotions list writes no logos key, while an empty list writes an empty array.
      // Read back, the first leaves promotions unset and the second gives an empty list.
      if (promotions != null) {
        JSONArray logos = new JSONArray();
        for (IapPaymentOption.PaymentOptionDetail logo : promotions) {
          JSONObject logosObject = new JSONObject();
          logosObject.put("logoUrl", logo.second);
          logosObject.put("logoName", logo.first);
          logosObject.put("logoPattern", logo.third);
          logosObject.put("logoWidth", logo.fourth);
          logosObject.put("logoHeight", logo.fifth);
          logos.put(logosObject);
        }
        object.put("logos", logos);
      }

    } catch (JSONException e) {
      return "";
    }
    return object.toString();
  }

  /**
   * Uses the same slot mapping as parsePaymentMethod. A null list yields an empty list and null
   * entries are skipped, so three items with one null give a list of two.
   */
  public static List<IapPaymentOption.PaymentOptionDetail> copyLogos(
      List<PaymentConfig.PaymentConfigLogo> configLogoList) {

    if (configLogoList == null) {
      return new ArrayList<>();
    }
    List<IapPaymentOption.PaymentOptionDetail> promotions = new ArrayList<>();
    for (PaymentConfig.PaymentConfigLogo configLogoItem : configLogoList) {
      if (configLogoItem == null) {
        continue;
      }

      IapPaymentOption.PaymentOptionDetail paymentOptionDetail =
          new IapPaymentOption.PaymentOptionDetail();

      paymentOptionDetail.first = configLogoItem.logoName;
      paymentOptionDetail.second = configLogoItem.logoUrl;
      paymentOptionDetail.third = configLogoItem.logoPattern;
      paymentOptionDetail.fourth = configLogoItem.logoWidth;
      paymentOptionDetail.fifth = configLogoItem.logoHeight;

      promotions.add(paymentOptionDetail);
    }
    return promotions;
  }

  /**
   * Keeps the array's strings in order and drops empty ones: ["a", "", "b"] gives [a, b]. A null
   * array gives an empty list, and a JSONException from getString propagates to the caller.
   */
  public static List<String> parseStringList(JSONArray array) throws JSONException {
    List<String> stringList = new ArrayList<>();
    if (array == null) {
      return stringList;
    }
    for (int i = 0; i < array.length(); i++) {
      String item = array.getString(i);
      if (!TextUtils.isEmpty(item)) {
        stringList.add(item);
      }
    }
    return stringList;
  }

  /**
   * When the fields are wrapped under jsonUrl, parsing continues inside that nested object, so
   * {"jsonUrl": {"enabled": true}} and {"enabled": true} give the same config. Mistyped values
   * throw JSONException to the caller, which toPaymentMethod catches.
   */
  public static PaymentConfig parsePaymentConfig(JSONObject contentBody) throws JSONException {
    if (contentBody == null) {
      return null;
    }
    if (contentBody.has("jsonUrl")) {
      contentBody = contentBody.getJSONObject("jsonUrl");
    }

    PaymentConfig paymentMethod = new PaymentConfig();
    JSONArray searchKeywordArray;
    if (contentBody.has("promoNames")) {
      searchKeywordArray = contentBody.getJSONArray("promoNames");
      paymentMethod.promoNames = parseStringList(searchKeywordArray);
    }

    if (contentBody.has("enabled")) {
      paymentMethod.enabled = contentBody.getBoolean("enabled");
    }

    if (contentBody.has("brandName")) {
      paymentMethod.brandName = contentBody.getString("brandName");
    }

    if (contentBody.has("disableReason")) {
      paymentMethod.disableReason = contentBody.getString("disableReason");
    }

    if (contentBody.has("paymentMethodType")) {
      paymentMethod.paymentMethodType = contentBody.getString("paymentMethodType");
    }

    if (contentBody.has("logos")) {
      JSONArray logos = contentBody.getJSONArray("logos");
      List<PaymentConfig.PaymentConfigLogo> logoList = new ArrayList<>();

      for (int i = 0; i < logos.length(); i++) {
        JSONObject logo = logos.getJSONObject(i);

        if (logo != null) {
          PaymentConfig.PaymentConfigLogo logoItem = new PaymentConfig.PaymentConfigLogo();

          if (logo.has("logoName")) {
            logoItem.logoName = logo.getString("logoName");
          }
          if (logo.has("logoUrl")) {
            logoItem.logoUrl = logo.getString("logoUrl");
          }

          if (logo.has("logoPattern")) {
            logoItem.logoPattern = logo.getString("logoPattern");
          }

          if (logo.has("logoWidth")) {
            logoItem.logoWidth = logo.getString("logoWidth");
          }

          if (logo.has("logoHeight")) {
            logoItem.logoHeight = logo.getString("logoHeight");
          }

          logoList.add(logoItem);
        }
      }
      // Logos keep their array order. Without a logos key this field is never assigned here.
      paymentMethod.logos = logoList;
    }
    // A config that reports an error is discarded
    return !paymentMethod.hasError() ? paymentMethod : null;
  }

  /**
   * Returns null for an empty string. Malformed text or a mistyped key throws JSONException, since
   * nothing in this method catches it.
   */
  public static CheckoutResponse parseCheckoutResponse(String content) throws JSONException {
    if (TextUtils.isEmpty(content)) {
      return null;
    }
    CheckoutResponse checkoutResponse = new CheckoutResponse();
    JSONObject contentBody = new JSONObject(content);

    if (contentBody.has("codeValue")) {
      checkoutResponse.setCodeValue(contentBody.getString("codeValue"));
    }

    if (contentBody.has("displayPaymentAmount")) {
      checkoutResponse.setDisplayPaymentAmount(contentBody.getString("displayPaymentAmount"));
    }

    if (contentBody.has("displayPaymentCurrency")) {
      checkoutResponse.setDisplayPaymentCurrency(contentBody.getString("displayPaymentCurrency"));
    }

    if (contentBody.has("reasonTemplate")) {
      JSONObject reasonTemplate = contentBody.getJSONObject("reasonTemplate");
      Iterator<String> keys = reasonTemplate.keys();
      HashMap<String, String> map = new HashMap<>();
      // Entries with an empty key or value are skipped, so {"a": "x", "b": ""} yields a map
      // holding only a.
      while (keys.hasNext()) {
        String key = keys.next();
        if (TextUtils.isEmpty(key)) {
          continue;
        }
        String value = reasonTemplate.getString(key);
        if (TextUtils.isEmpty(value)) {
          continue;
        }
        map.put(key, value);
      }
      checkoutResponse.setReasonTemplate(map);
    }
    if (contentBody.has("wallets")) {
      JSONArray walletArray = contentBody.getJSONArray("wallets");
      // When wallets is present the list is always set, possibly empty. When wallets is absent,
      // setWallets is never called.
      List<CheckoutResponse.PaymentOption> walletList = new ArrayList<>();
      if (walletArray != null) {
        for (int i = 0; i < walletArray.length(); i++) {
          JSONObject wallet = walletArray.getJSONObject(i);
          if (wallet != null) {
            CheckoutResponse.PaymentOption paymentOption = new CheckoutResponse.PaymentOption();
            JSONArray searchKeywordArray;
            if (wallet.has("enabled")) {
              paymentOption.setEnabled(wallet.getBoolean("enabled"));
            }

            if (wallet.has("walletBrandName")) {
              paymentOption.setWalletBrandName(wallet.getString("walletBrandName"));
            }

            if (wallet.has("disableReason")) {
              paymentOption.setDisableReason(wallet.optString("disableReason"));
            }

            // searchKeywordArray is reused for promoNames below, and both arrays go through
            // parseStringList, which drops empty strings.
            if (wallet.has("searchKeywords")) {
              searchKeywordArray = wallet.getJSONArray("searchKeywords");
              paymentOption.setSearchKeywords(parseStringList(searchKeywordArray));
            }

            if (wallet.has("promoNames")) {
              searchKeywordArray = wallet.getJSONArray("promoNames");
              paymentOption.setPromoNames(parseStringList(searchKeywordArray));
            }

            if (wallet.has("walletName")) {
              paymentOption.setWalletName(wallet.getString("walletName"));
            }

            // Only logoUrl and logoName are read here, not the pattern or size keys that
            // payment-method logos carry.
            if (wallet.has("walletLogo")) {
              AliPaymentForm.WalletLogo logo = new AliPaymentForm.WalletLogo();
              JSONObject walletLogo = wallet.getJSONObject("walletLogo");
              if (walletLogo.has("logoUrl")) {
                logo.setLogoUrl(walletLogo.getString("logoUrl"));
              }
              if (walletLogo.has("logoName")) {
                logo.setLogoName(walletLogo.getString("logoName"));
              }
              paymentOption.setWalletLogo(logo);
            }

            // Only wallets that carry redirection info are added to the list
            if (wallet.has("redirectionInfo")) {
              // With three wallets of which one lacks redirectionInfo, the list holds the other
              // two in array order. Every field is parsed before this check, so a mistyped field
              // in a wallet that is dropped still throws.
              AliPaymentForm.RedirectionInfo redirectionInfo =
                  new AliPaymentForm.RedirectionInfo();
              JSONObject redirectionInfoObj = wallet.getJSONObject("redirectionInfo");
              if (redirectionInfoObj.has("appIdentifier")) {
                redirectionInfo.setAppIdentifier(redirectionInfoObj.getString("appIdentifier"));
              }
              if (redirectionInfoObj.has("schemeUrl")) {
                redirectionInfo.setSchemeUrl(redirectionInfoObj.getString("schemeUrl"));
              }
              if (redirectionInfoObj.has("applinkUrl")) {
                redirectionInfo.setApplinkUrl(redirectionInfoObj.getString("applinkUrl"));
              }
              if (redirectionInfoObj.has("normalUrl")) {
                redirectionInfo.setNormalUrl(redirectionInfoObj.getString("normalUrl"));
              }
              paymentOption.setRedirectionInfo(redirectionInfo);
              walletList.add(paymentOption);
            }
          }
        }
      }
      checkoutResponse.setWallets(walletList);
    }
    return checkoutResponse;
  }
}
