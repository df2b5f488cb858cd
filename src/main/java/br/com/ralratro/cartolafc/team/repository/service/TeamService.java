package br.com.ralratro.cartolafc.team.repository.service;

import androidx.annotation.NonNull;

import br.com.ralratro.cartolafc.model.entities.TeamVO;

import bus.BusProvider;

/**
 * Implementations must also satisfy BusProvider.LeaguePresenter, so a TeamService can be passed
 * wherever that type is expected.
 */
public interface TeamService extends BusProvider.LeaguePresenter {

	void addTeam(@NonNull TeamVO team);

	void removeTeamById(int teamId);

	void saveTeamOrder(int oldPosition, int newPosition, int type);

	void updateTeam2(@NonNull TeamVO newTeam);
}
