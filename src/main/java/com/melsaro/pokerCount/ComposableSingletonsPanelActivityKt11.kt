package com.melsaro.pokerCount

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.runtime.Composable

/** 录制按钮图标 */
internal val captureIcon: @Composable () -> Unit = {
    Icon(imageVector = Icons.Filled.Videocam, contentDescription = null)
}
