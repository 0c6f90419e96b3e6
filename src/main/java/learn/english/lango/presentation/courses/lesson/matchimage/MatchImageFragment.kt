/*
 * Shows a match-image exercise as two columns: the item texts and the item images, each in its own
 * shuffled order, with taps on either column feeding a selection flow for that column. Taps are
 * ignored until every image has loaded, after which the latest pick of each column is combined
 * into a pair and reported to the view model with whether both picks are the same item. After each
 * pair, a null is pushed into both columns so the next pair needs two fresh picks. A failed image
 * load shows a dialog whose result can reload the images or retry the exercise.
 */
package learn.english.lango.presentation.courses.lesson.matchimage

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import base.BaseFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import learn.english.lango.utils.widgets.StatefulView
import com.bumptech.glide.Glide
import dialogs.FailedToLoadMediaDialog
import app.util.dpToPx as dp
import images.CellImageRequestListener
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import learn.english.lango.databinding.FragmentLessonMatchImageBinding
import learn.english.lango.domain.model.courses.exercises.MatchImage
import learn.english.lango.huawei.R
import learn.english.lango.utils.widgets.CellState
import learn.english.lango.utils.widgets.TextCellView
import learn.english.lango.utils.widgets.courses.ImageCellView
import matchimage.MatchImageFragmentArgs
import app.util.updateMargins as setMargins
import app.util.throttleFirst as throttle

class MatchImageFragment : BaseFragment(R.layout.fragment_lesson_match_image) {

    private val binding by viewBinding(FragmentLessonMatchImageBinding::bind)
    /**
     * Read lazily from the fragment arguments and throws if the key is absent, so first use must
     * come after arguments are set.
     */
    private val exerciseId by lazy {
        val bundle = requireArguments()
        bundle.classLoader = MatchImageFragmentArgs::class.java.classLoader
        if (!bundle.containsKey("exerciseId")) {
            throw IllegalArgumentException("Required argument \"exerciseId\" is missing and does not have an android:defaultValue")
        }
        bundle.getInt("exerciseId")
    }

    /**
     * Taps pass the column filter only while this is false, and only loadImages sets it to false,
     * after every image has succeeded.
     */
    private var imagesLoaded = true

    /**
     * tryEmit never suspends; with one slot of extra buffer, a tap arriving while the previous one
     * is still unconsumed is dropped.
     */
    private val textSelections = MutableSharedFlow<MatchImage.Item>(extraBufferCapacity = 1)
    private val imageSelections = MutableSharedFlow<MatchImage.Item>(extraBufferCapacity = 1)
    /**
     * Merged into both column flows, so a null emitted here resets the latest value of each column
     * inside the combine.
     */
    private val selectedIdentificators = MutableSharedFlow<MatchImage.Item?>(extraBufferCapacity = 1)
    private val textCellViews = HashMap<MatchImage.Item, TextCellView>()
    private val imageCellViews = HashMap<MatchImage.Item, ImageCellView>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFragmentResultListener("no_internet_dialog_key", ::onNoInternetResult)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.exercise.observe(viewLifecycleOwner) {
            // Other exercise types and other ids are ignored, so only the exercise named in the
            // arguments builds cells.
            if (it is MatchImage && it.id == exerciseId) {
                val textItems = it.items.shuffled()
                // Shuffles the already shuffled list again, so the image column's order is
                // independent of the text column's.
                val imageItems = textItems.shuffled()
                textItems.forEach { item ->
                    val cell = TextCellView(requireContext())
                        .apply {
                            val padding = dp(6)
                            setPadding(padding, padding, padding, padding)
                            setText(item.text)
                            setAnimDuration(400L)
                            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0).apply {
                                weight = 1f
                            }
                        }
                        .apply {
                            setListener { textSelections.tryEmit(item) }
                        }

                    binding.llItemsText.addView(cell)
                    textCellViews[item] = cell
                }
                imageItems.forEach { item ->
                    val cell = ImageCellView(requireContext(), null, 0)
                        .apply {
                            val padding = dp(6)
                            setPadding(padding, padding, padding, padding)
                            setAnimDuration(400L)
                            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0).apply {
                                weight = 1f
                            }
                        }
                        .apply {
                            setListener { imageSelections.tryEmit(item) }
                        }

                    binding.llItemsImages.addView(cell)
                    imageCellViews[item] = cell
                }

                // Images are loaded only after every image cell is in the map, because loadImages
                // walks that map.
                loadImages()
            }
        }

        // Pairs the current selection of the text column with the one of the image column
        combine(
            textSelections.createColumnFlow(textCellViews),
            imageSelections.createColumnFlow(imageCellViews)
        ) { text, image -> text to image }
            .filter { (text, image) -> text != null && image != null }
            .onEach { selectedIdentificators.emit(null) }
            .flatMapMerge { (text, image) -> flowOf(text to (text == image)) }
            .map { (text, isCorrect) -> text!! to isCorrect }
            .onEach { (item, isCorrect) -> viewModel.setVariant(item, isCorrect) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun applyInsets(insetLeft: Int, insetTop: Int, insetRight: Int, insetBottom: Int) {
        binding.apply {
            if (insetTop > 0) {
                tvTitle.setMargins(top = dp(24) + insetTop)
            }
            if (insetBottom > 0) {
                llItemsText.setMargins(bottom = dp(12) + insetBottom)
                llItemsImages.setMargins(bottom = dp(12) + insetBottom)
            }
        }
    }

    /**
     * Starts one async load per image cell so the loads run concurrently, then waits for all of
     * them. An empty map counts as all loaded.
     */
    fun loadImages() = lifecycleScope.launch {
        val allImagesLoaded = imageCellViews
            .map { (item, view) -> async { loadImage(view, item) } }
            .map { it.await() }
            .all { it }

        // Success unlocks taps; any failed load leaves taps blocked and shows the dialog instead.
        if (allImagesLoaded) {
            imagesLoaded = false
        } else {
            FailedToLoadMediaDialog().showDialog(parentFragmentManager, "failed_to_load_media_dialog")
        }
    }

    /**
     * Suspends until the Glide listener resumes the continuation it is given with the load result.
     */
    private suspend fun loadImage(view: ImageCellView, item: MatchImage.Item): Boolean {
        return suspendCancellableCoroutine { continuation ->
            view.isChecked = false

            view.binding.progress.visibility = View.VISIBLE
            view.binding.ivFailedToLoad.visibility = View.GONE
            // Clears any earlier request on the view first, so a reload does not compete with a
            // stale one.
            Glide.with(view).clear(view.binding.ivImage)
            Glide.with(view)
                .load(item.imageUrl)
                .listener(CellImageRequestListener(view, continuation))
                .into(view.binding.ivImage)
        }
    }

    private fun onNoInternetResult(requestKey: String, bundle: Bundle) {
        // Action 1 reloads only the images, action 2 retries through the view model; any other
        // value, including 0 for a missing key, does nothing.
        when (bundle.getInt("action_key")) {
            1 -> loadImages()
            2 -> viewModel.retry()
        }
    }

    /**
     * Turns a column's raw taps into its current selection, or null when nothing is selected in
     * that column. For example, with A selected, a tap on B sets A idle, selects B and emits B; a
     * second tap on B sets it idle and emits null.
     */
    fun Flow<MatchImage.Item>.createColumnFlow(
        views: Map<MatchImage.Item, StatefulView>
    ): Flow<MatchImage.Item?> {
        return this
            .filter { !imagesLoaded }
            .throttle(300L)
            .map {
                // A tap on a cell whose view is not in the map emits that item without changing
                // any state.
                when (views[it]?.state) {
                    CellState.SELECTED -> {
                        views[it]?.state = CellState.IDLE
                        null
                    }

                    else -> {
                        // Only one cell per column stays selected, so the previous selection is
                        // cleared before the new one is set.
                        views.values.find { it.state == CellState.SELECTED }?.state = CellState.IDLE
                        views[it]?.state = CellState.SELECTED
                        it
                    }
                }
            }
            .onEach { selection ->
                views.forEach {
                    (it.value as? ImageCellView)?.setDimmed(selection != null && selection != it.key)
                }
            }
            .let {
                // The merge lets the reset nulls from selectedIdentificators reach the combine
                // alongside this column's own selections.
                merge(selectedIdentificators, it)
            }
    }

}
