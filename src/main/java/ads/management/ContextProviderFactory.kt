/*
 * Each invoke builds a new store from the context: PreferenceStore for kind 0, ConfigStore for any
 * other kind.
 */
package ads.management

import android.content.Context
import functions.ContextProvider

class ContextProviderFactory(val context: Context, val kind: Int) : ContextProvider {
    override fun invoke(): Any = when (kind) {
        0 -> PreferenceStore(context)
        else -> ConfigStore(context)
    }
}
