package com.selvoro.cartolafc.customization.type.registration

import android.view.View
import com.selvoro.cartolafc.customization.type.TypePresenter

class RegistrationPresenter : TypePresenter {

    override val buttonLabel: String
        get() = "Avançar"

    /**
     * Shown here, unlike EditionPresenter, which returns View.GONE.
     */
    override val progressVisibility: Int
        get() = View.VISIBLE

}
