/*
 * Registration variant: a fixed advance-style button label, with the progress indicator shown
 * through View.VISIBLE, unlike the editing variant.
 */
package com.selvoro.cartolafc.customization.type.registration

import android.view.View
import com.selvoro.cartolafc.customization.type.TypePresenter

class RegistrationPresenter : TypePresenter {

    override val buttonLabel: String
        get() = "Avançar"

    override val progressVisibility: Int
        get() = View.VISIBLE

}
