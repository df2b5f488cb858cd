/*
 * Models one stored error report with hand-written value semantics. equals compares all thirteen
 * properties, hashCode folds the same thirteen, and toString prints them. The class is not a data
 * class, so these overrides are what let two reports with equal fields act as the same key in sets
 * and maps. Any new property has to be added to all three methods, or equality and hashing drift
 * apart.
 */
package app.welredor.errors

import com.welredor.android.context.Platform
import com.welredor.android.internal.errorreporting.db.model.HostApp
import java.util.Date

class ErrorEntity(
    val errorId: Long,
    val platform: Platform,
    val sdkVersion: String,
    val qlRuntimeVersion: String?,
    val welredorJavascriptVersion: String?,
    val timeStamp: Date,
    val userId: String?,
    val errorMessage: String?,
    val stackTrace: String?,
    val additionDetails: String?,
    val hostApp: HostApp?,
    val device: String?,
    val published: Boolean
) {
    /**
     * Identity short-circuits first, and any other type, including null, is unequal. Each field is
     * then compared with ==, which treats two nulls as equal and otherwise delegates to equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorEntity) return false

        if (errorId != other.errorId) return false
        if (platform != other.platform) return false
        if (sdkVersion != other.sdkVersion) return false
        if (qlRuntimeVersion != other.qlRuntimeVersion) return false
        if (welredorJavascriptVersion != other.welredorJavascriptVersion) return false
        // Date equality compares the millisecond instant, so two distinct Date objects for the
        // same moment match.
        if (timeStamp != other.timeStamp) return false
        if (userId != other.userId) return false
        if (errorMessage != other.errorMessage) return false
        if (stackTrace != other.stackTrace) return false
        if (additionDetails != other.additionDetails) return false
        if (hostApp != other.hostApp) return false
        if (device != other.device) return false
        if (published != other.published) return false

        return true
    }

    /**
     * Uses the same fields as equals with a 31 multiplier. Each null nullable field contributes 0,
     * so reports that are equal always produce the same hash.
     */
    override fun hashCode(): Int {
        var result = errorId.hashCode()
        result = 31 * result + platform.hashCode()
        result = 31 * result + sdkVersion.hashCode()
        result = 31 * result + (qlRuntimeVersion?.hashCode() ?: 0)
        result = 31 * result + (welredorJavascriptVersion?.hashCode() ?: 0)
        result = 31 * result + timeStamp.hashCode()
        result = 31 * result + (userId?.hashCode() ?: 0)
        result = 31 * result + (errorMessage?.hashCode() ?: 0)
        result = 31 * result + (stackTrace?.hashCode() ?: 0)
        result = 31 * result + (additionDetails?.hashCode() ?: 0)
        result = 31 * result + (hostApp?.hashCode() ?: 0)
        result = 31 * result + (device?.hashCode() ?: 0)
        // Adds 1 or 0 directly for the flag, which still agrees with equals.
        result = 31 * result + (if (published) 1 else 0)
        return result
    }

    override fun toString(): String {
        // The labels differ from the property names: id prints errorId and isPublished prints
        // published.
        return "ErrorEntity(id=$errorId, platform=$platform, sdkVersion=$sdkVersion, " +
                "qlRuntimeVersion=$qlRuntimeVersion, " +
                "welredorJavascriptVersion=$welredorJavascriptVersion, timeStamp=$timeStamp, " +
                "userId=$userId, errorMessage=$errorMessage, stackTrace=$stackTrace, " +
                "additionDetails=$additionDetails, hostApp=$hostApp, device=$device, " +
                "isPublished=$published)"
    }
}
