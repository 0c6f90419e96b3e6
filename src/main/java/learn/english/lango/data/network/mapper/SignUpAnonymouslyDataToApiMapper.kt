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
     * of the native-language locale is sent. recommendedBook is null without a recommended book.
     */
    override suspend fun map(signUpData: @JvmWildcard SignUpAnonymouslyData): SignUpAnonymouslyRequest =
        SignUpAnonymouslyRequest(
            deviceId = signUpData.deviceId,
            idfa = signUpData.idfa,
            appsflyerId = signUpData.appsflyerId,
            pushToken = signUpData.pushToken,
            name = signUpData.name,
            nativeLanguage = signUpData.nativeLanguage.locale.language,
            motivation = signUpData.motivation.apiKey,
            langLevel = signUpData.languageLevel.apiKey,
            lessonDuration = signUpData.lessonDuration.seconds.toInt(),
            lessonWeekdays = lessonWeekdaysToApiMapper.map(signUpData.lessonWeekdays),
            lessonTime = signUpData.lessonTime.seconds.toInt(),
            goalReading = signUpData.goalsGrades.goalReading.grade,
            goalWriting = signUpData.goalsGrades.goalWriting.grade,
            goalListening = signUpData.goalsGrades.goalListening.grade,
            goalSpeaking = signUpData.goalsGrades.goalSpeaking.grade,
            purchaseData = signUpData.purchaseData?.firstOrNull()?.let { purchaseToApiMapper.toPurchase(it) },
            tags = signUpData.tags,
            recommendedBook = signUpData.recommendedBook?.id
        )
}
