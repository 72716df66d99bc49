package com.melsaro.pokerCount

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

/** 退出登录按钮文字 */
internal val logoutLabel: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.logout), textAlign = TextAlign.Center, maxLines = 1)
}
