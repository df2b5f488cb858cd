/*
 * Declares Retrofit 1 endpoints, which WebServiceManagerOldImpl turns into an implementation
 * through a RestAdapter. Methods that take a trailing Callback are asynchronous: they return at
 * once, and Retrofit later calls success or failure, by default on Android's main thread. getTeam
 * is the only method with a return value. It is synchronous instead: it blocks the calling thread
 * and throws RetrofitError on failure.
 */
package br.com.ralratro.cartolafc.repository;

import br.com.ralratro.cartolafc.model.entities.AVCVersionsVO;
import br.com.ralratro.cartolafc.model.entities.ClubsVO;
import br.com.ralratro.cartolafc.model.entities.HistoricLeagueMapVO;
import br.com.ralratro.cartolafc.model.entities.HistoricTeamVO;
import br.com.ralratro.cartolafc.model.entities.MatchesVO;
import br.com.ralratro.cartolafc.model.entities.MountedTeamVO;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.model.entities.MineLiaVO;
import br.com.ralratro.cartolafc.model.entities.ResponseMessageVO;
import br.com.ralratro.cartolafc.model.entities.ScoredVO;
import br.com.ralratro.cartolafc.model.entities.SponsorshipsVO;
import br.com.ralratro.cartolafc.model.entities.TacticVO;
import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.model.event.DeclineInvitationEvent;
import br.com.ralratro.cartolafc.model.event.LeaveLeagueSuccessfulEvent;

import java.util.List;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;

@Deprecated
public interface WebServiceApiOld {

    @GET("/auth/stats/historico")
    public void recoverHistoricTeam(Callback<List<HistoricTeamVO>> response);

    @GET("/logged/ligas/campeoes-nacionais")
    public void recoverHistoricLeague(Callback<HistoricLeagueMapVO> response);

    @POST("/logged/time/criar")
    public void newTeam(@Body TeamVO teamVO, Callback<ResponseMessageVO> response);

    @GET("/clubes")
    public void recoverClubs(Callback<ClubsVO> response);

    @GET("/patrocinadores")
    public void recoverSponsorships(Callback<SponsorshipsVO> response);

    @GET("/atletas/pontuados")
    public void getScored(Callback<ScoredVO> response);

    @GET("/apps/versoes")
    public void getAVCVersions(Callback<AVCVersionsVO> response);

    @GET("/partidas")
    public void getMatches(Callback<MatchesVO> response);

    @GET("/esquemas")
    public void getTatics(Callback<List<TacticVO>> response);

    @GET("/auth/time")
    public void getMyTeam(Callback<MyTeamVO> response);

    @POST("/auth/time/salvar")
    public void mountTeam(@Body MountedTeamVO mountedTeamVO, Callback<ResponseMessageVO> response);

    /**
     * Blocks until /time/id/{id} answers, so it must run off the main thread;
     * WebServiceApi.recoverTeam is the Call-based form of the same request.
     */
    @GET("/time/id/{id}")
    public MyTeamVO getTeam(@Path("id") int id);

    @PUT("/auth/time")
    public void editTeam(@Body TeamVO teamVO, Callback<ResponseMessageVO> response);

    @GET("/pos-rodada/destaques")
    public void getHighlight(Callback<MineLiaVO> callback);

    /**
     * Same request as WebServiceApi.acceptInvitation, with the String body likewise written as
     * JSON by the Jackson converter.
     */
    @POST("/auth/mensagem/{message_id}/")
    void acceptInvitation(@Path("message_id") int message_id, @Body String body, Callback<ResponseMessageVO> callback);

    /**
     * The reply is read straight into a DeclineInvitationEvent, so the object handed to the
     * callback carries the response's fields; leaveLeague does the same with
     * LeaveLeagueSuccessfulEvent.
     */
    @DELETE("/auth/mensagem/{message_id}/")
    void declineInvitation(@Path("message_id") int message_id, Callback<DeclineInvitationEvent> callback);

    @DELETE("/auth/liga/{slug}/associacao")
    void leaveLeague(@Path("slug") String slug, Callback<LeaveLeagueSuccessfulEvent> callback);
}
