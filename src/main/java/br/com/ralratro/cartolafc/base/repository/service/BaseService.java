package br.com.ralratro.cartolafc.base.repository.service;

import bus.EventBusProvider;

/**
 * Base of the newer services: the shared event bus that they register on and post their
 * results to.
 */
public abstract class BaseService {

    public final EventBusProvider bus = EventBusProvider.getInstance();
}
