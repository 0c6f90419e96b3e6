package learn.english.lango.domain.model

/** The grade of one learning goal, as the app's model names it. */
typealias LearningGoal = app.content.model.GoalLevel
