/*
 * Defines the four readable books as enum constants. Each one pairs a numeric id with resource ids
 * for its author, title and cover, a LanguageLevel, and a lowercase name with underscores for
 * analytics.
 */
package app.content.model

import learn.english.lango.huawei.R

/**
 * A book with its author, title and cover resources, its language level
 * and the name used in analytics.
 */
enum class Book(
    val id: Int,
    val author: Int,
    val title: Int,
    val cover: Int,
    val languageLevel: LanguageLevel,
    val analyticsName: String
) {
    /**
     * The author, title and cover values are Android resource ids, not text or images, so they
     * must be resolved through a Context or Resources before they can be shown.
     */
    LittleWomen(
        id = 105,
        author = R.string.author_louisa_may_alcott,
        title = R.string.book_little_women,
        cover = R.drawable.img_book_little_women,
        languageLevel = LanguageLevel.INTERMEDIATE,
        analyticsName = "little_women"
    ),
    GreatGatsby(
        id = 108,
        author = R.string.author_f_scott_fitzgerald,
        title = R.string.book_the_great_gatsby,
        cover = R.drawable.img_book_the_great_gatsby,
        languageLevel = LanguageLevel.UPPER_INTERMEDIATE,
        analyticsName = "great_gatsby"
    ),
    Cinderella(
        id = 126,
        author = R.string.author_charles_perrault,
        title = R.string.book_cinderella,
        cover = R.drawable.img_book_cinderella,
        languageLevel = LanguageLevel.NEWBIE,
        analyticsName = "cinderella"
    ),
    AliceWonderland(
        id = 127,
        author = R.string.author_lewis_carroll,
        title = R.string.book_alice_in_wonderland,
        cover = R.drawable.img_book_alice_in_wonderland,
        languageLevel = LanguageLevel.BEGINNER,
        analyticsName = "alice_in_wonderland"
    )
}
