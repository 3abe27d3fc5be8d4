package ra

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.solrivex.parser.model.Properties

/** A row with a title and two values: the value with the property's description, and a second value with its unit. */
class TwoFieldsHandler(@JvmField val property: Properties) {
    @JvmField
    val title: String? = property.title

    @JvmField
    val displayValue = ObservableField<String>()

    @JvmField
    val displayValue1 = ObservableField<String>()

    @JvmField
    val enabled = ObservableBoolean(true)

    @JvmField
    val visibility = ObservableBoolean(true)

    @JvmField
    val clickable = ObservableBoolean()

    fun onClick() {}
}
