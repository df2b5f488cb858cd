/*
 * Editing variant: a fixed save-changes button label, with the progress indicator hidden through
 * View.GONE, which also frees its layout space.
 */
package com.selvoro.cartolafc.customization.type.edition

import android.view.View
import com.selvoro.cartolafc.customization.type.TypePresenter

class EditionPresenter : TypePresenter {

    override val buttonLabel: String
        get() = "Salvar alterações"

    override val progressVisibility: Int
        get() = View.GONE

}
