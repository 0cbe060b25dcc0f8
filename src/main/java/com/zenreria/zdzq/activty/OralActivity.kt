/*
 * Lists items read from a data source named by the "paramsType" extra and plays an MP3 from assets
 * for the item that is tapped. initViews attaches an empty adapter, then reads and parses the
 * lines on a background thread and hands the result to the adapter on the UI thread. One
 * MediaPlayer field is shared by all items. Tapping while audio is playing stops it. Otherwise any
 * old player is released and a new one plays the tapped item's file.
 */
package com.zenreria.zdzq.activty

import android.media.MediaPlayer
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.adapter.OralAdapter
import com.zenreria.zdzq.databinding.ActivityOralBinding
import data.DataLoader
import kotlin.concurrent.thread

class OralActivity : AdActivity<ActivityOralBinding>() {

    private var adapter: OralAdapter? = null

    private var player: MediaPlayer? = null

    /**
     * The asset path comes from the name: "a01" opens "foreign/a01.mp3".
     */
    private fun playAudio(fileName: String) {
        try {

            // Releases any earlier player so that only one exists at a time.
            stopPlayback()

            player = MediaPlayer()

            // 1. 从Assets获取文件描述符
            val assetFileDescriptor = assets.openFd("foreign/$fileName.mp3")

            // 2. 设置数据源
            player?.setDataSource(
                assetFileDescriptor.fileDescriptor,
                assetFileDescriptor.startOffset,
                assetFileDescriptor.declaredLength
            )
            assetFileDescriptor.close()

            // 3. 设置准备完成监听器，准备好后自动播放
            player?.setOnPreparedListener { it.start() }

            player?.setLooping(false)

            // 4. 同步准备
            player?.prepare()

        } catch (e: Exception) {
            e.printStackTrace()
            // 出错时释放播放器：它可能还未准备好，不能 stop()
            player?.release()
            player = null
        }
    }

    /**
     * Does nothing when there is no player. Afterwards player is null, so the next playAudio call
     * builds a fresh one.
     */
    private fun stopPlayback() {
        player?.stop()
        player?.reset()
        player?.release()
        player = null
    }

    /**
     * Releases the player before the activity is torn down.
     */
    override fun onDestroy() {
        stopPlayback()
        super.onDestroy()
    }

    override fun initViews() {

        val type = intent.getStringExtra("paramsType")
        val title = intent.getStringExtra("paramsTitle")

        binding.topBar.setTitle(title)
        binding.topBar.addLeftBackImageButton().setOnClickListener {
            finish()
        }

        adapter = OralAdapter(arrayListOf())

        // 播放音频
        adapter?.setOnItemClickListener { _, _, position ->
            if (player?.isPlaying == true) {
                stopPlayback()
            } else {
                // The item's id is used as the asset file name.
                playAudio(adapter!!.getItem(position).id)
            }
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(mActivity)
        binding.recyclerView.adapter = adapter

        // Reading and parsing run off the main thread, and only setList is posted back to the UI
        // thread.
        thread {
            val list = DataLoader.getInstance().readLines(type)
            val dataList = DataLoader.getInstance().parseItems(list)
            runOnUiThread {
                adapter?.setList(dataList)
            }
        }

        showBannerAd(binding.bannerView, binding.bannerContainer)
    }
}
