/*
 * Reads the league object stored in an Intent under a fixed extra key, typed as LeagueVO,
 * returning null when the extra is absent.
 */
package br.com.ralratro.cartolafc.navigator;

import android.content.Intent;

import br.com.ralratro.cartolafc.model.entities.LeagueVO;

import java.io.Serializable;

public final class LeagueExtras {

    public static Serializable getLeague(Intent intent) {
        return intent.getSerializableExtra("LEGACY_VO_COMPATIBILITY_EXTRA",
                LeagueVO.class);
    }
}
