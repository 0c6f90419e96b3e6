package app.library.content

import app.content.model.LibraryCategory

/** The category's analytics title, in the call form the V2 list uses. */
fun LibraryCategory.getAnalyticsTitle(): String = analyticsTitle
