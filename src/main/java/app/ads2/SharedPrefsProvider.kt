/*
 * Each call fetches the "cbPrefs" SharedPreferences from the owner's context in private mode (0).
 */
package app.ads2

import android.content.SharedPreferences

internal class SharedPrefsProvider(private val owner: AppContextHolder) : () -> SharedPreferences {
  override fun invoke(): SharedPreferences = owner.context.getSharedPreferences("cbPrefs", 0)
}
