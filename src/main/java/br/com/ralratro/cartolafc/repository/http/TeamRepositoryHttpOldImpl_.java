/*
 * Builds a TeamRepositoryHttpOldImpl bound to an Android Context and fills its collaborators.
 * getInstance_ returns a new instance per call. The constructor runs init_, which assigns
 * webServiceManagerImpl, tacticsVO and bus from their own getInstance_ with the stored context, so
 * the object is usable once returned. rebind swaps the context and reassigns all three.
 */
package br.com.ralratro.cartolafc.repository.http;

import android.content.Context;

import br.com.ralratro.cartolafc.common.Bus_;
import br.com.ralratro.cartolafc.model.entities.TacticsVO_;
import br.com.ralratro.cartolafc.repository.WebServiceManagerOldImpl_;

@Deprecated
public final class TeamRepositoryHttpOldImpl_
    extends TeamRepositoryHttpOldImpl
{

    private Context context;

    private TeamRepositoryHttpOldImpl_(Context context) {
        this.context = context;
        init_();
    }

    public static TeamRepositoryHttpOldImpl_ getInstance_(Context context) {
        return new TeamRepositoryHttpOldImpl_(context);
    }

    private void init_() {
        webServiceManagerImpl = WebServiceManagerOldImpl_.getInstance_(context);
        tacticsVO = TacticsVO_.getInstance_(context);
        bus = Bus_.getInstance_(context);
    }

    public void rebind(Context context) {
        this.context = context;
        init_();
    }

}
