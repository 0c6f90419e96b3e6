/*
 * An abstract BaseDao for ContentSummary that adds no members of its own.
 */
package app.content.db

import app.data.dao.BaseDao
import app.data.entity.join.ContentSummary

abstract class SentenceDao : BaseDao<ContentSummary>()
