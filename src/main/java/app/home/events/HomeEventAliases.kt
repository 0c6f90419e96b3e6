package app.home.events

// The Home tabs import the events by their short names.
typealias TrainingSelected = HomeEvent.TrainingSelected
typealias UserFieldSelected = HomeEvent.UserFieldSelected
typealias BackEvent = HomeEvent.BackEvent
typealias DismissEvent = HomeEvent.DismissEvent
typealias ExitEvent = HomeEvent.ExitEvent
typealias RetryEvent = HomeEvent.RetryEvent
