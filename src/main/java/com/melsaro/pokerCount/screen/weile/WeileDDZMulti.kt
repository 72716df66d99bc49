/*
 * Shows a two-deck Weile Dou Di Zhu overlay, passing 2 to AutoBeginDetectService where the
 * single-deck screens pass 1. It reuses the ddz layout, but it writes each counter's starting
 * total straight after the lookup instead of keeping the layout's own text. The pause toggle,
 * reset and dismiss-to-stopGame wiring follow the same pattern as the other overlays.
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
 * 威乐，斗地主多人版本
 */
class WeileDDZMulti : AutoBeginDetectService(2) {

    override fun showFloatingWindow() {
        // The position settings are the left edge, 130 px down and anchored right on resize. With
        // the shared tag and ALL_TIME, this window opens where the single-deck overlay does.
        EasyFloat.with(this)
            .setShowPattern(ShowPattern.ALL_TIME)
            .setTag("pokerResult")
            .setLayout(R.layout.ddz) { view: View ->
                val reset = view.findViewById<Button>(R.id.reset)
                val pause = view.findViewById<Button>(R.id.pause)
                // 两副牌：每个点数8张，大小王各2张
                ace = view.findViewById(R.id.ace)
                // The safe call writes the starting total only when the lookup returned a view. If
                // the ID were missing from the layout, the field would stay null and no text would
                // be set.
                ace?.text = "8"
                two = view.findViewById(R.id.two)
                two?.text = "8"
                three = view.findViewById(R.id.three)
                three?.text = "8"
                four = view.findViewById(R.id.four)
                four?.text = "8"
                five = view.findViewById(R.id.five)
                five?.text = "8"
                six = view.findViewById(R.id.six)
                six?.text = "8"
                seven = view.findViewById(R.id.seven)
                seven?.text = "8"
                eight = view.findViewById(R.id.eight)
                eight?.text = "8"
                nine = view.findViewById(R.id.nine)
                nine?.text = "8"
                ten = view.findViewById(R.id.ten)
                ten?.text = "8"
                jack = view.findViewById(R.id.jack)
                jack?.text = "8"
                queen = view.findViewById(R.id.queen)
                queen?.text = "8"
                king = view.findViewById(R.id.king)
                king?.text = "8"
                blackJoker = view.findViewById(R.id.black_joker)
                // The totals come from 4 suits × 2 decks = 8 per rank, and 1 of each joker × 2
                // decks = 2.
                blackJoker?.text = "2"
                redJoker = view.findViewById(R.id.red_joker)
                redJoker?.text = "2"
                pause.setOnClickListener {
                    // Each tap flips paused. Grey pause text shows counting is active, and red
                    // resume text shows it is halted.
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
                    // Reset calls resetGame, which restarts the count kept by the base class.
                    resetGame()
                }
            }
            .setDragEnable(true)
            .setGravity(Gravity.START, 0, 130)
            .setLayoutChangedGravity(Gravity.END)
            .registerCallback {
                dismiss {
                    // Closing the overlay runs stopGame through EasyFloat's dismiss callback.
                    stopGame()
                }
            }
            .show()
    }
}
