/*
 * Koin definition that builds a StoryViewModel from one dependency resolved through get().
 */
package app.di

import lesson.story.StoryViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val StreakDefinition2: Scope.(ParametersHolder) -> StoryViewModel = {
    StoryViewModel(
        get(),
    )
}
