/*
 * Shows this game's count in a draggable floating window using the chudadi layout, with pause and
 * reset buttons driving the detection base and dismissal stopping the game. Only ace through king
 * are looked up, so the joker fields are left unset here. Reset does the base reset and also
 * clears two extra slots of cardArray before redrawing.
 */
package com.melsaro.pokerCount.screen.duole

import android.graphics.Color
import android.view.Gravity
import android.widget.Button
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.melsaro.pokerCount.R
import com.melsaro.pokerCount.screen.base.NormalStartDetectService

class DuolePDK : NormalStartDetectService(1) {

    override fun resetGame() {
        super.resetGame()
        // This runs after the base reset, so entries 0 and 14 are zero whatever the base left
        // there. updateWindow comes last so the shown counts match.
        cardArray[14] = 0
        cardArray[0] = 0
        updateWindow()
    }

    override fun showFloatingWindow() {
        EasyFloat.with(this)
            .setShowPattern(ShowPattern.ALL_TIME)
            .setTag("pokerResult")
            .setLayout(R.layout.chudadi) {
                val resetBtn = it.findViewById<Button>(R.id.reset)
                val pauseBtn = it.findViewById<Button>(R.id.pause)
                // Card view fields read by later updates; a missing id leaves the field null.
                ace = it.findViewById(R.id.ace)
                two = it.findViewById(R.id.two)
                three = it.findViewById(R.id.three)
                four = it.findViewById(R.id.four)
                five = it.findViewById(R.id.five)
                six = it.findViewById(R.id.six)
                seven = it.findViewById(R.id.seven)
                eight = it.findViewById(R.id.eight)
                nine = it.findViewById(R.id.nine)
                ten = it.findViewById(R.id.ten)
                jack = it.findViewById(R.id.jack)
                queen = it.findViewById(R.id.queen)
                king = it.findViewById(R.id.king)

                pauseBtn.setOnClickListener {
                    // Each tap flips paused: the resume text is shown in red while paused, and the
                    // pause text in light gray otherwise.
                    if (paused) {
                        paused = false
                        pauseBtn.setTextColor(Color.LTGRAY)
                        pauseBtn.setText(R.string.pause)
                    } else {
                        paused = true
                        pauseBtn.setTextColor(getColor(R.color.red))
                        pauseBtn.setText(R.string.resume)
                    }
                }
                resetBtn.setOnClickListener {
                    resetGame()
                }
            }
            .setDragEnable(true)
            .setGravity(Gravity.START, 0, 130)
            .setLayoutChangedGravity(Gravity.END)
            .registerCallback {
                // Dismissing the window calls stopGame, ending the count.
                dismiss {
                    stopGame()
                }
            }
            .show()
    }
}
