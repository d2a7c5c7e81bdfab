/*
 * Identity selector that lets the most-specific filter compare callable descriptors as they are.
 */
package scope

import descriptors.CallableDescriptor

object MostSpecificFilterB : (CallableDescriptor) -> CallableDescriptor {
    override fun invoke(descriptor: CallableDescriptor) = descriptor
}
