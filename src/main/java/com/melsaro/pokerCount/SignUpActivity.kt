package com.melsaro.pokerCount

import androidx.activity.ComponentActivity

class SignUpActivity : ComponentActivity()
