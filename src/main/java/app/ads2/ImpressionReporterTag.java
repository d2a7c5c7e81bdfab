/*
 * Holds a log tag equal to ImpressionReporter's simple class name.
 */
package app.ads2;

public abstract class ImpressionReporterTag {

    public static final String TAG = ImpressionReporter.class.getSimpleName();
}
