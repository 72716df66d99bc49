/*
 * Collects sign-up fields in Compose state and sends them to the server in two steps. One button
 * asks the server to send a verification code to the entered phone, valid for VERI_CODE_MINUTES.
 * The other button sends all five fields as a SignUpRequest. Both calls run in the composition's
 * coroutine scope and report by toast, and only a successful sign-up finishes the activity.
 */
package com.melsaro.pokerCount

import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.melsaro.pokerCount.network.NetWorkUtils
import com.melsaro.pokerCount.ui.theme.PokerCountTheme
import java.io.IOException
import kotlinx.coroutines.launch

/** Sign-up screen: a verification code for the phone, then the new account; success returns to login. */
class SignUpActivity : ComponentActivity() {
    /**
     * The field values live in activity properties, so they survive recomposition but are lost
     * when the activity is created again.
     */
    var userName by mutableStateOf("")
    var password by mutableStateOf("")
    var phone by mutableStateOf("")
    var email by mutableStateOf("")
    var veriCode by mutableStateOf("")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            PokerCountTheme {
                Surface(color = MaterialTheme.colors.background) {
                    SignUpPage()
                }
            }
        }
    }

    @Composable
    fun Field(value: String, label: Int, keyboardType: KeyboardType, onValueChange: (String) -> Unit) {
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.fillMaxWidth().padding(5.dp),
            label = { Text(stringResource(label)) },
            visualTransformation = if (keyboardType == KeyboardType.Password) PasswordVisualTransformation() else VisualTransformation.None,
            keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
            maxLines = 1
        )
    }

    @Composable
    fun SignUpPage() {
        val coroutineScope = rememberCoroutineScope()
        Column(Modifier.fillMaxWidth()) {
            // Each lambda writes the typed text back into its state field, and the field shows
            // only what state holds.
            Field(userName, R.string.user_name, KeyboardType.Ascii) { userName = it }
            Field(password, R.string.password, KeyboardType.Password) { password = it }
            Field(phone, R.string.phone, KeyboardType.Phone) { phone = it }
            Field(email, R.string.email, KeyboardType.Email) { email = it }
            Field(veriCode, R.string.veri_code, KeyboardType.Number) { veriCode = it }
            Button(
                onClick = {
                    coroutineScope.launch {
                        try {
                            // Only the phone field is sent here. Any IOException, including a
                            // GrpcException for a failing status, shows the generic failure toast.
                            NetWorkUtils.getVeriCode(phone, VERI_CODE_MINUTES)
                            Toast.makeText(this@SignUpActivity, R.string.veri_code_sent, Toast.LENGTH_SHORT).show()
                        } catch (e: IOException) {
                            Toast.makeText(this@SignUpActivity, R.string.failed, Toast.LENGTH_SHORT).show()
                        }
                    }
                },
                modifier = Modifier.padding(10.dp).align(Alignment.End)
            ) {
                Text(stringResource(R.string.get_veri_code))
            }
            Button(
                onClick = {
                    coroutineScope.launch {
                        try {
                            // The request carries the fields as they are at tap time, and there is
                            // no local check before sending.
                            NetWorkUtils.signUp(SignUpRequest(userName, password, phone, email, veriCode))
                            Toast.makeText(this@SignUpActivity, R.string.sign_up_success, Toast.LENGTH_SHORT).show()
                            // finish runs only after signUp returns, so a failed request leaves
                            // the form filled for another try.
                            finish()
                        } catch (e: IOException) {
                            Toast.makeText(this@SignUpActivity, R.string.sign_up_failed, Toast.LENGTH_SHORT).show()
                        }
                    }
                },
                modifier = Modifier.padding(10.dp).align(Alignment.CenterHorizontally)
            ) {
                Text(stringResource(R.string.sign_up))
            }
        }
    }

    /**
     * VERI_CODE_MINUTES is passed as validMinutes with every code request.
     */
    companion object {
        /** How long a verification code stays valid. */
        private const val VERI_CODE_MINUTES = 5
    }
}
