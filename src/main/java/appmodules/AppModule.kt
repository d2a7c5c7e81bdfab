package appmodules

import app.content.source.CarWallpaperSource
import app.controls.EngineSirenState
import app.engine.MediaPlayerHelper
import app.motor.storage.CarSimulatorPrefs
import app.viewmodel.SettingViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import viewmodel.CarWallpaperViewModel
import viewmodel.HomeViewModel

/** What the screens inject. */
val appModule = module {
    single { CarSimulatorPrefs(androidApplication()) }
    viewModel { HomeViewModel() }
    viewModel { SettingViewModel(get()) }
    factory { MediaPlayerHelper(androidContext()) }
    viewModel { EngineSirenState(get()) }
    viewModel { CarWallpaperViewModel(CarWallpaperSource()) }
}
