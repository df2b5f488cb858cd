package contentevents

/** What the multi-content screen learns of its loaded content: the title its toolbar shows. */
data class ContentInfo(val title: String)
