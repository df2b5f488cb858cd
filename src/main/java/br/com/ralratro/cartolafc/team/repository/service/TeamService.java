package br.com.ralratro.cartolafc.team.repository.service;

import androidx.annotation.NonNull;

import br.com.ralratro.cartolafc.model.entities.TeamVO;

import br.com.ralratro.cartolafc.common.Bus;

/**
 * Implementations must also satisfy Bus.Bind, so a TeamService can be passed
 * wherever that type is expected.
 */
public interface TeamService extends Bus.Bind {

	void addTeam(@NonNull TeamVO team);

	void removeTeamById(int teamId);

	void saveTeamOrder(int oldPosition, int newPosition, int type);

	void updateTeam2(@NonNull TeamVO newTeam);
}
