/*
 * Lets code refer to app.viewmodel.SettingViewModel as SoundSettings.
 */
package viewmodel

typealias SoundSettings = app.viewmodel.SettingViewModel
