/*
 * Turns a Bundle whose "items" entry holds per-item Bundles into one AppsFlyer JSON payload shaped
 * by a DTO class. toJsonStringForDto collects the DTO's accepted keys by reflection. It converts
 * each item with getBundleJson, which renames keys via convertAfName and keeps only accepted ones,
 * and then pivots the items into one array per key. addInfo adds currency and quick-pay defaults
 * for two known DTO names. A null bundle, no items, or only skipped items yields an empty
 * JSONObject.
 */
package com.renlavel.lottedutyfree.external.appsflyer

import android.os.Bundle
import android.util.SparseArray
import com.renlavel.lottedutyfree.common.util.LogUtils
import org.json.JSONArray
import org.json.JSONObject

object AppsFlyerBundleMaker {

    /**
     * 번들 항목을 DTO 키 기준의 JSON으로 변환
     */
    private fun getBundleJson(bundle: Bundle?, paramKeys: LinkedHashSet<String>): JSONObject{
        val bundleJson = JSONObject()
        // An item whose item_category5 is the string "0" returns an empty object, which the caller
        // drops.
        if(null != bundle && bundle.containsKey("item_category5") && "0" == bundle["item_category5"]){
            LogUtils.verbose("AppsFlyerBundleMaker", "패키지 상품 대표상픔 제외")
            return bundleJson
        }

        // af_price is preferred over price. When price and quantity are both Numbers, af_price is
        // written as unit price times quantity truncated to Int, so 12.5 and 3 give 37.5. A String
        // price is copied unchanged.
        val price = bundle?.get("af_price")
            ?: bundle?.get("price")
        val quantity = bundle?.get("quantity")
        val total_price = if (price != null && quantity != null && price is Number && quantity is Number) {
            price.toDouble() * quantity.toInt()
        } else
            null

        bundle?.also {
            LogUtils.debug("AppsFlyerBundleMaker", "번들 데이터 : ${it}")
            for (key in it.keySet()) {
                val afName = convertAfName(key)
                // Only the renamed key is checked, so item_category is kept only if the DTO
                // accepts af_content_type.
                if (afName in paramKeys) {
                    if (afName == "af_price" && total_price != null) {
                        bundleJson.put(afName, total_price)
                    } else {
                        bundleJson.put(afName, valueToJson(it.get(key)))
                    }
                }
            }

        }
        return bundleJson
    }

    private fun getItemBundles(bundle: Bundle, key: String = "items"): List<Bundle> {
        try {
            val items = bundle.getParcelableListCompat<Bundle>(key)
            if (items.isNotEmpty()) return items
        } catch (e: Exception) {
            LogUtils.printError(e.message)
        }
        // 실패하거나 비어 있으면 ArrayList 안의 Bundle만 다시 추출
        return (bundle.get(key) as? ArrayList<*>)?.filterIsInstance<Bundle>() ?: emptyList()
    }

    /**
     * Converts Bundle values to JSON types recursively. Bundles and Maps become objects,
     * SparseArrays become arrays of key/value objects, and Iterables and Java arrays become
     * arrays. Null becomes JSONObject.NULL so the key is still written.
     */
    private fun valueToJson(value: Any?): Any? {
        return when (value) {
            null -> JSONObject.NULL
            is Bundle -> {
                JSONObject().apply { value.keySet().forEach { k -> put(k, valueToJson(value[k])) } }
            }
            is SparseArray<*> -> {
                val arr = JSONArray()
                for (i in 0 until value.size()) {
                    arr.put(
                        JSONObject()
                            .put("key", value.keyAt(i))
                            .put("value", valueToJson(value.valueAt(i)))
                    )
                }
                arr
            }
            is Map<*, *> -> {
                JSONObject().apply {
                    value.forEach { (k, v) -> put(k.toString(), valueToJson(v)) }
                }
            }
            is Iterable<*> -> JSONArray().apply { value.forEach { put(valueToJson(it)) } }
            else -> {
                if (value.javaClass.isArray) {
                    val len = java.lang.reflect.Array.getLength(value)
                    JSONArray().apply {
                        for (i in 0 until len) {
                            put(valueToJson(java.lang.reflect.Array.get(value, i)))
                        }
                    }
                } else {
                    // 기본 원시/문자열, Parcelable 등은 JSONObject.wrap에 위임
                    val wrapped = JSONObject.wrap(value)
                    // 실패 시 최소한 문자열로라도 변환
                    wrapped ?: value.toString()
                }
            }
        }
    }

    /**
     * item_category -> af_content_type
     * item_category5 -> af_content_id
     * price -> af_price
     * quantity -> af_quantity
     */
    private fun convertAfName(value: String): String {
        return when (value) {
            "item_category" -> "af_content_type"
            "item_category5" -> "af_content_id"
            "price" -> "af_price"
            "quantity" -> "af_quantity"
            "item_name" -> "af_content"
            else -> value
        }
    }

    /**
     * Collects the DTO's declared field names plus any non-blank Gson SerializedName or Moshi Json
     * name, so a value is accepted under either spelling. Annotations are matched by qualified
     * name and read reflectively, so neither library is referenced at compile time.
     */
    private fun extractDtoKeys(clazz: Class<*>): LinkedHashSet<String> {
        val keys = linkedSetOf<String>()
        val fields = clazz.declaredFields
            .asSequence()
            .filterNot { it.isSynthetic || it.name.contains("$") }
            .toList()

        for (f in fields) {
            keys += f.name
            for (ann in f.annotations) {
                val annType = ann.annotationClass
                val qname = annType.qualifiedName ?: annType.java.name

                when {
                    qname == "com.google.gson.annotations.SerializedName" ->
                        runCatching { annType.java.getMethod("value").invoke(ann) as? String }.getOrNull()
                            ?.takeIf { it.isNotBlank() }?.let { keys += it }

                    qname == "com.squareup.moshi.Json" ->
                        runCatching { annType.java.getMethod("name").invoke(ann) as? String }.getOrNull()
                            ?.takeIf { it.isNotBlank() }?.let { keys += it }
                }

            }
        }
        LogUtils.verbose("AppsFlyerBundleMaker", "DTO 정의 파라미터 정보 : $keys")
        return keys
    }

    fun toJsonStringForDto(bundle: Bundle?, dtoClass: Class<*>): JSONObject {
        var jsonObject = JSONObject()
        if (null == bundle)
            return jsonObject

        val neededKey = extractDtoKeys(dtoClass)
        val bundleItems = getItemBundles(bundle)

        LogUtils.verbose("AppsFlyerBundleMaker", "원본 bundle 데이터 : $bundle")
        LogUtils.verbose("AppsFlyerBundleMaker", "번들 데이터(bundleItems) : $bundleItems")

        if (bundleItems.isNotEmpty()) {
            val jsonArray = JSONArray()
            for (bundleItem in bundleItems) {
                val bundleJson = getBundleJson(bundleItem, neededKey)
                if(bundleJson.length() != 0)
                    jsonArray.put(bundleJson)
            }
            // Reached when every item produced an empty object, for example when all had
            // item_category5 "0".
            if (jsonArray.length() == 0) {
                LogUtils.debug("AppsFlyerBundleMaker", "번들 데이터 없음, AppsFlyer 미전송됨")
                return jsonObject
            }

            val result = JSONObject()
            // Pivots the per-item objects into one array per accepted key, in item order. Every
            // key gets an array even if no item had it, with null for each item lacking the key.
            // For example, two items priced 10 and 20 give af_price [10, 20].
            neededKey.forEach { key ->
                val array = JSONArray().also { out ->
                    for (i in 0 until jsonArray.length()) {
                        out.put((jsonArray.get(i) as JSONObject).opt(key))
                    }
                }
                result.put(key, array)
            }

            // Currency and quick pay are read from the outer bundle, not from the items, and
            // default to USD and N.
            val currency = bundle.getString("currency") ?: "USD"  // 기본값 USD
            val quickPay = bundle.getString(AppsFlyerEventNames.AF_QUICK_PAY.eventName) ?: "N"  // 기본값 "N"

            jsonObject = addInfo(result, dtoClass, currency, quickPay)
        }

        LogUtils.error("AppsFlyerBundleMaker", "결과 json : $jsonObject")
        return jsonObject
    }



    /**
     * Only ActionAddToCart and ActionInitiatedCheckout get extras. An existing key, such as a DTO
     * field already filled by the pivot, is never overwritten, and other DTO names pass through
     * unchanged.
     */
    private fun addInfo(json: JSONObject, dtoClass: Class<*>, currency: String, quickPay: String): JSONObject {
        when(dtoClass.simpleName){
            "ActionAddToCart" -> {
                if (!json.has("af_currency")) {
                    json.put("af_currency", currency)
                }
            }

            "ActionInitiatedCheckout" -> {
                if (!json.has("af_currency")) {
                    json.put("af_currency", currency)
                }
                if (!json.has("af_quickpay")) {
                    json.put("af_quickpay", quickPay)
                }
            }
        }
        LogUtils.info("AppsFlyerBundleMaker", "json 변환 데이터 : $json")
        return json
    }
}
