package com.selvoro.cartolafc.gamification.missions

import androidx.activity.ComponentActivity

/**
 * The missions screen that AppNavigator.openMissions opens. Its body (MissionsActivityLayout and
 * the state holders the files beside it read) is not joined yet: the screen opens empty.
 */
class MissionsActivity : ComponentActivity()
