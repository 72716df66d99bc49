/*
 * Counting stays off until header goes from empty to non-empty; that frame resets the counts and
 * starts play, and from then on every result reaches the base count.
 */
package com.melsaro.pokerCount.screen.base

import com.melsaro.pokerCount.MultiDetectResult

/**
 * For the three-player 斗地主 screens: waits for a game to begin, when header (the landlord's three
 * cards) appears after having been empty; then resets and counts from that result on.
 */
abstract class AutoBeginDetectService(decks: Int) : DetectService(decks) {
    private var headerWasEmpty = false
    private var playing = false

    override fun count(result: MultiDetectResult) {
        // A header already showing in the very first frame starts nothing, because headerWasEmpty
        // begins false; so does a header that stays on screen without a gap.
        if (result.header.isNotEmpty() && headerWasEmpty) {
            resetGame()
            playing = true
        }
        headerWasEmpty = result.header.isEmpty()
        if (playing) super.count(result)
    }
}
