/*
 * Uses the same overlay and pdk layout as WeilePDK45, but with different reductions. After each
 * reset, it clears slots 0 and 14, takes one card from slot 1 and three from slot 2, then
 * refreshes the window. No label is given starting text here, so the labels show the layout's own
 * text until their first refresh.
 */
package com.melsaro.pokerCount.screen.weile

import android.graphics.Color
import android.view.Gravity
import android.widget.Button
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.melsaro.pokerCount.R
import com.melsaro.pokerCount.screen.base.NormalStartDetectService

class WeilePDK48: NormalStartDetectService(1) {

    override fun resetGame() {
        // The base reset comes first so that these edits act on the counts it restores. For
        // example, slot 1 goes from 4 to 3 and slot 2 from 4 to 1.
        super.resetGame()
        cardArray[0] = 0
        cardArray[14] = 0
        cardArray[1] = cardArray[1] - 1
        cardArray[2] = cardArray[2] - 3
        // Redraws the labels after the edits so the window matches the adjusted counts.
        updateWindow()
    }

    override fun showFloatingWindow() {
        //定义FloatingWindow;
        EasyFloat.with(this)
            .setShowPattern(ShowPattern.ALL_TIME)
            .setTag("pokerResult")
            .setLayout(R.layout.pdk){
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
                // Toggles the shared paused flag. The button's colour and text always name the
                // action a tap will take next.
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
                dismiss{
                    stopGame()
                }
            }.show()
    }
}
