package br.com.ralratro.cartolafc.domain;

import br.com.ralratro.cartolafc.ElravexApplication_;
import br.com.ralratro.cartolafc.common.Bus;
import br.com.ralratro.cartolafc.common.Bus_;
import br.com.ralratro.cartolafc.model.entities.MarketClosedEvent;
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;
import br.com.ralratro.cartolafc.model.event.BaseErrorEvent;
import br.com.ralratro.cartolafc.model.event.MarketClosedFromParentEvent;
import br.com.ralratro.cartolafc.model.event.MarketGameOverFromParent;
import br.com.ralratro.cartolafc.model.event.MarketInUpdateFromParentEvent;
import br.com.ralratro.cartolafc.model.event.MarketOpenFromParentEvent;
import br.com.ralratro.cartolafc.model.event.MarketUnderMaintenanceFromParentEvent;
import br.com.ralratro.cartolafc.model.event.MarketOpenEvent;
import br.com.ralratro.cartolafc.model.event.MarketStatusIdleEvent;
import br.com.ralratro.cartolafc.model.event.RecoveredMarketStatus;
import br.com.ralratro.cartolafc.repository.http.MarketRepositoryHttp;
import br.com.ralratro.cartolafc.repository.http.MarketRepositoryHttpImpl_;

import org.androidannotations.annotations.EBean;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Asks the API for the market status and tells the screens the market's state on the service bus:
 * open, closed, or idle (in update, under maintenance, released for testing, game over, the type
 * being the status code), each with the origin of the request it answers. It listens on the
 * repository bus only while its request is pending.
 */
@EBean
public class MarketStatusServiceImpl implements MarketStatusService {

    private final Bus bus = Bus_.getInstance_(ElravexApplication_.getInstance());
    private final MarketRepositoryHttp marketRepositoryHttp = MarketRepositoryHttpImpl_.getInstance_(ElravexApplication_.getInstance());

    private int pendingOrigin;
    private boolean fromParent;

    @Override
    public void recoverMarketStatus(int origin) {
        request(origin, false);
    }

    @Override
    public void register() {
        if (!bus.getRepository().isRegistered(this)) {
            bus.getRepository().register(this);
        }
    }

    @Override
    public void unregister() {
        if (bus.getRepository().isRegistered(this)) {
            bus.getRepository().unregister(this);
        }
    }

    @Override
    public void getMarketStatusFromParent() {
        request(BaseErrorEvent.NONE, true);
    }

    private void request(int origin, boolean fromParent) {
        pendingOrigin = origin;
        this.fromParent = fromParent;
        if (!bus.getRepository().isRegistered(this)) {
            bus.getRepository().register(this);
        }
        marketRepositoryHttp.recoverMarketStatus(origin);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecoveredMarketStatus(RecoveredMarketStatus event) {
        // Answers to other services' requests are theirs to tell.
        if (event.getOrigin() != pendingOrigin) {
            return;
        }
        bus.getRepository().unregister(this);
        MarketStatusVO marketStatusVO = event.getMarketStatusVO();
        if (fromParent && postFromParent(marketStatusVO)) {
            return;
        }
        switch (marketStatusVO.getMarketStatus()) {
            case MarketStatusVO.OPENED:
                bus.getService().post(new MarketOpenEvent(marketStatusVO, event.getOrigin()));
                break;
            case MarketStatusVO.CLOSED:
                bus.getService().post(new MarketClosedEvent(marketStatusVO, event.getOrigin(), null));
                break;
            default:
                bus.getService().post(new MarketStatusIdleEvent(marketStatusVO, marketStatusVO.getMarketStatus(), event.getOrigin()));
                break;
        }
    }

    /** The older events of a status, each with what it carries; false for a status they have none for. */
    private boolean postFromParent(MarketStatusVO marketStatusVO) {
        switch (marketStatusVO.getMarketStatus()) {
            case MarketStatusVO.OPENED:
                MarketOpenFromParentEvent openEvent = new MarketOpenFromParentEvent();
                openEvent.setMarketStatusVO(marketStatusVO);
                bus.getService().post(openEvent);
                return true;
            case MarketStatusVO.CLOSED:
                bus.getService().post(new MarketClosedFromParentEvent(marketStatusVO.getCurrentRound()));
                return true;
            case MarketStatusVO.IN_UPDATE:
                bus.getService().post(new MarketInUpdateFromParentEvent(marketStatusVO.getCurrentRound()));
                return true;
            case MarketStatusVO.MAINTENANCE:
                bus.getService().post(new MarketUnderMaintenanceFromParentEvent(marketStatusVO.getCurrentRound()));
                return true;
            case MarketStatusVO.GAME_OVER:
                bus.getService().post(new MarketGameOverFromParent(marketStatusVO));
                return true;
            default:
                return false;
        }
    }
}
