/*
 * Declares the operations for building and editing a league from a CreateLeagueVO: setting name,
 * type, color and cup type, validating fields and saving. All methods return void, so results come
 * back by other means.
 */
package br.com.ralratro.cartolafc.domain;

import br.com.ralratro.cartolafc.common.BusImpl;
import br.com.ralratro.cartolafc.model.entities.CreateLeagueVO;

public interface NewLeagueService extends BusImpl.Bind {

    void updateLeague(CreateLeagueVO createLeagueVO, String leagueName, String leagueType, String colorHexadecimal);

    void createLeague(CreateLeagueVO createLeagueVO);

    void updateEditedLeague(CreateLeagueVO createLeagueVO, String leagueName, String leagueType,
                            boolean isTwoRounds, boolean isTwoPhases, boolean optIn, boolean autoRestart);

    /**
     * The two validateFields overloads mirror updateLeague, which takes a color, and
     * updateEditedLeague, whose four booleans they repeat.
     */
    void validateFields(String leagueName, String typeLeague, String colorHexadecimal);

    void validateFields(String leagueName, String typeLeague, boolean isTwoRounds, boolean isTwoPhases, boolean optIn, boolean autoRestart);

    void changeRoundsNumber(boolean anyRound, boolean secondRound, boolean thirdRound, boolean fourthRound);

    void setColorLeague(CreateLeagueVO createLeagueVO, String colorSelected);

    void recoverTypeLeague();

    void setCupType(CreateLeagueVO createLeagueVO, int cupType);

    void updateSavedEdits(CreateLeagueVO createLeagueVO, int cupType);

    void shouldEnableEditMode(boolean shouldEnable, CreateLeagueVO createLeagueVO);
}
