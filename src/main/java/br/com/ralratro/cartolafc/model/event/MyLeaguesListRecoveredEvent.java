/*
 * Gathers a MyLeaguesVO, a slug string, a MarketStatusVO, an optional MyTeamVO, an IOException and
 * an int origin code in one object. Data and an error travel together instead of the exception
 * being thrown.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;
import br.com.ralratro.cartolafc.model.entities.MyLeaguesVO;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;

import java.io.IOException;

public class MyLeaguesListRecoveredEvent {

    private MyLeaguesVO myLeaguesVO;
    private String slug;
    private MarketStatusVO marketStatusVO;
    private MyTeamVO myTeamVO;
    /**
     * Stored, not thrown. This class does no check on it, so reading it is up to whoever holds the
     * object.
     */
    private IOException exception;
    private int origin;

    public MyLeaguesListRecoveredEvent(MyLeaguesVO myLeaguesVO, String slug, MarketStatusVO marketStatusVO, MyTeamVO myTeamVO, IOException exception, int origin) {
        this.myLeaguesVO = myLeaguesVO;
        this.slug = slug;
        this.marketStatusVO = marketStatusVO;
        this.myTeamVO = myTeamVO;
        this.exception = exception;
        this.origin = origin;
    }

    /**
     * Same as the six-argument form but leaves myTeamVO null.
     */
    public MyLeaguesListRecoveredEvent(MyLeaguesVO myLeaguesVO, String slug, MarketStatusVO marketStatusVO, IOException exception, int origin) {
        this.myLeaguesVO = myLeaguesVO;
        this.slug = slug;
        this.marketStatusVO = marketStatusVO;
        this.exception = exception;
        this.origin = origin;
    }

    public MyLeaguesVO getMyLeaguesVO() {
        return myLeaguesVO;
    }

    public String getSlug() {
        return slug;
    }

    public MarketStatusVO getMarketStatusVO() {
        return marketStatusVO;
    }

    public MyTeamVO getMyTeamVO() {
        return myTeamVO;
    }

    public IOException getException() {
        return exception;
    }

    public int getOrigin() {
        return origin;
    }
}
