package actionbar

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.appcompat.widget.Toolbar

/** The screen's bar: its back arrow goes back as the system back does. */
fun Toolbar.setup(activity: Activity) {
    setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
    setNavigationOnClickListener {
        (activity as? ComponentActivity)?.onBackPressedDispatcher?.onBackPressed() ?: activity.finish()
    }
}
