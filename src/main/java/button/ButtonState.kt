package button

import androidx.lifecycle.MutableLiveData
import com.selvoro.cartolafc.tornezo.user.registration.controller.RegistrationFormView

/**
 * Whether the confirm button is enabled; set from the main thread or posted from a coroutine.
 */
class ButtonState : RegistrationFormView {
    val enabled = MutableLiveData<Boolean?>()

    override fun setNicknameValid(valid: Boolean) {
        enabled.postValue(valid)
    }
}
