/*
 * Gives a media player its decoder list and a single-entry extractor array, and reverses the
 * decoder list for video/avc only.
 */
package app.engine

class CodecListSelector : g2.n_2, s2.r_2 {
    @Throws(g2.p_2.b_2::class)
    override fun b(mimeType: String, secure: Boolean, tunneling: Boolean): List<*> {
        var decoderInfos: List<*> =
            g2.p_2.e(mimeType, secure, tunneling)
        if ("video/avc" == mimeType) {
            // The list is copied into a new ArrayList before reversing, so the one g2.p_2.e
            // returned is not reordered.
            decoderInfos= ArrayList<Any?>(decoderInfos).apply {
                reverse()
            }
        }
        return decoderInfos
    }

    override fun createExtractors(): Array<s2.n_2> {
        return arrayOf(t2.a_2())
    }
}
