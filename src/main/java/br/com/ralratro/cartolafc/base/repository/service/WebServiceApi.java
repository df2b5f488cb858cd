/*
 * Declares the league service's HTTP endpoints for Retrofit, which ApiClient2 turns into a working
 * client with retrofit.create. Each method returns a Call that sends nothing until it is executed
 * or enqueued. Every path starts with "/", so Retrofit resolves it against the root of the base
 * URL's host and drops any path in the base URL. Query and path values are URL-encoded, and bodies
 * are serialized to JSON by the Jackson converter set in ApiClient2.
 */
package br.com.ralratro.cartolafc.base.repository.service;

import androidx.annotation.NonNull;

import br.com.ralratro.cartolafc.model.entities.LeagueSearch;
import br.com.ralratro.cartolafc.model.entities.LeagueVO;
import br.com.ralratro.cartolafc.model.entities.ResponseCreatedLeagueVO;
import br.com.ralratro.cartolafc.model.entities.ResponseMessageVO;
import br.com.ralratro.cartolafc.model.entities.ResponseUpdatedLeagueVO;
import br.com.ralratro.cartolafc.model.entities.RoundVO;
import br.com.ralratro.cartolafc.model.entities.SponsorsVO;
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

    @GET("/logged/liga/")
    Call<Void> validateName(@Query("search") String name);

    @GET("/rodadas")
    Call<List<RoundVO>> recoverRounds();

    @GET("/competicoes/busca")
    Call<List<LeagueSearch>> search(@Query("q") String name);

    @POST("/logged/time/criar")
    Call<ResponseMessageVO> createTeam(@Body @NonNull TeamVO team);

    @PUT("/auth/time")
    Call<ResponseMessageVO> updateTeam(@Body @NonNull TeamVO team);

    @GET("/times")
    Call<List<TeamVO>> searchTeam(@Query("q") String name);

    @POST("/auth/liga")
    Call<ResponseCreatedLeagueVO> createLeague(@Body LeagueVO leagueVO);

    @PUT("/auth/liga/{slug}")
    Call<ResponseUpdatedLeagueVO> updateLeague(@Path("slug") String leagueSlug, @Body LeagueVO leagueVO);

    @POST("/auth/liga/{slug}/pedido")
    Call<ResponseMessageVO> requestInvite(@Path("slug") String leagueSlug);

    @POST("/auth/liga/{slug}/convidar")
    Call<ResponseMessageVO> inviteTeams(@Path("slug") String leagueSlug, @Body List<String> teamsNames);

    @POST("/auth/mensagem/{message_id}/")
    Call<ResponseMessageVO> acceptInvitation(@Path("message_id") int messageId, @Body String param);

    @DELETE("/auth/mensagem/{message_id}/")
    Call<ResponseMessageVO> declineInvitation(@Path("message_id") int messageId);

    @POST("/auth/liga/{slug}/associacao")
    Call<ResponseMessageVO> participate(@Path("slug") String leagueSlug);

    @POST("/auth/liga/{slug}/banir")
    Call<ResponseMessageVO> banTeam(@Path("slug") String leagueSlug, @Body List<String> bannedTeamSlug);

    @DELETE("/auth/liga/{slug}/associacao")
    Call<ResponseMessageVO> leaveLeague(@Path("slug") String leagueSlug);

    @PUT("/auth/time/patrocinadores")
    Call<ResponseMessageVO> updateSponsors(@Body SponsorsVO sponsorsVO);
}
