/*
 * Converts a content record from the API into the domain Content. Absent optional strings and maps
 * become empty values, and coded fields are resolved through their enum lookups. Tags go through
 * the injected SettingsFromApiMapper. A null createdAt makes map throw. Reading and bookmark dates
 * always start as null.
 */
package learn.english.lango.data.network.mapper

import android.graphics.Color
import app.mapper.Mapper
import app.util.mapSuspend
import app.data.colors.BackgroundColorCycler
import api.model.ContentApiModel
import app.content.model.Content
import app.content.model.ContentStatus
import app.content.model.ContentType
import app.content.model.LanguageLevel
import learn.english.lango.domain.model.ContentLanguageType

class ContentFromApiMapper(
    private val tagsFromApiMapper: SettingsFromApiMapper,
    private val defaultColorProvider: BackgroundColorCycler,
) : Mapper<ContentApiModel, Content> {

    override suspend
    fun map(from: ContentApiModel): Content {

        return from.run {
            Content(
                id = id,
                title = title ?: hashMapOf(),
                description = description,
                wordsQuantity = wordsQuantity,
                duration = duration,
                author = author,
                cardImage = cardImage.orEmpty(),
                featureImage = featureImage.orEmpty(),
                isAvailableInLibrary = isAvailableInLibrary,
                language = when (language) {
                    // Only code 1 selects SOURCE; 0, null and any other value give TARGET.
                    0 -> ContentLanguageType.TARGET
                    1 -> ContentLanguageType.SOURCE
                    null -> ContentLanguageType.TARGET
                    else -> ContentLanguageType.TARGET
                },
                isFeatured = isFeatured,
                level = LanguageLevel.fromIntKey(level),
                motivation = motivation.orEmpty(),
                tags = tagsFromApiMapper.mapSuspend(tags.orEmpty()),
                type = ContentType.fromApiKey(type),
                createdAt = requireNotNull(createdAt),
                isFavorite = isFavorite,
                progress = progress,
                status = ContentStatus.fromId(status),
                isPaid = isPaid,
                lastReadingDate = null,
                bookmarkedDate = null,
                backgroundColor = try {
                    // requireNotNull throws IllegalArgumentException on null, the same type
                    // parseColor throws for a malformed string, so both cases reach the fallback.
                    Color.parseColor(requireNotNull(backgroundColor))
                } catch (e: IllegalArgumentException) {
                    // Each fallback advances the shared cycler, so consecutive items without a
                    // valid colour can get different colours.
                    defaultColorProvider.nextColor()
                }
            )
        }
    }
}
