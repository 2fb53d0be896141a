/*
 * Wraps Gson in two ways: a companion parser that logs either the parsed result or the exception
 * through ErrorLogger, and a chainable builder whose two fields are serialized to JSON.
 */
package data.json

import com.google.gson.Gson
import com.renlavel.lottedutyfree.util.ErrorLogger

open abstract class JsonModel {

    companion object JsonParser {

        // The parsed object is only handed on; this method always returns null.
        fun parseJson(jsonStr: String): JsonModel? {
            val gson = Gson()
            return try {
                ErrorLogger.log("JsonModel", gson.fromJson(jsonStr, JsonModel::class.java).toString())
                null
            } catch (e: Exception) {
                ErrorLogger.log("JsonModel", e.toString())
                null
            }
        }
    }

    class Builder {
        private var keyName: String? = null
        private var valueText: String? = null

        fun setKeyName(value: String?): Builder = this.apply {
            keyName = value
        }

        fun setValueText(value: String?): Builder = this.apply {
            valueText = value
        }

        /**
         * Gson serializes the builder's own fields and leaves out null ones by default, so
         * setKeyName("id").toJson() yields {"keyName":"id"}.
         */
        fun toJson(): String {
            return Gson().toJson(this)
        }

    }

}
