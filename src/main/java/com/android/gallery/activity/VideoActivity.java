/*
 * Declares an activity's view fields and its click handling through ButterKnife annotations. Each
 * @BindView names the layout id of the view that fills that field, and @OnClick sends clicks from
 * eight ids to the single onClick method. Of those eight, only the back icon leads to any action,
 * and it hands off to the activity's standard back handling.
 */
package com.android.gallery.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import xray.qr.light.scanner.R;

/**
 * Video list screen that only its binding describes: the views VideoActivity_ViewBinding fills and
 * the one onClick(View) it sends eight views to. Nothing opens it, and the manifest does not declare
 * it; back would close it, and the other controls have no list behind them to act on.
 */
public class VideoActivity extends AppCompatActivity {
    /**
     * Each id in these annotations must exist in the layout the binding inflates, because the id,
     * not the field name, ties a view to its field.
     */
    @BindView(R.id.img_delete) public ImageView imgDelete;
    @BindView(R.id.img_move) public ImageView imgMove;
    @BindView(R.id.img_send) public ImageView imgSend;
    @BindView(R.id.iv_check_all) public ImageView ivCheckAll;
    @BindView(R.id.iv_fav_fill) public ImageView ivFavFill;
    @BindView(R.id.iv_fav_unfill) public ImageView ivFavUnfill;
    @BindView(R.id.iv_more) public AppCompatImageView ivMore;
    @BindView(R.id.iv_uncheck) public ImageView ivUncheck;
    @BindView(R.id.ll_bottom_option) public LinearLayout llBottomOption;
    @BindView(R.id.ll_empty) public LinearLayout llEmpty;
    @BindView(R.id.ll_favourite) public RelativeLayout llFavourite;
    @BindView(R.id.ll_banner) public FrameLayout ll_banner;
    @BindView(R.id.lout_delete) public LinearLayout loutDelete;
    @BindView(R.id.lout_move) public LinearLayout loutMove;
    @BindView(R.id.lout_selected) public RelativeLayout loutSelected;
    @BindView(R.id.lout_send) public LinearLayout loutSend;
    @BindView(R.id.lout_toolbar) public RelativeLayout loutToolbar;
    @BindView(R.id.progress_bar) public ProgressBar progressBar;
    @BindView(R.id.recycler_view) public RecyclerView recyclerView;
    @BindView(R.id.txt_header_title) public TextView txtHeaderTitle;
    @BindView(R.id.txt_select) public AppCompatTextView txtSelect;
    @BindView(R.id.txt_text_delete) public TextView txtTextDelete;
    @BindView(R.id.txt_text_move) public TextView txtTextMove;
    @BindView(R.id.txt_text_send) public TextView txtTextSend;
    /**
     * ivBack is both a bound field here and one of the click ids routed below.
     */
    @BindView(R.id.iv_back) public AppCompatImageView ivBack;

    /**
     * The array lists every id routed to onClick; iv_close and ll_check_all have no field above,
     * so they are bound for clicks only.
     */
    @OnClick({R.id.iv_back, R.id.iv_more, R.id.iv_close, R.id.lout_send, R.id.lout_delete, R.id.lout_move, R.id.ll_check_all, R.id.ll_favourite})
    public void onClick(View view) {
        // Compares ids rather than switching on them, and every routed id other than iv_back falls
        // through and does nothing.
        if (view.getId() == R.id.iv_back) onBackPressed();
    }
}
