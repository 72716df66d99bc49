package com.melsaro.pokerCount

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(AndroidJUnit4::class)
class SignUpActivityTest {
    @get:Rule
    val standIn = StandInRule()

    private fun waitForToast(text: String) =
        Screen.waitFor(text) { ShadowToast.getTextOfLatestToast() == text }

    @Test
    fun signsUpWithTheSentCodeThenLogsIn() {
        lateinit var signUp: SignUpActivity
        val scenario = Screen.launch(SignUpActivity::class.java).onActivity { signUp = it }
        Screen.fillIn("dave", "pw", "13900000000", "dave@example.com")
        Screen.click("获取验证码")
        waitForToast("验证码已发送")
        // The code is read only after the "code sent" toast. Before getVeriCode the server holds
        // no code for this phone, so sentCode would give null and the !! would throw.
        Screen.fillIn("dave", "pw", "13900000000", "dave@example.com", standIn.server.sentCode("13900000000")!!)
        Screen.click("注册")
        waitForToast("注册成功")
        assertTrue(signUp.isFinishing)
        scenario.close()

        Screen.launch(LoginActivity::class.java)
        Screen.waitFor("the privacy dialog") { "打开" in Screen.allTexts() }
        Screen.click(Screen.buttons().last())
        Screen.fillIn("dave", "pw")
        Screen.click(Screen.buttons()[1])
        // The panel is checked through the shadow application's started-activity queue. peek
        // leaves the intent in place, so the assertion below can still take it with
        // nextStartedActivity.
        Screen.waitFor("the panel") { shadowOf(standIn.app).peekNextStartedActivity() != null }
        assertEquals(PanelActivity::class.java.name, shadowOf(standIn.app).nextStartedActivity.component?.className)
    }

    @Test
    fun aWrongCodeFailsAndStays() {
        lateinit var signUp: SignUpActivity
        Screen.launch(SignUpActivity::class.java).onActivity { signUp = it }
        Screen.fillIn("erin", "pw", "13700000000", "erin@example.com")
        Screen.click("获取验证码")
        waitForToast("验证码已发送")
        Screen.fillIn("erin", "pw", "13700000000", "erin@example.com", "wrong")
        Screen.click("注册")
        waitForToast("注册失败")
        assertFalse(signUp.isFinishing)
    }
}
