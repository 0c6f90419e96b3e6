package app.di

import org.koin.android.ext.koin.androidContext

import learn.english.lango.utils2.AnalyticsTracker
import app.domain.interactors.UserBooleanFlowProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AnalyticsTrackerDefinition : Function2<Scope, ParametersHolder, AnalyticsTracker> {
    /**
     * The first argument comes from a call given the scope itself; UserBooleanFlowProvider is a
     * plain lookup.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): AnalyticsTracker = AnalyticsTracker(p1.androidContext(),
            p1.get<UserBooleanFlowProvider>())
}
