package navigation

/**
 * The newer screens' navigator, which Koin hands out (NavigatorDefinition: the shared
 * NavigatorImpl). It holds the members that the built callers use.
 */
interface Navigator
