/*
 * Declares the Koin graph the screens inject from. single entries build one shared instance on
 * first use, and factory entries build a new instance for every injection. viewModel entries are
 * scoped to the owning screen's ViewModel lifecycle. Each get() resolves a constructor argument by
 * type from this same graph.
 */
package appmodules

import androidx.room.Room
import app.content.source.CarWallpaperSource
import app.content.source.MotorBackgroundSource
import app.content.source.UnlockedCarSource
import app.controls.EngineSirenViewModel
import app.engine.AppContextHolder
import app.engine.MediaPlayerHelper
import app.engine.MediaPlayerManager
import app.engine.TorchController
import app.motor.storage.CarSimulatorPrefs
import app.motor.storage.MotorMigrations
import app.viewmodel.SettingViewModel
import com.car.sound.engines.simulator.driving.data.local.AppDatabase
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import viewmodel.CarFuelViewModel
import viewmodel.MotorFuelViewModel
import viewmodel.GarageViewModel
import viewmodel.CarWallpaperViewModel
import viewmodel.HomeViewModel
import app.viewmodel.LevelTestViewModel
import viewmodel.QuestionRacerViewModel

/** What the screens inject. */
val appModule = module {
    // The one shared preferences wrapper; SettingViewModel's get() below resolves to it.
    single { CarSimulatorPrefs(androidApplication()) }
    viewModel { HomeViewModel() }
    viewModel { SettingViewModel(get()) }
    // A factory, so each injection gets its own MediaPlayerHelper and players are not shared
    // between screens.
    factory { MediaPlayerHelper(androidContext()) }
    viewModel { QuestionRacerViewModel(androidApplication(), get()) }
    viewModel { LevelTestViewModel() }
    viewModel { GarageViewModel(androidApplication(), get()) }
    viewModel { EngineSirenViewModel(get()) }
    viewModel { CarWallpaperViewModel(CarWallpaperSource()) }
    // One Room database in the file car_simulator.db; MIGRATION_1_2 is the only registered
    // upgrade, so a stored schema with no migration path to the current one fails to open.
    single {
        Room.databaseBuilder(androidContext(), AppDatabase::class.java, "car_simulator.db")
            .addMigrations(MotorMigrations.MIGRATION_1_2).build()
    }
    // Both sources take their DAOs from the single database above, so they share one database
    // instance.
    single { UnlockedCarSource(get<AppDatabase>().getGasDao(), get()) }
    single { MotorBackgroundSource(get<AppDatabase>().getMotorCustomDao(), androidApplication(), AppContextHolder(androidApplication()), get()) }
    factory { MediaPlayerManager(androidApplication()) }
    single { TorchController(androidApplication()) }
    viewModel { CarFuelViewModel(androidApplication(), get()) }
    viewModel { MotorFuelViewModel(androidApplication()) }
}
