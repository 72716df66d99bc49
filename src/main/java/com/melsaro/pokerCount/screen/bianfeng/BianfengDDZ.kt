/*
 * Shows a draggable floating count window for this game over other apps, connects its pause and
 * reset buttons to the detection base, and stops the game when the window is dismissed. The base
 * class holds the state used here: the card view fields filled when the layout inflates, the
 * paused flag toggled by the button, and the resetGame and stopGame calls.
 */
package com.melsaro.pokerCount.screen.bianfeng

import android.graphics.Color
import android.view.Gravity
import android.widget.Button
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.melsaro.pokerCount.R
import com.melsaro.pokerCount.screen.base.AutoBeginDetectService

/**
 * Floating card-count window for this game, built on the auto-begin detection base.
 */
class BianfengDDZ : AutoBeginDetectService(1) {

    override fun showFloatingWindow() {
        EasyFloat.with(this)
            .setShowPattern(ShowPattern.ALL_TIME)
            .setTag("pokerResult")
            .setLayout(R.layout.ddz) {
                // These lookups are not null-checked, so a ddz layout without the reset or pause
                // id would throw once a click listener is set on it.
                val resetBtn = it.findViewById<Button>(R.id.reset)
                val pauseBtn = it.findViewById<Button>(R.id.pause)
                // Each card view is stored in a field read by later updates. The fields are
                // nullable, as findViewById gives null if this layout lacks the id.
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
                blackJoker = it.findViewById(R.id.black_joker)
                redJoker = it.findViewById(R.id.red_joker)

                pauseBtn.setOnClickListener {
                    // Each tap flips paused. While paused, the button shows the resume text in
                    // red; otherwise it shows the pause text in light gray.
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
                    // Reset is handed to the base class; this class adds no extra reset steps.
                    resetGame()
                }
            }
            .setDragEnable(true)
            .setGravity(Gravity.START, 0, 130)
            .setLayoutChangedGravity(Gravity.END)
            .registerCallback {
                // Dismissing the overlay ends the game through stopGame, so closing the window
                // stops the count.
                dismiss {
                    stopGame()
                }
            }
            .show()
    }
}
