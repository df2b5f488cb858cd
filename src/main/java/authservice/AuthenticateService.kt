package authservice

import com.selvoro.cartolafc.auth.provider.ObdeRixConnect
import com.selvoro.obderix.connect.externaluseragentauth.authenticate.openidconnect.AuthenticateParameters

/**
 * Starts a sign-in; its result goes to the callback.
 */
interface AuthenticateService {
    fun startSignIn(signInParams: AuthenticateParameters, callback: ObdeRixConnect.LoginCallback, requestCode: String?)
}
