package com.lorvirel.appstore.utils.ext

import android.view.KeyEvent

/** Hidden remote-key sequences; each key must follow the one before within intervalTime ms. */
const val intervalTime = 500L

/** Keys that count towards a sequence; any other key leaves the progress unchanged. */
val OBSERVE_KEYS = listOf(
    KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_DOWN,
    KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT
)

/** Opens the environment screen from the app manager. */
val APP_ENV_KEY = intArrayOf(
    KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_LEFT,
    KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_RIGHT
)

/** Opens the server detection screen from the question report. */
val CHECK_SERVICE_KEY = intArrayOf(
    KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_UP, KeyEvent.KEYCODE_DPAD_DOWN,
    KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT
)

/** The keys of the sequence entered so far. */
val keyCache = ArrayList<Int>()

/** When the last key of the sequence was accepted; 0 when none is in progress. */
var executeTime = 0L
