/*
 * Runs the same overlay as the other Weile services, using the pdk layout, but reshapes the counts
 * after every reset. It clears slots 0 and 14, takes three cards from slots 1 and 2, and takes one
 * from slot 13. The starting text of the ace, two and king labels mirrors those reductions, so the
 * window reads as reduced before its first refresh.
 */
package com.melsaro.pokerCount.screen.weile

import android.graphics.Color
import android.view.Gravity
import android.widget.Button
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.melsaro.pokerCount.R
import com.melsaro.pokerCount.screen.base.NormalStartDetectService

class WeilePDK45: NormalStartDetectService(1) {

    override fun resetGame() {
        // The base reset runs first so that the subtractions below act on the counts it restores.
        super.resetGame()
        cardArray[0] = 0
        cardArray[14] = 0
        // For example, a slot left at 4 becomes 1 here, and slot 13 goes from 4 to 3. These match
        // the "1", "1" and "3" set on the labels.
        cardArray[1] = cardArray[1] - 3
        cardArray[2] = cardArray[2] - 3
        cardArray[13] = cardArray[13] - 1
        // Refreshes the labels after the edits so they show the reduced counts rather than the
        // base ones.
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
                // Ace, deuce and king labels start at "1", "1" and "3", what resetGame leaves from
                // a count of 4, before any refresh.
                ace?.text = "1"
                two = it.findViewById(R.id.two)
                two?.text = "1"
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
                king?.text = "3"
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
                // The reset button calls this override, so a reset in the middle of a game also
                // reapplies the reductions.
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
