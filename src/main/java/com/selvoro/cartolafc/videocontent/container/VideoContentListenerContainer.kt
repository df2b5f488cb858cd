package com.selvoro.cartolafc.videocontent.container

import android.content.Context
import home.viewmodel.AppNavigator

/** What the video content SDK's events act on: the screen and the app's navigator. */
internal interface VideoContentListenerContainer {
    val navigator: AppNavigator
    val context: Context
}
