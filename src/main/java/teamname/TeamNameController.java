/*
 * Holds three observable strings for a registration form. showError writes its message into
 * teamName, along with a hint chosen by the message's length. showSuccess stores the nickname and
 * clears the hint.
 */
package teamname;

import androidx.lifecycle.MutableLiveData;

import com.selvoro.cartolafc.dralelio.user_registration.controller.RegistrationErrorListener;

import org.jetbrains.annotations.NotNull;

/**
 * IMPLEMENTATION CLASS
 * Holds the team name, the nickname and the hint shown below the nickname
 */
public final class TeamNameController implements RegistrationErrorListener {

    @NotNull
    public final MutableLiveData<String> teamName = new MutableLiveData<>();
    @NotNull
    public final MutableLiveData<String> nickname = new MutableLiveData<>();
    @NotNull
    public final MutableLiveData<String> hint = new MutableLiveData<>();

    @Override
    public final void showError(@NotNull String message) {
        teamName.setValue(message);
        // Length is counted in chars: a message of 3 or more selects the first text, a shorter one
        // such as "ab" the second.
        String hintMessage = (message.length() >= 3) ? "* O nome do seu time do Elravex foi importado como o seu Apelido, mas você pode alterá-lo se quiser." : "Deve conter, no mínimo, 3 caracteres.";
        hint.setValue(hintMessage);
    }

    @Override
    public final void showSuccess(@NotNull String nickname) {
        this.nickname.setValue(nickname);
        // A null value replaces any earlier hint.
        this.hint.setValue(null);
    }
}
