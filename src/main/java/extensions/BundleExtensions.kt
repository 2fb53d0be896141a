package extensions

import android.os.Bundle

/**
 * The bundle's entries as a map (key to value), in the bundle's key order; the form the
 * event loggers take their parameters in.
 */
@Suppress("DEPRECATION")
fun Bundle.toMap(): Map<String, Any?> = keySet().associateWith { get(it) }
