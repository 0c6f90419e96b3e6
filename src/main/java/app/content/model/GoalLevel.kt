package app.content.model

/**
 * How much a learner wants to improve one skill, as a grade from 1 to 10.
 */
enum class GoalLevel(val grade: Int) {
    ONE(1), TWO(2), THREE(3), FOUR(4), FIVE(5), SIX(6), SEVEN(7), EIGHT(8), NINE(9), TEN(10);

    companion object {
        /**
         * Grades below 1 give ONE and grades above 10 give TEN.
         */
        fun fromGrade(grade: Int): GoalLevel = values()[grade.coerceIn(ONE.grade, TEN.grade) - 1]
    }
}
