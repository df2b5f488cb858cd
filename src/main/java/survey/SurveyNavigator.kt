package survey

/**
 * The role of the navigator that opens the survey (NavigatorImpl.openSurvey).
 */
interface SurveyNavigator
