// Stand-in for Mintegral's SDK (MBridge; not served on Maven Central): the ids of an ad unit,
// handed to the listener (the app reads none of them).
package com.mbridge.msdk.out;

public class MBridgeIds {
}
