package ads.management

/** The outcome of a native load: the loaded ad, or why there is none. */
interface AdLoadCallback<T> {
    /**
     * On failure, the cause comes as a NullPointerException, never another exception type.
     */
    fun onSuccess(data: T)

    fun onFailed(e: NullPointerException)
}
