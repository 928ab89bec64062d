package com.lorvirel.appstore.utils.scene

/**
 * The voice-command scenes of the open pages, by the page's simple class name.
 */
class SceneManager private constructor() {
    private val scenes = HashMap<String, Any>()

    fun register(pageName: String, scene: Any) {
        scenes[pageName] = scene
    }

    fun unregister(pageName: String) {
        scenes.remove(pageName)
    }

    fun getScene(pageName: String): Any? = scenes[pageName]

    companion object {
        private val holder by lazy { SceneManager() }

        @JvmStatic
        fun getInstance(): SceneManager = holder
    }
}
