package d8

import android.os.Bundle
import androidx.fragment.app.FragmentActivity

/** An offer that opens its module; `options` holds "demo_mode". */
interface OfferLauncher {
    fun launch(activity: FragmentActivity, options: Bundle)
}
