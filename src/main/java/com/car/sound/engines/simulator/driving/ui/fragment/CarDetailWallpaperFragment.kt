/*
 * Shows wallpapers in a swipeable pager that starts from the wallpaper passed in the navigation
 * arguments, lets the user apply the page on screen through an options dialog, and hides or shows
 * its controls on tap. setupViews reads the argument into carWallpaper, asks the view model to
 * load wallpapers for it and wires the pager, and the view model's source then fills the adapter.
 * Each swipe replaces carWallpaper with the selected item, so Apply sends the page last selected,
 * or the starting wallpaper before any swipe.
 */
package com.car.sound.engines.simulator.driving.ui.fragment

import app.adapters.CarWallpaperAdapter
import analytics.AnalyticsLogger.logEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import app.controls.CarDetailWallpaperArgs
import ui.BaseFragment
import com.car.sound.engines.simulator.driving.R
import com.car.sound.engines.simulator.driving.data.model.CarWallpaper
import com.car.sound.engines.simulator.driving.data.model.CarWallpaperType
import app.databinding.FragmentCarDetailWallpaperBinding
import app.dialog.WallpaperOptionDialog
import app.ext.PageChangeListener
import app.ext.hide
import app.ext.onBackPressed
import app.ext.show
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.engine.DebouncedClickListener
import viewmodel.CarWallpaperViewModel

class CarDetailWallpaperFragment : BaseFragment<FragmentCarDetailWallpaperBinding>() {
    private val viewModel: CarWallpaperViewModel by viewModel()
    private val args: CarDetailWallpaperArgs by navArgs()
    /**
     * Set first from the navigation argument and then on each page change; Apply and the analytics
     * event both read it, so it must be assigned before either runs or the lateinit access throws.
     */
    private lateinit var carWallpaper: CarWallpaper
    /**
     * Lazy, so one adapter instance is made on first use and shared by the pager and the observer;
     * DETAIL type, with onItemClick as its tap handler.
     */
    private val wallpaperAdapter by lazy {
        CarWallpaperAdapter(
            CarWallpaperType.DETAIL,
            ::onItemClick
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent and then bound, so neither the container nor the inflater
        // parameter plays any part here.
        val adLayout =
            layoutInflater
                .inflate(R.layout.fragment_car_detail_wallpaper, null, false)

        binding = FragmentCarDetailWallpaperBinding.bind(adLayout)
        return binding.root
    }

    override fun observeViewModel() {
        viewModel.source.observe(
            viewLifecycleOwner,
            Observer { carWallpapers ->
                if (carWallpapers.isNotEmpty()) {
                    // Keeps every page besides the current one alive; with 5 wallpapers the limit
                    // is 4.
                    binding.vpCarDetail.offscreenPageLimit = carWallpapers.size - 1
                    wallpaperAdapter.submitList(carWallpapers)
                }
            }
        )
    }

    override fun setupViews() {
        super.setupViews()
        // Must come before loadWallpapers and the logEvent below, which both read it.
        carWallpaper = args.carWallpaper
        viewModel.loadWallpapers(carWallpaper)
        binding.toolbarLayout.backButton.setOnClickListener {
            navigateBack(null)
        }
        onBackPressed {
            navigateBack(null)
        }
        binding.vpCarDetail.adapter = wallpaperAdapter
        // The position indexes the adapter's submitted list, so it picks the same item the pager
        // shows.
        binding.vpCarDetail.registerOnPageChangeCallback(
            PageChangeListener { position ->
                // The page shown is the wallpaper that Apply sets.
                carWallpaper = wallpaperAdapter.currentList[position]
            }
        )
        binding.btnApply.setOnClickListener(
            DebouncedClickListener {
                // Opens the options dialog for the current wallpaper
                val dialog = WallpaperOptionDialog()
                // The wallpaper reaches the dialog as a Parcelable argument under arg_wallpaper,
                // and showing it on childFragmentManager ties the dialog to this fragment.
                val bundle = Bundle()
                bundle.putParcelable("arg_wallpaper", carWallpaper)
                dialog.arguments = bundle
                dialog.show(childFragmentManager, null)
            }
        )
        // wallpaper_no is taken from carWallpaper as it stands when setupViews reaches this call.
        logEvent(
            requireContext(),
            "osv_detailed_wallpaper",
            mapOf("wallpaper_no" to carWallpaper.id.toString())
        )
    }

    // Tapping a page toggles the apply button and the toolbar
    private fun onItemClick(wallpaper: CarWallpaper) {
        // The apply button's visibility is the only state checked, and the toolbar simply follows
        // it; the tapped wallpaper itself is not used.
        if (binding.btnApply.isVisible) {
            binding.btnApply.hide()
            binding.toolbarLayout.toolbar.hide()
        } else {
            binding.btnApply.show()
            binding.toolbarLayout.toolbar.show()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
