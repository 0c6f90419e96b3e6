/*
 * Four target levels, B1 to C2, each pairing a drawable plus title and subtitle string resources
 * with the plain title sent to analytics.
 */
package learn.english.lango.domain.model.onboarding

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import learn.english.lango.huawei.R

enum class TargetLevel(
    @DrawableRes val drawableRes: Int,
    @StringRes val titleRes: Int,
    @StringRes val subtitleRes: Int,
    val analyticsTitle: String,
) {
    /**
     * Declaration order runs from B1 to C2 and fixes each level's ordinal and its place in
     * values(). Reordering these entries changes both.
     */
    B1(
        R.drawable.img_target_level_b1,
        R.string.target_level_intermediate_title,
        R.string.target_level_intermediate_subtitle,
        "intermediate"
    ),
    B2(
        R.drawable.img_target_level_b2,
        R.string.target_level_upper_intermediate_title,
        R.string.target_level_upper_intermediate_subtitle,
        "upper intermediate"
    ),
    C1(
        R.drawable.img_target_level_c1,
        R.string.target_level_advanced_title,
        R.string.target_level_advanced_subtitle,
        "advanced"
    ),
    C2(
        R.drawable.img_target_level_c2,
        R.string.target_level_proficient_title,
        R.string.target_level_proficient_subtitle,
        "proficient"
    );
}
