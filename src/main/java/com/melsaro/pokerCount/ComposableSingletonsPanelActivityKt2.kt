package com.melsaro.pokerCount

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/** 计费规则入口文字 */
internal val billingRulesContent: @Composable RowScope.() -> Unit = {
    Text(text = "计费规则>>>", modifier = Modifier.fillMaxWidth().padding(5.dp), textAlign = TextAlign.Center, overflow = TextOverflow.Ellipsis, maxLines = 1)
}
