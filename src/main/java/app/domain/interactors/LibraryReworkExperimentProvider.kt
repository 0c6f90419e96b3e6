/*
 * Maps the remote-config library rework variant to a content version and logs it as an analytics
 * event. Only the exact string "b" selects NEW; any other value yields OLD, and every call logs
 * again.
 */
package app.domain.interactors

import app.content.model.ContentVersion
import app.data.repository.UserRepository
import app.util.function.Supplier

class LibraryReworkExperimentProvider(
    val userRepository: UserRepository
) : Supplier<ContentVersion> {

    override fun invoke(): ContentVersion {
        val variant = userRepository.remoteConfigDataSource.getLibraryReworkVariant()
        val contentVersion = if (variant == "b") ContentVersion.NEW else ContentVersion.OLD
        userRepository.analyticsManager.logEvent(
            mapOf("library_rework_test" to contentVersion.name)
        )
        return contentVersion
    }
}
