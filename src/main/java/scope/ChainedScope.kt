/*
 * Wraps a MemberScope and narrows its lookup results so that, within each group of overridable
 * callables, only the most specific ones remain. Functions, properties and contributed callables
 * pass through selectMostSpecificInEachOverridableGroup with identity selectors. Non-callable
 * declarations are returned unfiltered. ScopeChains.create builds such a scope from the member
 * scopes of several types.
 */
package scope

import descriptors.CallableDescriptor
import descriptors.DeclarationDescriptor
import lookup.LookupLocation
import names.Name
import resolve.selectMostSpecificInEachOverridableGroup
import types.CommandState
import util.ScopeMerger

class ChainedScope(val innerScope: MemberScope) : BaseScope() {

    override fun getScope() = innerScope

    override fun getFunctions(name: Name, location: LookupLocation) =
            super.getFunctions(name, location).selectMostSpecificInEachOverridableGroup(FunctionFilter)

    override fun getProperties(name: Name, location: LookupLocation) =
            super.getProperties(name, location).selectMostSpecificInEachOverridableGroup(PropertyFilter)

    override fun getContributedDescriptors(
        kindFilter: DescriptorKindFilter,
        nameFilter: (Name) -> Boolean
    ): Collection<DeclarationDescriptor> {
        val descriptors = super.getContributedDescriptors(kindFilter, nameFilter)
        val functionsAndProperties = mutableListOf<CallableDescriptor>()
        val others = mutableListOf<DeclarationDescriptor>()
        descriptors.forEach {
            if (it is CallableDescriptor) {
                functionsAndProperties += it
            } else {
                others += it
            }
        }

        // Non-callables come first in the result, followed by the filtered callables, so the
        // original order between the two kinds is not kept.
        return others + functionsAndProperties.selectMostSpecificInEachOverridableGroup(MostSpecificFilterB)
    }

    object ScopeChains {
        @JvmStatic
        fun create(message: String, types: Collection<CommandState>): MemberScope {
            val scopeList = types.map { it.memberScope }
            val chainedScope = ScopeMerger.toScopeList(scopeList)
            // No scopes gives the empty scope, and a single scope is returned as is. Two or more
            // are combined into an ErrorScope carrying the message, which is then wrapped so its
            // merged lookups get filtered.
            val scopes: MemberScope = when (chainedScope.size) {
                0 -> MemberScope.Empty
                1 -> chainedScope[0]
                else -> ErrorScope(message, chainedScope.toTypedArray())
            }
            return if (chainedScope.size <= 1) scopes else ChainedScope(scopes)
        }
    }
}
