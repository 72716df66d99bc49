/*
 * Finds everything on screen by walking every window's view tree to its Compose roots and reading
 * their merged semantics. Reads, clicks and typing all idle the main looper first or afterwards,
 * so the app's coroutines and frames move on in step with the test. Launched scenarios are
 * remembered so settle can close them at a test's end. Failures name what was waited for and list
 * the texts on screen.
 */
package com.melsaro.pokerCount

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ActivityScenario
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/**
 * What the app's Compose windows show, read from their semantics as the app lays them out under
 * Robolectric, with its own dispatchers on the main looper (no test dispatcher in between).
 */
object Screen {
    /** Lets the main looper run: frames, layout and the coroutines that resume on it. */
    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /**
     * Every scenario launched through Screen, for settle to close.
     */
    private val scenarios = mutableListOf<ActivityScenario<*>>()

    /** Launches an activity as the user would; settle() closes it. */
    fun <A : Activity> launch(activity: Class<A>): ActivityScenario<A> =
        ActivityScenario.launch(activity).also { scenarios += it }

    /**
     * For an intent such as the launcher's, where only the intent names the activity.
     */
    fun <A : Activity> launch(intent: Intent): ActivityScenario<A> =
        ActivityScenario.launch<A>(intent).also { scenarios += it }

    /**
     * Closes the test's screens and runs what they leave on the main looper. Compose's main-thread
     * dispatcher outlives a test: a message of it that Robolectric drops at the test's end (a
     * focused field's cursor keeps posting them) leaves it waiting in every later test.
     */
    fun settle() {
        // One scenario that fails to close doesn't keep the others open.
        scenarios.forEach { runCatching { it.close() } }
        scenarios.clear()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
    }

    /**
     * Idles first so the nodes match the latest composition; all windows are read, dialogs and
     * overlays included.
     */
    fun nodes(): List<SemanticsNode> {
        idle()
        val windows = WindowManagerGlobal.getInstance()
        return windows.viewRootNames.mapNotNull { windows.getRootView(it) }.flatMap(::composeRoots)
            .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
    }

    /**
     * Stops at the first Compose root on each branch and skips plain views.
     */
    private fun composeRoots(view: View): List<RootForTest> = when (view) {
        is RootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Merged semantics put a button's label texts on the button; text, edited text and content
     * descriptions are all joined.
     */
    fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text) +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    fun allTexts() = nodes().flatMap(::texts)

    fun fields() = nodes().filter { SemanticsActions.SetText in it.config }

    fun buttons() = nodes().filter { it.config.getOrNull(SemanticsProperties.Role) == Role.Button }

    /** Waits, idling the main looper, until the condition holds. */
    fun waitFor(what: String, condition: () -> Boolean) {
        // Gives up after 10 seconds, listing what the screen shows.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what; screen: ${allTexts()}")
            // Each round lets 10 ms of real time and 100 ms of looper time pass.
            Thread.sleep(10)
            idle()
        }
    }

    fun click(node: SemanticsNode) {
        // Throws when the node has no click action.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Clicks the node (or the clickable node) that shows this text. */
    fun click(text: String) = click(
        nodes().firstOrNull { SemanticsActions.OnClick in it.config && text in texts(it) }
            ?: throw AssertionError("no clickable $text; screen: ${allTexts()}")
    )

    /** Types the values into the first fields, in order, once they show. */
    fun fillIn(vararg values: String) {
        // Waits until there are at least as many fields as values; zip leaves any extra fields
        // untouched.
        waitFor("the fields") { fields().size >= values.size }
        fields().zip(values).forEach { (field, value) -> type(field, value) }
    }

    fun type(node: SemanticsNode, text: String) {
        // Replaces the field's text as the SetText action does, then lets the screen recompose.
        node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        idle()
    }
}
