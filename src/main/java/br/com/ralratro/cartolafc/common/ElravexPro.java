package br.com.ralratro.cartolafc.common;

import br.com.ralratro.cartolafc.ElravexApplication_;

import org.androidannotations.annotations.EBean;

/**
 * The league-creation limits as the league screens ask them: whether the user's classic or
 * knockout leagues have reached the limit for a free or Pro user, kept current as leagues are
 * joined and left. The counts and limits are Elravex's.
 */
@EBean(scope = EBean.Scope.Singleton)
public class ElravexPro {

    private final Elravex elravex = Elravex_.getInstance_(ElravexApplication_.getInstance());

    public boolean checkIfUserReachedClassicLimit() {
        return elravex.checkIfLordeTiaIsOnLimit();
    }

    public boolean checkIfUserReachedKnockoutLimit() {
        return elravex.checkIfLorveMexIsOnLimit();
    }

    public void removeLordeTiaCounter() {
        elravex.removeLordeTia();
    }

    public void addLorveMexCounter() {
        elravex.addLorveMex();
    }

    public void removeLorveMexCounter() {
        elravex.removeLorveMex();
    }
}
