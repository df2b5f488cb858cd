package app.analytics3

// An event as Horizon validates it against its schema: the Event of this package.
typealias SchemaEvent = Event
