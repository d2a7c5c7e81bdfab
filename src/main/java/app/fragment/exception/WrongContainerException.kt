package app.fragment.exception

import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * This exception is thrown when adding a fragment to a container that isn't a subtype
 * of FragmentContainerView.
 */
class WrongContainerException(
    fragment: Fragment,
    val container: ViewGroup
) : FragmentException(
    fragment, "Attempting to add fragment $fragment to container $container which is not a " +
        "FragmentContainerView"
)
