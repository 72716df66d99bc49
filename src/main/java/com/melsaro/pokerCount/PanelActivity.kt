package com.melsaro.pokerCount

import androidx.activity.ComponentActivity

class PanelActivity : ComponentActivity()
