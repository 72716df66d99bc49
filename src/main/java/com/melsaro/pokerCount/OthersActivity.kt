package com.melsaro.pokerCount

import androidx.activity.ComponentActivity

class OthersActivity : ComponentActivity()
