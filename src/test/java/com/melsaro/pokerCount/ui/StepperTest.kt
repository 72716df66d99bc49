/*
 * Hosts a Stepper with range 1..10 and step 3, starting at 5, in a bare ComponentActivity. The
 * callback writes each new value back into the state, so the next click steps from it.
 */
package com.melsaro.pokerCount.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.melsaro.pokerCount.Screen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AndroidJUnit4::class)
class StepperTest {
    @Test
    fun plusAndMinusStepWithinRangeOnly() {
        var value by mutableStateOf(5)
        val host = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        host.get().setContent { Stepper(range = 1..10, step = 3, backWardValue = value) { value = it } }
        val seen = mutableListOf<Int>()
        listOf("plus", "plus", "minus", "minus", "minus", "minus").forEach {
            Screen.click(it)
            seen += value
        }
        // Expected trace: 5+3=8. Then 8+3=11 is out of range, so the value stays 8 rather than
        // clamping to 10. Then 5 and 2. Then 2−3=−1 is out of range, so the value stays 2.
        assertEquals(listOf(8, 8, 5, 2, 2, 2), seen)
        host.close()
        Screen.settle()
    }
}
