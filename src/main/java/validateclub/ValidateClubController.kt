package validateclub

import androidx.lifecycle.ViewModel
import app.registration.RegistrationStateHolder

/**
 * Tells the registration screen's button state that a club was chosen.
 */
class ValidateClubController(val actionButtonPresenter: RegistrationStateHolder) : ViewModel()
