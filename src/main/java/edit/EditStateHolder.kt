package edit

import androidx.lifecycle.MutableLiveData
import com.selvoro.cartolafc.roundrobinleague.league.registration.edit.controller.RoundRobinLeagueEditUseCase

/**
 * The league edition's outcome for the registration form: the message its snackbar shows, and
 * whether the league was saved.
 */
class EditStateHolder : RoundRobinLeagueEditUseCase {

    val name = MutableLiveData<String?>()

    val saved = MutableLiveData<Boolean>()

    override fun onSuccess() {
        saved.value = true
    }

    override fun onOffensiveTextError(message: String) {
        name.value = message
    }

    override fun onConnectionError() {
        name.value = "Não foi possível salvar a liga. Verifique sua conexão e tente novamente."
    }
}
