/*
 * Persists the debug screen's view-bound radio choice as a boolean preference, written
 * asynchronously with apply().
 */
package ads.management

import android.widget.RadioGroup
import com.veltelix.ads.ads.VeltelixConfigDebuggerActivity
import com.car.sound.engines.simulator.driving.R

class ViewBoundCheckListener(
    private val activity: VeltelixConfigDebuggerActivity,
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(
        group: RadioGroup,
        checkedId: Int,
    ) {
        val prefs = activity.prefsHolder
        // Every other id stores false, including -1 when the group's check is cleared.
        if (checkedId == R.id.radioShowViewBoundOn) {
            prefs.sharedPreferences.edit().putBoolean("pref_show_native_view_bound", true).apply()
        } else {
            prefs.sharedPreferences.edit().putBoolean("pref_show_native_view_bound", false).apply()
        }
    }
}
