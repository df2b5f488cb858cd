/*
 * Declares the app's REST endpoints as a Retrofit interface, mapping each method to an HTTP verb
 * and relative path and converting the reply into the declared VO type. Every method except
 * getTeam takes a Callback as its last parameter, so Retrofit runs the request off the calling
 * thread and reports success or failure to that callback. {slug} and {message_id} placeholders are
 * filled from the matching @Path arguments.
 */
package br.com.ralratro.cartolafc.model.webservice.interfaces;

import br.com.ralratro.cartolafc.model.entities.AVCVersionsVO;
import br.com.ralratro.cartolafc.model.entities.LordeTiaVO;
import br.com.ralratro.cartolafc.model.entities.ClubsVO;
import br.com.ralratro.cartolafc.model.entities.CreateLeagueVO;
import br.com.ralratro.cartolafc.model.entities.FriendVO;
import br.com.ralratro.cartolafc.model.entities.LeaguePosRaffleVO;
import br.com.ralratro.cartolafc.model.entities.LeaguePreRaffleVO;
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;
import br.com.ralratro.cartolafc.model.entities.MarketVO;
import br.com.ralratro.cartolafc.model.entities.MountMyTeamVO;
import br.com.ralratro.cartolafc.model.entities.MyLeaguesVO;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.model.entities.ResponseCreateLeagueVO;
import br.com.ralratro.cartolafc.model.entities.ResponseLeagueEditedVO;
import br.com.ralratro.cartolafc.model.entities.ResponseMessageVO;
import br.com.ralratro.cartolafc.model.entities.ResponseTeamsVO;
import br.com.ralratro.cartolafc.model.entities.ScoredVO;
import br.com.ralratro.cartolafc.model.entities.SponsorshipVO;
import br.com.ralratro.cartolafc.model.entities.TacticVO;
import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.model.entities.UpdateLordeTiaVO;
import br.com.ralratro.cartolafc.model.response.DeclineInvitationResponse;
import br.com.ralratro.cartolafc.model.response.InvitationAcceptResponse;
import br.com.ralratro.cartolafc.model.response.LeaveLeagueResponse;

import java.util.List;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.http.Query;

public interface WebServiceApi {

    @GET("/atletas/mercado")
    void getMarket(Callback<MarketVO> callback);

    @GET("/auth/time")
    void getMyTeam(Callback<MyTeamVO> callback);

    @GET("/mercado/status")
    void getMarketStatus(Callback<MarketStatusVO> callback);

    @GET("/apps/versoes")
    void getAVCVersions(Callback<AVCVersionsVO> callback);

    @GET("/esquemas")
    void getTatics(Callback<List<TacticVO>> callback);

    @GET("/clubes")
    void recoverClubs(Callback<ClubsVO> callback);

    @GET("/patrocinadores")
    void recoverSponsorship(Callback<List<SponsorshipVO>> callback);

    @GET("/auth/amigos")
    void recoverTeamLeague(Callback<ResponseTeamsVO> callback);

    @GET("/atletas/pontuados")
    void getScored(Callback<ScoredVO> callback);

    @GET("/auth/ligas")
    void getMyLeague(Callback<MyLeaguesVO> callback);

    /**
     * Four methods share GET /auth/liga/{slug}; they differ only in the optional orderBy query and
     * in the type the same reply is read into, so the caller picks the method whose type matches
     * the reply it expects. Retrofit leaves orderBy out of the URL when it is null.
     */
    @GET("/auth/liga/{slug}")
    void getLeagueClassic(@Path("slug") String slug, @Query("orderBy") String orderBy, Callback<LordeTiaVO> callback);

    @GET("/auth/liga/{slug}")
    void getLeaguePosRaffle(@Path("slug") String slug, Callback<LeaguePosRaffleVO> callback);

    @GET("/auth/liga/{slug}")
    void getLeaguePreRaffle(@Path("slug") String slug, Callback<LeaguePreRaffleVO> callback);

    /**
     * Sends the same request as getLeagueClassic, orderBy included, but reads the reply into
     * UpdateLordeTiaVO.
     */
    @GET("/auth/liga/{slug}")
    void updateRanking(@Path("slug") String slug, @Query("orderBy") String orderBy,Callback<UpdateLordeTiaVO> callback);

    /**
     * Accepting POSTs and declining DELETEs the same /auth/mensagem/{message_id}/ resource,
     * trailing slash included; the String parameter supplies the POST body, whatever its content.
     */
    @POST("/auth/mensagem/{message_id}/")
    void acceptInvitation(@Path("message_id") int messageId, @Body String dummy, Callback<InvitationAcceptResponse> callback);

    @DELETE("/auth/mensagem/{message_id}/")
    void declineInvitation(@Path("message_id") int messageId, Callback<DeclineInvitationResponse> callback);

    @POST("/auth/time/salvar")
    void mountTeam(@Body MountMyTeamVO team, Callback<ResponseMessageVO> callback);

    @POST("/auth/liga/criar")
    void createLeague(@Body CreateLeagueVO league, Callback<ResponseCreateLeagueVO> callback);

    /**
     * inviteTeams and excludeTeams send the list of team strings as the request body, serialized
     * by the adapter's converter, to the league's convidar and banir paths, and both read a
     * ResponseMessageVO.
     */
    @POST("/auth/liga/{slug}/convidar")
    void inviteTeams(@Path("slug") String slug , @Body List<String> teams ,Callback<ResponseMessageVO> callback);

    @POST("/auth/liga/{slug}/banir")
    void excludeTeams(@Path("slug") String slug ,@Body List<String> teams ,Callback<ResponseMessageVO> callback);

    /**
     * Reuses CreateLeagueVO as the PUT body on the league's own path, the same path excludeLeague
     * deletes.
     */
    @PUT("/auth/liga/{slug}")
    void saveEditedLeague(@Path("slug") String slug, @Body CreateLeagueVO league, Callback<ResponseLeagueEditedVO> callback);

    @DELETE("/auth/liga/{slug}")
    void excludeLeague(@Path("slug") String slug, Callback<ResponseMessageVO> callback);

    @DELETE("/auth/liga/{slug}/associacao")
    void leaveLeague(@Path("slug") String slug, Callback<LeaveLeagueResponse> callback);

    /**
     * With no Callback and a FriendVO return type, Retrofit runs this synchronously on the calling
     * thread. On Android that must not be the main thread, and network or conversion failures come
     * back as a thrown RetrofitError.
     */
    @GET("/time/{slug}")
    FriendVO getTeam(@Path("slug") String slug);

    /**
     * The team name travels URL-encoded in the q query parameter; a null name drops the parameter.
     */
    @GET("/times")
    void searchTeamLeague(@Query("q") String teamName, Callback<List<TeamVO>> callback);

    @POST("/logged/time/criar")
    void newTeam(@Body TeamVO team, Callback<ResponseMessageVO> callback);

    /**
     * The registration id is the request body, while app and user_token go as query parameters.
     * Callback<Response> receives the raw Retrofit response with no conversion into a VO.
     */
    @POST("/mobile_token")
    void registerGcmId(@Body String gcmRegistrationId, @Query("app") String app, @Query("user_token") String userToken, Callback<Response> callback);

    @GET("/auth/time/pro")
    void clearStatusCache(Callback<ResponseMessageVO> callback);
}
