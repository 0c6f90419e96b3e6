package learn.english.lango.data.network.mapper

import app.mapper.Mapper
import app.util.map
import app.content.model.SignUpAnonymouslyData
import app.network.model.request.SignUpAnonymouslyRequest

class SignUpAnonymouslyDataToApiMapper(
    private val purchaseToApiMapper: PurchaseToApiMapper,
    private val lessonWeekdaysToApiMapper: WeekdayToApiMapper
) : Mapper<@JvmWildcard SignUpAnonymouslyData, @JvmWildcard SignUpAnonymouslyRequest> {

    /**
     * Only the first purchase is sent and later entries are dropped; null or empty purchaseData
     * sends no purchase token. Lesson duration and time go through toInt. Only the language part
     * of the native-language locale is sent. bookId is null without a recommended book.
     */
    override suspend fun map(signUpData: @JvmWildcard SignUpAnonymouslyData): SignUpAnonymouslyRequest =
        SignUpAnonymouslyRequest(
            deviceId = signUpData.deviceId,
            idfa = signUpData.idfa,
            appsFlyerId = signUpData.appsflyerId,
            pushToken = signUpData.pushToken,
            name = signUpData.name,
            nativeLanguage = signUpData.nativeLanguage.locale.language,
            motivation = signUpData.motivation.apiKey,
            languageLevel = signUpData.languageLevel.apiKey,
            lessonDuration = signUpData.lessonDuration.value.toInt(),
            lessonWeekdays = map(lessonWeekdaysToApiMapper, signUpData.lessonWeekdays),
            lessonTime = signUpData.lessonTime.value.toInt(),
            goalReading = signUpData.goalsGrades.reading.grade,
            goalWriting = signUpData.goalsGrades.writing.grade,
            goalListening = signUpData.goalsGrades.listening.grade,
            goalSpeaking = signUpData.goalsGrades.speaking.grade,
            purchaseToken = signUpData.purchaseData?.firstOrNull()?.let { purchaseToApiMapper.toPurchase(it) },
            tags = signUpData.tags,
            bookId = signUpData.recommendedBook?.id
        )
}
