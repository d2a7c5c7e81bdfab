/*
 * Identity selector that lets the most-specific filter compare property descriptors directly.
 */
package scope

import descriptors.PropertyDescriptor

object PropertyFilter : (PropertyDescriptor) -> PropertyDescriptor {
    override fun invoke(descriptor: PropertyDescriptor) = descriptor
}
