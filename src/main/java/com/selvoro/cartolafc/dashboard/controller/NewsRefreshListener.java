/*
 * Delivers News items; its onNewsUpdate signature exactly matches NewsUpdateListener's.
 */
package com.selvoro.cartolafc.dashboard.controller;

import news.News;

import java.util.List;

public interface NewsRefreshListener {
    void onNewsUpdate(List<News> items);
}
