package app.ads2

import offline.Download

/**
 * Класс-обертка для загрузок.
 */
class DownloadWrapper(val download: Download) {
    /**
     * id and uri are read through download on every access and are never cached.
     */
    val id: String
        /**
         * Возвращает идентификатор загрузки.
         */
        get() = download.request.id

    val uri: String
        /**
         * Возвращает URI загрузки в виде строки.
         */
        get() = download.request.uri.toString()

    /**
     * Проверяет, равен ли текущий объект другому объекту.
     */
    override fun equals(other: Any?): Boolean {
        // Equality and hashCode depend only on download, so wrappers of equal downloads act as the
        // same map key.
        if (this === other) return true

        if (other !is DownloadWrapper) return false

        return download == other.download
    }

    /**
     * Возвращает хеш-код объекта.
     */
    override fun hashCode(): Int {
        return download.hashCode()
    }

    /**
     * Возвращает строковое представление объекта.
     */
    override fun toString(): String {
        return "DownloadWrapper(download=$download)"
    }
}
