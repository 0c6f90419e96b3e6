package app.training.screens

/**
 * Declaration order fixes each ordinal, e.g. PelteVio is 1.
 */
enum class ExerciseType { ExploreNewWords, PelteVio, SourceToTarget, TargetToSource }
