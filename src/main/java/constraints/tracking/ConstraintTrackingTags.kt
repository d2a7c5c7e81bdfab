/*
 * Holds a WorkManager log tag, which Logger.tagWithPrefix builds from a fixed name.
 */
package constraints.tracking

import androidx.work.Logger

object ConstraintTrackingTags {
    val TAG: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")
}
