package com.melsaro.pokerCount

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

/** 无有效卡券时的提示 */
internal val noTicketHint: @Composable LazyItemScope.() -> Unit = {
    Text(text = "还没有有效的卡券哦，赶紧找经销商购买吧", modifier = Modifier.fillMaxWidth(), textAlign = TextAlign.Center)
}
