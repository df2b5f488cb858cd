package auth.activity

import androidx.appcompat.app.AppCompatActivity
import com.selvoro.cartolafc.auth.Auth
import java.lang.ref.WeakReference

open class ObdeRixResumeScreen : AppCompatActivity() {

    override fun onResume() {
        super.onResume()
        // Fails fast when the auth holder was never initialized
        Auth.AuthHolder.instance
        // Held weakly so a finished screen can be collected; every resume makes this one current.
        Auth.AuthHolder.gidc.activity = WeakReference(this)
    }
}
