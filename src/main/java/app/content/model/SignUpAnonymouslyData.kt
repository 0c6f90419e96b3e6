package app.content.model

import app.product.model.Purchase
import learn.english.lango.domain.model.SystemLanguage

/**
 * A null purchaseData and an empty set are different values. A null recommendedBook means none.
 */
data class SignUpAnonymouslyData(
    val deviceId: String,
    val idfa: String?,
    val appsflyerId: String?,
    val pushToken: String?,
    val name: String?,
    val nativeLanguage: SystemLanguage,
    val motivation: Motivation,
    val languageLevel: LanguageLevel,
    val lessonDuration: q0.f.a.b,
    val lessonWeekdays: List<q0.f.a.a>,
    val lessonTime: q0.f.a.b,
    val goalsGrades: LearningGoalsGrades,
    val purchaseData: Set<Purchase>?,
    val tags: List<Int>,
    val recommendedBook: Book?
)
