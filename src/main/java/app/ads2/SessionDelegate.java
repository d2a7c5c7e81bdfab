/*
 * ImpressionCallback implementation that only stores the AdUnitRenderer it was given.
 */
package app.ads2;

public final class SessionDelegate implements ImpressionCallback {

    public final AdUnitRenderer delegate;

    public SessionDelegate(AdUnitRenderer renderer) {
        this.delegate = renderer;
    }

}
