/*
 * Signs a user in with the given credentials, replaces local user data with the returned user,
 * sets the system language to their native language, and schedules three sync workers.
 */
package app.domain.interactors

import app.content.model.UserCredentials
import learn.english.lango.data.network.result.ApiResult
import learn.english.lango.data.network.exception.RetrofitException
import learn.english.lango.workers.SyncTagsWorker
import learn.english.lango.workers.SyncVocabularyWorker
import learn.english.lango.workers.SyncWodsWorker

class SignInInvokeCoroutine(
  private val interactor: UserDeviceInteractor,
  private val params: UserCredentials
) {
  suspend operator fun invoke(): UserDeviceInteractor.Outcome {
    try {
      val user = interactor.userRepository.signIn(params)
      // Local data is cleared before the save, so data stored for an earlier user is not left
      // beside the signed-in one.
      interactor.userRepository.deleteLocalUserData()
      interactor.userRepository.saveUserData(user)
      interactor.deviceRepository.prefsDataSource.setSystemLanguage(user.user.nativeLanguage)
      SyncWodsWorker.schedule(interactor.workManager)
      SyncVocabularyWorker.schedule(interactor.workManager)
      SyncTagsWorker.schedule(interactor.workManager)
      return UserDeviceInteractor.Outcome.Success
    } catch (e: RetrofitException) {
      // A 404 response means the credentials were not accepted
      val error = e.exceptionType as? ApiResult.Error
      // Only a 404 maps to InvalidData; any other code, or an exceptionType that is not
      // ApiResult.Error, is rethrown.
      if (error != null && error.code == 404) {
        return UserDeviceInteractor.Outcome.InvalidData
      }
      throw e
    }
  }
}
