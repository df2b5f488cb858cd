package userproperty

/** The Tracker's user property, under the name Tracker.kt imports: the one in app.analytics. */
typealias UserProperty = app.analytics.UserProperty
