package app.ads2;

public abstract class LogTagHolder {
    /**
     * Log tag follows ImpressionViewAdapter's class name, not this holder's own name.
     */
    public static final String TAG = ImpressionViewAdapter.class.getSimpleName();
}
