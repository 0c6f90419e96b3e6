/*
 * Holds only the analytics manager for the lesson-time screen and keeps no state of its own.
 */
package app.onboarding.time

import app.ui.fragment.BaseViewModel
import app.analytics.AnalyticsManager

class TimeViewModel(val analyticsManager: AnalyticsManager) : BaseViewModel()
