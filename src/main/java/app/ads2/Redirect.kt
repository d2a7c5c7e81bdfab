/*
 * Resolves url through the client's resolver, logs success or failure, and then sends a request
 * for the chosen URL with the given timeout.
 */
package app.ads2

suspend fun redirect(client: RedirectClient, url: String, log: RedirectLog, timeout: Int) {
    val urlResolver = client.resolver
    var finalUrl = url
    val result: Result<String> = urlResolver.resolve(10, finalUrl)
    val exception = result.exceptionOrNull()

    if (exception == null) {
        log.success("Redirection successful from $url to ${result.getOrNull()}")
    } else {
        log.failure("Redirection failed for $url: $exception")
    }

    // Handle exceptions by returning an alternative URL if necessary
    val error = result.exceptionOrNull()
    if (error == null) {
        // On success the resolved URL is used, and a null value is replaced.
        finalUrl = result.getOrNull() ?: ""
    } else {
        // A partial failure falls back to the last URL reached, and any other error keeps the
        // original url.
        if (error is UrlResolver.ResolveError.Partial) {
            finalUrl = error.lastUrl
        }
    }

    val request = RequestScope(finalUrl, timeout)
    RedirectClient.send(client, request, log)
}
