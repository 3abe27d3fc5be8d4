/*
 * Walks the Pro module from login to the badges page of a charger holding two badges, then renames
 * the first, deletes the second and adds a new one. After each change it waits for the page to
 * show it and then reads the charger's stored badge list, so both the screen and the data written
 * back are checked.
 */
package com.se.module.seschneidercharge

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import com.se.module.seschneidercharge.view.activity.SchneiderChargeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BadgesTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val charger = JsonStoreServer()

    @After
    fun stop() = charger.stop()

    /** The charger's badges as (uid, name), once it holds [count] of them. */
    private fun badgesOnCharger(count: Int): List<Pair<Any?, Any?>> {
        // Reads the list again until it has count entries or 10 seconds pass, and returns the last
        // read either way, so a wrong size shows up in the caller's assertEquals.
        val end = System.currentTimeMillis() + 10_000
        var badges: List<Pair<Any?, Any?>>
        do {
            // Each badge object becomes a uid and name pair, dropping lid and comments.
            badges = com.google.gson.Gson().fromJson(charger.get("/api/badges"), List::class.java)
                .map { (it as Map<*, *>).let { badge -> badge["uid"] to badge["name"] } }
        } while (badges.size != count && System.currentTimeMillis() < end)
        return badges
    }

    @Test
    fun badgesAreListedRenamedDeletedAndAdded() {
        useStandIns(charger)
        charger.put("/api/badges", """[{"lid":1,"uid":"04A1","name":"Alice","comments":""},{"lid":2,"uid":"04B2","name":"Bob","comments":""}]""")
        ActivityScenario.launch<SchneiderChargeActivity>(moduleIntent("SCHNEIDER_CHARGE_PRO"))
        compose.proLoginToHome(charger)
        compose.proHomeToSupervision()
        compose.click("Authentication and badges")
        compose.click("Next")
        compose.waitForText("We have 2 badges")

        // The clickable node at index 0 among those matching hasText("") opens the choices for the
        // first badge, and index 1 below opens those for the second; the click goes through the
        // semantics action directly.
        compose.onAllNodes(hasClickAction() and hasText(""))[0].performSemanticsAction(SemanticsActions.OnClick)
        compose.click("Renaming")
        compose.onNode(hasSetTextAction()).performTextReplacement("Alice M.")
        compose.click("OK")
        compose.waitForText("Alice M.")
        assertEquals(listOf("04A1" to "Alice M.", "04B2" to "Bob"), badgesOnCharger(2))

        compose.onAllNodes(hasClickAction() and hasText(""))[1].performSemanticsAction(SemanticsActions.OnClick)
        compose.click("Delete the badge")
        compose.click("Yes")
        compose.waitForText("We have 1 badges")
        assertEquals(listOf("04A1" to "Alice M."), badgesOnCharger(1))

        compose.onNodeWithContentDescription("Add").performClick()
        // The two fields are filled by their labels before Next saves the new badge.
        compose.type("Badge UID", "04C3")
        compose.type("Badge name", "Carol")
        compose.click("Next")
        compose.waitForText("We have 2 badges")
        assertEquals(listOf("04A1" to "Alice M.", "04C3" to "Carol"), badgesOnCharger(2))
    }
}
