/*
 * Contract for a presenter whose only operation is attaching a non-null CreatedTeamView.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import android.support.annotation.NonNull;

import br.com.ralratro.cartolafc.presentation.ui.activity.CreatedTeamView;

public interface CreatedTeamPresenter {

    void attachView(@NonNull CreatedTeamView createdTeamView);

}
