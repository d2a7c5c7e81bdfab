package app.fragment.exception

import androidx.fragment.app.Fragment

/**
 * Describes an attempt to set the user visible hint of a fragment.
 *
 * @param fragment The fragment that was targeted with [Fragment.setUserVisibleHint].
 * @param isVisibleToUser The value passed to [Fragment.setUserVisibleHint].
 */
class UserVisibleHintException(
    fragment: Fragment,
    isVisibleToUser: Boolean
) : FragmentException(
    fragment, "Attempting to set user visible hint to $isVisibleToUser for fragment $fragment"
)
