/*
 * Shows a three-column grid of novels read from the LitePal database and opens the reader for the
 * tapped one. show() puts a title and a type string into the launching Intent, and initViews reads
 * them back, sets the top bar, builds the grid, then fills it. The order inside initViews matters:
 * loadNovels calls adapter.setList, and the adapter exists only after setupRecyclerView has run.
 * The novels field holds the same list given to the adapter, so the click handler can index it by
 * grid position.
 */
package com.zenreria.zdzq.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kocz.kbweyhcx.sehwa.R;
import com.zenreria.zdzq.ad.AdActivity;
import com.zenreria.zdzq.adapter.NovelAdapter;
import com.zenreria.zdzq.databinding.ActivityShowNovelListBinding;
import com.zenreria.zdzq.entity.XsModel;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class ShowNoveListActivity extends AdActivity<ActivityShowNovelListBinding> {

    /**
     * Intent extra keys shared by show() and initViews; changing either string breaks the hand-off
     * between them.
     */
    public static String EXTRA_TYPE = "mextra_type";
    public static String EXTRA_TITLE = "mextra_title";

    public String type = "";
    public String title = "";
    public NovelAdapter adapter;
    public List<XsModel> novels;

    /**
     * Callers pick the category through type; title is only shown in the top bar.
     */
    public static void show(Context ctx, String title, String type) {
        Intent intent = new Intent(ctx, ShowNoveListActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_TYPE, type);
        ctx.startActivity(intent);
    }

    @Override
    protected void initViews() {
        binding.topBar.addLeftImageButton(R.drawable.qmui_icon_topbar_back, R.id.qmui_topbar_item_left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // getStringExtra returns null when the extra is absent, so a null type falls through to
        // the random branch in loadNovels.
        title = getIntent().getStringExtra(EXTRA_TITLE);
        type = getIntent().getStringExtra(EXTRA_TYPE);

        binding.topBar.setTitle(title);
        setupRecyclerView();
        loadNovels();
    }

    public void loadNovels() {
        List<String> hotTypes = new ArrayList<>();
        hotTypes.add("书籍优选2");
        hotTypes.add("更多书籍2");
        hotTypes.add("散文类");
        hotTypes.add("名著类");
        hotTypes.add("科幻类");
        hotTypes.add("青春类");
        hotTypes.add("耽美类");
        hotTypes.add("更多书籍1");
        hotTypes.add("书籍优选1");

        // Known categories are filtered by type; anything else gets 21 random novels
        if (hotTypes.contains(type)) {
            // No limit here, so every stored novel of that type is returned, shuffled by SQLite's
            // RANDOM() ordering.
            novels = LitePal.where("type = ?", type).order("RANDOM()").find(XsModel.class);
        } else {
            // An empty where() matches all rows, so this yields at most 21 novels of any type in
            // random order.
            novels = LitePal.where().order("RANDOM()").limit(21).find(XsModel.class);
        }
        adapter.setList(novels);
    }

    public void setupRecyclerView() {
        // Three items per row.
        binding.recycleList.setLayoutManager(new GridLayoutManager(context, 3));
        adapter = new NovelAdapter(R.layout.item_novel3);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(context, NovelReaderActivity.class);
                // The position lines up with novels because that exact list was handed to
                // adapter.setList; the reader receives the database id.
                intent.putExtra("extra_novel_id", novels.get(position).getId());
                context.startActivity(intent);
            }
        });
        binding.recycleList.setAdapter(adapter);
    }
}
