/*
 * Drives the sell-players screen. recoverSectionList loads the section list through
 * SellPlayerService, and sellPlayer submits the sale through TeamService. Two main-thread bus
 * handlers update the view. After a sale, the handler either refreshes the list when athletes are
 * still to be sold or sends the user to the line-up when none remain.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import br.com.ralratro.cartolafc.domain.SellPlayerService;
import br.com.ralratro.cartolafc.domain.TeamService;
import br.com.ralratro.cartolafc.model.entities.SectionAthleteVO;
import br.com.ralratro.cartolafc.model.entities.TacticVO;
import br.com.ralratro.cartolafc.model.event.RecoverSectionAthletesEvent;
import br.com.ralratro.cartolafc.model.event.SellPlayerTacticsEvent;
import br.com.ralratro.cartolafc.presentation.ui.activity.SellPlayerView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SellPlayerPresenterImpl extends BasePresenterImpl implements SellPlayerPresenter {

    private SellPlayerView view;

    /**
     * Both service fields are package-visible so that SellPlayerPresenterImpl_ can fill them.
     */
    SellPlayerService sellPlayerService;

    TeamService teamService;

    @Override
    public void attachView(SellPlayerView view) {
        this.view = view;
        this.view.setupToolbar();
        this.view.setupRecyclerView();

        tracking.sendScreen("#!/escalacao-e-mercado/esquema-tatico/venda-de-jogadores");
    }

    @Override
    public void register() {
        // Only the presenter itself is subscribed here, and this class registers neither service.
        bus.getService().register(this);
    }

    @Override
    public void unregister() {
        bus.getService().unregister(this);
    }

    @Override
    public void sellPlayer(List<SectionAthleteVO> sectionAthleteVOList, int teamId, int offset, int state) {
        view.showLoadingDialog();
        // The sale goes through teamService, not sellPlayerService. The dialog stays up until
        // onLoadSellPlayerEvent hides it.
        teamService.sellAthleteOnTactics(sectionAthleteVOList, teamId, offset, state);
    }

    @Override
    public void recoverSectionList(TacticVO tacticVO) {
        sellPlayerService.recoverSectionList(tacticVO);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecoverSectionAthletesEvent(RecoverSectionAthletesEvent recoverSectionAthletesEvent) {

        // The count is stored before insertion, so the view has the total when it receives the
        // list.
        view.storeTotalAthletesToBeSold(recoverSectionAthletesEvent.getTotalAthleteToBeSold());
        view.insertAllItems(recoverSectionAthletesEvent.getSectionAthleteVO());
        view.hideProgress();
        view.showRecyclerView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadSellPlayerEvent(SellPlayerTacticsEvent sellPlayerTacticsEvent) {

        // The count is stored whether or not the screen is left.
        view.storeTotalAthletesToBeSold(sellPlayerTacticsEvent.getTotalAthleteToBeSold());

        // For example, a total of 3 re-fills the list and keeps the screen, while a total of 0 (or
        // negative) hides the dialog and leaves for the line-up.
        if (sellPlayerTacticsEvent.getTotalAthleteToBeSold() > 0) {
            view.insertAllItems(sellPlayerTacticsEvent.getSectionAthleteList());
            view.hideLoadingDialog();

        } else {

            view.hideLoadingDialog();
            view.redirectToLineUp();

        }
    }
}
