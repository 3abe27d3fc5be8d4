/*
 * Routes the system back press to navigateBack through a callback tied to this fragment's
 * lifecycle.
 */
package navigation

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

/** A screen that decides what the system back does. */
abstract class BaseNavigationFragment : Fragment() {

    abstract fun hasBackNavigation(): Boolean

    abstract fun navigateBack(navController: NavController)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // hasBackNavigation is read once here. A false answer leaves the callback disabled, so
        // back keeps its default behavior, and a later change in the answer is not picked up.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(hasBackNavigation()) {
            override fun handleOnBackPressed() = navigateBack(findNavController())
        })
    }
}
