/*
 * Creates a new AdViewModel from the given ad unit, which may be null, and the view params.
 */
package app.ads2

internal object ViewModelFactory : (AdUnit?, ViewModelHost.ViewParams, ParamHolder) -> AdViewModel {
    override fun invoke(adUnit: AdUnit?, params: ViewModelHost.ViewParams, paramHolder: ParamHolder): AdViewModel {
        return AdViewModel(adUnit, params)
    }
}
