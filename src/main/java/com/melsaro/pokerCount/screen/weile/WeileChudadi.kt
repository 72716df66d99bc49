/*
 * Shows an always-visible, draggable overlay for Weile Chudadi on NormalStartDetectService instead
 * of the auto-begin base. Each detection result is compared through the inherited fourPeopleDiff.
 * The overlay binds only the ace-to-king counters, because this layout is wired without jokers.
 * Reset calls resetGame, and dismissing the window calls stopGame.
 */
package com.melsaro.pokerCount.screen.weile

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.Button
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.melsaro.pokerCount.MultiDetectResult
import com.melsaro.pokerCount.R
import com.melsaro.pokerCount.screen.base.NormalStartDetectService

/**
 * 威乐，锄大地
 */
class WeileChudadi : NormalStartDetectService(1) {

    /**
     * This delegates straight to the inherited fourPeopleDiff and returns its list unchanged, so
     * any change to the comparison belongs there.
     */
    override fun diff(result: MultiDetectResult): List<Int> {
        return fourPeopleDiff(result)
    }

    /**
     * 展示浮动窗
     */
    override fun showFloatingWindow() {
        // The tag, the left-edge start at y 130, and the right-edge anchoring on resize match the
        // other overlays, so they all open in the same place.
        EasyFloat.with(this)
            .setShowPattern(ShowPattern.ALL_TIME)
            .setTag("pokerResult")
            .setLayout(R.layout.chudadi) { view: View ->
                val reset = view.findViewById<Button>(R.id.reset)
                val pause = view.findViewById<Button>(R.id.pause)
                // No blackJoker or redJoker lookup happens here; any code that reads those fields
                // for this game gets whatever value they already hold.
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
                pause.setOnClickListener {
                    // Tapping pause toggles the flag. Grey text labelled pause marks active
                    // counting, and red text labelled resume marks a halted one.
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
                // stopGame runs from EasyFloat's dismiss callback, so closing the overlay ends the
                // game.
                dismiss {
                    stopGame()
                }
            }
            .show()
    }
}
