/*
 * Encodes a byte array as Base64 text, using the standard alphabet by default or any 64-entry
 * table passed as map, such as the URL-safe one. Full three-byte groups go through the local
 * encode helper, and a trailing one or two bytes are encoded by hand and padded with '='.
 */
package net.alvotec

private val STANDARD_MAP: ByteArray =
    ImmutableBytes.fromString("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/")
        .toByteArray()

private val URL_SAFE_MAP: ByteArray =
    ImmutableBytes.fromString("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_")
        .toByteArray()

fun ByteArray.encodeBase64(map: ByteArray = STANDARD_MAP): String {
    // Output length rounds the input up to whole three-byte groups, four characters each; for
    // example, 5 bytes give (5 + 2) / 3 * 4 = 8.
    val ol = (size + 2) / 3 * 4
    val out = ByteArray(ol)

    var ip = 0
    val il: Int = size
    val üç = 3
    // The loop stops at ol1, the end of the last full group; for 5 bytes that is 5 - 2 = 3,
    // leaving 2 bytes.
    val ol1 = il - il.rem(üç)

    // Encodes three input bytes into four output characters starting at index o.
    fun encode(i0: Int, i1: Int, i2: Int, o: Int) {
        // Masking with 0xff before shifting drops the sign extension from Byte.toInt().
        out[o] = map[i0 and 0xff ushr 2]
        out[o + 1] = map[i0 and 0x03 shl 4 or (i1 and 0xff ushr 4)]
        out[o + 2] = map[i1 and 0x0f shl 2 or (i2 and 0xff ushr 6)]
        out[o + 3] = map[i2 and 0x3f]
    }

    var op = 0
    while (ip < ol1) {
        encode(this[ip].toInt(), this[ip + 1].toInt(), this[ip + 2].toInt(), op)
        ip += üç
        op += 4
    }

    val i = il - ol1

    // A remainder of 0 writes nothing more, because ol already fits only the full groups.
    if (i != 1) {
        if (i == 2) {
            val i0 = this[ip].toInt()
            val i1 = this[ip + 1].toInt()
            out[op++] = map[i0 and 0xff ushr 2]
            out[op++] = map[i0 and 0x03 shl 4 or (i1 and 0xff ushr 4)]
            out[op++] = map[i1 and 0x0f shl 2]
            // Two leftover bytes yield three characters and one '='.
            out[op] = '='.code.toByte()
        }
    } else {
        // One leftover byte yields two characters and two '='.
        val i0 = this[ip].toInt()
        out[op++] = map[i0 and 0xff ushr 2]
        out[op++] = map[i0 and 0x03 shl 4]
        out[op++] = '='.code.toByte()
        out[op] = '='.code.toByte()
    }
    return out.toAscii
}
