/*
 * Pairs the app Context with WorkManager; DownloadChaptersCoroutine reads both, along with nested
 * ChapterBookNames requests.
 */
package app.domain.interactors

import android.content.Context
import androidx.work.WorkManager

class WorkContext(
  val appContext: Context,
  val workManager: WorkManager
) {

  class ChapterBookNames(
    val chapterIds: List<Int>,
    val localizedBookNames: HashMap<String, String>
  )
}
