/*
 * Shows the sounds of one category, received through navigation arguments, in a two-column grid
 * under a toolbar titled with the category name. The layout binding is created in onCreateView and
 * then used with binding!! in onViewCreated, so it must be assigned first. Tapping a sound logs an
 * analytics event, then shows an interstitial before the detail screen opens with that sound and
 * its category.
 */
package com.car.sound.engines.simulator.driving.ui.fragment

import app.adapters.EngineSirenAdapter
import analytics.logEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import base.EngineSirenOfCategoryListFragmentArgs
import controls.EngineSirenDetailFragmentArgs
import ui.BaseFragment
import com.car.sound.engines.simulator.driving.R
import com.car.sound.engines.simulator.driving.data.model.CategoryEngineSiren
import com.car.sound.engines.simulator.driving.data.model.EngineSirenSound
import app.databinding.AdImageListBinding
import app.ext.loadImageWithSize
import app.ext.loadNativeAd
import app.ext.onBackPressed
import app.ext.showInterstitial

class EngineSirenOfCategoryListFragment :
    BaseFragment<AdImageListBinding?>() {
    private val args: EngineSirenOfCategoryListFragmentArgs by navArgs()

    /**
     * The cast throws ClassCastException if currentCategory is not a CategoryEngineSiren. Because
     * it is lazy, the arguments are read only on first use.
     */
    private val category by lazy {
        args.currentCategory as CategoryEngineSiren
    }

    /**
     * Built once per fragment instance, with onSoundSelected as the callback for a tapped item.
     */
    private val soundAdapter by lazy {
        EngineSirenAdapter(::onSoundSelected)
    }


    override fun onViewCreated() {
        super.onViewCreated()
        // The toolbar back button and the system back action both pop the back stack, so they
        // behave the same.
        binding!!.toolBar.backButton.setOnClickListener {
        findNavController().popBackStack()
        }
        onBackPressed {
            findNavController().popBackStack()
        }

        binding!!.ivBackground.loadImageWithSize(R.drawable.bg_home)
        binding!!.toolBar.toolbarTitle.text = category.nameCategory

        binding!!.rvSound.layoutManager = GridLayoutManager(requireContext(), 2)
        binding!!.rvSound.adapter = soundAdapter
        // An empty itemsCategory list leaves the grid empty.
        soundAdapter.submitList(category.itemsCategory)
        // The category name, not a numeric id, is sent under the key category_id.
        requireContext().logEvent("osv_list_in_cat_sounds",
            mapOf("category_id" to category.nameCategory)
        )
        loadNativeAd(binding!!.nativeAdView, "native_category2")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated with the fragment's own layoutInflater and no parent, then stored so
        // onViewCreated can reach the views.
        val inflated = AdImageListBinding.inflate(layoutInflater)
        binding = inflated
        return inflated.root
    }

    private fun onSoundSelected(sound: EngineSirenSound) {

            requireContext().logEvent(
                "click_detailed_sound_incat",
                mapOf("sound_id" to sound.name)
            )
            // Navigation is passed as the callback, so the detail screen opens only when
            // showInterstitial invokes it. It carries the chosen sound and its category.
            showInterstitial("full_category") {
                findNavController().navigate(
                    R.id.detailEngineSirenFragment,
                    EngineSirenDetailFragmentArgs(sound, category).toBundle()
                )
            }

    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
