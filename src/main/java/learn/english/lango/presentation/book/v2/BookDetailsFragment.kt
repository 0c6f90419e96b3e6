/*
 * Builds a book details screen from a view model created for the book id found in the fragment
 * arguments. LiveData observers fill in the header (title, author, level, description, progress,
 * cover), the chapter list, the reading button label and navigation to the reader. Clicks on the
 * header buttons and on chapters are throttled and sent back to the view model, to the navigation
 * controller or to the payment flow. The loading spinner and the empty state are switched by the
 * error handler, the retry button and the arrival of chapters. The binding is only used while the
 * view exists, between onViewCreated and onDestroyView.
 */
package learn.english.lango.presentation.book.v2

import android.os.Bundle
import android.os.Parcelable
import android.text.StaticLayout
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.ui.fragment.SlideTransitionFragment
import app.ui.setCommonErrorHandler
import app.util.languageCode
import app.util.mergeClicks
import app.util.throttleFirst
import app.util.updateMargins
import app.util.viewLifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import java.io.Serializable
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.core.GlobalActionOpenInappPayment
import learn.english.lango.common.blockUserInteraction
import app.util.translation as localized
import app.ui.text.SetTextAction
import learn.english.lango.common.text.buildExpandableText
import learn.english.lango.databinding.FragmentBookDetailsV2Binding
import learn.english.lango.domain.model.ReaderContentParams
import app.bookdetails.BookDetailsFragmentArgs
import app.bookdetails.BookDetailsViewModel
import app.bookdetails.chapters.ChapterAdapter
import learn.english.lango.feature.book.details.getBookDetailsVmParams
import app.chapter.download.action.ChapterNavigationAction
import learn.english.lango.huawei.R
import learn.english.lango.presentation.payments.model.InAppPaymentTrigger
import learn.english.lango.presentation.payments.model.InAppPaymentType
import learn.english.lango.utils.exceptions.ContentLoadingException
import org.koin.androidx.viewmodel.ext.android.getViewModel

class BookDetailsFragment : SlideTransitionFragment(R.layout.fragment_book_details_v2) {
    private val binding by viewBinding(FragmentBookDetailsV2Binding::bind)

    private val chaptersAdapter = ChapterAdapter()

    /**
     * Reads the bookId argument by hand, setting the class loader first. It throws
     * IllegalArgumentException when the key is absent, so the fragment cannot start without it.
     */
    private val bookId by lazy {
        val bundle = requireArguments()
        bundle.classLoader = BookDetailsFragmentArgs::class.java.classLoader
        if (!bundle.containsKey("bookId")) {
            throw IllegalArgumentException("Required argument \"bookId\" is missing and does not have an android:defaultValue")
        }
        bundle.getInt("bookId")
    }

    /**
     * Created on first access with parameters built from bookId, so the arguments must already be
     * set when onViewCreated first touches it.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getViewModel<BookDetailsViewModel> { bookId.getBookDetailsVmParams() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A ContentLoadingException swaps the spinner for the empty state and returns true. Every
        // other error returns false, leaving it to the common handling.
        setCommonErrorHandler(viewModel) {
            if (it is ContentLoadingException) {
                binding.pbDetailsLoading.isVisible = false
                binding.clEmptyState.isVisible = true
                return@setCommonErrorHandler true
            }
            return@setCommonErrorHandler false
        }
        viewModel.contentDetailsLiveData.observe(viewLifecycleOwner) { book ->
            book ?: return@observe
            binding.ivBookmark.isSelected = book.isFavorite
            binding.tvBookTitle.text = book.title.localized(requireContext().languageCode())
            binding.tvBookAuthor.text = book.author?.localized(requireContext().languageCode())
            binding.tvLevel.apply {
                setText(getString(book.level.contentLevelRes))
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    book.level.indicatorDrawableResId, 0, 0, 0
                )
            }
            // When the description is null this whole block is skipped, so the view keeps whatever
            // text it already had.
            book.description?.apply {
                val text = localized(requireContext().languageCode())
                val expandText = getString(R.string.common_read_more)
                with(binding.tvDescription) {
                    movementMethod = LinkMovementMethod.getInstance()
                    // Shows at most MAX_NUMBER_OF_DESCRIPTION_LINES lines and appends the expand text when cut
                    doOnLayout {
                        // Lays out the full text at the view's measured width to count its lines.
                        // That width is only known after layout, which is why this runs inside
                        // doOnLayout.
                        val layout = StaticLayout.Builder.obtain(text, 0, text.length, paint, measuredWidth)
                            .setIncludePad(false)
                            .build()
                        if (layout.lineCount > MAX_NUMBER_OF_DESCRIPTION_LINES) {
                            // The cut point is the end of line five minus three times the expand
                            // label's length, which leaves room for the label. For example, if
                            // line five ends at character 400 and the label has 9 characters, the
                            // first 373 characters are kept and trailing whitespace is trimmed.
                            val visibleText = text.substring(
                                0,
                                layout.getLineEnd(MAX_NUMBER_OF_DESCRIPTION_LINES - 1) - expandText.length * 3
                            ).trimEnd()
                            setText(
                                buildExpandableText(
                                    visibleText,
                                    expandText,
                                    SetTextAction(this, text, MAX_NUMBER_OF_DESCRIPTION_LINES, expandText)
                                )
                            )
                        } else {
                            setText(text)
                        }
                    }
                }
            }
            // Progress at or above 0.98 is shown as complete. For example, 0.985 becomes 100% and
            // 0.5 becomes 50%.
            val progress = if (book.progress >= PROGRESS_THRESHOLD) 1f else book.progress
            // With zero progress both the bar and the percentage label are hidden.
            val hasNotZeroProgress = progress > 0
            val progressPercentage = (progress * 100).toInt()
            with(binding.pbBookProgress) {
                this.progress = progressPercentage
                isVisible = hasNotZeroProgress
            }
            with(binding.progressPercentage) {
                isVisible = hasNotZeroProgress
                text = String.format("%d%%", progressPercentage)
            }
            Glide.with(this@BookDetailsFragment)
                .load(book.cardImage)
                .into(binding.ivBookCover)
        }

        // A chapter list arriving means loading succeeded. It hides the spinner and the empty
        // state and reveals the reading button and the chapters title.
        viewModel.chaptersUiModels.observe(viewLifecycleOwner) {
            chaptersAdapter.submitList(it)
            binding.pbDetailsLoading.isVisible = false
            binding.clEmptyState.isVisible = false
            binding.btnStartReading.isVisible = true
            binding.tvChaptersTitle.isVisible = true
        }

        // The label reads continue reading when the last chapter is finished, and start reading
        // otherwise.
        viewModel.isLastChapterFinished.observe(viewLifecycleOwner) { isFinished ->
            binding.btnStartReading.setText(
                if (isFinished) {
                    R.string.common_continue_reading
                } else {
                    R.string.common_start_reading
                }
            )
        }

        // Puts the reader parameters under readerContentParams, as a Parcelable if the class
        // implements it and otherwise as a Serializable. It throws UnsupportedOperationException
        // when the class is neither. User interaction is blocked before navigating to the reader.
        viewModel.readerParamsChannel.observe(viewLifecycleOwner) { params ->
            requireContext().blockUserInteraction()
            val navController = findNavController()
            val bundle = Bundle()
            if (Parcelable::class.java.isAssignableFrom(ReaderContentParams::class.java)) {
                bundle.putParcelable("readerContentParams", params as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(ReaderContentParams::class.java)) {
                    throw UnsupportedOperationException(
                        ReaderContentParams::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                bundle.putSerializable("readerContentParams", params as Serializable)
            }
            navController.navigate(R.id.global_to_reader, bundle, null, null)
        }

        viewModel.trackScreenLoad()

        binding.rvChapters.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = chaptersAdapter
            addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
            (itemAnimator as? SimpleItemAnimator)?.apply {
                supportsChangeAnimations = false
            }
        }

        // Retry resubscribes to chapter updates and brings the spinner back. The spinner is hidden
        // again by the chapter observer or by the error handler.
        binding.btnEmptyStateAction.setOnClickListener {
            viewModel.subscribeToChaptersUpdates()
            binding.pbDetailsLoading.isVisible = true
            binding.clEmptyState.isVisible = false
        }

        // Clicks on back, bookmark and start reading share one stream, passed through
        // throttleFirst with a 300 ms window. onActionClick then tells them apart by view id.
        mergeClicks(binding.ivBack, binding.ivBookmark, binding.btnStartReading)
            .throttleFirst(300L)
            .onEach(::onActionClick)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        chaptersAdapter.clickFlow
            .throttleFirst(300L)
            .onEach(::onChapterNavigation)
            .launchIn(viewLifecycleScope)
    }

    override fun onDestroyView() {
        // chaptersAdapter is a fragment field that outlives the view. Clearing it here detaches
        // the adapter from the RecyclerView being destroyed.
        binding.rvChapters.adapter = null
        super.onDestroyView()
    }

    private suspend fun onActionClick(view: View) {
        when (view.id) {
            R.id.ivBack -> {
                findNavController().popBackStack()
            }
            R.id.btnStartReading -> {
                // With no current chapter, reading starts at the first chapter. If the current
                // chapter is the last one and its progress is above 0.98, reading restarts at the
                // first chapter. Otherwise the current chapter is reopened. first() and last()
                // need chapters to be non-empty here.
                val currentOpenedChapterId = viewModel.currentChapterId
                val nextChapter = if (currentOpenedChapterId == null) {
                    viewModel.chapters.first()
                } else {
                    val lastChapter = viewModel.chapters.last()
                    // The comparison is strict, so a last chapter at exactly 0.98 is shown as 100%
                    // in the header but does not restart from the first chapter.
                    if (lastChapter.chapterId == currentOpenedChapterId &&
                        lastChapter.progress > PROGRESS_THRESHOLD
                    ) {
                        viewModel.chapters.first()
                    } else {
                        viewModel.chapters.find { chapter ->
                            chapter.chapterId == currentOpenedChapterId
                        }
                    }
                }

                // find returns null when the current id is not in the list, and then nothing is
                // emitted or tracked. The result of tryEmit is not checked.
                nextChapter?.let { chapter ->
                    viewModel.chapterUpdatesChannel.tryEmit(chapter)
                    viewModel.trackChapterOpenClick(
                        idContent = chapter.chapterId,
                        clickedElementName = "start_reading"
                    )
                }
            }
            R.id.ivBookmark -> viewModel.toggleBookmark()
            else -> Unit
        }
    }

    /**
     * The top inset goes to the cover's padding and to the top margins of back and bookmark. The
     * bottom inset plus one regular space goes to the start button's bottom margin.
     */
    override fun setViewPadding(left: Int, top: Int, right: Int, bottom: Int) = with(binding) {
        val defaultPadding = resources.getDimensionPixelSize(R.dimen.space_regular)
        var contentPadding = defaultPadding + bottom
        ivBookCover.updatePadding(top = top)
        ivBookmark.updateMargins(top = top)
        ivBack.updateMargins(top = top)
        btnStartReading.updateMargins(bottom = bottom + resources.getDimensionPixelSize(R.dimen.space_regular))
        // Once the button has a height, the list's bottom padding becomes regular space plus
        // bottom inset plus regular space plus button height, so the last chapter can scroll clear
        // of the button. For example, 16, 48 and a 56px button give 16 + 48 + 16 + 56 = 136px.
        btnStartReading.doOnLayout {
            contentPadding += defaultPadding + it.height
            rvChapters.updatePadding(bottom = contentPadding)
        }
    }

    /**
     * NoopAction starts downloading all chapters. DownloadAndOpenAction records the click, then
     * either opens the in-app payment screen for paid chapters or emits the chapter to
     * chapterUpdatesChannel. Any other action is ignored.
     */
    private suspend fun onChapterNavigation(action: ChapterNavigationAction) {
        if (action == ChapterNavigationAction.NoopAction) {
            viewModel.downloadAllChapters()
        } else if (action is ChapterNavigationAction.DownloadAndOpenAction) {
            val chapter = action.chapter
            viewModel.trackChapterOpenClick(
                idContent = chapter.chapterId,
                clickedElementName = "chapter"
            )
            if (chapter.isPaid) {
                findNavController().navigate(
                    GlobalActionOpenInappPayment(InAppPaymentTrigger.BOOK, InAppPaymentType.NOT_DEFINED)
                )
            } else {
                viewModel.chapterUpdatesChannel.tryEmit(chapter)
                // A download click is recorded only for chapters not yet on the device, marked as
                // not scheduled.
                if (!chapter.isDownloaded) {
                    viewModel.trackChapterDownloadClick(isScheduled = false)
                }
            }
        }
    }

    companion object {
        /**
         * MAX_NUMBER_OF_DESCRIPTION_LINES is how many description lines show before the read-more
         * label. PROGRESS_THRESHOLD is the fraction at which header progress shows as 100% and
         * above which a finished last chapter restarts the book.
         */
        private const val MAX_NUMBER_OF_DESCRIPTION_LINES = 5
        private const val PROGRESS_THRESHOLD = 0.98f
    }
}
