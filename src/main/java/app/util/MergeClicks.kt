package app.util

import android.view.View
import kotlinx.coroutines.flow.Flow

/** The clicks of all these views as one flow (the array form of mergeClicks). */
fun Array<View>.mergeClicks(): Flow<View> = mergeClicks(*this)
