package com.melsaro.pokerCount.screen.base

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.widget.TextView
import com.melsaro.pokerCount.MultiDetectResult

abstract class DetectService(private val decks: Int) : Service() {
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
    var paused = false
    val cardArray = IntArray(15)

    override fun onBind(intent: Intent?): IBinder? = null
    open fun resetGame() {}
    fun stopGame() {}
    fun updateWindow() {}
    open fun diff(result: MultiDetectResult): List<Int> = emptyList()
    fun fourPeopleDiff(result: MultiDetectResult): List<Int> = emptyList()
    abstract fun showFloatingWindow()
}
