package com.android.gallery.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.android.gallery.model.PhotoData;
import com.universalvideoview.UniversalMediaController;
import com.universalvideoview.UniversalVideoView;

import unnamed.SelectionHolder;

import xray.qr.light.scanner.R;

/**
 * Plays the video at extra "pos" of SelectionHolder.mediaList with its media controller; the
 * title is the file name and back closes the screen.
 */
public class VideoPlayActivity extends AppCompatActivity {
    public ImageView ivBack;
    public ImageView ivMore;
    public TextView txtTitle;
    public UniversalMediaController universalMediaController;
    public RelativeLayout videoLayout;
    public UniversalVideoView videoView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_video_play);
        ButterKnife.bind(this);
        PhotoData video = SelectionHolder.mediaList.get(getIntent().getIntExtra("pos", 0));
        txtTitle.setText(video.getFileName());
        videoView.setMediaController(universalMediaController);
        videoView.setVideoPath(video.getFilePath());
        videoView.start();
    }

    /** Back closes the player; more has no menu of its own. */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }
}
