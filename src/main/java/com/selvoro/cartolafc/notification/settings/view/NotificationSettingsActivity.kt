/*
 * Shows a Compose screen where the user manages which notifications they receive. A presenter's
 * LiveData values are turned into Compose state in onCreate and passed down to the layout
 * functions. A lazily built controller gets the same presenter as its view, a preference store and
 * a tag repository. onResume asks the controller to fetch items and records a page view. Each
 * toggle first updates its local state, then passes the tag and new value to the controller and
 * reports the change to the analytics tracker.
 */
package com.selvoro.cartolafc.notification.settings.view

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.selvoro.cartolafc.extensions.observeAsComposeState
import com.selvoro.cartolafc.notification.settings.controller.NotificationSettingsController
import com.selvoro.cartolafc.notification.settings.controller.NotificationSettingsController2
import com.selvoro.cartolafc.notification.settings.view.layout.NotificationGroup
import com.selvoro.cartolafc.notification.settings.view.layout.NotificationGroupTitle
import com.selvoro.cartolafc.notification.settings.view.layout.NotificationItem as NotificationItemLayout
import com.selvoro.cartolafc.notification.settings.view.layout.NotificationSystemTurnedOffLayout
import com.selvoro.cartolafc.notification.tags.NotificationTagRepositoryImpl
import com.selvoro.cartolafc.room.AppDatabase
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.ui.theme.ElravexMenuToolbar
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.notification.tags.NotificationTag
import home.viewmodel.AppNavigator
import notification.settings.NotificationSettingsViewModel
import app.tracking.notifications.NotificationTracker
import app.route.Route
import app.notification2.NotificationSettingsStore
import notification.NotificationItem
import notification.NotificationItemViewModel
import org.koin.android.ext.android.inject

class NotificationSettingsActivity : ComponentActivity() {

    /**
     * Injected through Koin and used only by the callback that opens the system's notification
     * settings for this activity.
     */
    private val systemSettingsNavigator: AppNavigator by inject()
    /**
     * Built on first use. The same instance is passed to the controller as its view, and its
     * LiveData fields are observed in onCreate, so both sides share one object.
     */
    private val presenter: NotificationSettingsController2 by lazy { NotificationSettingsViewModel() }

    /**
     * Built on first access, usually the fetchItems call in onResume. It throws
     * IllegalStateException then if AppDatabase.instance is null or returns no status DAO.
     */
    private val controller by lazy {
        NotificationSettingsController(
            view = presenter,
            preferences = NotificationSettingsStore(this),
            tagRepository = NotificationTagRepositoryImpl(
                AppDatabase.instance?.getStatusDao()
                    ?: error("Must initialize AppDatabase on Application")
            )
        )
    }

    /**
     * Lazy, so the tracker is fetched from the factory the first time a page view or toggle is
     * recorded.
     */
    private val analyticsController by lazy {
        NotificationTracker(Tracker.Factory.getTracker())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // observeAsState without an initial value yields null until the LiveData emits. The null
        // cases are handled in NotificationSettingsContent. The enabled flag uses the project's
        // observeAsComposeState because the layout writes to it as a MutableState.
        setContent {
            ElravexTheme {
                NotificationSettingsActivityLayout(
                    onClickHome = {
                        onBackPressedDispatcher.onBackPressed()
                    },

                    notificationSystemState = presenter.isNotificationsEnabled().observeAsState(),

                    notificationEnabledState = presenter.enabledState.observeAsComposeState(),

                    onClickSystemNotificationSettings = {
                        systemSettingsNavigator.openNotificationSettings(this)
                    },

                    notificationGroupsState = presenter.tagItems.observeAsState(),

                    expressState = presenter.settingsState.observeAsState()
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the system settings screen opened by
        // onClickSystemNotificationSettings.
        controller.fetchItems()
        // Because this is in onResume, coming back to the screen records the page view again.
        analyticsController.tracker.trackEvent(Route.Page("#!/notificacoes/configuracoes"))
    }

    // Screen layout fed with the presenter's groups and express item
    @Composable
    fun DefaultPreview() {
        // Only the group and express states come from the presenter. The system and enabled flags
        // fall back to their defaults of true, so the full list is drawn.
        ElravexTheme {
            NotificationSettingsActivityLayout(
                expressState = presenter.settingsState.observeAsState(),
                notificationGroupsState = presenter.tagItems.observeAsState()
            )
        }
    }

    /**
     * Every parameter has a default, so the layout can be composed with no activity data. The
     * defaults are three mock groups, each holding two express items, plus one non-highlighted
     * express item.
     */
    @Composable
    private fun NotificationSettingsActivityLayout(
        onClickHome: () -> Unit = { },

        notificationSystemState: State<Boolean?> = remember { mutableStateOf(true) },

        notificationEnabledState: MutableState<Boolean?> = remember { mutableStateOf<Boolean?>(true) },

        onClickSystemNotificationSettings: () -> Unit = { },

        notificationGroupsState: State<List<NotificationItemViewModel>?> = remember { mutableStateOf(listOf(
            // mock values
            NotificationItemViewModel(
                title = "Gerais",
                subItems = listOf(NotificationItem.ElravexExpressItem(highlighted = false), NotificationItem.ElravexExpressItem(highlighted = false))
            ),
            NotificationItemViewModel(
                title = "Competições",
                subItems = listOf(NotificationItem.ElravexExpressItem(highlighted = false), NotificationItem.ElravexExpressItem(highlighted = false))
            ),
            NotificationItemViewModel(
                title = "Escalação",
                subItems = listOf(NotificationItem.ElravexExpressItem(highlighted = false), NotificationItem.ElravexExpressItem(highlighted = false))
            )
        )) },

        expressState: State<NotificationItem?> = remember { mutableStateOf(NotificationItem.ElravexExpressItem(highlighted = false)) }
    ) {
        // The toolbar's navigation icon calls onClickHome, which the activity maps to the back
        // dispatcher.
        Scaffold(topBar = {
            ElravexMenuToolbar(
                onClickNavigationIcon = onClickHome,
                title = "Gerenciar notificações"
            )
        }) {
            NotificationSettingsContent(
                notificationSystemState,
                notificationEnabledState,
                onClickSystemNotificationSettings,
                notificationGroupsState,
                expressState
            )
        }
    }

    /**
     * Picks between the "turned off" notice and the settings list from the states passed in, and
     * sends every toggle to both the controller and the tracker.
     */
    @Composable
    private fun NotificationSettingsContent(
        notificationSystemState: State<Boolean?>,
        notificationEnabledState: MutableState<Boolean?>,
        onClickSystemNotificationSettings: () -> Unit,
        notificationGroupsState: State<List<NotificationItemViewModel>?>,
        expressState: State<NotificationItem?>
    ) {
        // Only an explicit false shows the notice. A null system flag, before the LiveData emits,
        // still draws the list.
        if (notificationSystemState.value == false) {
            NotificationSystemTurnedOffLayout(onClickSystemNotificationSettings)
        } else {
            // One holder shared by every group row stores a single open title, so
            // opening one group closes whichever was open before. It is remembered
            // across rebuilds of the list content.
            val openGroupState = remember { mutableStateOf<String?>(null) }
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = MaterialTheme.colors.background, shape = RectangleShape)
            ) {
                // The master toggle row is left out while the enabled state is null.
                notificationEnabledState.value?.let { checked ->
                    item {
                        // The switch callback receives the new value, while a tap on the row
                        // inverts the captured checked. Both paths write the local state first so
                        // the row redraws at once, then persist the tag.
                        NotificationItemLayout(
                            onCheckedChanged = { value ->
                                notificationEnabledState.value = value
                                controller.setTag(NotificationTag.NOTIFICATIONS_ACTIVATED.tagName, value)
                                analyticsController.trackToggle(Action.ALLOW_NOTIFICATIONS, value)
                            },
                            modifier = Modifier
                                .clickable {
                                    notificationEnabledState.value = checked.not()

                                    controller.setTag(NotificationTag.NOTIFICATIONS_ACTIVATED.tagName, checked.not())
                                    analyticsController.trackToggle(Action.ALLOW_NOTIFICATIONS, checked.not())
                                }
                                .padding(horizontal = 16.dp),
                            checked = checked,
                            title = "Permitir notificações"
                        )
                    }
                }
                // The divider is added even when the toggle row above it is skipped.
                item { Divider() }
                // A null enabled state counts as enabled here, so groups and the express item show
                // while only the toggle row is hidden. Only false swaps them for a spacer.
                if (notificationEnabledState.value != false) {
                    notificationGroupsState.value?.let { items ->
                        item { Spacer(modifier = Modifier.height(16.dp)) }
                        // showLastDivider is false only for the last group. With three groups,
                        // indices 0 and 1 get a divider and index 2 does not.
                        items.forEachIndexed { index, item ->
                            item {
                                // Items report a nullable value, and value == true turns null into
                                // false before the tag is saved and tracked.
                                NotificationGroup(
                                    notificationItemViewModel = item,
                                    isOpen = openGroupState.value == item.title,
                                    showLastDivider = index != items.lastIndex,
                                    onClickGroup = {
                                        if (item.title == openGroupState.value) {
                                            // Tapping the open group closes it, leaving no group
                                            // open.
                                            openGroupState.value = null
                                        } else {
                                            // Matching is by title, so groups that share a title
                                            // open and close together.
                                            openGroupState.value = item.title
                                        }
                                    },
                                    onClickItem = { notificationTag: String, action: Action, value: Boolean? ->
                                        controller.setTag(notificationTag, value == true)
                                        analyticsController.trackToggle(action, value == true)
                                    }
                                )
                            }
                        }
                    }
                    // it is the express item, whose tag, action, title and subtitle feed the row
                    // below.
                    expressState.value?.let {
                        item {
                            Column(modifier = Modifier.fillMaxWidth()) {
                                Divider(modifier = Modifier.fillMaxWidth(), thickness = 1.dp)
                                NotificationGroupTitle(text = "OUTRAS NOTIFICAÇÕES")
                                // remember has no key, so the checked state is seeded from
                                // highlighted only once. A later emission with a different
                                // highlighted value does not reset it.
                                val expressNotificationState = remember { mutableStateOf(it.highlighted) }
                                NotificationItemLayout(
                                    onCheckedChanged = { value ->
                                        expressNotificationState.value = value
                                        controller.setTag(it.tag, value)
                                        analyticsController.trackToggle(it.action, value)
                                    },
                                    modifier = Modifier
                                        .clickable {
                                            // The new value is read back after the flip, so setTag
                                            // and trackToggle get the same value. For example,
                                            // false becomes true and both receive true.
                                            expressNotificationState.value = expressNotificationState.value.not()
                                            controller.setTag(it.tag, expressNotificationState.value)
                                            analyticsController.trackToggle(it.action, expressNotificationState.value)
                                        }
                                        .padding(horizontal = 16.dp, vertical = 8.dp),
                                    checked = expressNotificationState.value,
                                    title = it.title,
                                    description = it.subtitle
                                )
                            }
                        }
                    }
                } else {
                    // When notifications are disabled, only this spacer follows the divider.
                    item { Spacer(modifier = Modifier.height(16.dp)) }
                }
            }
        }
    }
}
