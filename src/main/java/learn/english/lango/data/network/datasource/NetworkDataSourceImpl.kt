/*
 * Implements the network data source over the LangoApi service. Each method converts domain models
 * into request models with an injected mapper, makes one API call, and maps the response back into
 * domain models. The auth calls (sign-up, sign-in, anonymous sign-up, purchase restore) take the
 * access and refresh tokens from response headers and the user from the body. File downloads go
 * through downloadFile, a cold Flow that reports percentage progress and then the whole file as
 * bytes. The two JSON translation loaders consume that flow up to its Finished state and parse the
 * bytes with Gson. The class holds no mutable state between calls, and each method's working data
 * lives only for that call.
 */
package learn.english.lango.data.network.datasource

import app.util.mapSuspend
import app.util.toServerString
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import app.product.model.ProductType
import app.product.model.Purchase
import learn.english.lango.data.api.LangoApi
import learn.english.lango.data.network.mapper.BaseContentCacheMapper
import learn.english.lango.data.network.mapper.ContentDetailsFromApiMapper
import learn.english.lango.data.network.mapper.ContentFromApiMapper
import learn.english.lango.data.network.mapper.UserProgressFromApiMapper
import learn.english.lango.data.network.mapper.CourseProgressFromApiMapper
import learn.english.lango.data.network.mapper.ExerciseProgressToApiMapper
import learn.english.lango.data.network.mapper.LessonFromApiMapper
import learn.english.lango.data.network.mapper.ScreensFromApiMapper
import learn.english.lango.data.network.mapper.PurchaseToApiMapper
import learn.english.lango.data.network.mapper.SignUpAnonymouslyDataToApiMapper
import learn.english.lango.data.network.mapper.UserDataToApiMapper
import learn.english.lango.data.network.mapper.SettingsFromApiMapper
import learn.english.lango.data.network.mapper.ProfileToApiMapper
import learn.english.lango.data.network.mapper.LessonFromApiMapper3
import learn.english.lango.data.network.mapper.LessonToApiMapper
import learn.english.lango.data.network.mapper.WordOfTheDayFromApiMapper
import app.data.network.mapper.courses.ExerciseFromApiMapper
import mapper.VocabularyItemFromApiMapper
import mapper.VocabularyItemToApiMapper
import api.model.ContentFavoriteApiRequest
import api.model.ResponseStatus
import api.model.RestorePurchasesRequest
import api.model.WordTranslationApiModel
import api.model.UpdateProgressRequest
import api.model.UpdateReadingGoalRequest
import api.model.UserApiModel
import app.network.model.request.EmailRequest
import api.model.lesson.LessonIdRequest
import api.model.lesson.PlaceholderScreen
import app.data.vocab.sync.model.VocabItemUpdateResult
import app.data.vocab.sync.model.VocabularyItemSyncApiModel
import app.content.model.Chapter
import app.content.model.Content
import app.content.model.ContentEpubDetails
import app.content.model.ContentType
import app.content.model.Course
import app.content.model.CourseProgress
import app.content.model.ExerciseProgress
import app.content.model.DownloadState
import app.content.model.Lesson
import app.content.model.ObFlow
import app.content.model.SignUpAnonymouslyData
import app.content.model.SingleWordTranslation
import app.content.model.Tag
import app.content.model.TranslationParagraph
import app.content.model.User
import app.content.model.UserAuthResult
import app.content.model.UserCredentials
import app.content.model.WordOfTheDay
import app.lesson.exercise.ExerciseBase
import learn.english.lango.domain.model.vocabulary.VocabularyItem
import learn.english.lango.domain.model.vocabulary.VocabularyItemType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import retrofit2.HttpException
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStreamReader

/**
 * Every collaborator is injected. List-shaped responses are converted with mapSuspend, and single
 * objects with map on the same mappers.
 */
class NetworkDataSourceImpl(
    private val gson: Gson,
    private val apiService: LangoApi,
    private val obFlowFromApiMapper: ScreensFromApiMapper,
    private val userFromApiMapper: LessonFromApiMapper3,

    private val userToApiMapper: LessonToApiMapper,
    private val signUpAnonymouslyDataToApiMapper: SignUpAnonymouslyDataToApiMapper,
    private val userCredentialsToApiMapper: ProfileToApiMapper,

    private val purchaseToApiMapper: PurchaseToApiMapper,

    private val contentFromApiMapper: ContentFromApiMapper,

    private val chapterFromApiMapper: BaseContentCacheMapper,

    private val contentDetailsFromApiMapper: ContentDetailsFromApiMapper,

    private val singleWordTranslationFromApiMapper: UserDataToApiMapper,

    private val wordOfTheDayFromApiMapper: WordOfTheDayFromApiMapper,

    private val vocabularyItemToApiModelMapper: VocabularyItemToApiMapper,

    private val vocabularyItemFromApiMapper: VocabularyItemFromApiMapper,

    private val tagFromApiMapper: SettingsFromApiMapper,
    private val courseFromApiMapper: UserProgressFromApiMapper,
    private val lessonFromApiMapper: LessonFromApiMapper,
    private val courseProgressFromApiMapper: CourseProgressFromApiMapper,
    private val exerciseFromApiMapper: ExerciseFromApiMapper,
    private val exerciseProgressUpdateToApiMapper: ExerciseProgressToApiMapper,
) : NetworkDataSource {

    /**
     * The result is built from the token and refresh-token headers and the user body. If either
     * header or the body is absent, the !! throws NullPointerException rather than returning a
     * partial result.
     */
    override suspend fun signUp(credentials: UserCredentials): UserAuthResult {
        val response = apiService.signUpWithCredentials(userCredentialsToApiMapper.map(credentials))
        return UserAuthResult(
            response.headers()["token"]!!,
            response.headers()["refresh-token"]!!,
            userFromApiMapper.map(response.body()!!)
        )
    }

    override suspend fun updateChapterProgress(chapterId: Int, progress: Float) {
        apiService.updateChapterProgress(
            UpdateProgressRequest(chapterId, progress)
        )
    }

    /**
     * The whole list is mapped first and then sent in one postExercises call, so an empty list
     * still results in a request.
     */
    override suspend fun updateExercisesProgress(exercises: List<ExerciseProgress>) {
        val apiModels = exerciseProgressUpdateToApiMapper.mapSuspend(exercises)

        apiService.postExercises(apiModels)
    }

    /**
     * Same header and body contract as signUp, against the signIn endpoint.
     */
    override suspend fun signIn(credentials: UserCredentials): UserAuthResult {
        val response = apiService.signIn(userCredentialsToApiMapper.map(credentials))

        return UserAuthResult(
            response.headers()["token"]!!,
            response.headers()["refresh-token"]!!,
            userFromApiMapper.map(response.body()!!)
        )
    }

    override suspend fun deleteFavorite(contentId: Int) {
        apiService.deleteFavorite(ContentFavoriteApiRequest(contentId))
    }

    /**
     * Sends the same request shape as updateChapterProgress, but to the updateProgress endpoint
     * with a content id.
     */
    override suspend fun updateProgress(contentId: Int, progress: Float) {
        apiService.updateProgress(
            UpdateProgressRequest(contentId, progress)
        )
    }

    override suspend fun selectLesson(lessonId: Int) {
        apiService.selectLessons(LessonIdRequest(lessonId))
    }

    override suspend fun addFavorite(contentId: Int) {
        apiService.addFavorite(ContentFavoriteApiRequest(contentId))
    }

    override suspend fun getLibrary(): List<Content> =
        contentFromApiMapper.mapSuspend(apiService.getLibrary())

    /**
     * first suspends until downloadFile emits Finished, skipping every Loading update, and then
     * stops collecting. The bytes must form one JSON object whose values are all strings, and each
     * entry becomes a TranslationParagraph of key and value.
     */
    override suspend fun downloadTranslationParagraphsFromJson(url: String): List<TranslationParagraph> {
        val results = downloadFile(url).first { it is DownloadState.Finished } as DownloadState.Finished
        val jsonReader = JsonReader(InputStreamReader(ByteArrayInputStream(results.data)))
        val type = object : TypeToken<Map<String, String>>() {}.type
        val json: Map<String, String> = gson.fromJson(jsonReader, type)

        return json.map {
            TranslationParagraph(it.key, it.value)
        }
    }

    /**
     * Purchases are split by productType: subscriptions go in the first list of the request and
     * every other type in the second. Two subscriptions and one other product, for example, send
     * lists of sizes 2 and 1.
     */
    override suspend fun restorePurchases(purchases: List<Purchase>): UserAuthResult? {
        val response = apiService.restorePurchase(
            RestorePurchasesRequest(
                purchaseToApiMapper.mapSuspend(purchases.filter { it.productType == ProductType.SUBSCRIPTION }),
                purchaseToApiMapper.mapSuspend(purchases.filter { it.productType != ProductType.SUBSCRIPTION })
            )
        )
        if (response.isSuccessful) {
            // No user is returned when there was nothing to restore
            if (response.body() !is JsonObject) return null
            // The JsonObject body is converted to UserApiModel before mapping, and the headers
            // must carry both tokens, as in signUp.
            val userApiModel = Gson().fromJson(response.body(), UserApiModel::class.java)
            return UserAuthResult(
                response.headers()["token"]!!,
                response.headers()["refresh-token"]!!,
                userFromApiMapper.map(userApiModel)
            )
        } else {
            // Any unsuccessful response surfaces as HttpException carrying the response, never as
            // a null result.
            throw HttpException(response)
        }
    }

    override suspend fun getCourses(): List<Course> = courseFromApiMapper.mapSuspend(apiService.getCourses())

    override suspend fun getUser(): User {
       return userFromApiMapper.map(apiService.getUser())
    }

    override suspend fun getLessons(courseId: Int): List<Lesson> = lessonFromApiMapper.mapSuspend(apiService.getCourseLessons(courseId))

    override suspend fun getCourse(id: Int): Course {
        return courseFromApiMapper.map(apiService.getCourse(id))
    }

    override suspend fun getTags(): List<Tag> = tagFromApiMapper.mapSuspend(apiService.getTags())

    /**
     * Nothing runs until the flow is collected, and each collection issues a new download request.
     * flowOn moves the request and the stream reading to Dispatchers.IO, while values still reach
     * the collector on its own context.
     */
    override suspend fun downloadFile(url: String): Flow<DownloadState> {
        return flow {
            val body = apiService.downloadFile(url)
            // A length of zero or less, meaning the size is unknown, disables Loading updates, so
            // the collector then sees only Finished.
            val contentLength = body.contentLength().toFloat()
            val byte = ByteArrayOutputStream()
            var totalSize = 0

            // Reports the share of the file read so far, in percent
            suspend fun emitProgress() {
                // No share can be reported when the length is not known
                if (contentLength <= 0f) return
                // With a content length of 20,000 bytes, the first 8,192-byte read gives 8192 /
                // 20000 * 100 = 40.96, truncated to 40. The last read gives 100.
                emit(DownloadState.Loading(((totalSize.toFloat() / contentLength) * 100).toInt()))
            }

            // use closes the stream even when reading throws or the collector cancels.
            body.byteStream().use { iStream ->
                val buffer = ByteArray(8 * 1024)
                while (true) {
                    val bytesRead = iStream.read(buffer)
                    if (bytesRead == -1) break
                    // Only bytesRead bytes are copied, since a read can fill just part of the
                    // buffer.
                    byte.write(buffer, 0, bytesRead)
                    totalSize += bytesRead
                    emitProgress()
                }
            }
            // The whole file is held in memory and emitted once, after the stream reports end of
            // data.
            emit(DownloadState.Finished(byte.toByteArray()))
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun getTestaniaFlow(): ObFlow = obFlowFromApiMapper.map(apiService.getOnboardingFlow())

    override suspend fun updateUser(user: User): User {
        return userFromApiMapper.map(apiService.updateUser(userToApiMapper.map(user)))
    }

    /**
     * Results whose status is not SUCCESS are dropped, so the returned list can be shorter than
     * items. The data of each successful result is cast to VocabularyItemSyncApiModel, and its
     * type id is converted with VocabularyItemType.fromId.
     */
    override suspend fun updateVocabularyItems(items: List<VocabularyItem>): List<VocabItemUpdateResult> {
        return apiService.updateVocabulary(vocabularyItemToApiModelMapper.mapSuspend(items))
            .filter { it.status == ResponseStatus.SUCCESS }
            .map { r -> (r.data as VocabularyItemSyncApiModel)
                .let { VocabItemUpdateResult(it.getItemId(),  VocabularyItemType.fromId(it.getType())) } }
    }

    override suspend fun deletePushToken() {
        apiService.deletePushToken()
    }

    override suspend fun deleteUser() {
        apiService.deleteUser()
    }

    /**
     * PlaceholderScreen entries are removed before mapping, and the rest are sorted by position in
     * ascending order. sortedBy is stable, so entries with equal positions keep the server order.
     */
    override suspend fun getLessonExercises(lessonId: Int): List<ExerciseBase> = exerciseFromApiMapper.mapSuspend(
        apiService.getLessonExercises(lessonId)
            .filter { it !is PlaceholderScreen }
            .sortedBy { it.position }
    )

    override suspend fun unselectLessons() {
        apiService.unselectLessons()
    }

    /**
     * A book whose chapters are null yields an empty list rather than an error.
     */
    override suspend fun getBookChapters(bookId: Int): List<Chapter> =
        chapterFromApiMapper.mapSuspend(apiService.getBook(bookId).chapters.orEmpty())

    override suspend fun updatePushToken(pushToken: String) {
        apiService.updatePushToken(pushToken)
    }

    override suspend fun setReadingGoal(progress: Int, date: LocalDate) {
        apiService.setReadingGoal(UpdateReadingGoalRequest(progress, date))
    }

    override suspend fun downloadWordsTranslationsFromJson(url: String): List<SingleWordTranslation> {
        // Same download-and-wait step as downloadTranslationParagraphsFromJson, but each value is
        // parsed as a WordTranslationApiModel object instead of a string.
        val results = downloadFile(url).first { it is DownloadState.Finished } as DownloadState.Finished
        val jsonReader = JsonReader(InputStreamReader(ByteArrayInputStream(results.data)))
        val type = object : TypeToken<Map<String, WordTranslationApiModel>>() {}.type
        // Each top-level key maps to an object parsed as WordTranslationApiModel. The mapper
        // then receives (key, model) pairs.
        val json: Map<String, WordTranslationApiModel> = gson.fromJson(jsonReader, type)

        return singleWordTranslationFromApiMapper.mapSuspend(json.toList())
    }

    override suspend fun selectCourse(courseId: Int) {
        // The course id is wrapped in LessonIdRequest, the same request type that selectLesson
        // uses.
        apiService.selectCourse(LessonIdRequest(courseId))
    }

    /**
     * The content type is sent to the API as its apiKey.
     */
    override suspend fun getContentDetails(id: Int, language: String, type: ContentType): ContentEpubDetails {
        // Only the epub, translations and translation-paragraphs URLs are kept from the content response.
        return contentDetailsFromApiMapper.map(apiService.getContent(id, language, type.apiKey))
    }

    override suspend fun signUpAnonymously(data: SignUpAnonymouslyData): UserAuthResult {
        val response = apiService.signUpUser(signUpAnonymouslyDataToApiMapper.map(data))
        return UserAuthResult(
            response.headers()["token"]!!,
            response.headers()["refresh-token"]!!,
            userFromApiMapper.map(response.body()!!)
        )
    }

    /**
     * Every item shares one timestamp, taken before any item is built. Words are listed before
     * phrases, and both go in a single updateVocabulary call whose response is not read. Empty id
     * lists still send a request.
     */
    override suspend fun addToVocabulary(wordIds: List<Int>, phraseIds: List<Int>) {
        val now = LocalDateTime.now()
        // Builds the API model of a vocabulary item added now
        fun toApiModel(id: Int, type: VocabularyItemType) = LearningItemFactory(now).createLearningItem(id, type)

        val items = mutableListOf<VocabularyItemSyncApiModel>()
        items.addAll(wordIds.map { toApiModel(it, VocabularyItemType.Word) })
        items.addAll(phraseIds.map { toApiModel(it, VocabularyItemType.Phrase) })
        apiService.updateVocabulary(items)
    }


    override suspend fun getWordsOfDay(languageCode: String): List<WordOfTheDay> =
        wordOfTheDayFromApiMapper.mapSuspend(apiService.getWordOfTheDay(languageCode))

    override suspend fun restorePassword(email: String) {
        apiService.forgotPassword(EmailRequest(email))
    }

    override suspend fun validatePurchases(purchases: List<Purchase>): User {
        // Only the first purchase is sent, so any further purchases are ignored. An empty list
        // throws IndexOutOfBoundsException before any request is made.
        val purchase = purchaseToApiMapper.map(purchases[0])

        return userFromApiMapper.map(
            apiService.postSubscription(purchase)
        )
    }

    override suspend fun getVocabulary(language: String, date: LocalDateTime?): List<VocabularyItem> {
        // A null date is passed on as null. Otherwise it is formatted with toServerString.
        return apiService.getVocabulary(language, date?.toServerString())
            .let { val result = mutableListOf<VocabularyItem>()
                // The result lists all added items first, then all deleted ones, each in the order the
                // server returned them.
                result.addAll(vocabularyItemFromApiMapper.mapSuspend(it.getAdded().orEmpty()))
                // orEmpty lets a null added or deleted list contribute nothing instead of failing.
                result.addAll(vocabularyItemFromApiMapper.mapSuspend(it.getDeleted().orEmpty()))
                result } }

    /**
     * The date is formatted as in getVocabulary, and each returned entry is mapped to a
     * CourseProgress.
     */
    override suspend fun getCoursesSettings(date: LocalDateTime?): List<CourseProgress> =
        courseProgressFromApiMapper.mapSuspend(apiService.getUserCourses(date?.toServerString()))
}
