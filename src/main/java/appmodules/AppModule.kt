package appmodules

import app.motor.storage.CarSimulatorPrefs
import app.viewmodel.SettingViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import viewmodel.HomeViewModel

/** What the screens inject. */
val appModule = module {
    single { CarSimulatorPrefs(androidApplication()) }
    viewModel { HomeViewModel() }
    viewModel { SettingViewModel(get()) }
}
