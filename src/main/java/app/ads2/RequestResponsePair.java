/*
 * Pairs access to request data with access to response data.
 */
package app.ads2;

public interface RequestResponsePair {
    RequestData getRequest();

    ResponseData getResponse();
}
