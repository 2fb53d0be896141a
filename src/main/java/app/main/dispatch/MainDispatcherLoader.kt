package app.main.dispatch

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

@Volatile
private var choreographer: Choreographer? = null

/**
 * Null if building the main-looper handler throws, so callers must handle a missing dispatcher.
 */
@JvmField
val mainDispatcher: HandlerDispatcher? = runCatching {
    HandlerContext(createHandler(Looper.getMainLooper(), true))
}.getOrNull()

/**
 * Messages on an async handler are not held back by synchronization barriers in the looper queue.
 */
fun createHandler(looper: Looper, async: Boolean): Handler {
    if (async) {
        if (Build.VERSION.SDK_INT >= 28) {
            // On API 28+, use the Handler.createAsync factory method
            val factory = Handler::class.java.getDeclaredMethod(
                "createAsync",
                Looper::class.java
            )
            return factory.invoke(null, looper) as Handler
        }
        // Only a missing constructor falls back to a plain Handler. Other reflection errors
        // propagate.
        try {
            // Below API 28, an async handler is made through the hidden constructor.
            val ctor = Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            )
            return ctor.newInstance(looper, null, true)
        } catch (ignored: NoSuchMethodException) {
        }
    }

    // Either the hidden constructor is missing or a synchronous handler was requested.
    return Handler(looper)
}
