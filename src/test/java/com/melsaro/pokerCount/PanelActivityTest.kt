/*
 * Tests the panel after a login for user alice: starting capture, the ticket tab and the personal
 * tab's logout and deregistration. The taller screen keeps every mode on screen for clicks by
 * text. Started activities and services are read from the application's shadow. Each relaunch
 * closes the scenario before it so only one panel is on screen.
 */
package com.melsaro.pokerCount

import android.app.Activity
import android.content.Intent
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melsaro.pokerCount.network.NetWorkUtils
import com.melsaro.pokerCount.screen.base.DetectService
import com.melsaro.pokerCount.screen.weile.WeilePDK45
import com.melsaro.pokerCount.storage.LoginCredentialSerializer
import com.squareup.wire.GrpcStatus
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast

/** A tall screen shows every play mode without scrolling. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "h1200dp")
class PanelActivityTest {
    @get:Rule
    val standIn = StandInRule()

    /**
     * The application's shadow records activities and services started from any screen.
     */
    private val started get() = shadowOf(standIn.app)

    @Before
    fun logIn() {
        // Logs in so the panel finds a stored jwt.
        standIn.signUp("alice", "secret")
        runBlocking { NetWorkUtils.login("alice", "secret") }
    }

    /**
     * Kept so launch can close the panel opened before.
     */
    private var scenario: ActivityScenario<PanelActivity>? = null

    /** Opens the panel, closing one opened before. */
    private fun launch(): PanelActivity {
        lateinit var panel: PanelActivity
        scenario?.close()
        scenario = Screen.launch(PanelActivity::class.java).onActivity { panel = it }
        // The mode list showing means the panel has loaded.
        Screen.waitFor("the play modes") { "威乐斗地主" in Screen.allTexts() }
        return panel
    }

    /**
     * Null when the login succeeds.
     */
    private fun loginStatus(password: String) = grpcStatus { NetWorkUtils.login("alice", password) }

    @Test
    fun captureRefusesWithoutACardAndTheConsentStartsTheChosenMode() {
        launch()
        Screen.click("开始记牌")
        assertEquals("请先选择一张有效的卡券", ShadowToast.getTextOfLatestToast())
        // Without a chosen card nothing starts.
        assertNull(started.nextStartedActivity)

        // The server gives alice a card; the panel is relaunched so it loads the card list again.
        standIn.server.cards["alice"] = listOf(Card(token = "T1"))
        val panel = launch()
        Screen.waitFor("the card") { "T1" in Screen.allTexts() }
        Screen.click("T1")
        Screen.click("威乐跑得快（45张）")
        // With overlay permission granted, the panel goes on to ask for screen-capture consent.
        ShadowSettings.setCanDrawOverlays(true)
        Screen.click("开始记牌")
        val consent = shadowOf(panel).nextStartedActivityForResult
        // The consent is answered with RESULT_OK, which makes the panel start the chosen mode's
        // service.
        shadowOf(panel).receiveResult(consent.intent, Activity.RESULT_OK, Intent())
        val service = started.nextStartedService
        assertEquals(WeilePDK45::class.java.name, service.component?.className)
        // The extras carry the mode's config id and the chosen card's token, which DetectService
        // sends with every frame.
        assertEquals("weile_pdk45", service.getStringExtra(DetectService.EXTRA_CONFIG))
        assertEquals("T1", service.getStringExtra(DetectService.EXTRA_TOKEN))
    }

    @Test
    fun ticketTabShowsTheHintWithoutCards() {
        launch()
        Screen.click("卡券")
        Screen.waitFor("the no-ticket hint") { "还没有有效的卡券哦，赶紧找经销商购买吧" in Screen.allTexts() }
    }

    @Test
    fun myselfLogsOutAndDeregisters() {
        // Read before logout, to check afterwards that this token no longer works.
        val jwt = runBlocking { LoginCredentialSerializer.getLoginCredentialDataStore(standIn.app).data.first().jwt }
        launch()
        Screen.click("个人")
        Screen.click("退出登录")
        Screen.waitFor("the login screen") { started.peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, started.nextStartedActivity.component?.className)
        assertEquals(GrpcStatus.UNAUTHENTICATED, grpcStatus { NetWorkUtils.userClient.verifyToken().bearer(jwt).execute(Unit) })

        // Logout keeps the account: the password still logs in.
        assertNull(loginStatus("secret"))
        launch()
        Screen.click("个人")
        Screen.click("注销账号")
        Screen.click("确认")
        Screen.waitFor("the login screen") { started.peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, started.nextStartedActivity.component?.className)
        // Deregistration removes the account, so the same login is refused.
        assertEquals(GrpcStatus.UNAUTHENTICATED, loginStatus("secret"))
    }
}
