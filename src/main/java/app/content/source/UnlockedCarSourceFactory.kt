/*
 * Holds an UnlockedCarSource as an UnlockedCarSourceBase, adding no behavior of its own.
 */
package app.content.source

class UnlockedCarSourceFactory(val source: UnlockedCarSource) : UnlockedCarSourceBase {

}
