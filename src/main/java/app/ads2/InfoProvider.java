/*
 * Single-method interface for anything that can supply a WebBridge instance.
 */
package app.ads2;

public interface InfoProvider {

    WebBridge getInfo();
}
