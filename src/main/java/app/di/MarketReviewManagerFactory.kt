package app.di

import app.review.MarketReviewManager
import k0.l.a.f.b.b
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Passes the scope itself to b.F and wraps the result in a new manager.
 */
internal val MarketReviewManagerFactory: Scope.(ParametersHolder) -> MarketReviewManager = { MarketReviewManager(b.F(this)) }
