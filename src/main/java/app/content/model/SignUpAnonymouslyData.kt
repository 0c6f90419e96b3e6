/*
 * Gathers the inputs for an anonymous sign-up: device and tracking ids, push token, onboarding
 * answers, lesson schedule, learning goals and tags. The nullable fields, including idfa, name,
 * purchaseData and recommendedBook, may be absent.
 */
package app.content.model

import app.product.model.Purchase
import learn.english.lango.domain.model.SystemLanguage
import org.threeten.bp.DayOfWeek
import org.threeten.bp.Duration

data class SignUpAnonymouslyData(
    val deviceId: String,
    val idfa: String?,
    val appsflyerId: String?,
    val pushToken: String?,
    val name: String?,
    val nativeLanguage: SystemLanguage,
    val motivation: Motivation,
    val languageLevel: LanguageLevel,
    val lessonDuration: Duration,
    val lessonWeekdays: List<DayOfWeek>,
    val lessonTime: Duration,
    val goalsGrades: LearningGoalsGrades,
    val purchaseData: Set<Purchase>?,
    val tags: List<Int>,
    val recommendedBook: Book?
)
