/*
 * Turns new-league form input into bus events and league requests. The two validateFields
 * overloads build a CreateLeagueVO for a regular or a knockout league, then post on the service
 * channel either that league or an InvalidFieldsNewLeague with the error messages. The update and
 * create methods change the given CreateLeagueVO and pass it to the HTTP repository. Replies
 * arriving on the repository channel are forwarded by the subscriber methods to the service
 * channel or to the error handler, but only between a call to register and a call to unregister.
 */
package br.com.ralratro.cartolafc.domain;

import br.com.ralratro.cartolafc.ElravexApplication_;
import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.BusImpl;
import br.com.ralratro.cartolafc.model.entities.CreateLeagueVO;
import br.com.ralratro.cartolafc.model.entities.ResponseCreateLeagueVO;
import br.com.ralratro.cartolafc.model.entities.ResponseLeagueEditedVO;
import br.com.ralratro.cartolafc.model.event.EditModeDisabledEvent;
import br.com.ralratro.cartolafc.model.event.EditModeEnabledEvent;
import br.com.ralratro.cartolafc.model.event.HandleHttpFailureEventFromParent;
import br.com.ralratro.cartolafc.model.event.InvalidFieldsNewLeague;
import br.com.ralratro.cartolafc.model.event.NumberOfRoundsEvent;
import br.com.ralratro.cartolafc.model.event.RecoverAllTypeLeagueEvent;
import br.com.ralratro.cartolafc.repository.disk.LeagueRepositoryDisk;
import br.com.ralratro.cartolafc.repository.disk.LeagueRepositoryDiskImpl;
import br.com.ralratro.cartolafc.repository.http.LeagueRepositoryHttp;
import br.com.ralratro.cartolafc.repository.http.LeagueRepositoryHttpImpl;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EBean
public class NewLeagueServiceImpl implements NewLeagueService {

    /**
     * Shared bus: this object listens on its repository channel and posts its results on its
     * service channel.
     */
    @Bean
    BusImpl bus;
    @Bean(LeagueRepositoryHttpImpl.class)
    LeagueRepositoryHttp leagueRepositoryHttp;
    @Bean(LeagueRepositoryDiskImpl.class)
    LeagueRepositoryDisk leagueRepositoryDisk;
    /**
     * Receives the HTTP failure events caught by onHandleHttpFailureEvent instead of re-posting
     * them.
     */
    @Bean(RequestErrorHandlerServiceFromParentImpl.class)
    RequestErrorHandlerService requestErrorService;

    @Override
    public void register() {
        // Subscribes the @Subscribe methods below to the repository channel; without this call,
        // create and edit replies are never forwarded.
        bus.getRepository().register(this);
    }

    @Override
    public void unregister() {
        bus.getRepository().unregister(this);
    }

    @Override
    public void validateFields(String leagueName, String leagueDescription, String typeLeague) {
        boolean newLeagueIsValid = true;
        InvalidFieldsNewLeague invalidFields = new InvalidFieldsNewLeague();
        CreateLeagueVO createLeague = new CreateLeagueVO();
        // Starts as the built league and is replaced by the error holder when any check fails.
        Object eventPost = createLeague;

        if (leagueName == null || leagueName.isEmpty()) {
            newLeagueIsValid = false;
            invalidFields.setErrorName(ElravexApplication_.getInstance().getString(R.string.view_league_description_league_name_error));
        }
        // An empty name passes both this check and the previous one, so its message is replaced by
        // the length message; a null name keeps the empty-name message, and a two-character name
        // such as "ab" gets only the length message.
        if (leagueName != null && leagueName.length() < 3) {
            newLeagueIsValid = false;
            invalidFields.setErrorName(ElravexApplication_.getInstance().getString(R.string.activity_new_league_step_one_name_error_length));
        }
        if (leagueDescription == null || leagueDescription.isEmpty()) {
            newLeagueIsValid = false;
            invalidFields.setErrorDescription(ElravexApplication_.getInstance().getString(R.string.activity_new_league_step_one_description_error));

        }

        // The league is filled in even when a check failed, but in that case it is not posted.
        createLeague.setName(leagueName);
        createLeague.setDescription(leagueDescription);
        createLeague.setKnockout(false);
        // Knockout is always false on this path, and a null type becomes "A", so the posted league
        // never has a null type.
        createLeague.setType(typeLeague == null ? "A" : typeLeague);
        if (!newLeagueIsValid) {
            eventPost = invalidFields;
        }

        // Exactly one event is posted per call: the CreateLeagueVO on success, the
        // InvalidFieldsNewLeague otherwise.
        bus.getService().post(eventPost);
    }

    @Override
    public void recoverTypeLeague() {
        // Reads the league types from disk on the calling thread and posts them wrapped in a
        // RecoverAllTypeLeagueEvent.
        bus.getService().post(new RecoverAllTypeLeagueEvent(leagueRepositoryDisk.recoverTypeLeague()));
    }

    @Override
    public void validateFields(String leagueName, String leagueDescription, boolean fourButton, boolean eightButton,
                               boolean sixteenButton, boolean thirtyTwoButton) {
        boolean newLeagueIsValid = true;
        CreateLeagueVO createLeague = new CreateLeagueVO();
        Object eventPost = createLeague;
        InvalidFieldsNewLeague invalidFields = new InvalidFieldsNewLeague();


        if (leagueName == null || leagueName.isEmpty()) {
            newLeagueIsValid = false;
            invalidFields.setErrorName(ElravexApplication_.getInstance().getString(R.string.view_league_description_league_name_error));
        }
        if (leagueName != null && leagueName.length() < 3) {
            newLeagueIsValid = false;
            invalidFields.setErrorName(ElravexApplication_.getInstance().getString(R.string.activity_new_league_step_one_name_error_length));
        }
        if (leagueDescription == null || leagueDescription.isEmpty()) {
            newLeagueIsValid = false;
            invalidFields.setErrorDescription(ElravexApplication_.getInstance().getString(R.string.activity_new_league_step_one_description_error));
        }
        // The buttons are checked independently, so when several are true the last one checked
        // wins; eight and sixteen both true gives sixteen. With none true, the quantity is left
        // unset.
        if (fourButton) {
            createLeague.setQuantity(ElravexApplication_.getInstance().getResources().getInteger(R.integer.number_four));
        }
        if (eightButton) {
            createLeague.setQuantity(ElravexApplication_.getInstance().getResources().getInteger(R.integer.number_eight));
        }
        if (sixteenButton) {
            createLeague.setQuantity(ElravexApplication_.getInstance().getResources().getInteger(R.integer.number_sixteen));
        }
        if (thirtyTwoButton) {
            createLeague.setQuantity(ElravexApplication_.getInstance().getResources().getInteger(R.integer.number_thirty_two));
        }

        createLeague.setName(leagueName);
        createLeague.setDescription(leagueDescription);
        // Knockout leagues always get type "F" and knockout true, whatever the caller chose
        // elsewhere.
        createLeague.setKnockout(true);
        createLeague.setType("F");
        if (!newLeagueIsValid) {
            eventPost = invalidFields;
        }

        bus.getService().post(eventPost);
    }

    @Override
    public void changeRoundsNumber(boolean fourButton, boolean eightButton, boolean sixteenButton, boolean thirtyTwoButton) {
        int roundNumber = 0;
        if (fourButton) {
            roundNumber = 2;
        }
        if (eightButton) {
            roundNumber = 3;
        }
        if (sixteenButton) {
            roundNumber = 4;
        }
        if (thirtyTwoButton) {
            roundNumber = 5;
        }
        bus.getService().post(new NumberOfRoundsEvent(roundNumber));
    }

    @Override
    public void shouldEnableEditMode(boolean enableEditMode, CreateLeagueVO createLeague) {
        // Entering edit mode carries the league to be edited; leaving it carries no data.
        if (enableEditMode) {
            bus.getService().post(new EditModeEnabledEvent(createLeague));
        } else {
            bus.getService().post(new EditModeDisabledEvent());
        }
    }

    @Override
    public void updateEditedLeague(CreateLeagueVO createLeague, String leagueName, String leagueDescription,boolean fourButton, boolean eightButton, boolean sixteenButton, boolean thirtyTwoButton) {
        createLeague.setName(leagueName);
        createLeague.setDescription(leagueDescription);
        if (fourButton) {
            createLeague.setQuantity(4);
        } else if(eightButton) {
            createLeague.setQuantity(8);
        } else if(sixteenButton) {
            createLeague.setQuantity(16);
        } else if(thirtyTwoButton) {
            createLeague.setQuantity(32);
        }
        // The slug already on the league selects which league the server updates; a
        // ResponseLeagueEditedVO arriving later is forwarded by onResponseLeagueEditedEvent.
        leagueRepositoryHttp.updateEditedLeague(createLeague.getSlug(), createLeague);
    }

    @Override
    public void updateLeague(CreateLeagueVO createLeague, String name, String description, String type) {
        // A null league is ignored: no request is sent and no event is posted.
        if (createLeague != null) {
            // A null name or description is replaced by the R.string.empty resource, while a null
            // type keeps the league's current type.
            createLeague.setName(name == null ? ElravexApplication_.getInstance().getString(R.string.empty) : name);
            createLeague.setDescription(description == null ? ElravexApplication_.getInstance().getString(R.string.empty) : description);
            createLeague.setType(type == null ? createLeague.getType() : type);
            leagueRepositoryHttp.updateEditedLeague(createLeague.getSlug(), createLeague);
        }
    }

    @Override
    public void createLeague(CreateLeagueVO createLeague) {
        // Sends the league unchanged; a ResponseCreateLeagueVO arriving on the repository channel
        // is forwarded by onResponseCreateLeagueVO.
        leagueRepositoryHttp.createLeague(createLeague);
    }

    @Override
    public void setColorLeague(CreateLeagueVO createLeague, String name) {
        createLeague.setDecorationColor(name);
    }

    @Override
    public void setCupType(CreateLeagueVO createLeague, int currentTag) {
        createLeague.setDecorationType(currentTag);
    }

    @Override
    public void updateSavedEdits(CreateLeagueVO createLeague, int currentTag) {
        createLeague.setDecorationType(currentTag);
        leagueRepositoryHttp.updateEditedLeague(createLeague.getSlug(), createLeague);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResponseLeagueEditedEvent(ResponseLeagueEditedVO responseLeagueEditedVO) {
        // Runs on the main thread and re-posts the repository's reply unchanged on the service
        // channel.
        bus.getService().post(responseLeagueEditedVO);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResponseCreateLeagueVO(ResponseCreateLeagueVO responseCreateLeagueVO) {
        bus.getService().post(responseCreateLeagueVO);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleHttpFailureEvent(HandleHttpFailureEventFromParent handleHttpFailureEvent) {
        // Failures are not re-posted; the error handler decides how each one is reported.
        requestErrorService.handleRequestFailure(handleHttpFailureEvent);
    }

}
