package app.fragment.exception

import androidx.fragment.app.Fragment

/**
 * Base class for [FragmentException]s that only carry a message.
 */
abstract class FragmentMessageException(
    fragment: Fragment,
    message: String
) : FragmentException(fragment, message)
