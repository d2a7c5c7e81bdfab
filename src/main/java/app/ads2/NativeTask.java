/*
 * Base task holding its own copy of a key set, a JSON payload and an expiry timestamp, and passing
 * the owner to BaseTask.
 */
package app.ads2;

import java.util.HashSet;

import org.json.JSONObject;

public abstract class NativeTask extends BaseTask {
    public final HashSet keys;
    public final JSONObject payload;
    public final long expiry;

    public NativeTask(TaskOwner taskOwner, HashSet nativeKeys, JSONObject payloadJson, long expiryTimestamp) {
        super(taskOwner);
        this.keys = new HashSet(nativeKeys);
        this.payload = payloadJson;
        this.expiry = expiryTimestamp;
    }
}
