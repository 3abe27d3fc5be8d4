package com.valvador.configelec

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.valvador.ConfigElec.R
import com.valvador.configelec.activities.AbstractAuthentActivity
import com.valvador.configelec.activities.State
import com.valvador.configelec.offer.Category
import kotlinx.coroutines.launch

/** The launcher: the home, with a tab for each offer category, and the sign-in. */
class MainActivity : AbstractAuthentActivity() {

    private var signedIn = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val tabs = findViewById<TabLayout>(R.id.categoryTabs)
        Category.values().forEach { tabs.addTab(tabs.newTab().setText(it.labelRes).setTag(it)) }
        lifecycleScope.launch { refreshToken(this) }
    }

    /** Shows who is signed in (the email of the stored profile) under the title. */
    override fun onModelStateChanged(state: State) {
        signedIn = state is State.LoggedIn
        supportActionBar?.subtitle = (state as? State.LoggedIn)?.profile?.get("email") as? String
        invalidateOptionsMenu()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(Menu.NONE, R.id.signInItem, Menu.NONE, if (signedIn) R.string.signin_logout else R.string.signin_login)
        return true
    }

    /** The IDMS connection choice: sign in, or sign out when signed in. */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != R.id.signInItem) return super.onOptionsItemSelected(item)
        if (signedIn) authentModule.logout(logoutLauncher) else login()
        return true
    }
}
