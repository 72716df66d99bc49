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

/** 使用方法提示内容 */
internal val usageHintContent: @Composable RowScope.() -> Unit = {
    Text(text = """
            使用方法>>>
            请在游戏界面中将记牌器放在屏幕下部""".trimIndent(), modifier = Modifier.fillMaxWidth().padding(10.dp), textAlign = TextAlign.Center, overflow = TextOverflow.Ellipsis, maxLines = 2)
}
