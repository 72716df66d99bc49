package com.melsaro.pokerCount

import android.net.Uri
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.blankj.utilcode.util.Utils
import android.app.Application
import org.junit.Test
import org.junit.runner.RunWith
import standin.StandInServer

/**
 * The start command (README): the stand-in server at the server_url port, then the launcher
 * activity that the manifest names, under Robolectric; prints what the screen shows. It asserts
 * nothing and is not part of the test run (its name matches none of Surefire's test patterns).
 */
@RunWith(AndroidJUnit4::class)
class AppStart {
    @Test
    fun start() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        Utils.init(app)
        val server = StandInServer(Uri.parse(app.getString(R.string.server_url)).port).start()
        println("stand-in server on 127.0.0.1:${server.port}")
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        println("launching ${launcher.component?.className}")
        Screen.launch<android.app.Activity>(launcher)
        Screen.waitFor("the first screen") { Screen.nodes().isNotEmpty() }
        repeat(5) { Screen.idle() }
        for (node in Screen.nodes()) {
            val texts = Screen.texts(node).joinToString(" | ")
            when {
                SemanticsActions.SetText in node.config -> println("[field]  $texts")
                node.config.getOrNull(SemanticsProperties.Role) == Role.Button -> println("[button] $texts")
                SemanticsActions.OnClick in node.config -> println("[link]   $texts")
                texts.isNotEmpty() -> println("         $texts")
            }
        }
        server.stop()
    }
}
