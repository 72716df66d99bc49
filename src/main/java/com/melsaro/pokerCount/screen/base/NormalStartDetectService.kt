package com.melsaro.pokerCount.screen.base

abstract class NormalStartDetectService(decks: Int) : DetectService(decks)
