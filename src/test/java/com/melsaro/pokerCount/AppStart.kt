/*
 * A JUnit-runnable entry point that starts the app for a look at its first screen. It uses
 * standIn's server and the Screen helpers, then lists every semantics node with a tag for its
 * kind, so a run shows which fields, buttons and texts the launcher screen offers.
 */
package com.melsaro.pokerCount

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The start command (README): the stand-in server at the server_url port, then the launcher
 * activity that the manifest names, under Robolectric; prints what the screen shows. It asserts
 * nothing and is not part of the test run (its name matches none of Surefire's test patterns).
 */
@RunWith(AndroidJUnit4::class)
class AppStart {
    @get:Rule
    val standIn = StandInRule()

    @Test
    fun start() {
        val app = standIn.app
        println("stand-in server on 127.0.0.1:${standIn.server.port}")
        // Fails at once if the manifest names no launcher activity.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        println("launching ${launcher.component?.className}")
        Screen.launch<android.app.Activity>(launcher)
        Screen.waitFor("the first screen") { Screen.nodes().isNotEmpty() }
        // A few more idle rounds give loads that finish after the first frame time to show.
        repeat(5) { Screen.idle() }
        for (node in Screen.nodes()) {
            val texts = Screen.texts(node).joinToString(" | ")
            // The first match wins: a text field is never listed as a button, a button not as a
            // link, and a node with neither text nor action prints nothing.
            when {
                SemanticsActions.SetText in node.config -> println("[field]  $texts")
                node.config.getOrNull(SemanticsProperties.Role) == Role.Button -> println("[button] $texts")
                SemanticsActions.OnClick in node.config -> println("[link]   $texts")
                texts.isNotEmpty() -> println("         $texts")
            }
        }
    }
}
