/*
 * An immutable row model for a weekday that holds the day, its selection and its new flag.
 */
package app.training.review.model

import org.threeten.bp.DayOfWeek as a

data class WeekdayWrapper(
    val dayOfWeek: a,
    val isSelected: Boolean,
    val isNew: Boolean
)
