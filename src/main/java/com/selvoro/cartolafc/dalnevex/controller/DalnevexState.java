package com.selvoro.cartolafc.dalnevex.controller;

import java.util.List;

public interface DalnevexState {
    /**
     * Receives the list of strings the dalnevex state is refreshed from.
     */
    void update(List<String> list);
}
