package q8

typealias SettingsProvider = app.viewmodel.SettingViewModel
