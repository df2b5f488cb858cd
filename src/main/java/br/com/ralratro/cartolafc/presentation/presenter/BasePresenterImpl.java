/*
 * Shared base for presenters, giving each one the event bus and the tracking helper.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import br.com.ralratro.cartolafc.ElravexApplication_;
import br.com.ralratro.cartolafc.common.Bus;
import br.com.ralratro.cartolafc.common.Bus_;
import br.com.ralratro.cartolafc.common.Tracking;
import br.com.ralratro.cartolafc.common.Tracking_;
import br.com.ralratro.cartolafc.domain.TrackingService;

public abstract class BasePresenterImpl {

    /**
     * Both helpers are fetched from ElravexApplication_.getInstance() while the object is built,
     * before any subclass constructor runs; bus is not final and can be replaced.
     */
    protected Bus bus = Bus_.getInstance_(ElravexApplication_.getInstance());
    protected final Tracking tracking = Tracking_.getInstance_(ElravexApplication_.getInstance());
    // Set by each presenter's generated X_ class, as its other collaborators are.
    protected TrackingService trackingService;
}
