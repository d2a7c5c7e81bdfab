package appmodules

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import viewmodel.HomeViewModel

/** What the screens inject. */
val appModule = module {
    viewModel { HomeViewModel() }
}
