package app.fragment.exception

import androidx.fragment.app.Fragment

/**
 * Describes an attempt to nest a fragment within the view of a parent fragment
 * without using the parent's child fragment manager.
 */
class NestedFragmentException(
    fragment: Fragment,
    parentFragment: Fragment,
    id: Int
) :
    FragmentException(
        fragment,
        "Attempting to nest fragment $fragment within the view of parent " +
            "fragment $parentFragment via container with ID $id without using " +
            "parent's childFragmentManager"
    )
