/*
 * Draws a bordered row with a plus icon at the start and a minus icon at the far end, with a
 * weighted spacer between them. The stepper keeps no value of its own. The caller passes the
 * current value as backWardValue and receives proposed values through onValueChange. The caller
 * must store each accepted value and pass it back, or every click starts from the same number.
 */
package com.melsaro.pokerCount.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Remove
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun Stepper(modifier: Modifier = Modifier, range: IntRange, step: Int, backWardValue: Int, onValueChange: (Int) -> Unit) {
    // Checked on every composition, so a zero or negative step throws before anything is drawn.
    if (step <= 0) throw RuntimeException("Invalid argument 'step' in Stepper. 'step' should be positive otherwise it may looks strange.")
    Row(
        modifier = modifier
            .padding(5.dp)
            .border(2.dp, Color.Black, RectangleShape),
        verticalAlignment = Alignment.Top
    ) {
        Icon(
            imageVector = Icons.Filled.Add,
            contentDescription = "plus",
            modifier = Modifier
                .clickable {
                    val newValue = backWardValue + step
                    // With range 1..20, step 1 and value 20, newValue is 21, which is outside the
                    // range, so the click is ignored.
                    if (newValue in range) onValueChange(newValue)
                }
                .padding(10.dp)
        )
        Spacer(Modifier.weight(1f))
        Icon(
            imageVector = Icons.Filled.Remove,
            contentDescription = "minus",
            modifier = Modifier
                .clickable {
                    val newValue = backWardValue - step
                    // With value 1 in range 1..20, newValue is 0 and the click is ignored.
                    if (newValue in range) onValueChange(newValue)
                }
                .padding(10.dp)
        )
    }
}

@Preview
@Composable
fun TestStepperView() {
    // Remembered state lets the preview's clicks feed back into backWardValue.
    var value by remember { mutableStateOf(1) }
    Stepper(Modifier.padding(10.dp), range = 1..20, step = 1, backWardValue = value) { value = it }
}
