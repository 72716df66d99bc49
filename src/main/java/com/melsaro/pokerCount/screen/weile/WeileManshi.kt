/*
 * Shows a draggable overlay that stays on screen over other apps and binds its rank labels to the
 * shared view fields of NormalStartDetectService, where the counts are displayed. Unlike the other
 * Weile services, this one keeps the base reset unchanged. Instead, it passes every detection
 * result through fourPeopleDiff.
 */
package com.melsaro.pokerCount.screen.weile

import android.graphics.Color
import android.view.Gravity
import android.widget.Button
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.melsaro.pokerCount.MultiDetectResult
import com.melsaro.pokerCount.R
import com.melsaro.pokerCount.screen.base.NormalStartDetectService

class WeileManshi: NormalStartDetectService(1) {
    override fun showFloatingWindow() {
        //定义FloatingWindow;
        EasyFloat.with(this)
            .setShowPattern(ShowPattern.ALL_TIME)
            .setTag("pokerResult")
            .setLayout(R.layout.manshi){
                val reset = it.findViewById<Button>(R.id.reset)
                val pause = it.findViewById<Button>(R.id.pause)
                // This layout binds only ace, two and six through king. Three, four and five keep
                // whatever the base class gives them.
                ace = it.findViewById(R.id.ace)
                two = it.findViewById(R.id.two)
                six = it.findViewById(R.id.six)
                seven = it.findViewById(R.id.seven)
                eight = it.findViewById(R.id.eight)
                nine = it.findViewById(R.id.nine)
                ten = it.findViewById(R.id.ten)
                jack = it.findViewById(R.id.jack)
                queen = it.findViewById(R.id.queen)
                king = it.findViewById(R.id.king)
                // Flips the shared paused flag and restyles the button to show the action it will
                // take next: red "resume" while paused, light gray "pause" while running.
                pause.setOnClickListener {
                    if (paused)
                    {
                        paused = false
                        pause.setTextColor(Color.LTGRAY)
                        pause.setText(R.string.pause)
                    }else
                    {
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
            .setGravity(Gravity.START, 0,130)
            .setLayoutChangedGravity(Gravity.END)
            .registerCallback {
                // Closing the overlay calls stopGame, so the session ends when the window goes
                // away.
                dismiss{
                    stopGame()
                }
            }.show()
    }
    override fun diff(result: MultiDetectResult): List<Int> {
        return fourPeopleDiff(result)
    }
}
