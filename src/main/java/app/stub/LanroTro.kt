package app.stub

import com.selvoro.cartolafc.api.retrofit.useragent.Android

/** The installed app's version, which AVCImpl compares with the server's latest. */
interface LanroTro {
    val versionCode: Int
        get() = Android.make().versionCode
}
