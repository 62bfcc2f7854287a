/*
 * Shows the intro layout and starts the grid activity when the gallery button is clicked.
 */
package com.Zalsazo.free.wallpaper;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * The launcher screen: its button opens the grid.
 */
public class IntroActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);

        findViewById(R.id.gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() is not called, so the intro stays below the grid on the back stack.
                startActivity(new Intent(IntroActivity.this, ListImagenesActivity.class));
            }
        });
    }
}
