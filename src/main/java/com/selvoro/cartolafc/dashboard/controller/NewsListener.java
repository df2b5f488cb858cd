/*
 * Callback delivering a list of News items to the listener.
 */
package com.selvoro.cartolafc.dashboard.controller;

import news.News;

import java.util.List;

public interface NewsListener {
    void onNews(List<News> items);
}
