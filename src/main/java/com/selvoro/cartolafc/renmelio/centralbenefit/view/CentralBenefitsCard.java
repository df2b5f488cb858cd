/*
 * Emits a rounded, padded card that shows a text, written as a Compose function. It folds change
 * bits for str into i3, skips the body when allowed, and registers a block that can call it again
 * with the same arguments.
 */
package com.selvoro.cartolafc.renmelio.centralbenefit.view;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.s_2;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.g_2;
import androidx.compose.runtime.i0_2;

public final class CentralBenefitsCard {
    public static final void CentralBenefitsCardLayout(int i, int i2, g_2 composer, String str) {
        int i3;
        String str2;
        ComposerImpl composerH = composer.h(-1404283500);
        // Bit 0 of i2 marks str as left out. In that case i3 gets 6 and the literal default is
        // used: for example, i=0 and i2=1 give i3=6.
        if ((i2 & 1) != 0) {
            i3 = i | 6;
        } else {
            i3 = i;
            if ((i & 14) == 0) {
                // When the 14 bits of i are clear, i3 gains 4 or 2 depending on composerH.K(str).
                // For example, i=0 and i2=0 with K false give i3=2.
                i3 |= composerH.K(str)
                       ? 4
                        : 2;
            }
        }
        // Skips recomposition when the text is unchanged
        if ((i3 & 11) != 2 || !composerH.i()) {
            // This branch is entered when the skip test fails. Because 6 & 11 and 2 & 11 both
            // equal 2, a defaulted str can be skipped as well.
            if ((i2 & 1) != 0) {
                str2 = "La la la brizola";
            } else {
                str2 = str;
            }
            s_2.a(PaddingKt.g(SizeKt.a, 10, 24), shape.RoundedShapes.rounded(8), 0L, null, 0.0f, androidx.compose.runtime.internal.a_2.b(composerH, 638125111, new BenefitsCardLayoutKt$CentralBenefitsCardLayout$1(str2)), composerH, 1572864, 60);
        } else {
            composerH.E();
            // On a skip, str2 keeps the passed str rather than the default, and that is what the
            // block below captures.
            str2 = str;
        }
        i0_2 scopeUpdateScopeZ = composerH.Z();
        if (scopeUpdateScopeZ != null) {
            // The block holds str2 together with the original i and i2, so a rerun repeats this
            // same call.
            BenefitsCardLayoutKt$CentralBenefitsCardLayout$2 block = new BenefitsCardLayoutKt$CentralBenefitsCardLayout$2(str2, i, i2);
            scopeUpdateScopeZ.d = block;
        }
    }
}
