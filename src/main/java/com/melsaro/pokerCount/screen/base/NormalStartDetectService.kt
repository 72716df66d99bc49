package com.melsaro.pokerCount.screen.base

/** Counts from the start and after each reset. */
abstract class NormalStartDetectService(decks: Int) : DetectService(decks)
