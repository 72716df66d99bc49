package com.melsaro.pokerCount.screen.base

abstract class AutoBeginDetectService(decks: Int) : DetectService(decks)
