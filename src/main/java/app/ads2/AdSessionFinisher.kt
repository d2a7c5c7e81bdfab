package app.ads2

import app.consent.ConsentState

/** Finishes an ad session: reports it, drops its unit and clears the loading flag. */
class AdSessionFinisher(val session: AdSession, val controller: AdUnitLoader) :
  (FoldInput, ConsentState) -> Unit {

  /**
   * Reads session.unit before it is cleared below; a session without a unit passes an empty id.
   */
  override operator fun invoke(foldInput: FoldInput, consentState: ConsentState) {
    with(controller) {
      notifyResult(session.placement, null)
      finishSession(session, foldInput.consent?.source() ?: ConsentState.ConsentSource.INTERNAL)
      adStore.remove(session.unit?.adId ?: "", session.placement)
      session.unit = null
      isLoading.set(false)
    }
  }
}
