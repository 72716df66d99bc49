/*
 * A foreground service shows the subclass's window and reads the stored capture settings before it
 * starts mirroring the screen into an ImageReader. A coroutine loop then takes the latest frame
 * every gap seconds, sends it as JPEG to detection, and passes the answer to count. count uses
 * diff to compare each player area with the last result and decrements cardArray; updateWindow
 * copies cardArray into the TextViews. Subclasses supply the window and may override count, diff
 * or resetGame; stopGame tears everything down in a fixed order.
 */
package com.melsaro.pokerCount.screen.base

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.Bitmap
import android.graphics.PixelFormat
import android.hardware.display.DisplayManager
import android.hardware.display.VirtualDisplay
import android.media.ImageReader
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.widget.TextView
import com.melsaro.pokerCount.DetectMultiPictureRequest
import com.melsaro.pokerCount.DetectPictureRequest
import com.melsaro.pokerCount.MultiDetectResult
import com.melsaro.pokerCount.R
import com.melsaro.pokerCount.network.NetWorkUtils
import com.melsaro.pokerCount.storage.DetectionConfigSerializer
import java.io.ByteArrayOutputStream
import java.io.IOException
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import okio.ByteString.Companion.toByteString

/**
 * A counting service: a foreground service that shows the counting window, captures the screen
 * every `gap` seconds, has each frame detected and counts down the cards newly played.
 * cardArray: 0 black joker, 1 ace, 2..10, 11 jack, 12 queen, 13 king, 14 red joker.
 */
abstract class DetectService(private val decks: Int) : Service() {
    /**
     * The count views are set by the subclass's window; a view left null is skipped by
     * updateWindow, so a mode can show fewer ranks.
     */
    var ace: TextView? = null
    var two: TextView? = null
    var three: TextView? = null
    var four: TextView? = null
    var five: TextView? = null
    var six: TextView? = null
    var seven: TextView? = null
    var eight: TextView? = null
    var nine: TextView? = null
    var ten: TextView? = null
    var jack: TextView? = null
    var queen: TextView? = null
    var king: TextView? = null
    var blackJoker: TextView? = null
    var redJoker: TextView? = null
    /**
     * Checked both before capture and after the detection answer, so pausing mid-request still
     * drops that answer.
     */
    var paused = false
    /**
     * Holds the cards not yet seen played, indexed as in the class comment; resetGame fills it.
     */
    val cardArray = IntArray(15)

    /**
     * The last counted result, which newCards compares against; null after a reset.
     */
    private var lastResult: MultiDetectResult? = null
    private val scope = MainScope()
    private var capturing: Job? = null
    private var projection: MediaProjection? = null
    private var display: VirtualDisplay? = null
    private var reader: ImageReader? = null
    private var config = ""
    private var token = ""
    /**
     * Seconds between captures, e.g. 0.5 gives delay(500); replaced only by a stored value above
     * zero.
     */
    private var gap = 0.5f
    /**
     * JPEG quality passed to Bitmap.compress (0 to 100); replaced only by a stored value above
     * zero.
     */
    private var imageQuality = 30

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val channel = NotificationChannel(CHANNEL, getString(R.string.counting), NotificationManager.IMPORTANCE_LOW)
        getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
        val notification = Notification.Builder(this, CHANNEL)
            .setContentTitle(getString(R.string.counting))
            .setSmallIcon(android.R.drawable.ic_menu_view)
            .build()
        // On Q and later, a service that uses MediaProjection must be in the foreground with the
        // media-projection type before the projection is obtained, so this comes first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION)
        } else {
            startForeground(NOTIFICATION_ID, notification)
        }
        // Missing extras become empty strings and are still sent with every detect request.
        config = intent?.getStringExtra(EXTRA_CONFIG).orEmpty()
        token = intent?.getStringExtra(EXTRA_TOKEN).orEmpty()
        // The window is shown before resetGame, so the first reset already has views to fill.
        showFloatingWindow()
        resetGame()
        // Capture waits for the stored settings, so the very first delay already uses the stored
        // gap.
        scope.launch {
            val stored = DetectionConfigSerializer.getDetectionConfigDataStore(this@DetectService).data.first()
            if (stored.gap > 0) gap = stored.gap
            if (stored.imageQuality > 0) imageQuality = stored.imageQuality
            startCapture(intent)
        }
        // START_NOT_STICKY: the system doesn't recreate the service after killing it, since the
        // consent can't be recovered.
        return START_NOT_STICKY
    }

    /** Screen capture through the consent that the panel handed on; it needs a device. */
    private fun startCapture(intent: Intent?) {
        // Without a consent the service keeps its window but never captures; the tests start it
        // this way and feed frames through onFrame.
        val consent = intent?.getParcelableExtra<Intent>(EXTRA_RESULT_DATA) ?: return
        val manager = getSystemService(MediaProjectionManager::class.java)
        val projection = manager.getMediaProjection(intent.getIntExtra(EXTRA_RESULT_CODE, 0), consent) ?: return
        this.projection = projection
        // When the system or user ends the projection, the whole service stops on the main thread.
        projection.registerCallback(object : MediaProjection.Callback() {
            override fun onStop() = stopGame()
        }, Handler(mainLooper))
        val metrics = resources.displayMetrics
        // Full-screen RGBA buffers, at most two held at once; latestFrame closes each image so the
        // reader can go on.
        val reader = ImageReader.newInstance(metrics.widthPixels, metrics.heightPixels, PixelFormat.RGBA_8888, 2)
        this.reader = reader
        display = projection.createVirtualDisplay(
            "pokerCount", metrics.widthPixels, metrics.heightPixels, metrics.densityDpi,
            DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, reader.surface, null, null
        )
        // The detection call suspends inside the loop, so the real interval is gap plus the time
        // detection takes, and frames never overlap.
        capturing = scope.launch {
            while (isActive) {
                delay((gap * 1000).toLong())
                if (!paused) latestFrame()?.let { onFrame(it) }
            }
        }
    }

    /**
     * Returns null when no new image has arrived since the last call; acquireLatestImage drops any
     * older ones.
     */
    private fun latestFrame(): Bitmap? {
        val image = reader?.acquireLatestImage() ?: return null
        return image.use {
            val plane = it.planes[0]
            // Rows may carry padding: with width 1080, pixelStride 4 and rowStride 4352, the
            // bitmap is 1088 wide to take the raw buffer, then cropped to 1080.
            val padded = Bitmap.createBitmap(plane.rowStride / plane.pixelStride, it.height, Bitmap.Config.ARGB_8888)
            padded.copyPixelsFromBuffer(plane.buffer)
            Bitmap.createBitmap(padded, 0, 0, it.width, it.height)
        }
    }

    /** The step after capture: the frame as JPEG to the detect service, the answer counted. */
    suspend fun onFrame(frame: Bitmap) {
        // A JPEG at imageQuality, wrapped with its byte size and a fixed name in the request that
        // detectSingleCards sends with the card token.
        val jpeg = ByteArrayOutputStream().also { frame.compress(Bitmap.CompressFormat.JPEG, imageQuality, it) }.toByteArray()
        val picture = DetectPictureRequest.FileObject(jpeg.size.toLong(), "frame.jpg", jpeg.toByteString())
        val request = DetectMultiPictureRequest(
            detectRequest = DetectPictureRequest(picture = picture, height = frame.height, width = frame.width, configId = config)
        )
        val result = try {
            NetWorkUtils.detectSingleCards(request, token)
        } catch (e: IOException) {
            return
        }
        if (!paused) count(result)
    }

    /** Counts down the cards that the result newly shows played. */
    protected open fun count(result: MultiDetectResult) {
        // Labels outside 0..14 are dropped, e.g. a diff of [3, 3, 99] takes slot 3 down by two and
        // ignores 99.
        diff(result).filter { it in cardArray.indices }.forEach { cardArray[it]-- }
        updateWindow()
    }

    open fun resetGame() {
        // Four of each rank per deck and one joker of each colour per deck, e.g. two decks give 8
        // and 2.
        cardArray.fill(4 * decks)
        cardArray[0] = decks
        cardArray[14] = decks
        // With no last result, the next frame's non-empty areas are all counted as new.
        lastResult = null
        updateWindow()
    }

    fun stopGame() {
        // The loop is cancelled first so it can't read a reader or display released below.
        capturing?.cancel()
        display?.release()
        reader?.close()
        // projection is cleared before stop(), so the stopGame that onStop runs again finds
        // nothing left to stop.
        projection?.let { projection = null; it.stop() }
        display = null
        reader = null
        stopForeground(STOP_FOREGROUND_REMOVE)
        stopSelf()
    }

    override fun onDestroy() {
        // Ends the capture loop and a settings read still in progress.
        scope.cancel()
        super.onDestroy()
    }

    fun updateWindow() {
        // List order matches cardArray's indices: black joker at slot 0 through red joker at slot
        // 14.
        listOf(blackJoker, ace, two, three, four, five, six, seven, eight, nine, ten, jack, queen, king, redJoker)
            .forEachIndexed { slot, view -> view?.text = cardArray[slot].toString() }
    }

    /** The cards newly played since the last result, in the three players' areas. */
    open fun diff(result: MultiDetectResult): List<Int> = newCards(result) { listOf(it.left, it.right, it.myOut) }

    /** As diff, with header as the fourth player's area. */
    fun fourPeopleDiff(result: MultiDetectResult): List<Int> =
        newCards(result) { listOf(it.left, it.right, it.myOut, it.header) }

    /** An area whose list is not empty and differs from its list in the last result is a new play. */
    private fun newCards(result: MultiDetectResult, areas: (MultiDetectResult) -> List<List<Int>>): List<Int> {
        // A missing last result acts as an empty one; the new result is stored before returning,
        // whether or not anything is counted.
        val before = areas(lastResult ?: MultiDetectResult())
        lastResult = result
        // Areas pair up by position, and a changed area counts its whole list, not the difference:
        // left [3] then [3, 3] counts two threes, while a held [3, 3] counts nothing.
        return areas(result).zip(before).filter { (now, last) -> now.isNotEmpty() && now != last }.flatMap { it.first }
    }

    /**
     * Must set the count views the mode shows; it runs on every start command.
     */
    abstract fun showFloatingWindow()

    companion object {
        // resultCode and resultData carry the screen-capture consent, config and token the mode's
        // detection config and card token.
        const val EXTRA_RESULT_CODE = "resultCode"
        const val EXTRA_RESULT_DATA = "resultData"
        const val EXTRA_CONFIG = "config"
        const val EXTRA_TOKEN = "token"
        private const val CHANNEL = "counting"
        private const val NOTIFICATION_ID = 1
    }
}
