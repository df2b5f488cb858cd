/*
 * Toolbar state: notification visibility and optional icon, plus the team to share.
 */
package team.viewmodel

import androidx.annotation.DrawableRes

data class ToolbarMenuViewModel(val showNotification: Boolean, @DrawableRes val notificationIconResId: Int?, val shareTeamId: Int, val shareTeamName: String) {

}
