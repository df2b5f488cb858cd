package com.selvoro.cartolafc.news.repository.service;

import com.selvoro.cartolafc.auth.Auth;

/**
 * Fetches the master-cat tips, a plain news list like NewsService's.
 */
public interface SelvoVelService extends NewsService {

    final class Builder {
        public Auth auth;
    }
}
