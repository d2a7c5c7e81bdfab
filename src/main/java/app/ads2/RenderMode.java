/*
 * Lists three render modes, each printed through toString as its lowercase string value.
 */
package app.ads2;

public enum RenderMode {
    HTML("html"),
    NATIVE("native"),
    JAVASCRIPT("javascript");
    public final String value;

    RenderMode(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return value;
    }
}
