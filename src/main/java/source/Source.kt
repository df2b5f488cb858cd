package source

/**
 * What appModule binds as the app's source: the app information that its provider reports.
 */
interface Source
