/*
 * Checks whether the signed-in user already has permission for an editorial item's service and, if
 * not, offers a dialog that provisions it. validateCompleteRegistration runs the permission check
 * on the IO dispatcher, then switches to Main to report the result through RegistrationCallback.
 * Confirming the dialog starts a second background job that provisions the service, saves the
 * user's token for the event tracker and reports the outcome. The auth holder gets a weak
 * reference to the activity before each auth call.
 */
package br.com.ralratro.cartolafc.auth

import android.app.Activity
import android.content.ActivityNotFoundException
import android.widget.Toast
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.model.entities.EditorialVO
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.auth.exception.CheckPermissionFailedException
import com.selvoro.cartolafc.auth.exception.NotLoggedException
import com.selvoro.cartolafc.auth.exception.ProvisionCanceledException
import com.selvoro.cartolafc.auth.exception.ProvisionFailedException
import ui.dialog.ActionDialog
import app.horizon.HorizonEventTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference

object RegisterValidator {

    /**
     * JvmStatic lets Java callers invoke this as a static method on the object.
     */
    @JvmStatic
    fun validateCompleteRegistration(activity: Activity, vo: EditorialVO, callback: RegistrationCallback) {
        // Read once, so the permission check and any later provision use the same service.
        val serviceId = vo.serviceId
        AuthCoroutineScope.createScope(Dispatchers.IO).launch {
            try {
                // The login provider needs the current activity to show its screens
                Auth.AuthHolder.gidc.activityReference = WeakReference(activity)
                val userHasProductRegistered = Auth.AuthHolder.instance.checkPermission(serviceId)

                withContext(Dispatchers.Main) {
                    if (userHasProductRegistered) {
                        callback.onRegistered()
                    } else {
                        // This fires before the dialog appears, so the caller is told even if the
                        // user then dismisses or cancels.
                        callback.onRegistrationRequired()

                        ActionDialog(activity)
                            .also { dialog ->
                                dialog.onConfirm = {
                                    try {
                                        // A fresh scope with a SupervisorJob, separate from the
                                        // AuthCoroutineScope used for the check.
                                        CoroutineScope(Dispatchers.IO + SupervisorJob()).launch {
                                            // A ProvisionCanceledException is swallowed, so after
                                            // a cancel the caller has only had
                                            // onRegistrationRequired.
                                            try {
                                                Auth.AuthHolder.gidc.activityReference = WeakReference(activity)
                                                Auth.AuthHolder.instance.provision(serviceId)
                                                // The token is saved only after provision returns
                                                // without throwing.
                                                HorizonEventTracker(activity).saveToken(Auth.AuthHolder.instance.getCurrentUser().glbId)
                                                // This scope runs on the IO dispatcher, so these
                                                // callbacks switch to Main like the other outcomes.
                                                withContext(Dispatchers.Main) { callback.onRegistered() }
                                            } catch (exception: ProvisionFailedException) {
                                                withContext(Dispatchers.Main) { callback.onFailure() }
                                            } catch (exception: ProvisionCanceledException) {
                                                // do nothing.
                                            } catch (exception: NotLoggedException) {
                                                withContext(Dispatchers.Main) { callback.onFailure() }
                                            } catch (exception: ActivityNotFoundException) {
                                                // A missing browser shows a toast and calls no
                                                // callback method.
                                                withContext(Dispatchers.Main) {
                                                    Toast.makeText(activity, R.string.webview_not_found_error, Toast.LENGTH_SHORT)
                                                        .show()
                                                }
                                            }
                                        }
                                    } catch (exception: ActivityNotFoundException) {
                                        // This catch only covers starting the coroutine, because
                                        // exceptions thrown inside it surface later in the
                                        // coroutine.
                                        Toast.makeText(activity, R.string.webview_not_found_error, Toast.LENGTH_SHORT)
                                            .show()
                                    }
                                }
                                // Dismissing does nothing further, because the caller already got
                                // onRegistrationRequired.
                                dialog.onDismiss = {}
                                dialog.show()

                            }
                    }
                }
            } catch (exception: CheckPermissionFailedException) {
                // Only CheckPermissionFailedException is turned into onFailure, and any other
                // exception escapes the coroutine.
                withContext(Dispatchers.Main) { callback.onFailure() }
            }
        }
    }

    /**
     * Every call to these methods is made on the main dispatcher.
     */
    interface RegistrationCallback {
        fun onRegistered()
        fun onFailure()
        fun onRegistrationRequired()
    }

}
