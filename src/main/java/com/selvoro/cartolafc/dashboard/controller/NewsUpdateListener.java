/*
 * Delivers a News list; one method can implement both this and NewsRefreshListener.
 */
package com.selvoro.cartolafc.dashboard.controller;

import news.News;

import java.util.List;

public interface NewsUpdateListener {
    void onNewsUpdate(List<News> items);
}
