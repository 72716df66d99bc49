/*
 * Shows the sandai overlay and binds all thirteen rank labels, ace through king, to the base class
 * fields. Each reset clears slots 0 and 14 and removes one card from slot 3, then refreshes the
 * window. The pause button, the reset button and the dismiss callback work the same way as in the
 * other Weile services.
 */
package com.melsaro.pokerCount.screen.weile

import android.graphics.Color
import android.view.Gravity
import android.widget.Button
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.melsaro.pokerCount.R
import com.melsaro.pokerCount.screen.base.NormalStartDetectService

class WeileSandai: NormalStartDetectService(1) {

    override fun resetGame() {
        // The base reset comes first so that the edits below adjust the counts it restores. For
        // example, slot 3 at 4 becomes 3.
        super.resetGame()
        cardArray[0] = 0
        cardArray[14] = 0
        cardArray[3] = cardArray[3] - 1
        updateWindow()
    }

    override fun showFloatingWindow() {
        //定义FloatingWindow;
        EasyFloat.with(this)
            .setShowPattern(ShowPattern.ALL_TIME)
            .setTag("pokerResult")
            .setLayout(R.layout.sandai) {
                val reset = it.findViewById<Button>(R.id.reset)
                val pause = it.findViewById<Button>(R.id.pause)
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
                pause.setOnClickListener {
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
                // Dismissing the overlay calls stopGame, which ties the end of the game session to
                // the window.
                dismiss {
                    stopGame()
                }
            }.show()
    }
}
