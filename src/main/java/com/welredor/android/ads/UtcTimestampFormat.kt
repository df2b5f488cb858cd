package com.welredor.android.ads

import java.text.SimpleDateFormat

/** One timestamp formatter per thread: SimpleDateFormat is not thread-safe. */
internal object UtcTimestampFormat {
    val dateFormat = ThreadLocal<SimpleDateFormat>()
}
