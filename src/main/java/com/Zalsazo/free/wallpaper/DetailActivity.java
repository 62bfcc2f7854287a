/*
 * Reads the parcelled ImageModel list and an index from the launching intent and passes the URL at
 * that index to Glide, which downloads the image off the main thread and sets it on the detail
 * ImageView once decoded.
 */
package com.Zalsazo.free.wallpaper;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Shows the image of data.get(pos) full screen, as sent by ListImagenesActivity.
 */
public class DetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);

        ArrayList<ImageModel> data = getIntent().getParcelableArrayListExtra("data");
        // Defaults to 0 when the intent carries no "pos"; a pos outside the list makes data.get
        // throw.
        int pos = getIntent().getIntExtra("pos", 0);
        Glide.with(this).load(data.get(pos).getUrl()).into((ImageView) findViewById(R.id.detail_image));
    }
}
