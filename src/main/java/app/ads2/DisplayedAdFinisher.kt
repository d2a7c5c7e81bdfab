package app.ads2

class DisplayedAdFinisher(val owner: AdContext) : () -> Unit {
    override fun invoke() {
        val renderer = owner.renderer
        if(null!=renderer) {
            // The cast is unchecked, so a renderer that is not an AdUnitRenderer throws
            // ClassCastException.
            val activeAd = (renderer as AdUnitRenderer).activeAd
            // Only an ad that is still on screen and not yet finished is closed here
            if (activeAd != null && activeAd.state == RenderState.DISPLAYED && !activeAd.isFinished()) {
                activeAd.finish()
                activeAd.release()
            }
        }
    }
}
