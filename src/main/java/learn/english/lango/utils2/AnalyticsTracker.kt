package learn.english.lango.utils2

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import app.analytics.AnalyticsManager
import app.util.function.Supplier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

/**
 * Haptic feedback for choices and answers, given only while the user's vibration setting
 * ([vibrationState], on until it says otherwise) is on; also tracks the GDPR accept-all click.
 */
class AnalyticsTracker(
    context: Context,
    vibrationState: Supplier<Flow<Boolean>>,
    private val analyticsManager: AnalyticsManager
) {

    private val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?

    private val isVibrationEnabled = vibrationState()
        .stateIn(CoroutineScope(SupervisorJob() + Dispatchers.Default), SharingStarted.Eagerly, true)

    /** A short tick for a choice. */
    fun vibrate() = play(longArrayOf(0, 20))

    fun onCorrectAnswer() = play(longArrayOf(0, 60))

    /** Two pulses, so a wrong answer feels unlike a right one. */
    fun onWrongAnswer() = play(longArrayOf(0, 120, 80, 120))

    fun vibrateCorrect() = onCorrectAnswer()
    fun vibrateSuccess() = onCorrectAnswer()
    fun correctFeedback() = onCorrectAnswer()
    fun vibrateWrong() = onWrongAnswer()
    fun vibrateError() = onWrongAnswer()
    fun incorrectFeedback() = onWrongAnswer()

    fun trackOnClickAcceptAllGDRP() = analyticsManager.logEvent("gdpr_accept_all_click")

    @Suppress("DEPRECATION")
    private fun play(pattern: LongArray) {
        val vibrator = vibrator ?: return
        if (!isVibrationEnabled.value || !vibrator.hasVibrator()) return
        if (Build.VERSION.SDK_INT >= 26) {
            vibrator.vibrate(VibrationEffect.createWaveform(pattern, -1))
        } else {
            vibrator.vibrate(pattern, -1)
        }
    }
}
