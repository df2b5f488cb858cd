/*
 * AndroidAnnotations bean that implements logout by delegating straight to the injected
 * SessionService; it keeps no state of its own.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import br.com.ralratro.cartolafc.domain.SessionService;
import br.com.ralratro.cartolafc.domain.SessionServiceImpl;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean
public class BaseActivityPresenterImpl implements BaseActivityPresenter {
    @Bean(SessionServiceImpl.class)
    SessionService sessionService;

    @Override
    public void logout() {
        sessionService.logout();
    }
}
