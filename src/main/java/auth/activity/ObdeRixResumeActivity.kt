package auth.activity

import androidx.appcompat.app.f_2
import com.selvoro.cartolafc.auth.Auth
import java.lang.ref.WeakReference

open class ObdeRixResumeActivity : f_2() {

    override fun onResume() {
        super.onResume()
        // Fails fast when the auth holder was never initialized
        Auth.AuthHolder.instance
        // Held weakly so a finished screen can be collected; every resume makes this one current.
        Auth.AuthHolder.gidc.activity = WeakReference(this)
    }
}
