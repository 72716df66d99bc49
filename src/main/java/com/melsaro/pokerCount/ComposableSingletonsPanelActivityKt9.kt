package com.melsaro.pokerCount

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/** 关闭记牌面板按钮文字 */
internal val closePanelLabel: @Composable RowScope.() -> Unit = {
    Text(text = "关闭记牌面板")
}
