/*
 * Accepts a Context in its constructor but stores it nowhere and declares no members.
 */
package ads.management

import android.content.Context

class FallbackAdLoader(context: Context)
