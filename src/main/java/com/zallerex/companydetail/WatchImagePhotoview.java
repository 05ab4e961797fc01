/*
 * Full-screen viewer for one image whose URL arrives in the url intent extra; it loads the image
 * into a DragPhotoView and closes on a drag-out exit, a tap on the photo, or a click on the img
 * view. It adds itself to the application's activity list on create and removes itself on destroy.
 */
package com.zallerex.companydetail;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zallerex.R;
import com.zallerex.application.DSLApplication;
import com.wingsofts.dragphotoview.DragPhotoView;

public class WatchImagePhotoview extends AppCompatActivity {
    @BindView(R.id.photoView)
    DragPhotoView photoView;
    @BindView(R.id.img)
    ImageView img;
    private Intent intent;
    private String imageUrl;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with removeActivity in onDestroy, so the application's list holds this screen
        // only while it lives.
        DSLApplication.getInstance().addActivity(this);
        setContentView(R.layout.watchimgphotoview);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DSLApplication.getInstance().removeActivity(this);
        finish();
    }

    // 初始化控件
    public void initViews() {
        intent = getIntent();
        // A missing extra gives null, which is handed to Glide as is.
        imageUrl = intent.getStringExtra("url");
        Glide.with(this).load(imageUrl).into(photoView);
        // Exit and tap both just close the screen; the drag position and offsets passed to onExit
        // go unused.
        photoView.setOnExitListener(new DragPhotoView.OnExitListener() {
            @Override
            public void onExit(DragPhotoView view, float x, float y, float transX, float transY) {
                finish();
            }
        });
        photoView.setOnTapListener(new DragPhotoView.OnTapListener() {
            @Override
            public void onTap(DragPhotoView view) {
                finish();
            }
        });
    }

    @OnClick(R.id.img)
    public void onViewClicked() {
        finish();
    }
}
