/*
 * Shows the Weile Dou Di Zhu overlay on AutoBeginDetectService with an argument of 1. The layout
 * callback binds ace through king plus both joker counters into inherited fields, and the pause
 * button toggles the shared paused flag. Reset calls resetGame, and closing the window calls
 * stopGame.
 */
package com.melsaro.pokerCount.screen.weile

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.Button
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.melsaro.pokerCount.R
import com.melsaro.pokerCount.screen.base.AutoBeginDetectService

/**
 * 威乐，斗地主
 */
class WeileDDZ : AutoBeginDetectService(1) {

    override fun showFloatingWindow() {
        // With ALL_TIME the overlay stays visible whichever app is in front. It starts on the left
        // edge 130 px down, and it stays anchored at its right edge when its size changes.
        EasyFloat.with(this)
            .setShowPattern(ShowPattern.ALL_TIME)
            .setTag("pokerResult")
            .setLayout(R.layout.ddz) { view: View ->
                val reset = view.findViewById<Button>(R.id.reset)
                val pause = view.findViewById<Button>(R.id.pause)
                ace = view.findViewById(R.id.ace)
                two = view.findViewById(R.id.two)
                three = view.findViewById(R.id.three)
                four = view.findViewById(R.id.four)
                five = view.findViewById(R.id.five)
                six = view.findViewById(R.id.six)
                seven = view.findViewById(R.id.seven)
                eight = view.findViewById(R.id.eight)
                nine = view.findViewById(R.id.nine)
                ten = view.findViewById(R.id.ten)
                jack = view.findViewById(R.id.jack)
                queen = view.findViewById(R.id.queen)
                king = view.findViewById(R.id.king)
                // The Dou Di Zhu layout carries joker counters, so both joker fields are bound
                // here along with the thirteen ranks.
                blackJoker = view.findViewById(R.id.black_joker)
                redJoker = view.findViewById(R.id.red_joker)
                pause.setOnClickListener {
                    // The button's colour and label show the state the next tap will leave. Light
                    // grey pause text means running, and red resume text means halted.
                    if (paused) {
                        paused = false
                        pause.setTextColor(Color.LTGRAY)
                        pause.setText(R.string.pause)
                    } else {
                        paused = true
                        pause.setTextColor(getColor(R.color.red))
                        pause.setText(R.string.resume)
                    }
                }
                reset.setOnClickListener {
                    // The reset listener only calls resetGame and does not touch the pause button
                    // itself.
                    resetGame()
                }
            }
            .setDragEnable(true)
            .setGravity(Gravity.START, 0, 130)
            .setLayoutChangedGravity(Gravity.END)
            .registerCallback {
                dismiss {
                    // Dismissing the overlay triggers stopGame, tying the end of a game to the
                    // window's removal.
                    stopGame()
                }
            }
            .show()
    }
}
