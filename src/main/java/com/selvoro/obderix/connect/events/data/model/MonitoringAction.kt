/*
 * Lists the monitored operations, and EventParameters parcels each one by its constant name.
 */
package com.selvoro.obderix.connect.events.data.model

import androidx.annotation.Keep

@Keep
enum class MonitoringAction {
    authenticate,
    performAction,
    authorize,
    multiAuthorize,
    provision,
    authorizeAndProvision,
    userInfo,
    signOut
}
