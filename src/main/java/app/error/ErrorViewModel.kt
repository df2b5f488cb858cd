package app.error

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.selvoro.cartolafc.R

/**
 * Defines a class that represents the view model used to provide resources for the content of the
 * error view.
 */
sealed class ErrorViewModel(@StringRes val titleResId: Int, @StringRes val messageResId: Int, @DrawableRes val imageResId: Int) {

    /**
     * Comparing javaClass means a ParameterizedErrorViewModel built with the generic resource ids
     * does not equal GenericErrorViewModel. Final so subclasses cannot break this.
     */
    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ErrorViewModel
        if (titleResId != other.titleResId) return false
        if (messageResId != other.messageResId) return false
        return imageResId == other.imageResId
    }

    /**
     * Uses the same three ids as equals. For ids 1, 2 and 3 this gives (1*31+2)*31+3 = 1026.
     */
    final override fun hashCode(): Int {
        var result = titleResId
        result = 31 * result + messageResId
        result = 31 * result + imageResId
        return result
    }

    /**
     * Always prints the base class name, whichever subclass it is called on.
     */
    final override fun toString(): String =
        "ErrorViewModel(titleResId=$titleResId, messageResId=$messageResId, imageResId=$imageResId)"

    /**
     * Defines a class that represents the view model used to provide title and message of the
     * generic error view.
     */
    class GenericErrorViewModel :
        ErrorViewModel(R.string.error_unexpected_screen_title, R.string.error_unexpected_screen_message, R.drawable.ic_json_generic_error)

    /**
     * Defines a class that represents the view model used to provide title and message of the
     * error view with parameters.
     */
    class ParameterizedErrorViewModel(@StringRes titleResId: Int, @StringRes messageResId: Int, @DrawableRes imageResId: Int) :
        ErrorViewModel(titleResId, messageResId, imageResId)

    /**
     * Defines a class that represents the view model used to provide title and message of the
     * connection error view.
     */
    class ConnectionErrorViewModel :
        ErrorViewModel(R.string.error_connection_screen_title, R.string.error_connection_screen_message, R.drawable.place_error_connection)
}
