/*
 * Starts each play mode's service with the same extras the panel sends, but without a
 * screen-capture consent, so no capture loop runs. Frames go straight into onFrame instead, and
 * standIn's server answers detection with a scene the test sets. The tests read the counts back
 * from the window's TextViews and press its buttons. Each test starts from fresh counts because
 * every service is a new instance.
 */
package com.melsaro.pokerCount

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.lzf.easyfloat.EasyFloat
import com.melsaro.pokerCount.screen.base.DetectService
import com.melsaro.pokerCount.screen.weile.WeileChudadi
import com.melsaro.pokerCount.screen.weile.WeileDDZ
import com.melsaro.pokerCount.screen.weile.WeileDDZMulti
import com.melsaro.pokerCount.screen.weile.WeilePDK45
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The counting services, started as the panel starts them, fed frames the test makes. */
@RunWith(AndroidJUnit4::class)
class CountingServicesTest {
    @get:Rule
    val standIn = StandInRule()

    /** The overlay outlives a test's windows: each test closes its own. */
    @After
    fun closeWindow() = EasyFloat.dismiss("pokerResult")

    /**
     * create then startCommand run onCreate and onStartCommand, which shows the window and resets
     * the counts.
     */
    private fun <T : DetectService> start(service: Class<T>): T {
        val intent = Intent(standIn.app, service)
            .putExtra(DetectService.EXTRA_CONFIG, "mode-config")
            .putExtra(DetectService.EXTRA_TOKEN, "card-token")
        return Robolectric.buildService(service, intent).create().startCommand(0, 1).get()
    }

    /** The scene the stand-in sees; one frame of it goes through the service's step after capture. */
    private fun DetectService.frame(scene: MultiDetectResult) {
        // The server answers the next detect request with this scene, whatever the image holds.
        standIn.server.scene = scene
        // Runs the frame to the end, network answer and count included, before the assertions read
        // the views.
        runBlocking { onFrame(Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888)) }
    }

    /**
     * Fails with a null pointer if the mode's window has no view for that rank.
     */
    private fun TextView?.count() = this!!.text.toString()

    /**
     * Any count view leads to the window's root, where the pause and reset buttons are.
     */
    private fun DetectService.click(id: Int) = ace!!.rootView.findViewById<View>(id).performClick()

    @Test
    fun autoBeginWaitsForTheLandlordsCardsAndPauses() {
        val ddz = start(WeileDDZ::class.java)
        // The service hasn't seen an empty header followed by a non-empty one yet, so this play
        // isn't counted.
        ddz.frame(MultiDetectResult(left = listOf(3)))
        assertEquals("4", ddz.three.count())
        ddz.frame(MultiDetectResult(header = listOf(0, 1, 5)))
        // The header appeared after an empty one: reset, then left [3, 3] takes threes from 4 to
        // 2; ace and black joker stay, since header isn't a counted area here.
        ddz.frame(MultiDetectResult(header = listOf(0, 1, 5), left = listOf(3, 3)))
        assertEquals(listOf("2", "4", "1"), listOf(ddz.three.count(), ddz.ace.count(), ddz.blackJoker.count()))
        ddz.click(R.id.pause)
        // Paused: the answer is dropped and lastResult keeps the frame before.
        ddz.frame(MultiDetectResult(header = listOf(0, 1, 5), myOut = listOf(7)))
        assertEquals("4", ddz.seven.count())
        ddz.click(R.id.pause)
        // After resuming, myOut [7] is new against the last counted result, so seven goes from 4
        // to 3.
        ddz.frame(MultiDetectResult(header = listOf(0, 1, 5), myOut = listOf(7)))
        assertEquals("3", ddz.seven.count())
    }

    @Test
    fun twoDecksStartAtEightAndTwo() {
        val multi = start(WeileDDZMulti::class.java)
        // Two decks: every rank starts at 8 and each joker at 2.
        assertEquals(listOf("8", "8", "2", "2"), listOf(multi.ace.count(), multi.king.count(), multi.blackJoker.count(), multi.redJoker.count()))
        // An empty header here lets the next header start the game.
        multi.frame(MultiDetectResult())
        multi.frame(MultiDetectResult(header = listOf(2, 2, 2), right = listOf(1, 1, 14)))
        // right [1, 1, 14] takes the ace from 8 to 6 and the red joker from 2 to 1; the header's
        // twos aren't counted.
        assertEquals(listOf("6", "1"), listOf(multi.ace.count(), multi.redJoker.count()))
    }

    @Test
    fun trimmedDeckCountsFromTheStartAndResets() {
        val pdk = start(WeilePDK45::class.java)
        assertEquals(listOf("1", "1", "3"), listOf(pdk.ace.count(), pdk.two.count(), pdk.king.count()))
        assertNull(pdk.blackJoker)
        assertEquals(0, pdk.cardArray[0] + pdk.cardArray[14])
        // Counting runs from the start: king 3 to 2, queen 4 to 3.
        pdk.frame(MultiDetectResult(right = listOf(13, 12)))
        // right is unchanged and not counted again; left [4] takes the four from 4 to 3.
        pdk.frame(MultiDetectResult(right = listOf(13, 12), left = listOf(4)))
        assertEquals(listOf("2", "3", "3"), listOf(pdk.king.count(), pdk.queen.count(), pdk.four.count()))
        // The reset button brings back the mode's starting counts.
        pdk.click(R.id.reset)
        assertEquals(listOf("3", "4"), listOf(pdk.king.count(), pdk.queen.count()))
    }

    @Test
    fun fourPlayersCountTheHeaderAndDismissEndsTheGame() {
        val chudadi = start(WeileChudadi::class.java)
        // Header counts as a fourth player: [5, 5] takes five from 4 to 2, and left [6] takes six
        // from 4 to 3.
        chudadi.frame(MultiDetectResult(header = listOf(5, 5), left = listOf(6)))
        assertEquals(listOf("2", "3"), listOf(chudadi.five.count(), chudadi.six.count()))
        // The test expects that closing the counting window stops the service through stopSelf.
        EasyFloat.dismiss("pokerResult")
        assertTrue(shadowOf(chudadi).isStoppedBySelf)
    }
}
