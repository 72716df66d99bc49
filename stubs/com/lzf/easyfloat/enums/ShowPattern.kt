/*
 * Stand-in for the floating-window library com.lzf.easyfloat, which no registry here serves:
 * written from the counting screens' calls. See EasyFloat.kt.
 */
package com.lzf.easyfloat.enums

/** When a floating window shows; the screens only ask for ALL_TIME (also over other apps). */
enum class ShowPattern {
    /**
     * Only ALL_TIME exists here. EasyFloat also has CURRENT_ACTIVITY, FOREGROUND and BACKGROUND.
     */
    ALL_TIME,
}
