package com.melsaro.pokerCount

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.ComponentActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.AppUtils
import com.melsaro.pokerCount.network.NetWorkUtils
import com.melsaro.pokerCount.storage.LoginCredentialSerializer
import com.melsaro.pokerCount.ui.theme.PokerCountTheme
import java.io.IOException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Login screen. The credentials are Compose state, so both typing in the fields and loading saved
 * values in onStart redraw the page.
 */
class LoginActivity : ComponentActivity() {
    /**
     * The setter is private. Only this activity writes userName, either from the stored
     * credentials in onStart or from the username text field.
     */
    var userName by mutableStateOf("")
        private set
    var password by mutableStateOf("")
        private set
    /**
     * The setter is public. While this is true, LoginPage composes the privacy dialog. The
     * dialog's dismiss handler and its second button both set it back to false.
     */
    var showPrivacyDialog by mutableStateOf(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            PokerCountTheme {
                // A surface container using the 'background' color from the theme
                Surface(
                    color = MaterialTheme.colors.background
                ) {
                    // LoginPage reads userName, password and showPrivacyDialog, so it recomposes
                    // when onStart fills them in.
                    LoginPage()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs every time the activity becomes visible. Coming back to this screen reloads the
        // stored credentials and replaces anything the user typed.
        lifecycleScope.launch {
            // first() suspends until the data store gives its current value and then stops
            // collecting. Later writes to the store are not picked up until the next onStart.
            val data = LoginCredentialSerializer.getLoginCredentialDataStore(this@LoginActivity).data.first()
            userName = data.userName
            // No saved user yet: ask for consent to the privacy policy first
            if (userName.isEmpty()){
                showPrivacyDialog = true
            }
            password = data.password
        }
    }

    @Composable
    fun LoginPage() {
        // The scope belongs to this composition, so a login coroutine started here is cancelled if
        // LoginPage leaves the composition.
        val coroutineScope = rememberCoroutineScope()

        Column(Modifier.fillMaxWidth()) {
            // Top-right button that opens SignUpActivity. This activity is not finished, so Back
            // from sign-up returns here.
            Button(
                onClick = {
                    Log.v("signUp", "注册")
                    val intent = Intent(this@LoginActivity, SignUpActivity::class.java)
                    startActivity(intent)
                },
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(10.dp)
            ) {
            }
            // Username field; each edit writes straight into userName. KeyboardType.Ascii only
            // hints which keyboard to show and does not filter the characters entered.
            OutlinedTextField(
                value = userName,
                onValueChange = {
                    userName = it
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 5.dp, top = 150.dp, end = 5.dp),
                label = {
                },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Ascii),
                maxLines = 1
            )

            // Password field. PasswordVisualTransformation masks only what is displayed; the
            // password property still holds the plain text.
            OutlinedTextField(
                value = password,
                onValueChange = {
                    password = it
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(5.dp),
                label = {
                },
                visualTransformation = PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password)
            )

            Divider(modifier = Modifier.padding(10.dp))

            // Login button. It sends the current field values through NetWorkUtils.login inside
            // the composition's coroutine scope.
            Button(
                onClick = {
                    coroutineScope.launch {
                        // Login counts as successful when the call returns without throwing. Only
                        // IOException is caught below.
                        try {
                            NetWorkUtils.login(userName, password)
                            val intent = Intent(this@LoginActivity, PanelActivity::class.java)
                            startActivity(intent)
                            // Finishing removes the login screen from the back stack, so Back from
                            // PanelActivity does not return to it.
                            finish()
                        } catch (e: IOException) {
                            // On an IOException the user stays on this screen, the typed values
                            // are kept, and a short toast is shown.
                            Toast.makeText(this@LoginActivity, "登录失败", Toast.LENGTH_SHORT).show()
                        }
                    }
                },
                modifier = Modifier
                    .width(100.dp)
                    .padding(10.dp)
                    .align(Alignment.CenterHorizontally)
            ) {
            }
        }

        // Shown while showPrivacyDialog is true, which onStart sets when no user name is stored.
        if (showPrivacyDialog) {
            // Back presses and taps outside are turned off, so only the two buttons can close this
            // dialog.
            AlertDialog(
                onDismissRequest = {
                    showPrivacyDialog = false
                },
                buttons = {
                    Row {
                        // Declining the policy: this button closes the whole app through
                        // AppUtils.exitApp rather than just the dialog.
                        Button(
                            onClick =  {
                                AppUtils.exitApp()
                            },
                            modifier = Modifier.padding(10.dp)
                        ) {
                        }
                        // The weighted spacer takes up the free width, pushing the two buttons to
                        // opposite ends of the row.
                        Spacer(Modifier.weight(1f))
                        // Accepting only hides the dialog and saves nothing. The dialog appears
                        // again on the next onStart for as long as the stored user name is empty.
                        Button(
                            onClick =  {
                                showPrivacyDialog = false
                            },
                            modifier = Modifier.padding(10.dp)
                        ) {
                        }
                    }
                },
                title = {
                },
                text =  {
                    Column {
                        // Plain text above the link, telling the user to read the privacy policy
                        // before using the app.
                        Text("在使用app前，请您阅读我们的隐私协议（点击下方链接即可在浏览器中打开）")
                        Spacer(Modifier.height(10.dp))
                        Text(
                            "打开",
                            modifier = Modifier.clickable {
                                // ACTION_VIEW with a web URI hands the privacy policy page to an
                                // external app, normally the browser, while the dialog stays open.
                                val intent =  Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/privacy"))
                                startActivity(intent)
                            },
                            color = Color.Blue,
                            textDecoration = TextDecoration.Underline
                        )
                    }
                },
                properties = DialogProperties(
                    dismissOnBackPress=false,
                    dismissOnClickOutside=false
                )
            )
        }
    }
}
