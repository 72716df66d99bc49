/*
 * Opens the settings screen logged in as a fresh user and works its two password fields and its
 * setting options. Password changes are judged by the toast they raise, and the capture settings
 * by what the DataStore ends up holding.
 */
package com.melsaro.pokerCount

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melsaro.pokerCount.network.NetWorkUtils
import com.melsaro.pokerCount.storage.DetectionConfigSerializer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast

@RunWith(AndroidJUnit4::class)
class OthersActivityTest {
    @get:Rule
    val standIn = StandInRule()

    @Before
    fun open() {
        standIn.signUp("frank", "old")
        // Logging in stores the jwt the password change sends.
        runBlocking { NetWorkUtils.login("frank", "old") }
        Screen.launch(OthersActivity::class.java)
        // Two fields showing means the screen is ready: old and new password.
        Screen.waitFor("the settings") { Screen.fields().size == 2 }
    }

    private fun changePassword(old: String, new: String) {
        Screen.fillIn(old, new)
        // Clearing older toasts lets the wait below see only this click's answer.
        ShadowToast.reset()
        Screen.click("修改密码")
        Screen.waitFor("the answer") { ShadowToast.getTextOfLatestToast() != null }
    }

    @Test
    fun changesThePasswordOnlyWithTheRightOldOne() {
        changePassword("wrong", "new")
        assertEquals("密码修改失败 旧密码错误", ShadowToast.getTextOfLatestToast())
        changePassword("old", "new")
        assertEquals("密码修改成功 密码已修改", ShadowToast.getTextOfLatestToast())
        // Throws, failing the test, unless the new password now works.
        runBlocking { NetWorkUtils.login("frank", "new") }
    }

    @Test
    fun storesTheCaptureGapAndImageQuality() {
        // Clicks the options labelled with these values.
        Screen.click("0.6")
        Screen.click("30")
        val store = DetectionConfigSerializer.getDetectionConfigDataStore(standIn.app)
        // The store is written asynchronously, so it is polled until both values arrive.
        Screen.waitFor("the stored settings") { runBlocking { store.data.first() }.run { gap == 0.6f && imageQuality == 30 } }
    }
}
