package base

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.valvador.configelec.ConfigElecApplication
import com.valvador.configelec.HostViewModelFactory

/**
 * The host's fragment base. Its ViewModels get their arguments from the Application.
 */
open class BaseFragment : Fragment() {

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = HostViewModelFactory(requireActivity().application as ConfigElecApplication, super.defaultViewModelProviderFactory)

    /** Navigation that only goes on while the screen shown is in the graph (no double taps). */
    fun findProtectedNavController(@IdRes graph: Int) = ProtectedNavController(findNavController(), graph)

    class ProtectedNavController(private val controller: NavController, @IdRes private val graph: Int) {
        fun add(@IdRes destination: Int) {
            val current = controller.currentDestination ?: return
            if (current.id == graph || current.parent?.id == graph) controller.navigate(destination)
        }
    }
}
