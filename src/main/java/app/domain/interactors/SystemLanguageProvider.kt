/*
 * Derives the system language from the default Locale's language code through
 * SystemLanguage.fromCode; the repository is only held and exposed again through repository.
 */
package app.domain.interactors

import app.data.repository.ObRepository
import app.util.function.Supplier
import learn.english.lango.domain.model.SystemLanguage
import java.util.Locale

class SystemLanguageProvider(
    val obRepository: ObRepository
) : Supplier<SystemLanguage> {

    val repository: ObRepository get() = obRepository

    override fun invoke(): SystemLanguage {
        return SystemLanguage.fromCode(Locale.getDefault().language)
    }
}
