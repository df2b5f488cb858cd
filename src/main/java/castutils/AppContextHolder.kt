package castutils

import android.content.Context
import java.lang.ref.WeakReference

/** The application context that the cast views read; VideoContentFragment sets it. */
object AppContextHolder {
    var contextRef: WeakReference<Context>? = null
}
