/*
 * Gives SettingViewModel a second name; both refer to one class.
 */
package app.viewmodel

typealias SoundViewModel = SettingViewModel
