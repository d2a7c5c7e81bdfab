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
import viewmodel.DriveCarSessionViewModel
import viewmodel.CarWallpaperViewModel
import viewmodel.HomeViewModel
import viewmodel.LevelTestViewModel
import viewmodel.QuestionRacerViewModel

/** What the screens inject. */
val appModule = module {
    single { CarSimulatorPrefs(androidApplication()) }
    viewModel { HomeViewModel() }
    viewModel { SettingViewModel(get()) }
    factory { MediaPlayerHelper(androidContext()) }
    viewModel { QuestionRacerViewModel(androidApplication(), get()) }
    viewModel { LevelTestViewModel() }
    viewModel { DriveCarSessionViewModel(androidApplication(), get()) }
    viewModel { viewmodel.CarFuelViewModel(androidApplication(), get()) } // until the drive branch lands
    viewModel { EngineSirenState(get()) }
    viewModel { CarWallpaperViewModel(CarWallpaperSource()) }
}
