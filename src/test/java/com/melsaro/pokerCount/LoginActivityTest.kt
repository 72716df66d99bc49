/*
 * Drives the login screen through its semantics while standIn's server answers the login calls.
 * Stored credentials are written to the DataStore before launch, so the screen opens filled in,
 * and the tests then check where login leads: the panel and a stored jwt on success, a toast and
 * no new screen on failure.
 */
package com.melsaro.pokerCount

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melsaro.pokerCount.storage.LoginCredentialSerializer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(AndroidJUnit4::class)
class LoginActivityTest {
    @get:Rule
    val standIn = StandInRule()

    /**
     * Each access asks the serializer again, which hands back the same cached store.
     */
    private val credentials get() = LoginCredentialSerializer.getLoginCredentialDataStore(standIn.app)

    private fun launchWithStored(userName: String, password: String) {
        // A stored name and password make the screen fill the fields before the user types
        // anything.
        runBlocking { credentials.updateData { LoginCredential(userName = userName, password = password) } }
        Screen.launch(LoginActivity::class.java)
        // The first field showing the stored name means the stored credential has loaded.
        Screen.waitFor("the stored user") { Screen.fields().map(Screen::texts).flatten().take(1) == listOf(userName) }
    }

    /** The login button is the second button, below the fields. */
    private fun clickLogin() = Screen.click(Screen.buttons()[1])

    @Test
    fun withoutStoredUserShowsTwoFieldsAndThePrivacyDialog() {
        Screen.launch(LoginActivity::class.java)
        // The privacy dialog is recognised by its button text.
        Screen.waitFor("the privacy dialog") { "打开" in Screen.allTexts() }
        assertEquals(2, Screen.fields().size)
        // The last button on screen closes the dialog.
        Screen.click(Screen.buttons().last())
        Screen.waitFor("the dialog to close") { "打开" !in Screen.allTexts() }
    }

    @Test
    fun storedUserLogsInOpensThePanelAndStoresTheCredential() {
        standIn.signUp("alice", "secret")
        launchWithStored("alice", "secret")
        clickLogin()
        // peek doesn't consume the started activity, so the next line can still read it.
        Screen.waitFor("the panel") { shadowOf(standIn.app).peekNextStartedActivity() != null }
        assertEquals(PanelActivity::class.java.name, shadowOf(standIn.app).nextStartedActivity.component?.className)
        val stored = runBlocking { credentials.data.first() }
        // A non-empty jwt shows that a successful login writes the token into the credential
        // store.
        assertNotEquals("", stored.jwt)
        assertEquals("alice", stored.userName)
    }

    @Test
    fun wrongPasswordShowsTheFailureToastAndStays() {
        standIn.signUp("alice", "secret")
        launchWithStored("alice", "wrong")
        clickLogin()
        Screen.waitFor("the toast") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast())
        // A failed login starts no activity.
        assertNull(shadowOf(standIn.app).nextStartedActivity)
    }
}
