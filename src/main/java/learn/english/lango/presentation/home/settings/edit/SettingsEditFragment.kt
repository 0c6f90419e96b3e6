/*
 * Edits one user field, which comes from the navigation arguments and is also passed to the view
 * model. The field's options are listed in a RecyclerView, and a tap on an option is offered to
 * the view model's optionsChannel. Both the toolbar arrow and the system back button call
 * updateUser instead of leaving. The screen navigates up only when userUpdated emits, so leaving
 * waits for the save to finish.
 */
package learn.english.lango.presentation.home.settings.edit

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import by.kirich1409.viewbindingdelegate.viewBinding
import app.util.clicks
import app.util.dpToPx
import app.util.throttleFirst
import app.util.updateMargins
import app.ui.fragment.SlideTransitionFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui.binding.ListToolbarBinding
import learn.english.lango.huawei.R
import learn.english.lango.presentation.home.settings.model.UserFieldOption
import app.settings.edit.SettingsEditFragmentArgs
import app.settings.edit.SettingsEditViewModel
import app.settings.edit.UserFieldOptionAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SettingsEditFragment : SlideTransitionFragment(R.layout.fragment_settings_edit) {

    private val binding by viewBinding(ListToolbarBinding::bind)
    /**
     * The adapter is created with the fragment, so it outlives each view and has to be detached in
     * onDestroyView.
     */
    private val optionsAdapter = UserFieldOptionAdapter(::handleOptionClick)
    /**
     * This is lazy because the arguments can only be read once the fragment is attached. The view
     * model factory reads it the first time viewModel is used.
     */
    private val userField by lazy {
        SettingsEditFragmentArgs.fromBundle(requireArguments()).userField
    }
    private val viewModel by viewModel<SettingsEditViewModel> {
        parametersOf(userField)
    }

    private fun handleOptionClick(option: UserFieldOption) {
        // offer does not suspend, so a click listener can call it directly.
        viewModel.optionsChannel.offer(option)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel.optionsLiveData.observe(viewLifecycleOwner, optionsAdapter::submitList)
        viewModel.userUpdated.observe(viewLifecycleOwner) {
            findNavController().navigateUp()
        }

        // The callback is tied to this fragment's lifecycle and replaces the default pop. Back
        // saves the user first, and the userUpdated observer then navigates up.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            viewModel.updateUser()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvOptions.run {
            layoutManager = LinearLayoutManager(this@SettingsEditFragment.context)
            adapter = optionsAdapter
            addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }

        binding.tvTitle.setText(userField.titleRes)

        // The arrow saves like the back button does, with a 500 ms throttle so repeated taps don't
        // start several updates.
        binding.ivArrowBack.clicks().throttleFirst(500L)
            .onEach {
                viewModel.updateUser()
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onDestroyView() {
        // The adapter lives longer than the view, so it is detached here to keep it from holding
        // on to the destroyed RecyclerView.
        binding.rvOptions.adapter = null
        super.onDestroyView()
    }

    override fun setViewPadding(left: Int, top: Int, right: Int, bottom: Int) = binding.run {
        tvTitle.updateMargins(top = dpToPx(8) + top)
        // A bottom inset of 48 px gives the list dpToPx(12) + 48 px of bottom padding, so its last
        // item can scroll clear of system bars.
        rvOptions.updatePadding(bottom = dpToPx(12) + bottom)
    }
}
