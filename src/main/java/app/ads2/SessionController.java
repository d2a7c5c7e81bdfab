/*
 * Declares opening and closing a session and attaching a render state to it.
 */
package app.ads2;

public interface SessionController {
    void open();

    void close();

    void attach(RenderState renderState);
}
