// Stand-in for androidx.viewbinding:viewbinding (Android Gradle Plugin's runtime, not served on
// Maven Central): the interface that the app's binding classes implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
