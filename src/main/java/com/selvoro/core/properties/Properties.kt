/*
 * Declares project-wide constants: header-style key names, a version property name, logged-user
 * and team keys, and sentinel values for an unknown id and a zero score.
 */
package com.selvoro.core.properties

/**
 * Constants that should be used through the project
 */
const val X_GLB_TOKEN = "X-GLB-Token"
const val X_APP_PLATFORM = "X-APP-Plataform"
const val X_APP_VERSION = "X-APP-Version"
const val X_GLB_TAG = "X-GLB-Tag"
const val X_GLB_APP = "X-GLB-APP"
const val VERSION_NAME_PROPERTY = "VERSION_NAME"

const val LOGGED_USER = "LOGGED_USER"
const val LOGGED_TEAM_ID = "LOGGED_TEAM_ID"

const val UNKNOWN_ID = -1
const val ZERO_SCORE = 0
