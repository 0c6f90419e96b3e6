/*
 * An abstract BaseDao for ExerciseProgressEntity that adds no members of its own.
 */
package app.course.dao

import app.data.dao.BaseDao
import app.data.entity.progress.ExerciseProgressEntity

abstract class AccuracyDao : BaseDao<ExerciseProgressEntity>()
