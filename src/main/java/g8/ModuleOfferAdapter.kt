package g8

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.se.module.seesetuptoolkit.modulesingleton.ModuleInterface
import com.se.module.seesetuptoolkit.modulesingleton.ModuleItemModel
import com.se.module.seesetuptoolkit.modulesingletoninterface.ModuleSingletonMaster
import com.se.module.seesetuptoolkit.offer.BaseOffer
import com.valvador.configelec.offer.Category
import d8.OfferLauncher

/**
 * An offer made from a module singleton: its countries, and the first item it lists for them,
 * whose name and icon the tile shows and whose click opens the module.
 */
open class ModuleOfferAdapter(
    private val moduleProvider: () -> ModuleInterface,
    private val master: ModuleSingletonMaster,
    private val categories: List<Category>,
    override val sortOrder: Int
) : OfferDefinition, OfferLauncher {

    override val timeout: Int = 3000
    override val countries: List<BaseOffer.BaseCountry>
        get() = moduleProvider().countryList

    private val item: ModuleItemModel
        get() = moduleProvider().getModuleItems(countries)!!.first()

    override val name: Int
        get() = item.label
    override val icon: Int
        get() = item.icon

    override fun create(context: Context) {
        moduleProvider()
    }

    override fun isVisible(category: Category): Boolean =
        category in categories && master.country in countries

    override fun launch(activity: FragmentActivity, options: Bundle) {
        master.isDemoMode = options.getBoolean("demo_mode", master.isDemoMode)
        moduleProvider().onModuleItemClick(item.id, activity)
    }
}
