/*
 * Renders a book's details screen: header text and images, a chapter list, and buttons to
 * bookmark, start or continue reading, download all chapters and go back. The view model drives
 * the screen through LiveData streams observed in onViewCreated. The fragment draws what they emit
 * and sends user choices back, either by offering a chapter into selectedChapterChannel or by
 * running task objects through runCoroutine. It opens the reader when readerParams emits and the
 * payment screen when a paid chapter is tapped. A ContentLoadingException swaps the spinner for an
 * empty state with a retry button.
 */
package learn.english.lango.presentation.book

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.ui.fragment.SlideTransitionFragment
import app.util.languageCode
import app.util.mergeClicks
import app.util.observeErrors
import app.util.throttleFirst
import app.util.translation
import app.util.updateMargins
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.core.GlobalActionOpenInappPayment
import app.ui.binding.FragmentBookDetailsBinding
import learn.english.lango.huawei.R
import app.main.core.ui.chapter.adapter.ChapterAdapter
import learn.english.lango.presentation.payments.model.InAppPaymentTrigger
import learn.english.lango.presentation.payments.model.InAppPaymentType
import learn.english.lango.utils.exceptions.ContentLoadingException
import learn.english.lango.utils.stopMediaControllerService
import app.image.transform.BlurTransformation
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.book.details.BookDetailsFragmentArgs
import app.book.details.BookDetailsViewModel
import app.book.details.BookmarkToggleTask
import app.book.details.DownloadAllChaptersAction
import app.book.details.ScreenLoadTracker

class BookDetailsFragment : SlideTransitionFragment(R.layout.fragment_book_details) {

    private val binding by viewBinding(FragmentBookDetailsBinding::bind)
    /**
     * Read lazily because requireArguments throws before arguments are set. The view model factory
     * below reads it only when the view model is first used.
     */
    private val bookId by lazy { BookDetailsFragmentArgs.fromBundle(requireArguments()).bookId }
    private val viewModel: BookDetailsViewModel by viewModel { parametersOf(bookId) }
    /**
     * The adapter belongs to the fragment rather than to one view, so onDestroyView must detach
     * it. A paid chapter routes to the payment screen, and a free one is handed to the view model
     * through the channel.
     */
    private val chapterAdapter: ChapterAdapter = ChapterAdapter {
        viewModel.trackChapterOpenClick(it.chapterId, "chapter")
        if (it.isPaid) {
            findNavController().navigate(GlobalActionOpenInappPayment(InAppPaymentTrigger.BOOK, InAppPaymentType.NOT_DEFINED))
        } else {
            viewModel.selectedChapterChannel.offer(it)
            if (!it.isDownloaded) viewModel.trackChapterDownloadClick(false) //if chapter is not downloaded, we'll need to start downloading it so tracking it as download action
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeErrors(viewModel, ::onHandleError)
        viewModel.contentLiveData.observe(viewLifecycleOwner) { content ->
            if (content != null) with(binding) {
                ivBookmark.isSelected = content.isFavorite
                tvDescription.text = content.description?.translation(requireContext().languageCode())
                tvBookTitle.text = content.title.translation(requireContext().languageCode())
                tvBookAuthor.text = content.author?.translation(requireContext().languageCode())
                tvLevel.text = getString(content.level.contentLevelRes)
                // Progress is a fraction. At 0.45 the done label hides, the bar shows and is set
                // to 45. At 1.0 only the done label shows. At 0 both stay hidden.
                tvDone.visibility = if (content.progress >= 1f) View.VISIBLE else View.GONE
                pbBookProgress.visibility = if (content.progress > 0f && content.progress < 1f) View.VISIBLE else View.GONE
                pbBookProgress.progress = (content.progress * 100).toInt()
                // The background image is centre-cropped first and then blurred, the order
                // MultiTransformation applies them in.
                Glide.with(this@BookDetailsFragment)
                    .load(content.featureImage)
                    .apply(
                        RequestOptions.bitmapTransform(
                            MultiTransformation(CenterCrop(), BlurTransformation(sampling = 2))
                        )
                    )
                    .into(ivBlurBackground)
                Glide.with(this@BookDetailsFragment).load(content.cardImage).into(ivBookCover)
            }
        }
        // The first chapter list ends the loading state. It hides the spinner and empty state and
        // reveals the start button and the chapters title.
        viewModel.chaptersLiveData.observe(viewLifecycleOwner) { chapters ->
            chapterAdapter.submitList(chapters)
            binding.pbDetailsLoading.visibility = View.GONE
            binding.clEmptyState.visibility = View.GONE
            binding.btnStartReading.visibility = View.VISIBLE
            binding.tvChaptersTitle.visibility = View.VISIBLE
        }
        viewModel.showDownloadAll.observe(viewLifecycleOwner) { showDownloadButton ->
            binding.ivDownloadAll.visibility = if (showDownloadButton) View.VISIBLE else View.GONE
        }
        viewModel.showResumeButton.observe(viewLifecycleOwner) { showResumeButton ->
            binding.btnStartReading.setText(if (showResumeButton) R.string.common_continue_reading else R.string.common_start_reading)
        }
        viewModel.readerParams.observe(viewLifecycleOwner) { readerParams ->
            requireContext().stopMediaControllerService()
            findNavController().navigate(R.id.book_details_to_reader, bundleOf("readerContentParams" to readerParams))
        }
        viewModel.runCoroutine { ScreenLoadTracker(viewModel).track() }
        binding.rvChapters.layoutManager = LinearLayoutManager(requireContext())
        binding.rvChapters.adapter = chapterAdapter
        binding.rvChapters.addItemDecoration(DividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL))
        (binding.rvChapters.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        // The retry button shows the spinner again and hides the empty state until chapters arrive
        // or onHandleError runs again.
        binding.btnEmptyStateAction.setOnClickListener {
            viewModel.reload()
            binding.pbDetailsLoading.visibility = View.VISIBLE
            binding.clEmptyState.visibility = View.GONE
        }
        with(binding) {
            // The four buttons share one flow that is throttled and collected in the view's
            // lifecycle scope, so collection stops when the view is destroyed.
            mergeClicks(ivBack, ivBookmark, btnStartReading, ivDownloadAll)
                .throttleFirst(300)
                .onEach {
                    when (it.id) {
                        R.id.ivBookmark -> viewModel.runCoroutine { BookmarkToggleTask(viewModel).run() }
                        R.id.btnStartReading -> {
                            // Example: chapters c1 to c5. If nothing has been read yet, reading
                            // starts at c1. If c3 was last read, it resumes at c3. If c5 was last
                            // read and its progress is 0.99, reading restarts at c1. If the saved
                            // id is not in the list, chapter is null and the tap does nothing.
                            val chapters = viewModel.chaptersList
                            val lastReadChapterId = viewModel.lastReadChapterId
                            // once the last chapter has been read, reading starts again from the first one
                            val chapter = if (lastReadChapterId == null) {
                                chapters.first()
                            } else if (chapters.last().chapterId != lastReadChapterId || !(chapters.last().progress > 0.98f)) {
                                chapters.firstOrNull { chapter -> chapter.chapterId == lastReadChapterId }
                            } else {
                                chapters.first()
                            }
                            if (chapter != null) {
                                viewModel.selectedChapterChannel.offer(chapter)
                                viewModel.trackChapterOpenClick(chapter.chapterId, "start_reading")
                            }
                        }
                        R.id.ivDownloadAll -> viewModel.runCoroutine { DownloadAllChaptersAction(viewModel)() }
                        R.id.ivBack -> findNavController().navigateUp()
                    }
                }.launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }

    /**
     * The adapter outlives the view, so detaching it here lets the destroyed RecyclerView be
     * released.
     */
    override fun onDestroyView() {
        binding.rvChapters.adapter = null
        super.onDestroyView()
    }

    /**
     * Returns true only for ContentLoadingException, after showing the empty state. Every other
     * error returns false and is left unhandled here.
     */
    private fun onHandleError(e: Throwable): Boolean {
        if (e is ContentLoadingException) {
            binding.pbDetailsLoading.visibility = View.GONE
            binding.clEmptyState.visibility = View.VISIBLE
            return true
        }
        return false
    }

    /**
     * The top inset pushes the cover and the top buttons below the status bar. The bottom inset is
     * applied to the list only when it is positive, so a zero inset keeps the list's existing
     * padding.
     */
    override fun setViewPadding(left: Int, top: Int, right: Int, bottom: Int) = with(binding) {
        layoutBookCover.updatePadding(top = top)
        ivBookmark.updateMargins(top = top)
        ivBack.updateMargins(top = top)
        if (bottom > 0) rvChapters.updatePadding(bottom = bottom)
    }
}
