/*
 * Base for onboarding pages that share one layout. Once the view exists, the layout's Next button
 * calls onNext with this fragment's NavController.
 */
package base

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.valvador.ConfigElec.R

/** A page of the first-run onboarding; its Next button calls onNext. */
abstract class OnBoardingPageFragment : Fragment(R.layout.fragment_onboarding_page) {

    /**
     * Defaults to true; a page overrides it to ask for the bottom navigation to be hidden.
     */
    open val showBottomNavigation: Boolean
        get() = true

    /**
     * Each page picks its next destination through the controller.
     */
    abstract fun onNext(controller: NavController)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.onBoardingNext).setOnClickListener { onNext(findNavController()) }
    }
}
