/*
 * Pairs a teams object with a slug and two int codes, type and origin, all read-only after
 * construction.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.FacebookTeamsVO;

public class FacebookTeamRecovered {
    private FacebookTeamsVO facebookTeamsVO;
    private int origin;
    private int type;
    private String slug;

    /**
     * Argument order is (teams, slug, type, origin), unlike the field order; type and origin are
     * both int, so swapping them compiles silently and corrupts both values.
     */
    public FacebookTeamRecovered(FacebookTeamsVO facebookTeamsVO, String slug, int type, int origin) {
        this.facebookTeamsVO = facebookTeamsVO;
        this.origin = origin;
        this.type = type;
        this.slug = slug;
    }

    public FacebookTeamsVO getFacebookTeamsVO() {
        return facebookTeamsVO;
    }

    public String getSlug() {
        return slug;
    }

    public int getOrigin() {
        return origin;
    }

    public int getType() {
        return type;
    }
}
