/*
 * Starts MainActivity with no pairing and checks its navigation shell. It covers the default tab,
 * switching through the bottom bar, the open_page extra choosing the first tab, and the side rail
 * on a wide screen. Each test builds the activity with Robolectric and reads it through an empty
 * compose rule. Tabs are found by their label, and each page is recognised by a heading that only
 * that page shows.
 */
package com.cj.companion

import android.content.Intent
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The shell on a first start (not paired yet): the four tabs, the open_page extra and the rail on a wide screen. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule val compose = createEmptyComposeRule()

    /**
     * When page is null, no extra is added, so the activity's default page applies.
     */
    private fun start(page: Int? = null) = Robolectric.buildActivity(
        MainActivity::class.java,
        Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java).apply { page?.let { putExtra("open_page", it) } },
    ).setup()

    @Test fun startsOnTodayAndSwitchesTabsFromTheBottomBar() {
        start()
        compose.onNodeWithText("知安 · CJ AGENT").assertExists()
        // Each tab tap must swap the content to that tab's own heading.
        compose.onNodeWithText("知安").performClick()
        compose.onNodeWithText("和知安聊聊").assertExists()
        compose.onNodeWithText("待办").performClick()
        compose.onNodeWithText("我们慢慢来").assertExists()
        compose.onNodeWithText("设置").performClick()
        compose.onNodeWithText("连接与权限").assertExists()
        // More than one node may carry this text, so the first match is tapped.
        compose.onAllNodesWithText("今天")[0].performClick()
        compose.onNodeWithText("知安 · CJ AGENT").assertExists()
    }

    @Test fun opensThePageOfTheExtra() {
        start(3)
        // Page 3 is the settings tab, and its tab must be marked selected.
        compose.onNodeWithText("设置").assertIsSelected()
        compose.onNodeWithText("连接与权限").assertExists()
    }

    @Test @Config(qualifiers = "w800dp-h600dp")
    fun aWideScreenShowsTheNavigationRail() {
        val activity = start(2).get()
        compose.onNodeWithText("我们慢慢来").assertExists()
        // The tabs stand in a column at the left edge, not in a bar along the bottom.
        val width = compose.onRoot().fetchSemanticsNode().size.width
        // A right edge inside the first quarter of the width puts the tabs in a side rail.
        assertTrue(compose.onNodeWithText("设置").fetchSemanticsNode().boundsInRoot.right < width / 4)
        compose.onNodeWithText("设置").performClick()
        // pageIndex holds the current tab as an int state, and the rail click must set it to 3.
        assertEquals(3, activity.pageIndex.intValue)
        compose.onNodeWithText("连接与权限").assertExists()
    }
}
