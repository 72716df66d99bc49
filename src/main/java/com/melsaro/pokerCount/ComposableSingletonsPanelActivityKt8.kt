package com.melsaro.pokerCount

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/** 注销账号警告内容 */
internal val denitDialogText: @Composable () -> Unit = {
    Text(text = "你确定注销账号吗？此操作不可逆！关联的卡密将会被全部删除且无法进行退款操作！")
}
