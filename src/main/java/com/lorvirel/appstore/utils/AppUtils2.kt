package com.lorvirel.appstore.utils

/**
 * App helper created once at start-up (InitializeJobImpl); it holds no state of its own yet.
 */
class AppUtils2
