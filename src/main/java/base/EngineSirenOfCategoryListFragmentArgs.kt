/*
 * Carries a category Parcelable between navigation destinations under the key currentCategory.
 * toBundle writes it and fromBundle reads it back, so the two must keep the same key.
 */
package base

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs

/** Navigation arguments of the sounds-of-a-category screen: the category it lists. */
data class EngineSirenOfCategoryListFragmentArgs(val currentCategory: Parcelable) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putParcelable("currentCategory", currentCategory) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EngineSirenOfCategoryListFragmentArgs {
            // Setting the class loader lets the bundle find the Parcelable's class when it
            // unparcels it.
            bundle.setClassLoader(EngineSirenOfCategoryListFragmentArgs::class.java.classLoader)
            // A missing or null argument throws IllegalArgumentException rather than producing
            // args with no category.
            val category = bundle.getParcelable<Parcelable>("currentCategory")
                ?: throw IllegalArgumentException("Required argument \"currentCategory\" is missing")
            return EngineSirenOfCategoryListFragmentArgs(category)
        }
    }
}
