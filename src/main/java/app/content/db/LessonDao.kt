/*
 * An abstract BaseDao for ContentRating that adds no members of its own.
 */
package app.content.db

import app.data.dao.BaseDao
import app.data.entity.join.ContentRating

abstract class LessonDao : BaseDao<ContentRating>()
