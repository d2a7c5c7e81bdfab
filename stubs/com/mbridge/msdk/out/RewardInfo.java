// Stand-in for Mintegral's SDK (MBridge; not served on Maven Central): a closed ad's reward state.
package com.mbridge.msdk.out;

public class RewardInfo {
}
