/*
 * Opaque value passed from requestReviewInfo to launchReviewFlow; EMPTY wraps a bare object.
 */
package app.review

data class ReviewInfo(val data: Any) {
  companion object {
    val EMPTY = ReviewInfo(Any())
  }
}
