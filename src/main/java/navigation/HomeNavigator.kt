package navigation

/** Opens the home screen; the activity that hosts the navigation graph implements it. */
interface HomeNavigator {
    fun navigateToHome()
}
