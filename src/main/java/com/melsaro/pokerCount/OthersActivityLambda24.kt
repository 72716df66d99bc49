package com.melsaro.pokerCount

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * LazyItemScope receiver limits this to lazy list item content; the divider is 3 dp tall.
 */
internal val OthersActivityLambda24: @Composable LazyItemScope.() -> Unit = {
    Divider(
        modifier = Modifier.height(3.dp)
    )
}
