/*
 * Declares the Retrofit 2 HTTP endpoints the app calls, one method per request;
 * WebServiceManagerImpl turns the interface into a working implementation with retrofit.create.
 * Each method only builds a Call, and nothing goes over the network until the caller runs
 * execute() or enqueue(). A Call runs once, so a retry needs clone(). Request bodies and replies
 * pass through the Jackson converter, so each declared type decides how the JSON is written or
 * read. Every path starts with a slash, so Retrofit resolves it from the host root of the base
 * URL.
 */
package br.com.ralratro.cartolafc.repository;

import br.com.ralratro.cartolafc.model.entities.ApplicationVersionControlVO;
import br.com.ralratro.cartolafc.model.entities.ClubsVO;
import br.com.ralratro.cartolafc.model.entities.CreateLeagueVO;
import br.com.ralratro.cartolafc.model.entities.FacebookTeamsVO;
import br.com.ralratro.cartolafc.model.entities.FriendVO;
import br.com.ralratro.cartolafc.model.entities.LeagueDetailsVO;
import br.com.ralratro.cartolafc.model.entities.LeaguePreRaffleVO;
import br.com.ralratro.cartolafc.model.entities.LeagueItemVO;
import br.com.ralratro.cartolafc.model.entities.LeaguePosRaffleVO;
import br.com.ralratro.cartolafc.model.entities.LeagueTeamAthletesVO;
import br.com.ralratro.cartolafc.model.entities.LeagueVO;
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;
import br.com.ralratro.cartolafc.model.entities.MarketVO;
import br.com.ralratro.cartolafc.model.entities.MatchesHistoryVO;
import br.com.ralratro.cartolafc.model.entities.MatchesVO;
import br.com.ralratro.cartolafc.model.entities.MisaRioAthleteVO;
import br.com.ralratro.cartolafc.model.entities.MountedTeamVO;
import br.com.ralratro.cartolafc.model.entities.MyLeaguesVO;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.model.entities.MineLiaVO;
import br.com.ralratro.cartolafc.model.entities.ReportVO;
import br.com.ralratro.cartolafc.model.entities.ResponseCreateLeagueVO;
import br.com.ralratro.cartolafc.model.entities.ResponseCreatedLeagueVO;
import br.com.ralratro.cartolafc.model.entities.ResponseLeagueEditedVO;
import br.com.ralratro.cartolafc.model.entities.ResponseMessageVO;
import br.com.ralratro.cartolafc.model.entities.ResponseUpdatedLeagueVO;
import br.com.ralratro.cartolafc.model.entities.RoundVO;
import br.com.ralratro.cartolafc.model.entities.ScoredVO;
import br.com.ralratro.cartolafc.model.entities.SponsorsVO;
import br.com.ralratro.cartolafc.model.entities.SponsorshipsVO;
import br.com.ralratro.cartolafc.model.entities.TacticVO;
import br.com.ralratro.cartolafc.model.entities.TeamVO;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface WebServiceApi {

    @GET("/mercado/status")
    Call<MarketStatusVO> recoverMarketStatus();

    @GET("/partidas")
    Call<MatchesVO> recoverMatches();

    /**
     * round_id is written into the path as text, so recoverMatchesByRound(3) requests /partidas/3,
     * while recoverMatches asks for the list without naming a round.
     */
    @GET("/partidas/{round_id}")
    Call<MatchesVO> recoverMatchesByRound(@Path("round_id") int round_id);

    @GET("/esquemas")
    Call<List<TacticVO>> recoverTactics();

    @POST("/logged/time/criar")
    Call<ResponseMessageVO> createTeam(@Body TeamVO team);

    @GET("/time/id/{team_id}")
    Call<MyTeamVO> recoverTeam(@Path("team_id") int team_id);

    /**
     * Path values are matched by name, not position: recoverTeamByRound(42, 7) requests
     * /time/id/42/7.
     */
    @GET("/time/id/{team_id}/{round_id}")
    Call<MyTeamVO> recoverTeamByRound(@Path("team_id") int team_id, @Path("round_id") int round_id);

    @GET("/pos-rodada/destaques")
    Call<MineLiaVO> recoverHighlight();

    /**
     * updateLeague and saveEditedLeague send a PUT to the same URL. They differ only in the body
     * type Jackson writes and the type the reply is read into.
     */
    @PUT("/auth/liga/{slug}")
    Call<ResponseUpdatedLeagueVO> updateLeague(@Path("slug") String slug, @Body LeagueVO league);

    /**
     * createLeague is overloaded, and the compile-time type of the argument picks this LeagueVO
     * form or the CreateLeagueVO form below, which posts to another path.
     */
    @POST("/auth/liga")
    Call<ResponseCreatedLeagueVO> createLeague(@Body LeagueVO league);

    /** The older league creation steps' form, as the older API took it. */
    @POST("/auth/liga/criar")
    Call<ResponseCreateLeagueVO> createLeague(@Body CreateLeagueVO league);

    @PUT("/auth/liga/{slug}")
    Call<ResponseLeagueEditedVO> saveEditedLeague(@Path("slug") String slug, @Body CreateLeagueVO league);

    /**
     * The list of strings is sent as a JSON array; banTeam uses the same body shape.
     */
    @POST("/auth/liga/{slug}/convidar")
    Call<ResponseMessageVO> inviteTeams(@Path("slug") String slug, @Body List<String> team);

    @GET("/clubes")
    Call<ClubsVO> recoverClubs();

    @PUT("/auth/time")
    Call<ResponseMessageVO> updateTeam(@Body TeamVO team);

    @POST("/auth/time/salvar")
    Call<ResponseMessageVO> mountTeam(@Body MountedTeamVO mountedTeamVO);

    @PUT("/auth/time/patrocinadores")
    Call<ResponseMessageVO> updateSponsors(@Body SponsorsVO sponsorsVO);

    @GET("/ligas")
    Call<List<LeagueItemVO>> search(@Query("q") String q);

    @GET("/times")
    Call<List<TeamVO>> searchTeam(@Query("q") String name);

    @GET("/patrocinadores")
    Call<SponsorshipsVO> recoverSponsorship();

    @GET("/atletas/mercado")
    Call<MarketVO> recoverMarket();

    @GET("/atletas/mercado/{houseClubId}/{visitingClubId}")
    Call<MarketVO> recoverAthletesByMatch(@Path("houseClubId") int houseClubId, @Path("visitingClubId") int visitingClubId);

    @GET("/mercado/destaques")
    Call<List<MisaRioAthleteVO>> recoverMisaRioAthletes();

    @DELETE("/auth/liga/{slug}/associacao")
    Call<ResponseMessageVO> leaveLeague(@Path("slug") String slug);

    @GET("/ligas/ultimas")
    Call<MyLeaguesVO> recoverLastLeagues();

    @GET("/ligas/destaques")
    Call<List<LeagueVO>> recoverHighlightLeagues();

    @POST("/auth/social/seguir")
    Call<ResponseMessageVO> followTeam(@Body FriendVO body);

    @GET("/rodadas")
    Call<List<RoundVO>> recoverRounds();

    /**
     * recoverLeague, recoverLeaguePreRaffle, recoverPostRaffleLeague and recoverLeagueByOrder all
     * GET /auth/liga/{slug}. The method chosen only decides which VO Jackson maps the reply into.
     */
    @GET("/auth/liga/{slug}")
    Call<LeagueDetailsVO> recoverLeague(@Path("slug") String slug);

    @GET("/auth/liga/{slug}")
    Call<LeaguePreRaffleVO> recoverLeaguePreRaffle(@Path("slug") String slug);

    /** The older knockout screens' form of a drawn league: its keys, teams and podium. */
    @GET("/auth/liga/{slug}")
    Call<LeaguePosRaffleVO> recoverPostRaffleLeague(@Path("slug") String slug);

    /**
     * Adds ?orderBy= to the same league request; a null orderBy drops the parameter and gives the
     * plain recoverLeague request.
     */
    @GET("/auth/liga/{slug}")
    Call<LeagueDetailsVO> recoverLeagueByOrder(@Path("slug") String slug, @Query("orderBy") String orderBy);

    /**
     * roundId is a boxed Integer, but a null path value makes Retrofit throw
     * IllegalArgumentException instead of sending the request, so callers must pass a round.
     */
    @GET("/atletas/pontuados/{roundId}")
    Call<ScoredVO> recoverScoredByRound(@Path("roundId") Integer roundId);

    /**
     * This path takes a numeric league id, unlike the slug used by the /auth/liga paths.
     */
    @GET("/liga/{league_id}/times")
    Call<LeagueTeamAthletesVO> recoverAthletesLeague(@Path("league_id") int leagueId);

    @GET("/atletas/pontuados")
    Call<ScoredVO> recoverScored();

    @GET("/auth/mercado/atleta/{athlete_id}/pontuacao")
    Call<List<MatchesHistoryVO>> recoverMatchesHistory(@Path("athlete_id") int athleteId);

    @POST("/auth/liga/{slug}/associacao")
    Call<ResponseMessageVO> participate(@Path("slug") String slug);

    /**
     * Call<Void> discards any response body, so validateName and validateTeamName report their
     * outcome only through the HTTP status of the Response.
     */
    @GET("/logged/liga/")
    Call<Void> validateName(@Query("search") String name);

    @GET("/logged/time/")
    Call<Void> validateTeamName(@Query("search") String name);

    @GET("/auth/amigos")
    Call<FacebookTeamsVO> recoverFacebookTeams();

    /**
     * As with the other Void calls, success is read from the status code alone.
     */
    @DELETE("/auth/liga/{slug}")
    Call<Void> excludeLeague(@Path("slug") String slug);

    @GET("/auth/competicoes/mata-mata/finalizados")
    Call<List<LeagueVO>> recoverFinishiedKnockoutDisputes();

    @GET("/apps/versoes")
    Call<ApplicationVersionControlVO> recoverAVCVersions();

    @POST("/auth/liga/{slug}/pedido")
    Call<ResponseMessageVO> requestInvite(@Path("slug") String slug);

    @POST("/auth/competicao/convite/{invite_id}/aceitar")
    Call<ResponseMessageVO> acceptHeadToHeadInvitation(@Path("invite_id") int inviteId);

    @POST("/auth/competicao/convite/{invite_id}/recusar")
    Call<ResponseMessageVO>  declineHeadToHeadInvitation(@Path("invite_id") int inviteId);

    @POST("/auth/liga/{slug}/banir")
    Call<ResponseMessageVO> banTeam(@Path("slug") String slug, @Body List<String> team);

    /**
     * The String body goes through the Jackson converter, so it is sent as a quoted JSON string,
     * not raw text.
     */
    @POST("/auth/mensagem/{message_id}/")
    Call<ResponseMessageVO> acceptInvitation(@Path("message_id") int message_id, @Body String body);

    /**
     * Deletes the same message resource that acceptInvitation posts to, with no body.
     */
    @DELETE("/auth/mensagem/{message_id}/")
    Call<ResponseMessageVO> declineInvitation(@Path("message_id") int message_id);

    @GET("/auth/reativar/ligas")
    Call<List<LeagueVO>> recoverReactivateLeagues();

    /**
     * reactivate and removeReactivated target the same URL. The POST sends a WithoutCaptainBody,
     * the DELETE sends nothing, and both ignore the reply body.
     */
    @POST("/auth/reativar/liga/{slug}")
    Call<Void> reactivate(@Path("slug") String slug, @Body WithoutCaptainBody body);

    @DELETE("/auth/reativar/liga/{slug}")
    Call<Void> removeReactivated(@Path("slug") String slug);

    @GET("/auth/aviso")
    Call<List<ReportVO>> recoverReports();
}
