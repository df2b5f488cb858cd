package tv.com.selvoro.globocastsdk.view.router

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import tv.com.selvoro.globocastsdk.view.deviceList.DeviceListFragment

/** Starts casting: the device list opens over the activity for the user to choose a device. */
class CastController {
    fun startCast(activity: Activity) {
        val host = activity as? FragmentActivity ?: return
        DeviceListFragment().show(host.supportFragmentManager, DeviceListFragment::class.java.simpleName)
    }
}
