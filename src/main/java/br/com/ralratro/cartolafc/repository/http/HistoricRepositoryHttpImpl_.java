/*
 * Builds HistoricRepositoryHttpImpl for a Context, a new object on each getInstance_ call. init_
 * resolves both the bus and the web service manager from context_; the constructor runs it, and
 * rebind reruns it after switching context, replacing both fields.
 */
package br.com.ralratro.cartolafc.repository.http;

import android.content.Context;

import br.com.ralratro.cartolafc.common.Bus_;
import br.com.ralratro.cartolafc.repository.WebServiceManagerOldImpl_;

@Deprecated
public final class HistoricRepositoryHttpImpl_ extends HistoricRepositoryHttpImpl {
    private Context context_;

    private HistoricRepositoryHttpImpl_(Context context) {
        context_ = context;
        init_();
    }

    public static HistoricRepositoryHttpImpl_ getInstance_(Context context) {
        return new HistoricRepositoryHttpImpl_(context);
    }

    private void init_() {
        bus = Bus_.getInstance_(context_);
        webServiceManagerImpl = WebServiceManagerOldImpl_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }
}
