package br.com.ralratro.cartolafc.domain;

import br.com.ralratro.cartolafc.ElravexApplication_;
import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.Bus;
import br.com.ralratro.cartolafc.common.Bus_;
import br.com.ralratro.cartolafc.common.Elravex;
import br.com.ralratro.cartolafc.common.Elravex_;
import br.com.ralratro.cartolafc.model.entities.ClosedDateVO;
import br.com.ralratro.cartolafc.model.entities.MarketClosedEvent;
import br.com.ralratro.cartolafc.model.entities.MarketStatusHeaderVO;
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;
import br.com.ralratro.cartolafc.model.event.BaseErrorEvent;
import br.com.ralratro.cartolafc.model.entities.MarketClosedFromChild;
import br.com.ralratro.cartolafc.model.entities.MarketOpenFromChild;
import br.com.ralratro.cartolafc.model.event.MarketClosedFromParentEvent;
import br.com.ralratro.cartolafc.model.event.MarketGameOverEvent;
import br.com.ralratro.cartolafc.model.event.MarketInUpdateFromChildEvent;
import br.com.ralratro.cartolafc.model.event.MarketUnderMaintenanceFromChildEvent;
import br.com.ralratro.cartolafc.model.event.MarketGameOverFromParent;
import br.com.ralratro.cartolafc.model.event.MarketInUpdateFromParentEvent;
import br.com.ralratro.cartolafc.model.event.MarketOpenFromParentEvent;
import br.com.ralratro.cartolafc.model.event.MarketUnderMaintenanceFromParentEvent;
import br.com.ralratro.cartolafc.model.event.MarketOpenEvent;
import br.com.ralratro.cartolafc.model.event.MarketStatusIdleEvent;
import br.com.ralratro.cartolafc.model.event.RecoveredMarketStatus;
import br.com.ralratro.cartolafc.repository.disk.MarketRepositoryDisk;
import br.com.ralratro.cartolafc.repository.disk.MarketRepositoryDiskImpl_;
import br.com.ralratro.cartolafc.repository.http.MarketRepositoryHttp;
import br.com.ralratro.cartolafc.repository.http.MarketRepositoryHttpImpl_;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.androidannotations.annotations.EBean;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Asks the API for the market status, keeps it in Elravex (with the league limits it carries), and
 * tells the screens the market's state on the service bus:
 * open, closed, or idle (in update, under maintenance, released for testing, game over, the type
 * being the status code), each with the origin of the request it answers. It listens on the
 * repository bus only while its request is pending.
 */
@EBean
public class MarketStatusServiceImpl implements MarketStatusService {

    private final Bus bus = Bus_.getInstance_(ElravexApplication_.getInstance());
    private final MarketRepositoryHttp marketRepositoryHttp = MarketRepositoryHttpImpl_.getInstance_(ElravexApplication_.getInstance());
    private final MarketRepositoryDisk marketRepositoryDisk = MarketRepositoryDiskImpl_.getInstance_(ElravexApplication_.getInstance());
    private final Elravex elravex = Elravex_.getInstance_(ElravexApplication_.getInstance());

    private int pendingOrigin;
    private boolean fromParent;
    private boolean fromChild;

    @Override
    public void recoverMarketStatus(int origin) {
        fromChild = false;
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
        fromChild = false;
        request(BaseErrorEvent.NONE, true);
    }

    /**
     * The older market pages' request (through their home): the answer is told as the older
     * Market*FromChild events they subscribe to.
     */
    @Override
    public void getMarketStatusFromChild() {
        fromChild = true;
        request(BaseErrorEvent.NONE, false);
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
        // The older screens and services read the status, and the league limits it carries, from Elravex.
        elravex.setMarketStatusVO(marketStatusVO);
        if (marketStatusVO.getMarketStatus() == MarketStatusVO.OPENED) {
            marketRepositoryDisk.saveStatusHeader(toJson(openMarketHeader(marketStatusVO)));
        }
        if (fromParent && postFromParent(marketStatusVO)) {
            return;
        }
        if (fromChild && postFromChild(marketStatusVO)) {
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

    /** The older pages' events of a status; false for a status they have none for. */
    private boolean postFromChild(MarketStatusVO marketStatusVO) {
        switch (marketStatusVO.getMarketStatus()) {
            case MarketStatusVO.OPENED:
                MarketStatusHeaderVO header = openMarketHeader(marketStatusVO);
                bus.getService().post(new MarketOpenFromChild(header.getLabel(), header.getClosedDate(), false, marketStatusVO));
                return true;
            case MarketStatusVO.CLOSED:
                bus.getService().post(new MarketClosedFromChild(marketStatusVO));
                return true;
            case MarketStatusVO.IN_UPDATE:
                bus.getService().post(new MarketInUpdateFromChildEvent(marketStatusVO));
                return true;
            case MarketStatusVO.MAINTENANCE:
                bus.getService().post(new MarketUnderMaintenanceFromChildEvent(marketStatusVO));
                return true;
            case MarketStatusVO.GAME_OVER:
                bus.getService().post(new MarketGameOverEvent(marketStatusVO));
                return true;
            default:
                return false;
        }
    }

    /**
     * The open market's header, which the older market pages show and read back from disk (it is
     * kept each time the market is found open): when it closes (day/month hour:minute), or no date
     * when the status has none.
     */
    private MarketStatusHeaderVO openMarketHeader(MarketStatusVO marketStatusVO) {
        ClosedDateVO closedDateVO = marketStatusVO.getClosedDateVO();
        String closedDate = closedDateVO == null || closedDateVO.getTimeStamp() == null ? null
                : new SimpleDateFormat("dd/MM HH:mm", new Locale("pt", "BR")).format(new Date(closedDateVO.getTimeStamp() * 1000));
        return new MarketStatusHeaderVO(ElravexApplication_.getInstance().getString(R.string.status_header_market_open_label), closedDate);
    }

    private String toJson(MarketStatusHeaderVO header) {
        try {
            return new ObjectMapper().writeValueAsString(header);
        } catch (JsonProcessingException e) {
            return null;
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
