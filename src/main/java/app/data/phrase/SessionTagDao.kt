/*
 * An abstract BaseDao for WordFormsEntity that adds no members of its own.
 */
package app.data.phrase

import app.data.dao.BaseDao
import app.vocabulary.entity.WordFormsEntity

abstract class SessionTagDao : BaseDao<WordFormsEntity>()
