/*
 * Defines the button label and progress indicator visibility that each screen variant supplies.
 */
package com.selvoro.cartolafc.customization.type

interface TypePresenter {

    val buttonLabel: String
    val progressVisibility: Int

}
