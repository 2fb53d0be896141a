/*
 * Parses query strings into maps where each key can hold several values, and makes SHA-256 hex
 * digests.
 */
package com.renlavel.lottedutyfree.common.util

import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.security.MessageDigest

object UrlUtils {

    fun getFirstParam(name: String, params: Map<String, MutableList<String>>): String? =
        params[name]?.firstOrNull()

    /**
     * Accepts a bare query or a full URL, which may be quoted or have escaped slashes. For
     * example, "\"a?x=1&x=%20b&y\"" gives x to ["1", " b"] and y to [""].
     */
    fun parseQuery(raw: String): Map<String, MutableList<String>> {
        var s = raw.trim()
        s = s.trim('"')
        s = s.replace("\\/", "/")
        val qIdx = s.indexOf('?')
        if (qIdx >= 0) s = s.substring(qIdx + 1)

        val map = mutableMapOf<String, MutableList<String>>()
        s.split('&')
            .asSequence()
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .forEach { pair ->
                val idx = pair.indexOf('=')
                val rawKey = if (idx >= 0) pair.substring(0, idx) else pair
                val rawVal = if (idx >= 0) pair.substring(idx + 1) else ""

                val k = rawKey.trim()
                val vCleaned = rawVal.trim()
                val v = try {
                    // URLDecoder also turns '+' into a space.
                    URLDecoder.decode(vCleaned, StandardCharsets.UTF_8.name())
                } catch (e: Exception) {
                    // A malformed percent escape keeps the value undecoded.
                    vCleaned.trim()
                }

                map.getOrPut(k) { mutableListOf() }.add(v)
            }
        return map
    }

    fun sha256(input: String): String {
        try {
            val md = MessageDigest.getInstance("SHA-256")
            val digest = md.digest(input.toByteArray(StandardCharsets.UTF_8))
            val sb = StringBuilder(digest.size * 2)
            // Each byte becomes two lowercase hex digits, so the result is always 64 characters.
            for (b in digest) sb.append("%02x".format(b))
            return sb.toString()
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

    // 해시 실패 시 입력값을 그대로 반환
    fun sha256OrNull(input: String?): String? {
        if (input != null) {
            try {
                return sha256(input)
            } catch (e: Exception) {
            }
        }
        // A null input returns null.
        return input
    }
}
