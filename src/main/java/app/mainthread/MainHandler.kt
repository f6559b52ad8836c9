package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.asCoroutineDispatcher

/**
 * Creates handlers for a looper, asynchronous ones where the platform allows it.
 * */
internal object MainHandler {
    /**
     * Builds a [HandlerContext] on an asynchronous handler of the main looper; a failure is ignored.
     */
    init { runCatching { createHandler(Looper.getMainLooper(), true).asCoroutineDispatcher(null) }.getOrNull() }

    @Volatile
    private var choreographer: Choreographer? = null

    fun createHandler(looper: Looper, async: Boolean): Handler {
        if (async) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // From API 28 createAsync is called by reflection; any reflection failure here
                // reaches the caller, and the init block swallows it.
                return Handler::class.java.getDeclaredMethod(
                    "createAsync",
                    Looper::class.java
                ).invoke(null, looper) as Handler
            }
            try {
                // Older releases reach the async flag through a constructor; only
                // NoSuchMethodException is caught, so other reflection errors propagate.
                return Handler::class.java.getDeclaredConstructor(
                    Looper::class.java, Handler.Callback::class.java, Boolean::class.java
                ).newInstance(looper, null, true)
            } catch (ignored: NoSuchMethodException) {
                // without the async constructor, fall back to a synchronous handler
            }
        }
        return Handler(looper)
    }
}
