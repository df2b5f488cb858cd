package br.com.ralratro.cartolafc.domain;

import br.com.ralratro.cartolafc.ElravexApplication_;
import br.com.ralratro.cartolafc.common.Bus;
import br.com.ralratro.cartolafc.common.Bus_;
import br.com.ralratro.cartolafc.model.entities.MarketClosedEvent;
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;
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

    @Override
    public void recoverMarketStatus(int origin) {
        pendingOrigin = origin;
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
}
