package com.melsaro.pokerCount

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

/** 注销账号按钮文字 */
internal val denitLabel: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.denit), color = Color.Red, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center, maxLines = 1)
}
