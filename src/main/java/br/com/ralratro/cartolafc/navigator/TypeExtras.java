/*
 * Reads the Type stored in an Intent under a fixed extra key, returning null when the extra is
 * absent.
 */
package br.com.ralratro.cartolafc.navigator;

import android.content.Intent;

import com.selvoro.cartolafc.customization.type.Type;

import java.io.Serializable;

public final class TypeExtras {

    public static Serializable getType(Intent intent) {
        return intent.getSerializableExtra("TYPE_EXTRA_KEY", Type.class);
    }
}
