/*
 * Wraps the inflated fragment_language view. inflate is the only way in, since the constructor is
 * private, and each view is looked up once from root.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.valvador.ConfigElec.R

/** The views of layout/fragment_language. */
class FragmentLanguageBinding private constructor(val root: View) {
    val actionBar: Toolbar = root.findViewById(R.id.actionBar)
    val recyclerView: RecyclerView = root.findViewById(R.id.recyclerView)
    val button: Button = root.findViewById(R.id.button)

    companion object {
        // With attachToParent true, inflate returns the parent, which then becomes root.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentLanguageBinding(inflater.inflate(R.layout.fragment_language, parent, attachToParent))
    }
}
