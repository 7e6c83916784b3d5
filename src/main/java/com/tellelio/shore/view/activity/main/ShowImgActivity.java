/*
 * Shows a large image with a horizontal strip of thumbnails; tapping a thumbnail loads that image
 * into the large view and marks it as the only shown entry. The images list is shared by reference
 * with ShowImgAdapter, so onCreate must build the adapter in initRecycler before initData fills
 * the list and notifies it, and initListener comes last because it needs the adapter.
 */
package com.tellelio.shore.view.activity.main;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tellelio.shore.R;
import com.tellelio.shore.control.adapter.ShowImgAdapter;
import com.tellelio.shore.model.entity.ShowImgEntity;

import java.util.ArrayList;
import java.util.List;

public class ShowImgActivity extends AppCompatActivity implements BaseQuickAdapter.OnItemClickListener {

    private RecyclerView recyclerView;
    private ShowImgAdapter adapter;
    private ImageView imageView;

    private List<ShowImgEntity> images = new ArrayList<>();


    private void initListener() {
        adapter.setOnItemClickListener(this);
    }

    private void initData() {

        // The first entry starts marked as shown, matching the image loaded into the large view
        // below.
        images.add(new ShowImgEntity(R.mipmap.ic_launcher, "", true));
        images.add(new ShowImgEntity(R.mipmap.ic_black_back, "", false));
        images.add(new ShowImgEntity(R.mipmap.ic_right_round, "", false));
        images.add(new ShowImgEntity(R.mipmap.ic_launcher, "", false));
        images.add(new ShowImgEntity(R.mipmap.ic_launcher, "", false));
        images.add(new ShowImgEntity(R.mipmap.ic_launcher, "", false));
        images.add(new ShowImgEntity(R.mipmap.ic_launcher, "", false));
        // The adapter holds this same list, so one full refresh after the adds makes every new
        // item appear.
        adapter.notifyDataSetChanged();

        Glide.with(this).load(images.get(0).getIntUrl()).into(imageView);

    }

    private void initViews() {
        recyclerView = findViewById(R.id.show_img_rv);
        imageView = findViewById(R.id.show_image);
    }

    private void initRecycler() {
        adapter = new ShowImgAdapter(images);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Horizontal orientation lays the thumbnails out in a single scrolling row.
        manager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

    public void back(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_img);
        initViews();
        initRecycler();
        initData();
        initListener();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the shared list directly, so it matches the adapter's item order.
        // Example: tapping position 2 loads ic_right_round and leaves only entry 2 with show set.
        Glide.with(this).load(images.get(position).getIntUrl()).into(imageView);
        for (int i = 0; i < images.size(); i++) {
            ShowImgEntity entity = images.get(i);
            if (i == position) {
                entity.setShow(true);
            } else {
                entity.setShow(false);
            }
        }
        // this.adapter names the field, since the parameter of the same name shadows it inside
        // this method.
        this.adapter.notifyDataSetChanged();
    }
}
