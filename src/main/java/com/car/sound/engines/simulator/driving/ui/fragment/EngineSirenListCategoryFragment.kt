/*
 * Shows the engine and siren sound categories in a two-column grid. setupViews wires the toolbar
 * and the list, then asks the view model to load. observeViewModel pushes each non-empty category
 * list into the adapter. Tapping a category navigates to that category's sound list, with the
 * category passed as a parcelled argument.
 */
package com.car.sound.engines.simulator.driving.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.adapters.CategorySoundAdapter
import app.controls.EngineSirenViewModel
import ui.BaseFragment
import app.databinding.AdImageListBinding
import app.ext.navigate
import base.EngineSirenOfCategoryListFragmentArgs
import com.car.sound.engines.simulator.driving.R
import com.car.sound.engines.simulator.driving.data.model.CategoryEngineSiren
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The grid of engine and siren sound categories; a category opens the list of its sounds. */
class EngineSirenListCategoryFragment : BaseFragment<AdImageListBinding>() {
    private val viewModel: EngineSirenViewModel by viewModel()

    /**
     * The adapter is built lazily, on first use in setupViews, and receives onCategorySelected as
     * its click callback.
     */
    val categoryAdapter by lazy {
        CategorySoundAdapter(::onCategorySelected)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = AdImageListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun setupViews() {
        binding.toolBar.toolbarTitle.text = getString(R.string.feature_engine_siren)
        binding.toolBar.backButton.setOnClickListener { navigateBack() }
        // The layout manager is a grid with two columns.
        binding.rvSound.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.rvSound.adapter = categoryAdapter
        loadEngine()
    }

    override fun observeViewModel() {
        viewModel.categories.observe(viewLifecycleOwner) { listSounds ->
            if (!listSounds.isNullOrEmpty()) {
                categoryAdapter.submitList(listSounds)
            }
        }
    }

    fun loadEngine() {
        viewModel.loadEngine()
    }

    private fun onCategorySelected(category: CategoryEngineSiren) {
        // The category goes into the destination's bundle under the generated args class's key.
        navigate(R.id.engineSirenOfCategoryListFragment, EngineSirenOfCategoryListFragmentArgs(category).toBundle())
    }
}
