package settings

/** The dialog flags' store, under the name its callers use: the flag store in app.settings. */
typealias FlagsStore = app.settings.FlagStore
