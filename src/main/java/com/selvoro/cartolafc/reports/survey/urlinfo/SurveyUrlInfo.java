/*
 * Mutable holder with one public Auth field, null until assigned.
 */
package com.selvoro.cartolafc.reports.survey.urlinfo;

import com.selvoro.cartolafc.auth.Auth;

public final class SurveyUrlInfo {
    public Auth auth;
}
