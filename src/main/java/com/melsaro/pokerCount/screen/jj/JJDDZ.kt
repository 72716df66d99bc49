/*
 * Shows an always-on-screen, draggable overlay for JJ Dou Di Zhu built on AutoBeginDetectService.
 * The layout callback binds the thirteen rank counters and both joker counters into inherited
 * fields and wires the pause and reset buttons. Closing the overlay calls stopGame through the
 * dismiss callback.
 */
package com.melsaro.pokerCount.screen.jj

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.Button
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.melsaro.pokerCount.R
import com.melsaro.pokerCount.screen.base.AutoBeginDetectService

/**
 * JJ，斗地主
 */
class JJDDZ : AutoBeginDetectService(1) {

    /**
     * 展示浮动窗
     */
    override fun showFloatingWindow() {
        // The "pokerResult" tag gives EasyFloat a name to look this window up by. START gravity
        // with a y offset of 130 places it on the left edge at first show, and END gravity keeps
        // its right edge fixed when the layout changes size.
        EasyFloat.with(this)
            .setShowPattern(ShowPattern.ALL_TIME)
            .setTag("pokerResult")
            .setLayout(R.layout.ddz) { view: View ->
                val reset = view.findViewById<Button>(R.id.reset)
                val pause = view.findViewById<Button>(R.id.pause)
                // Counter views go into inherited fields rather than locals, so they stay
                // reachable after this callback returns.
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
                blackJoker = view.findViewById(R.id.black_joker)
                redJoker = view.findViewById(R.id.red_joker)
                pause.setOnClickListener {
                    // Each tap flips paused. Light grey "pause" text means counting is running,
                    // and red "resume" text means it is halted.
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
                    resetGame()
                }
            }
            .setDragEnable(true)
            .setGravity(Gravity.START, 0, 130)
            .setLayoutChangedGravity(Gravity.END)
            .registerCallback {
                dismiss {
                    // Tying stopGame to dismiss ends the game from the window's own close event.
                    stopGame()
                }
            }
            .show()
    }
}
