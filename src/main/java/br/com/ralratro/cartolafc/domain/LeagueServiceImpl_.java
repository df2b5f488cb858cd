/*
 * Supplies LeagueServiceImpl with its collaborators from an Android Context. getInstance_ builds a
 * new object on each call, and init_ looks up the bus, disk repository and elravex before calling
 * afterInject. acceptAgeOfMajorityCondition is overridden to run on BackgroundExecutor.
 */
package br.com.ralratro.cartolafc.domain;

import android.content.Context;

import br.com.ralratro.cartolafc.common.Bus_;
import br.com.ralratro.cartolafc.common.Elravex_;
import br.com.ralratro.cartolafc.repository.disk.LeagueRepositoryDiskImpl_;

import org.androidannotations.api.BackgroundExecutor;

public final class LeagueServiceImpl_
    extends LeagueServiceImpl
{

    private Context context_;

    private LeagueServiceImpl_(Context context) {
        context_ = context;
        // init_ assigns bus, disk repository and elravex before afterInject, which relies on
        // nothing else.
        init_();
    }

    public static LeagueServiceImpl_ getInstance_(Context context) {
        return new LeagueServiceImpl_(context);
    }

    private void init_() {
        bus = Bus_.getInstance_(context_);
        leagueRepositoryDisk = LeagueRepositoryDiskImpl_.getInstance_(context_);
        elravex = Elravex_.getInstance_(context_);
        afterInject();
    }

    /**
     * Reruns init_, so every collaborator, the HTTP repository included, is replaced.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    @Override
    public void acceptAgeOfMajorityCondition(final int leagueId) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                // Errors go to the default uncaught exception handler, because the caller has
                // already returned.
                try {
                    LeagueServiceImpl_.super.acceptAgeOfMajorityCondition(leagueId);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

}
