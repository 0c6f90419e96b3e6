/*
 * Declares the backend endpoints as Retrofit suspend functions: each annotation gives the HTTP
 * method and a path relative to the base URL, @Query values go into the query string, and @Body
 * objects are converted into the request body. Methods that return Response<T> hand the caller the
 * raw response with its status. The others return the decoded body, and a non-2xx status reaches
 * them as a thrown exception. Some paths are shared, such as sign-up, user and push-token, and are
 * told apart by HTTP method or body type.
 */
package learn.english.lango.data.api

import com.google.gson.JsonElement
import api.model.ApiResponse
import api.model.BookDetailsApiResponse
import api.model.ContentApiModel
import api.model.ContentDetailsResponse
import api.model.ContentFavoriteApiRequest
import api.model.ContentFilterApiModel
import api.model.CourseApiModel
import api.model.CourseProgressApiModel
import api.model.LessonApiModel
import api.model.ObFlowApiModel
import api.model.RestorePurchasesRequest
import api.model.SendPurchaseRequest
import api.model.UpdateProgressRequest
import api.model.UpdateReadingGoalRequest
import api.model.UserApiModel
import api.model.WordTranslationApiModel
import api.model.lesson.LessonIdRequest
import api.model.lesson.LessonItemBase
import api.model.lesson.PassResult
import app.network.model.request.EmailPasswordRequest
import app.network.model.request.EmailRequest
import app.network.model.request.SignUpAnonymouslyRequest
import app.data.vocab.sync.model.VocabularyItemSyncApiModel
import app.data.vocab.sync.model.VocabularySyncChanges
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Retrofit interface of the backend API.
 */
interface LangoApi {

    @POST("user/progress")
    suspend fun updateProgress(@Body request: UpdateProgressRequest)

    @HTTP(path = "user/favorite", method = "DELETE", hasBody = true)
    suspend fun deleteFavorite(@Body request: ContentFavoriteApiRequest)

    @POST("user/lessons/select")
    suspend fun selectLessons(@Body body: LessonIdRequest)

    @POST("user/lessons/unselect")
    suspend fun unselectLessons()

    @POST("user/forgot-password")
    suspend fun forgotPassword(@Body request: EmailRequest)

    /**
     * Returns Response so a rejected sign-in can be checked by status code instead of arriving as
     * a thrown exception.
     */
    @POST("sign-in")
    suspend fun signIn(@Body request: EmailPasswordRequest): Response<UserApiModel>

    @POST("sign-up")
    suspend fun signUpUser(@Body request: SignUpAnonymouslyRequest): Response<UserApiModel>

    /**
     * Posts to the same path as signUpUser; only the request body type differs.
     */
    @POST("sign-up")
    suspend fun signUpWithCredentials(@Body request: EmailPasswordRequest): Response<UserApiModel>

    @POST("user/course/select")
    suspend fun selectCourse(@Body body: LessonIdRequest)

    @GET("courses")
    suspend fun getCourses(): List<CourseApiModel>

    /**
     * lastSyncDate goes out as the date_from query value unchanged; its format is up to the
     * caller. A null one (no sync yet) leaves date_from out.
     */
    @GET("user/courses")
    suspend fun getUserCourses(@Query("date_from") lastSyncDate: String?): List<CourseProgressApiModel>

    @GET("user")
    suspend fun getUser(): UserApiModel

    @PATCH("user")
    suspend fun updateUser(@Body user: UserApiModel): UserApiModel

    @DELETE("user")
    suspend fun deleteUser()

    @POST("user/favorite")
    suspend fun addFavorite(@Body request: ContentFavoriteApiRequest)

    @POST("subscription")
    suspend fun postSubscription(@Body body: SendPurchaseRequest): UserApiModel

    /**
     * A null lastSyncDate drops date_from from the query, the same way it does for getUserCourses.
     */
    @GET("user/vocabulary")
    suspend fun getVocabulary(
            @Query("lang") lang: String,
            @Query("date_from") lastSyncDate: String?
    ): VocabularySyncChanges

    @POST("user/vocabulary/update")
    suspend fun updateVocabulary(
            @Body request: List<VocabularyItemSyncApiModel>
    ): List<ApiResponse<VocabularyItemSyncApiModel>>

    @GET("course")
    suspend fun getCourse(@Query("id") courseId: Int): CourseApiModel

    @GET("tags")
    suspend fun getTags(): List<ContentFilterApiModel>

    @GET("course/lessons")
    suspend fun getCourseLessons(@Query("course_id") courseId: Int): List<LessonApiModel>

    /**
     * LessonItemBase is only a base type; when Gson has LangoTypeAdapterFactory registered,
     * ExerciseAdapter picks each element's concrete class from its screen_type field.
     */
    @GET("course/lessons/exercises")
    suspend fun getLessonExercises(@Query("lesson_id") lessonId: Int): List<LessonItemBase>

    @GET("library")
    suspend fun getLibrary(): List<ContentApiModel>

    @POST("user/exercises")
    suspend fun postExercises(@Body progressModels: List<PassResult>)

    @GET("books")
    suspend fun getBook(@Query("id") id: Int): BookDetailsApiResponse

    @POST("user/progress/chapter")
    suspend fun updateChapterProgress(@Body request: UpdateProgressRequest)

    @POST("user/reading-goal")
    suspend fun setReadingGoal(@Body request: UpdateReadingGoalRequest)

    /**
     * Keeps the body as an untyped JsonElement inside a Response, so the caller reads both the
     * status and the JSON shape itself.
     */
    @POST("purchase-restore")
    suspend fun restorePurchase(@Body body: RestorePurchasesRequest): Response<JsonElement>

    @PUT("push-token")
    suspend fun updatePushToken(@Body pushToken: String)

    @DELETE("push-token")
    suspend fun deletePushToken()

    @GET("content")
    suspend fun getContent(
            @Query("id") id: Int,
            @Query("lang") lang: String,
            @Query("type") type: Int
    ): ContentDetailsResponse

    @GET("user/wod")
    suspend fun getWordOfTheDay(@Query("lang") lang: String): List<WordTranslationApiModel>

    @GET("get-android-testania-flow")
    suspend fun getOnboardingFlow(): ObFlowApiModel

    @GET
    @Streaming
    suspend fun downloadFile(@Url fileUrl: String): ResponseBody
}
