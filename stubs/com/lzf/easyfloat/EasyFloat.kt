/*
 * Stand-in for the floating-window library com.lzf.easyfloat (EasyFloat), which no registry here
 * serves. Written from the counting screens' calls alone: it inflates the layout, adds it to the
 * WindowManager as an overlay at the given gravity and offset, moves it when dragged, keeps the
 * changed-gravity edge in place when its size changes, and on dismiss removes it and runs the
 * dismiss callback.
 */
package com.lzf.easyfloat

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import com.lzf.easyfloat.enums.ShowPattern

object EasyFloat {
    private class Window(val view: View, val windowManager: WindowManager, val onDismiss: () -> Unit)

    private val windows = mutableMapOf<String?, Window>()

    @JvmStatic
    fun with(context: Context) = Builder(context)

    /** Removes the window with this tag, if shown, and runs its dismiss callback. */
    @JvmStatic
    fun dismiss(tag: String? = null) {
        val window = windows.remove(tag) ?: return
        window.windowManager.removeView(window.view)
        window.onDismiss()
    }

    class Callbacks {
        internal var onDismiss: () -> Unit = {}

        fun dismiss(action: () -> Unit) {
            onDismiss = action
        }
    }

    class Builder(private val context: Context) {
        private var tag: String? = null
        private var layoutId = 0
        private var invokeView: (View) -> Unit = {}
        private var dragEnable = false
        private var gravity = Gravity.START
        private var offsetX = 0
        private var offsetY = 0
        private var layoutChangedGravity = Gravity.START
        private val callbacks = Callbacks()

        /**
         * The pattern is ignored in this stub, so every window is an application overlay.
         * EasyFloat uses it to choose between a window over the current activity and a system
         * window shown in the foreground, in the background or all the time.
         */
        @Suppress("UNUSED_PARAMETER")
        fun setShowPattern(showPattern: ShowPattern) = apply { }

        fun setTag(tag: String?) = apply { this.tag = tag }

        fun setLayout(layoutId: Int, invokeView: (View) -> Unit) = apply {
            this.layoutId = layoutId
            this.invokeView = invokeView
        }

        fun setDragEnable(dragEnable: Boolean) = apply { this.dragEnable = dragEnable }

        fun setGravity(gravity: Int, offsetX: Int, offsetY: Int) = apply {
            this.gravity = gravity
            this.offsetX = offsetX
            this.offsetY = offsetY
        }

        fun setLayoutChangedGravity(gravity: Int) = apply { layoutChangedGravity = gravity }

        fun registerCallback(builder: Callbacks.() -> Unit) = apply { callbacks.builder() }

        /** Shows the window; one with the same tag is replaced. */
        @SuppressLint("ClickableViewAccessibility")
        fun show() {
            windows.remove(tag)?.let { it.windowManager.removeView(it.view) }
            // No overlay permission is checked or asked for here, unlike EasyFloat, which requests
            // it before showing a system window.
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val view = LayoutInflater.from(context).inflate(layoutId, null)
            val params = WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT
            ).apply {
                gravity = this@Builder.gravity or Gravity.TOP
                x = offsetX
                y = offsetY
            }
            if (dragEnable) {
                var lastX = 0f
                var lastY = 0f
                view.setOnTouchListener { v, event ->
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> { lastX = event.rawX; lastY = event.rawY }
                        MotionEvent.ACTION_MOVE -> {
                            params.x += (event.rawX - lastX).toInt()
                            params.y += (event.rawY - lastY).toInt()
                            lastX = event.rawX
                            lastY = event.rawY
                            windowManager.updateViewLayout(v, params)
                        }
                    }
                    true
                }
            }
            view.addOnLayoutChangeListener { v, left, _, right, _, oldLeft, _, oldRight, _ ->
                val grown = (right - left) - (oldRight - oldLeft)
                if (oldRight > oldLeft && grown != 0 && layoutChangedGravity == Gravity.END) {
                    params.x -= grown
                    windowManager.updateViewLayout(v, params)
                }
            }
            invokeView(view)
            windowManager.addView(view, params)
            windows[tag] = Window(view, windowManager, callbacks.onDismiss)
        }
    }
}
