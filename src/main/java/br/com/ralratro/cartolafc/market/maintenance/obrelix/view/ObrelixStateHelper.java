/*
 * Calls J, p, J and J on the supplied Composer, in that fixed order and nothing else; the class
 * keeps no state of its own.
 */
package br.com.ralratro.cartolafc.market.maintenance.obrelix.view;

import androidx.compose.runtime.Composer;

public final class ObrelixStateHelper {

    public static void resetState(Composer composer) {
        composer.J();
        composer.p();
        composer.J();
        composer.J();
    }
}
