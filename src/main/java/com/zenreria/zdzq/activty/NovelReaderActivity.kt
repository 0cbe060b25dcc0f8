/*
 * Shows a detail page for one novel stored in the LitePal database, whose id arrives as an Intent
 * extra. onCreate prepares the recommendation list and the button listeners first. loadNovel then
 * fills in the title, author, category, award badge and cover images, shows a short preview of the
 * content in a WebView, and picks up to five random other novels as recommendations. The loaded
 * novel is kept in a field so that sharing and the full-screen reader can use it. The bookmark
 * state lives only in this activity instance.
 */
package com.zenreria.zdzq.activty

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.kocz.kbweyhcx.sehwa.R
import com.zenreria.zdzq.adapter.RecommendationAdapter
import com.zenreria.zdzq.databinding.ActivityNovelReaderBinding
import com.zenreria.zdzq.entity.XsModel
import java.util.regex.Pattern
import org.litepal.LitePal

class NovelReaderActivity : AppCompatActivity() {

    private lateinit var binding: ActivityNovelReaderBinding
    /**
     * Built in setupRecommendations, which has to run before loadNovel because loadRecommendations
     * calls notifyDataSetChanged on it.
     */
    private lateinit var recommendationAdapter: RecommendationAdapter

    // 推荐列表数据源
    private val recommendations = ArrayList<XsModel>()

    // 当前小说
    private var novel: XsModel? = null

    /**
     * Held only in memory: it starts false for every new activity instance and is not saved
     * anywhere in this code.
     */
    private var bookmarked = false

    companion object {
        private const val EXTRA_NOVEL_ID = "extra_novel_id"

        /**
         * The id is read back in onCreate, where the default of -1 is treated as a missing novel.
         */
        fun start(context: Context, novelId: Long) {
            val intent = Intent(context, NovelReaderActivity::class.java)
            intent.putExtra(EXTRA_NOVEL_ID, novelId)
            context.startActivity(intent)
        }
    }

    /**
     * Lazily skips from the first "作者简介" to the first run of CJK characters or "·", which becomes
     * the author. With no match, "未知作者" is returned.
     */
    private fun extractAuthor(content: String): String {
        // Because the skip is lazy, the first CJK run after the heading wins: "作者简介：某某·某，" yields
        // "某某·某", since the colon and comma fall outside the character class.
        val pattern = Pattern.compile("作者简介[\\s\\S]*?([\\u4e00-\\u9fa5·]+)")
        val matcher = pattern.matcher(content)
        return if (matcher.find()) matcher.group(1) ?: "未知作者" else "未知作者"
    }

    private fun extractAward(content: String): String {
        // Checked in order, so content that mentions both awards shows only "雨果奖". An empty result
        // hides the badge in loadNovel.
        return when {
            content.contains("雨果奖") -> "雨果奖"
            content.contains("星云奖") -> "星云奖"
            else -> ""
        }
    }

    private fun loadNovel(novelId: Long) {
        // LitePal.find returns null when no row has this id, and the run branch below then reports
        // the failure and closes the page.
        novel = LitePal.find(XsModel::class.java, novelId)

        novel?.let {
            binding.tvTitle.text = it.name
            binding.tvAuthor.text = extractAuthor(it.content)
            binding.tvCategory.text = it.type
            val award = extractAward(it.content)
            if (award.isNotEmpty()) {
                binding.tvAward.text = award
                binding.tvAward.visibility = View.VISIBLE
            } else {
                binding.tvAward.visibility = View.GONE
            }

            // The same image is loaded twice, once for the foreground cover and once for the
            // background.
            Glide.with(this)
                .load(it.image)
                .centerCrop()
                .into(binding.ivCover)

            Glide.with(this)
                .load(it.image)
                .centerCrop()
                .into(binding.ivCoverBackground)

            // 加载正文
            showContent(it.content)

            // Called only after a novel is found, because it needs the current id to exclude it.
            loadRecommendations(it)
        } ?: run {
            Toast.makeText(this, "小说数据加载失败", Toast.LENGTH_SHORT).show()
            finish()
        }
    }


    private fun loadRecommendations(currentNovel: XsModel) {
        // Every stored novel is loaded, the current one is dropped, the rest are shuffled and at
        // most five are kept. With 3 other novels, count is 3. With none, count is 0 and the whole
        // recommendation area is hidden.
        val allNovels = LitePal.findAll(XsModel::class.java)
        val filtered = allNovels.filter { it.id != currentNovel.id }
        val shuffled = filtered.shuffled()
        val count = minOf(5, shuffled.size)

        if (count > 0) {
            recommendations.clear()
            recommendations.addAll(shuffled.subList(0, count))
            recommendationAdapter.notifyDataSetChanged()
            binding.tvRecommendation.visibility = View.VISIBLE
            binding.layoutRecommendation.visibility = View.VISIBLE
        } else {
            binding.tvRecommendation.visibility = View.GONE
            binding.layoutRecommendation.visibility = View.GONE
        }
        // The list view itself follows the same count rule as its header and container.
        binding.rvRecommendations.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    private fun bindClickListeners() {
        binding.btnRead.setOnClickListener { openFullScreenReader() }
        binding.btnFullScreen.setOnClickListener { openFullScreenReader() }

        binding.btnBookmark.setOnClickListener {
            toggleBookmark()
        }

        // 分享
        binding.btnShare.setOnClickListener {
            shareNovel()
        }
    }

    private fun setupRecommendations() {
        // A click starts a new detail page for the chosen novel and finishes this one, so the back
        // stack does not grow with each recommendation.
        recommendationAdapter = RecommendationAdapter(this, recommendations) { novel ->
            // 点击推荐小说，跳转到新的阅读页
            NovelReaderActivity.start(this, novel.id)
            finish()
        }
        binding.rvRecommendations.apply {
            layoutManager = LinearLayoutManager(this@NovelReaderActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = recommendationAdapter
        }
    }

    private fun showContent(content: String) {
        // Only a preview is shown: 250 characters of content become the first 100 characters plus
        // "...".
        val displayContent = if (content.length > 100) {
            content.substring(0, 100) + "..."
        } else {
            content
        }

        val htmlData = """
            <!DOCTYPE html>
            <html>
            <head>
                <meta charset="UTF-8">
                <meta name="viewport" content="width=device-width, initial-scale=1.0">
                <style>
    body { font-family: sans-serif; line-height: 1.6; color: #333; padding: 0; margin: 0; }
    img { max-width: 100%; height: auto; display: block; margin: 10px auto; }
    p { margin: 10px 0; }
    .center { text-align: center; }
    .cont { font-size: 16px; }
    strong { color: #6366F1; }
</style>
            </head>
            <body>
                $displayContent
            </body>
            </html>
        """.trimIndent()

        with(binding.webView.settings) {
            // 不用js可以减少被攻击的风险
            javaScriptEnabled = false
            // 启用内置缩放
            builtInZoomControls = true

            // 隐藏缩放控件
            displayZoomControls = false

            // 自适应宽度

            useWideViewPort = true

            // 配合上面的代码，让文字适配屏幕大小

            loadWithOverviewMode = true
        }

        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        binding.webView.webViewClient = WebViewClient()

        // 加载html文本
        binding.webView.loadDataWithBaseURL(null, htmlData, "text/html", "UTF-8", null)
    }

    private fun shareNovel() {
        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, "我正在阅读《${novel?.name}》，非常推荐！")
            type = "text/plain"
        }
        startActivity(Intent.createChooser(intent, "分享到"))
    }

    private fun openFullScreenReader() {
        // novel stays null until loadNovel finds a row, so the toast covers clicks made before or
        // without a loaded novel.
        novel?.let {
            FullScreenReaderActivity.start(this, it.id)
        } ?: run {
            Toast.makeText(this, "无法获取小说数据", Toast.LENGTH_SHORT).show()
        }
    }

    private fun toggleBookmark() {
        // The flag is flipped first, so the icon and the message both describe the new state.
        bookmarked = !bookmarked

        val msg = if (bookmarked) {
            binding.btnBookmark.setImageResource(R.drawable.ic_bookmark_filled)
            "已加入书架"
        } else {
            binding.btnBookmark.setImageResource(R.drawable.ic_bookmark_border)
            "已从书架移除"
        }
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNovelReaderBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener { finish() }


        // The adapter and the listeners are set up before loadNovel, which relies on the adapter
        // already existing.
        setupRecommendations()

        bindClickListeners()

        val novelId = intent.getLongExtra(EXTRA_NOVEL_ID, -1)
        if (novelId == -1L) {
            Toast.makeText(this, "找不到小说信息", Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        loadNovel(novelId)
    }
}
