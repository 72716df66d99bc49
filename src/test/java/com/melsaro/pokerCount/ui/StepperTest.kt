package com.melsaro.pokerCount.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class StepperTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun plusAndMinusStepWithinRangeOnly() {
        var value by mutableStateOf(5)
        rule.setContent { Stepper(range = 1..10, step = 3, backWardValue = value) { value = it } }
        val seen = mutableListOf<Int>()
        listOf("plus", "plus", "minus", "minus", "minus", "minus").forEach {
            rule.onNodeWithContentDescription(it).performClick()
            seen += value
        }
        assertEquals(listOf(8, 8, 5, 2, 2, 2), seen)
    }
}
