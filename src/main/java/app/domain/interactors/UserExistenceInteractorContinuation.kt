/*
 * Asks the user repository's database source whether a user exists.
 */
package app.domain.interactors

suspend fun UserExistenceInteractor.isUserExisting() = userRepository.databaseDataSource.isUserExists()
