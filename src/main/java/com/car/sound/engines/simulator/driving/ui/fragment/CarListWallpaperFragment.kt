/*
 * Lists wallpapers in a two-column grid on a background image, with ads below, and opens the
 * detail pager for the one the user picks. setupViews asks the view model to load all wallpapers,
 * and the observer hands each emitted list to the adapter. A pick logs an analytics event with the
 * wallpaper's id and navigates to the detail screen with that wallpaper as its argument. Leaving
 * by the toolbar or the system back goes through the full_back_home interstitial first and pops
 * the back stack only in its callback.
 */
package com.car.sound.engines.simulator.driving.ui.fragment

import app.adapters.CarWallpaperAdapter
import analytics.AnalyticsLogger.logEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import app.controls.CarDetailWallpaperArgs
import ui.BaseFragment
import com.car.sound.engines.simulator.driving.R
import com.car.sound.engines.simulator.driving.data.model.CarWallpaper
import com.car.sound.engines.simulator.driving.data.model.CarWallpaperType
import app.databinding.FragmentCarListWallpaperBinding
import app.ext.loadImage
import app.ext.navigate
import app.ext.onBackPressed
import app.ext.popBackStack
import app.ext.showAdOrFallback
import app.ext.showInterstitial
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodel.CarWallpaperViewModel

class CarListWallpaperFragment : BaseFragment<FragmentCarListWallpaperBinding>() {
    private val viewModel: CarWallpaperViewModel by viewModel()
    /**
     * Lazy adapter of LIST type whose item taps go to onCarWallpaperSelected; the same instance
     * serves both the grid and the observer.
     */
    private val adapter by lazy {
        CarWallpaperAdapter(
            CarWallpaperType.LIST,
            ::onCarWallpaperSelected
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val adLayout =
            layoutInflater
                .inflate(R.layout.fragment_car_list_wallpaper, null, false)

        binding = FragmentCarListWallpaperBinding.bind(adLayout)
        return binding.root
    }

    override fun observeViewModel() {
        // Every emitted list is submitted, empty ones included, unlike the detail screen, which
        // skips empty lists.
        viewModel.source.observe(
            viewLifecycleOwner,
            Observer { data ->
                adapter.submitList(data)
            }
        )
    }

    override fun setupViews() {
        super.setupViews()
        // Called without a wallpaper, unlike the detail screen, which passes the one it starts
        // from.
        viewModel.loadWallpapers()
        binding.toolbarLayout.backButton.setOnClickListener {
            // popBackStack runs inside the interstitial callback, so the screen closes only once
            // that step hands control back.
            showInterstitial("full_back_home") {
                popBackStack(null)
            }
        }
        onBackPressed {
            showInterstitial("full_back_home") {
                popBackStack(null)
            }
        }
        binding.ivBackground.loadImage(R.drawable.bg_home)
        binding.toolbarLayout.titleText.text = getString(R.string.text_wallpaper)
        // Two columns per row.
        val gridLayoutManager = GridLayoutManager(requireContext(), 2)
        binding.recyclerView.layoutManager = gridLayoutManager
        binding.recyclerView.adapter = adapter
        logEvent(requireContext(), "osv_car_wallpaper")
        // Placement names for the banner and the native ad; showAdOrFallback decides which of the
        // two views ends up filled.
        showAdOrFallback(
            "banner_category",
            "native_category1",
            binding.banner,
            binding.nativeAdView
        )
    }

    private fun onCarWallpaperSelected(wallpaper: CarWallpaper) {
        logEvent(
            requireContext(),
            "click_detailed_wallpaper",
            mapOf("wallpaper_no" to wallpaper.id.toString())
        )
        // The detail screen reads this wallpaper back as args.carWallpaper, starts its pager from
        // it and logs osv_detailed_wallpaper with the same id.
        navigate(
            R.id.carDetailWallpaperFragment,
            CarDetailWallpaperArgs(wallpaper).toBundle()
        )
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
