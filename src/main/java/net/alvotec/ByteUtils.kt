package net.alvotec

import hex.HexDigits

/**
 * Both ranges must lie inside their arrays or indexing throws; a byteCount of zero returns true.
 */
fun rangeEquals(
  a: ByteArray,
  aOffset: Int,
  b: ByteArray,
  bOffset: Int,
  byteCount: Int
): Boolean {
  for (i in 0 until byteCount) {
    if (a[i + aOffset].toInt() != b[i + bOffset].toInt()) return false
  }
  return true
}

internal fun checkOffsetAndCount(size: kotlin.Long, offset: kotlin.Long, byteCount: kotlin.Long) {
  // Infix or binds tighter than <, so (offset or byteCount) is negative exactly when either value
  // is negative.
  if (offset or byteCount < 0 || offset > size || size - offset < byteCount) {
    throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
  }
}

/** Reverses the order of bytes in the int: `00 11 22 33` becomes `33 22 11 00`. */
internal fun reverseBytes(i: Int): Int {
  return (0x000000FF and (i ushr 24)
      or (i shl 24)
      or (i and 0x0000FF00 shl 8)
      or (i and 0x00FF0000 ushr 8))
}

/** Reverses the order of bytes in the short: `00 11` becomes `11 00`. */
internal fun reverseBytes(s: Short): Short {

  // Masking keeps the sign bit of a negative short from spreading into the high bytes.
  val i = s.toInt() and 0xFFFF
  return (i and 0x00FF shl 8
      or (i and 0xFF00 ushr 8)).toShort()
}

/** Returns this [Byte] as two hex digits, such as `ff`. */
fun Byte.toHexString(): String {
  val debugCha = charArrayOf(
    HexDigits.digits()[this.toInt() shr 4 and 0xf],
    HexDigits.digits()[this.toInt() and 0xf]
  )
  return String(debugCha)
}

/** Returns this [Int] as hex digits without leading zeros, such as `abcdef01`. */
fun Int.toHexString(): String {
  // Zero needs its own case: with no non-zero digit, indexOfFirst returns -1.
  if (this == 0) return "0"

  val debugCha = charArrayOf(
    HexDigits.digits()[this shr 28 and 0xf],
    HexDigits.digits()[this shr 24 and 0xf],
    HexDigits.digits()[this shr 20 and 0xf],
    HexDigits.digits()[this shr 16 and 0xf],
    HexDigits.digits()[this shr 12 and 0xf],
    HexDigits.digits()[this shr 8 and 0xf],
    HexDigits.digits()[this shr 4 and 0xf],
    HexDigits.digits()[this and 0xf]
  )
  val offset = debugCha.indexOfFirst { c -> c != '0' }
  val count = debugCha.size - offset
  return String(debugCha, offset, count)
}
