/*
 * Exposes a Koin Scope so dependencies can be resolved through this owner.
 */
package app.scope

import org.koin.core.scope.Scope

public interface ScopeProvider {
  public val scope:Scope
}
