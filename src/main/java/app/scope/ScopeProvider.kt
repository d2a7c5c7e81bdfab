package app.scope

import scope.Scope

/**
 * Exposes one Scope to whichever component implements this interface.
 */
public interface ScopeProvider {
  public val scope:Scope
}
