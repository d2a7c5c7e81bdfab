// Stand-in for Google's User Messaging Platform (consent SDK, not served on Maven Central).
package com.google.android.ump;

public class ConsentDebugSettings {
}
