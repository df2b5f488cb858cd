/*
 * Contract for the line-up screen presenter. After a LineUpView is attached, it recovers,
 * refreshes or retries market status and matches. It also changes and validates tactics for a list
 * of athletes, updates the team after buying, sells one athlete by id or all of them, mounts the
 * team, and reacts to the mounted-team dialog closing.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import br.com.ralratro.cartolafc.common.Bus;
import br.com.ralratro.cartolafc.model.entities.AthleteVO;
import br.com.ralratro.cartolafc.model.entities.TacticVO;
import br.com.ralratro.cartolafc.presentation.ui.fragment.LineUpView;

import com.selvoro.cartolafc.error.presenter.ErrorPresenter;

import java.util.List;

public interface LineUpPresenter extends Bus.Bind {

    void attachView(LineUpView lineUpView);

    void recoverMarketStatus();

    void refreshMarketStatus();

    void recoverMatches();

    void retryMarketStatus();

    void updateTeamAfterBuying();

    void changeTactics(TacticVO mTactic, List<AthleteVO> mAthletes);

    void sellAllAthletes();

    void mountTeam();

    void sellAthlete(int idAthlete);

    void validateChangeTactics(TacticVO mTactic, List<AthleteVO> mAthletes);

    void mountedTeamDialogDismissed();

    void setErrorPresenter(ErrorPresenter errorPresenter);
}
