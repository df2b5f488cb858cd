package com.selvoro.globoidsdk.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The logout answer: its status and the services' URLs whose cookies must be unset too.
 */
public class LogoutResponse {
    private final List<String> urlServices = new ArrayList<>();
    private int statusCode;

    public void addUrlServices(String url) {
        urlServices.add(url);
    }

    public List<String> getUrlServices() {
        return urlServices;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}
