/*
 * Supplies the view-model factory function by always returning the ViewModelFactory object.
 */
package app.ads2

internal object FactoryProvider : () -> (AdUnit?, ViewModelHost.ViewParams, ParamHolder) -> AdViewModel {
    override fun invoke(): (AdUnit?, ViewModelHost.ViewParams, ParamHolder) -> AdViewModel {
        return ViewModelFactory
    }
}
