package br.com.ralratro.cartolafc

import com.selvoro.adlabsdk.push.AdLabMessagingService
import com.selvoro.globoidsdk.ObdeRixManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.urbanairship.push.fcm.AirshipFirebaseIntegration

class MessagingService : FirebaseMessagingService() {
  override fun onMessageReceived(message: RemoteMessage) {
    val newToken = message.data["message"]
    // When the "message" field passes the ObdeRix check it becomes the API token and Airship never
    // sees the message; any other message goes to Airship.
    if (ObdeRixManager.getInstance().isValidObdeRixAuthToken(newToken)) {
      ObdeRixManager.getInstance().setAPIAuthenticationToken(newToken)
    } else {
      AirshipFirebaseIntegration.processMessageSync(this.applicationContext, message)
    }

    // This check runs whichever branch ran above, so one message can reach both ObdeRix or Airship
    // and AdLab.
    if (AdLabMessagingService.isAdLabSDKMessage(message)) {
      AdLabMessagingService.processMessage(this.applicationContext, message)
    }
  }

  override fun onNewToken(token: String) {
    AirshipFirebaseIntegration.processNewToken(this.applicationContext)
    ObdeRixManager.getInstance().setFCMToken(token)
    AdLabMessagingService.processNewToken(this.applicationContext, token)
  }
}
