/*
 * Keeps a response listener and a mutable slot for the JSON response, serving as a JsonRequest
 * callback.
 */
package app.ads2;

import org.json.JSONObject;

public final class JsonCallbackHolder implements JsonRequest.Callback {
    public final ResponseListener listener;
    public JSONObject response;

    public JsonCallbackHolder(ResponseListener listener) {
        this.listener = listener;
    }
}
