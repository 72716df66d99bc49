/*
 * Runs the main screen after login, where a bottom bar switches among a capture page, a ticket
 * list and an account page that all read this activity's state. onCreate loads play modes from a
 * raw JSON resource. A coroutine then restores the last mode and token, the user name and finally
 * the server's card list. Starting a count checks for an in-use card, then overlay permission,
 * then screen-capture consent. The consent callback starts the mode's service with the capture
 * result, the config and the token.
 */
package com.melsaro.pokerCount

import android.app.Activity
import android.content.Intent
import android.media.projection.MediaProjectionManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.AlertDialog
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Password
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import com.lzf.easyfloat.EasyFloat
import com.melsaro.pokerCount.network.NetWorkUtils
import com.melsaro.pokerCount.screen.base.DetectService
import com.melsaro.pokerCount.storage.DetectionConfigSerializer
import com.melsaro.pokerCount.storage.LoginCredentialSerializer
import com.melsaro.pokerCount.storage.PlayMode
import com.melsaro.pokerCount.ui.theme.PokerCountTheme
import java.io.IOException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

/** The panel after login: capture, ticket and myself tabs. */
class PanelActivity : ComponentActivity() {
    /**
     * 0 shows the capture page, 1 the ticket page, and any other value the account page.
     */
    var tab by mutableStateOf(0)
    var modes by mutableStateOf(listOf<PlayMode>())
    /**
     * Stays null until the stored config is read, and the consent callback does nothing while it
     * is null.
     */
    var selectedMode by mutableStateOf<PlayMode?>(null)
    /**
     * Holds every card the server returned; the capture page lists only the InUse ones, while the
     * ticket page lists all of them.
     */
    var cards by mutableStateOf(listOf<Card>())
    /**
     * This token must match an in-use card before counting starts, and it is passed to the service
     * as EXTRA_TOKEN.
     */
    var selectedToken by mutableStateOf("")
    var userName by mutableStateOf("")
    var showDenitDialog by mutableStateOf(false)

    /**
     * A getter, so each use asks the serializer helper for the DataStore again.
     */
    private val detectionConfig get() = DetectionConfigSerializer.getDetectionConfigDataStore(this)

    /** The screen-capture consent; its result starts the chosen mode's counting service. */
    private val captureConsent = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val mode = selectedMode ?: return@registerForActivityResult
        // A cancelled consent or a result without data ends here silently, and no service is
        // started.
        if (result.resultCode != Activity.RESULT_OK || result.data == null) return@registerForActivityResult
        // The service class is named by the selected mode's clazzName, so each mode from the JSON
        // picks its own service. The capture result code and data are passed through unchanged.
        val intent = Intent().setClassName(this, mode.clazzName)
            .putExtra(DetectService.EXTRA_RESULT_CODE, result.resultCode)
            .putExtra(DetectService.EXTRA_RESULT_DATA, result.data)
            .putExtra(DetectService.EXTRA_CONFIG, mode.config)
            .putExtra(DetectService.EXTRA_TOKEN, selectedToken)
        // A foreground service is used, so Android requires the started service to call
        // startForeground promptly.
        startForegroundService(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The whole resource is read as one string and decoded into a list, and malformed JSON
        // throws here inside onCreate.
        modes = resources.openRawResource(R.raw.play_modes).use {
            Json.decodeFromString<List<PlayMode>>(it.readBytes().decodeToString())
        }
        lifecycleScope.launch {
            val config = detectionConfig.data.first()
            // If lastMode matches no loaded mode, the first mode is used. An empty mode list makes
            // first throw.
            selectedMode = modes.firstOrNull { it.id == config.lastMode } ?: modes.first()
            selectedToken = config.lastSelectedToken
            // The user name is taken from the login credential store that NetWorkUtils.login
            // writes.
            userName = LoginCredentialSerializer.getLoginCredentialDataStore(this@PanelActivity).data.first().userName
            // Runs last in the same coroutine, so the card list appears after the mode, token and
            // user name are set.
            loadCards()
        }
        setContent {
            PokerCountTheme {
                Scaffold(bottomBar = {
                    BottomNavigation {
                        BottomNavigationItem(selected = tab == 0, onClick = { tab = 0 }, icon = captureIcon, label = captureLabel)
                        BottomNavigationItem(selected = tab == 1, onClick = { tab = 1 }, icon = ticketIcon, label = ticketLabel)
                        BottomNavigationItem(selected = tab == 2, onClick = { tab = 2 }, icon = myselfIcon, label = myselfLabel)
                    }
                }) { padding ->
                    Column(Modifier.padding(padding).fillMaxSize()) {
                        when (tab) {
                            0 -> CapturePage()
                            1 -> TicketPage()
                            else -> MyselfPage()
                        }
                    }
                }
            }
        }
    }

    private suspend fun loadCards() {
        // A failed load shows a toast and leaves an empty list. The ticket page then shows its
        // hint and startCounting refuses to start.
        cards = try {
            NetWorkUtils.searchTickets()
        } catch (e: IOException) {
            Toast.makeText(this, R.string.failed, Toast.LENGTH_SHORT).show()
            emptyList()
        }
    }

    /**
     * Recomputed on every call from the current cards, so a state change is seen at once.
     */
    private fun validCards() = cards.filter { it.state == CardState.InUse }

    /** Starts counting: a valid card first (the licence check), then overlay permission and capture consent. */
    private fun startCounting() {
        // If the saved token belongs to a card that is no longer InUse, or the list failed to
        // load, counting is refused with the hint.
        if (validCards().none { it.token == selectedToken }) {
            Toast.makeText(this, R.string.no_card_hint, Toast.LENGTH_SHORT).show()
            return
        }
        // Without overlay permission this only opens the system permission page, and the user must
        // tap start again after granting it.
        if (!Settings.canDrawOverlays(this)) {
            startActivity(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$packageName")))
            return
        }
        // The system consent screen opens here, and its result comes back to captureConsent.
        captureConsent.launch(getSystemService(MediaProjectionManager::class.java).createScreenCaptureIntent())
    }

    @Composable
    fun CapturePage() {
        val coroutineScope = rememberCoroutineScope()
        LazyColumn(Modifier.fillMaxWidth()) {
            // The usage hint sits in the first row, above the start and close buttons.
            item { Row(content = usageHintContent) }
            item {
                Row {
                    Button(onClick = { startCounting() }, modifier = Modifier.padding(10.dp)) {
                        Text(stringResource(R.string.start_counting))
                    }
                    // Removes the EasyFloat window registered under the tag pokerResult.
                    Button(onClick = { EasyFloat.dismiss("pokerResult") }, modifier = Modifier.padding(10.dp), content = closePanelLabel)
                }
            }
            // Only in-use cards can be chosen, and the list is rebuilt on each recomposition.
            items(validCards()) { card ->
                ChoiceRow(selectedToken == card.token, card.token) {
                    selectedToken = card.token
                    // The UI selection changes at once, while the saved token is written in the
                    // background for the next launch.
                    coroutineScope.launch { detectionConfig.updateData { it.copy(lastSelectedToken = card.token) } }
                }
            }
            item { Divider(Modifier.padding(5.dp)) }
            items(modes) { mode ->
                ChoiceRow(selectedMode == mode, mode.name) {
                    selectedMode = mode
                    // Stores the mode's id rather than the whole mode, and onCreate uses that id
                    // to find it again.
                    coroutineScope.launch { detectionConfig.updateData { it.copy(lastMode = mode.id) } }
                }
            }
        }
    }

    /** One choice of a list: the whole row selects it. */
    @Composable
    fun ChoiceRow(selected: Boolean, text: String, onClick: () -> Unit) {
        Row(Modifier.fillMaxWidth().clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
            // The radio button has no click handler of its own, so taps are handled by the row's
            // clickable and the whole row selects.
            RadioButton(selected = selected, onClick = null)
            Text(text, Modifier.padding(5.dp))
        }
    }

    @Composable
    fun TicketPage() {
        LazyColumn(Modifier.fillMaxWidth()) {
            // The hint shows only when the list is empty, which includes a failed load.
            if (cards.isEmpty()) {
                item(content = noTicketHint)
            }
            // The card_info string is formatted with token, type, state, expiry time and use
            // count, in that order.
            items(cards) { card ->
                Text(
                    stringResource(R.string.card_info, card.token, card.type, card.state, card.expireTime, card.numberOfUse),
                    Modifier.padding(10.dp)
                )
                Divider()
            }
            item {
                TextButton(
                    onClick = { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/billing"))) },
                    content = billingRulesContent
                )
            }
        }
    }

    @Composable
    fun MyselfPage() {
        val coroutineScope = rememberCoroutineScope()
        Column(Modifier.fillMaxWidth().padding(10.dp)) {
            Text(userName, style = MaterialTheme.typography.h6)
            // Opens the settings screen on top, and this panel stays underneath.
            TextButton(onClick = { startActivity(Intent(this@PanelActivity, OthersActivity::class.java)) }) {
                Text(stringResource(R.string.settings))
            }
            // Logout goes through leave, so the login screen opens only after the server call
            // returns.
            Button(
                onClick = { coroutineScope.launch { leave { NetWorkUtils.logout() } } },
                modifier = Modifier.fillMaxWidth().padding(5.dp),
                content = logoutLabel
            )
            Button(
                onClick = { showDenitDialog = true },
                modifier = Modifier.fillMaxWidth().padding(5.dp),
                content = denitLabel
            )
        }
        // Dismissing the dialog only hides it. Confirming hides it first and then starts the denit
        // call.
        if (showDenitDialog) {
            AlertDialog(
                onDismissRequest = { showDenitDialog = false },
                confirmButton = {
                    Button(
                        onClick = {
                            showDenitDialog = false
                            coroutineScope.launch { leave { NetWorkUtils.denit() } }
                        },
                        content = confirmLabel
                    )
                },
                title = denitDialogTitle,
                text = denitDialogText
            )
        }
    }

    /** Runs the account call, then returns to the login screen; a failure shows a toast and stays. */
    private suspend fun leave(call: suspend () -> Unit) {
        // The call runs first, so a failure throws before any navigation happens.
        try {
            call()
            startActivity(Intent(this, LoginActivity::class.java))
            // finish removes the panel, so pressing back on the login screen does not return here.
            finish()
        } catch (e: IOException) {
            Toast.makeText(this, R.string.failed, Toast.LENGTH_SHORT).show()
        }
    }
}

/** 计费规则入口文字 */
internal val billingRulesContent: @Composable RowScope.() -> Unit = {
    Text(text = "计费规则>>>", modifier = Modifier.fillMaxWidth().padding(5.dp), textAlign = TextAlign.Center, overflow = TextOverflow.Ellipsis, maxLines = 1)
}

/** 无有效卡券时的提示 */
internal val noTicketHint: @Composable LazyItemScope.() -> Unit = {
    Text(text = "还没有有效的卡券哦，赶紧找经销商购买吧", modifier = Modifier.fillMaxWidth(), textAlign = TextAlign.Center)
}

/** 退出登录按钮文字 */
internal val logoutLabel: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.logout), textAlign = TextAlign.Center, maxLines = 1)
}

/** 注销账号按钮文字 */
internal val denitLabel: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.denit), color = Color.Red, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center, maxLines = 1)
}

/** 确认按钮 */
internal val confirmLabel: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.confirm), color = Color.Red, maxLines = 1)
}

/** 注销账号提示标题 */
internal val denitDialogTitle: @Composable () -> Unit = {
    Text(text = stringResource(R.string.denit))
}

/** 注销账号警告内容 */
internal val denitDialogText: @Composable () -> Unit = {
    Text(text = "你确定注销账号吗？此操作不可逆！关联的卡密将会被全部删除且无法进行退款操作！")
}

/** 关闭记牌面板按钮文字 */
internal val closePanelLabel: @Composable RowScope.() -> Unit = {
    Text(text = "关闭记牌面板")
}

/** 使用方法提示内容 */
internal val usageHintContent: @Composable RowScope.() -> Unit = {
    Text(text = """
            使用方法>>>
            请在游戏界面中将记牌器放在屏幕下部""".trimIndent(), modifier = Modifier.fillMaxWidth().padding(10.dp), textAlign = TextAlign.Center, overflow = TextOverflow.Ellipsis, maxLines = 2)
}

/** 录制按钮图标 */
internal val captureIcon: @Composable () -> Unit = {
    Icon(imageVector = Icons.Filled.Videocam, contentDescription = null)
}

/** 录制按钮文字 */
internal val captureLabel: @Composable () -> Unit = {
    Text(text = stringResource(R.string.capture))
}

/** 卡券按钮图标 */
internal val ticketIcon: @Composable () -> Unit = {
    Icon(imageVector = Icons.Filled.Password, contentDescription = null)
}

/** 卡券按钮文字 */
internal val ticketLabel: @Composable () -> Unit = {
    Text(text = stringResource(R.string.ticket))
}

/** 个人按钮图标 */
internal val myselfIcon: @Composable () -> Unit = {
    Icon(imageVector = Icons.Filled.Person, contentDescription = null)
}

/** 个人按钮文字 */
internal val myselfLabel: @Composable () -> Unit = {
    Text(text = stringResource(R.string.myself))
}
