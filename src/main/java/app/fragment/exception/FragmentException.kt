package app.fragment.exception

import androidx.fragment.app.Fragment

/**
 * Base class for exceptions about a misused fragment.
 *
 * Every subclass keeps a reference to the fragment that caused the error.
 */
abstract class FragmentException(
    /**
     * The [Fragment] that caused the exception.
     */
    val fragment: Fragment,

    message: String
) : RuntimeException(message)
