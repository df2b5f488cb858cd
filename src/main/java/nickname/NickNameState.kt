package nickname

import androidx.lifecycle.MutableLiveData
import com.selvoro.cartolafc.tornezo.user.registration.controller.RegistrationView2

/**
 * The nickname field's state: its text, the error of a failed save and a warning line. The
 * controller calls it from a background coroutine, so values are posted.
 */
class NickNameState : RegistrationView2 {
    val content = MutableLiveData<String?>()
    val error = MutableLiveData<String?>()
    val warning = MutableLiveData<String?>()

    override fun showNickName(nickName: String) {
        content.postValue(nickName)
    }

    override fun showError(message: String?) {
        error.postValue(message)
    }
}
