/*
 * Plays one asset on loop, taken from PageListPlayManager at the position passed in the intent, or
 * at the manager's current position when none was passed. Back or Escape finishes the activity
 * directly. Any other pause releases the player and also finishes, so the screen never stays alive
 * in the background.
 */
package com.lorvirel.appstore.newUI

import android.view.KeyEvent

import com.lorvirel.appstore.base.BaseActivity2
import com.lorvirel.appstore.databinding.SharedPlayerBinding
import com.lorvirel.appstore.widget.video.list.PageListPlayManager
import com.lorvirel.common.ext.log
import com.lanbefen.appstore.R

class SharedPlayActivity :BaseActivity2() {
    private lateinit var binding: SharedPlayerBinding
    /**
     * Set by the back key before finish(), so that onPause does not call finish a second time.
     */
    private var isBackPressed = false

    override fun getLayoutId(): Int =R.layout.activity_shared_play

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN) {
            if (event.keyCode == KeyEvent.KEYCODE_BACK || event.keyCode == KeyEvent.KEYCODE_ESCAPE) {
                isBackPressed = true
                finish()
                return true
            }
        }
        return super.dispatchKeyEvent(event)
    }


    override fun initView() {
        binding = dataBinding as SharedPlayerBinding

        //位置
        val position = intent.getIntExtra("position",PageListPlayManager.instance.currentPosition)
        // A position of -1 is mapped to 0, so with no current item the first asset plays.
        val startPosition = if (position == -1) 0 else position
        val assetModel = PageListPlayManager.instance.getAssetModel(startPosition)
        if(assetModel == null){
            log("initView","数据异常，结束")
            finish()
            return
        }
        binding.playerView.bindData(assetModel)
        binding.playerView.videoView?.setLooping(true)
        binding.playerView.onActive()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // The player is released before the flag is checked, so it is freed on every pause,
        // including the back-key path.
        binding.playerView.release()
        if(!isBackPressed){
            finish()
        }
    }
}
