/*
 * Identity selector that lets the most-specific filter compare function descriptors directly.
 */
package scope

import descriptors.FunctionDescriptor

object FunctionFilter: (FunctionDescriptor) -> FunctionDescriptor {
    override fun invoke(descriptor: FunctionDescriptor) = descriptor
}
