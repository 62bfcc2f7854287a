/*
 * Shows a two-column grid of images from a fixed list of URLs, opens a detail screen for the
 * tapped image, and uses an interstitial ad to control how the user leaves the grid. onCreate
 * initializes the ads SDK, starts the first ad request, wraps each URL in an ImageModel and gives
 * the resulting list to GalleryAdapter. A tap passes the whole list and the tapped index to
 * DetailActivity. Back press either shows a loaded ad, whose close or click callback then moves to
 * IntroActivity, or, when no ad is ready, requests one and moves to IntroActivity at once. Each
 * start of IntroActivity in this class is followed by finish().
 */
package com.Zalsazo.free.wallpaper;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class ListImagenesActivity extends AppCompatActivity {

    /***
     * Here put your album url images
     */

    public static String[] IMGS = {
            "http://images.example/ImagenesDota2/1000%20(1).jpg",
            "http://images.example/ImagenesDota2/1000%20(1).jpeg",
            "http://images.example/ImagenesDota2/1000%20(2).jpg",
            "http://images.example/ImagenesDota2/1000%20(3).jpg",
            "http://images.example/ImagenesDota2/1000%20(4).jpg",
            "http://images.example/ImagenesDota2/1000%20(6).jpg",
            "http://images.example/ImagenesDota2/1000%20(8).jpg",
            "http://images.example/ImagenesDota2/1000%20(9).jpg",
            "http://images.example/ImagenesDota2/1000%20(10).jpg",
            "http://images.example/ImagenesDota2/1000%20(11).jpg",
            "http://images.example/ImagenesDota2/1000%20(12).jpg",
            "http://images.example/ImagenesDota2/1000%20(13).jpg",
            "http://images.example/ImagenesDota2/1000%20(14).jpg",
            "http://images.example/ImagenesDota2/1000%20(15).jpg",
            "http://images.example/ImagenesDota2/1000%20(16).jpg",
            "http://images.example/ImagenesDota2/1000%20(17).jpg",
            "http://images.example/ImagenesDota2/1000%20(18).jpg",
            "http://images.example/ImagenesDota2/1000%20(19).jpg",
            "http://images.example/ImagenesDota2/1000%20(20).jpg",
            "http://images.example/ImagenesDota2/1000%20(21).jpg",
            "http://images.example/ImagenesDota2/1000%20(22).jpg",
            "http://images.example/ImagenesDota2/1000%20(23).jpg",
            "http://images.example/ImagenesDota2/1000%20(24).jpg",
            "http://images.example/ImagenesDota2/1000%20(25).jpg",
            "http://images.example/ImagenesDota2/1000%20(26).jpg",
            "http://images.example/ImagenesDota2/1000%20(27).jpg",
            "http://images.example/ImagenesDota2/1000%20(28).jpg",
            "http://images.example/ImagenesDota2/1000%20(29).jpg",
            "http://images.example/ImagenesDota2/1000%20(30).jpg",
            "http://images.example/ImagenesDota2/1000%20(31).jpg",
            "http://images.example/ImagenesDota2/1000%20(32).jpg",
            "http://images.example/ImagenesDota2/1000%20(33).jpg",
            "http://images.example/ImagenesDota2/1000%20(34).jpg",
            "http://images.example/ImagenesDota2/1000%20(35).jpg",
            "http://images.example/ImagenesDota2/1000%20(36).jpg",
            "http://images.example/ImagenesDota2/1000%20(37).jpg",
            "http://images.example/ImagenesDota2/1000%20(38).jpg",
            "http://images.example/ImagenesDota2/1000%20(39).jpg",
            "http://images.example/ImagenesDota2/1000%20(40).jpg",
            "http://images.example/ImagenesDota2/1000%20(41).jpg",
            "http://images.example/ImagenesDota2/1000%20(42).jpg",
            "http://images.example/ImagenesDota2/1000%20(43).jpg",
            "http://images.example/ImagenesDota2/1000%20(44).jpg",
            "http://images.example/ImagenesDota2/1000%20(45).jpg",
            "http://images.example/ImagenesDota2/1000%20(46).jpg",
            "http://images.example/ImagenesDota2/1000%20(47).jpg",
            "http://images.example/ImagenesDota2/1000%20(48).jpg",
            "http://images.example/ImagenesDota2/1000%20(49).jpg",
            "http://images.example/ImagenesDota2/1000%20(50).jpg",
            "http://images.example/ImagenesDota2/1000%20(51).jpg",
            "http://images.example/ImagenesDota2/1000%20(52).jpg",
            "http://images.example/ImagenesDota2/1000%20(53).jpg",
            "http://images.example/ImagenesDota2/1000%20(54).jpg",
            "http://images.example/ImagenesDota2/1000%20(55).jpg",
            "http://images.example/ImagenesDota2/1000%20(56).jpg",
            "http://images.example/ImagenesDota2/1000%20(57).jpg",
            "http://images.example/ImagenesDota2/1000%20(58).jpg",
            "http://images.example/ImagenesDota2/1000%20(59).jpg",
            "http://images.example/ImagenesDota2/1000%20(60).jpg",
            "http://images.example/ImagenesDota2/1000%20(61).jpg",
            "http://images.example/ImagenesDota2/1000%20(62).jpg",
            "http://images.example/ImagenesDota2/1000%20(63).jpg",
            "http://images.example/ImagenesDota2/1000%20(64).jpg",
            "http://images.example/ImagenesDota2/1000%20(65).jpg",
            "http://images.example/ImagenesDota2/1000%20(66).jpg",
            "http://images.example/ImagenesDota2/1000%20(67).jpg",
            "http://images.example/ImagenesDota2/1000%20(68).jpg",
            "http://images.example/ImagenesDota2/1000%20(69).jpg",
            "http://images.example/ImagenesDota2/1000%20(70).jpg",
            "http://images.example/ImagenesDota2/1000%20(71).jpg",
            "http://images.example/ImagenesDota2/1000%20(72).jpg",
            "http://images.example/ImagenesDota2/1000%20(73).jpg",
            "http://images.example/ImagenesDota2/1000%20(74).jpg",
            "http://images.example/ImagenesDota2/1000%20(75).jpg",
            "http://images.example/ImagenesDota2/1000%20(76).jpg",
            "http://images.example/ImagenesDota2/1000%20(77).jpg",
            "http://images.example/ImagenesDota2/1000%20(78).jpg",
            "http://images.example/ImagenesDota2/1000%20(79).jpg",
            "http://images.example/ImagenesDota2/1000%20(80).jpg",
            "http://images.example/ImagenesDota2/1000%20(81).jpg",
            "http://images.example/ImagenesDota2/1000%20(82).jpg",
            "http://images.example/ImagenesDota2/1000%20(83).jpg",
            "http://images.example/ImagenesDota2/1000%20(84).jpg",
            "http://images.example/ImagenesDota2/1000%20(85).jpg",
            "http://images.example/ImagenesDota2/1000%20(86).jpg",
            "http://images.example/ImagenesDota2/1000%20(87).jpg",
            "http://images.example/ImagenesDota2/1000%20(88).jpg",
            "http://images.example/ImagenesDota2/1000%20(89).jpg",
            "http://images.example/ImagenesDota2/1000%20(90).jpg",
            "http://images.example/ImagenesDota2/1000%20(91).jpg",
            "http://images.example/ImagenesDota2/1000%20(92).jpg",
            "http://images.example/ImagenesDota2/1000%20(93).jpg",
            "http://images.example/ImagenesDota2/1000%20(94).jpg",
            "http://images.example/ImagenesDota2/1000%20(95).jpg",
            "http://images.example/ImagenesDota2/1000%20(96).jpg",
            "http://images.example/ImagenesDota2/1000%20(97).jpg",
            "http://images.example/ImagenesDota2/1000%20(98).jpg",
            "http://images.example/ImagenesDota2/1000%20(99).jpg",
            "http://images.example/ImagenesDota2/1000%20(100).jpg",
            "http://images.example/ImagenesDota2/1000%20(101).jpg",
            "http://images.example/ImagenesDota2/1000%20(102).jpg",
            "http://images.example/ImagenesDota2/1000%20(103).jpg",
            "http://images.example/ImagenesDota2/1000%20(104).jpg",
            "http://images.example/ImagenesDota2/1000%20(105).jpg",
            "http://images.example/ImagenesDota2/1000%20(106).jpg",
            "http://images.example/ImagenesDota2/1000%20(107).jpg",
            "http://images.example/ImagenesDota2/1000%20(108).jpg",
            "http://images.example/ImagenesDota2/1000%20(109).jpg",
            "http://images.example/ImagenesDota2/1000%20(110).jpg",
            "http://images.example/ImagenesDota2/1000%20(111).jpg",
            "http://images.example/ImagenesDota2/1000%20(112).jpg",
            "http://images.example/ImagenesDota2/1000%20(113).jpg",
            "http://images.example/ImagenesDota2/1000%20(114).jpg",
            "http://images.example/ImagenesDota2/1000%20(115).jpg",
            "http://images.example/ImagenesDota2/1000%20(116).jpg",
            "http://images.example/ImagenesDota2/1000%20(117).jpg",
            "http://images.example/ImagenesDota2/1000%20(118).jpg",
            "http://images.example/ImagenesDota2/1000%20(119).jpg",
            "http://images.example/ImagenesDota2/1000%20(120).jpg",
            "http://images.example/ImagenesDota2/1000%20(121).jpg",
            "http://images.example/ImagenesDota2/1000%20(122).jpg",
            "http://images.example/ImagenesDota2/1000%20(123).jpg",
            "http://images.example/ImagenesDota2/1000%20(124).jpg",
            "http://images.example/ImagenesDota2/1000%20(125).jpg",
            "http://images.example/ImagenesDota2/1000%20(126).jpg",
            "http://images.example/ImagenesDota2/1000%20(127).jpg",
            "http://images.example/ImagenesDota2/1000%20(128).jpg",
            "http://images.example/ImagenesDota2/1000%20(129).jpg",
            "http://images.example/ImagenesDota2/1000%20(130).jpg",
            "http://images.example/ImagenesDota2/1000%20(131).jpg",
            "http://images.example/ImagenesDota2/1000%20(132).jpg",
            "http://images.example/ImagenesDota2/1000%20(133).jpg",
            "http://images.example/ImagenesDota2/1000%20(134).jpg",
    };
    public static String[] NOMBRES = {};

    /**
     * Filled once in onCreate from IMGS in the same order, so a grid position equals an index into
     * IMGS. The adapter and DetailActivity both get this same list, and nothing in this class
     * changes it after setup.
     */
    ArrayList<ImageModel> data=new ArrayList<>();
    RecyclerView mRecyclerView;
    GalleryAdapter mAdapter;
    /**
     * Created in onCreate and used by onBackPressed and the ad callbacks, so those must only run
     * after onCreate has assigned it.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_images);

        // The SDK is initialized with the app ID from string resources before the interstitial is
        // created and its first request is sent.
        MobileAds.initialize(this, getString(R.string.AppIDAdmob));
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.Interstitial));//Get this from Strings.xml
        // The first request loads asynchronously, so isLoaded() in onBackPressed stays false until
        // it completes; a back press before then takes the no-ad branch.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        //get the data
        for(int i=0;i<IMGS.length;i++){
            // One model per URL, with only the URL set; for example IMGS[0] becomes data.get(0),
            // which the adapter shows at grid position 0.
            ImageModel imageModel= new ImageModel();
            imageModel.setUrl(IMGS[i]);
            data.add(imageModel);
        }

        mRecyclerView = findViewById(R.id.list);
        // With two columns filled row by row, position 5 sits in row 2 (5 / 2) and column 1 (5 %
        // 2), both zero-based.
        mRecyclerView.setLayoutManager(new GridLayoutManager(ListImagenesActivity.this, 2));

        // Lets RecyclerView skip re-measuring itself when adapter content changes; it doesn't stop
        // the items themselves from changing.
        mRecyclerView.setHasFixedSize(true);

        // The adapter gets the same list object as data, not a separate list built from it.
        mAdapter = new GalleryAdapter(ListImagenesActivity.this, data);
        mRecyclerView.setAdapter(mAdapter);


        // Taps come from one touch listener on the whole RecyclerView rather than from listeners
        // on each item. The position it reports is used directly as an index into data.
        mRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override public void onItemClick(View view, int position) {
                Intent intent = new Intent(ListImagenesActivity.this, DetailActivity.class);
                // Sends the full list rather than only the tapped item, so DetailActivity gets
                // every ImageModel plus the starting index under the keys data and pos. The
                // compiler accepts this only because ImageModel is Parcelable.
                intent.putParcelableArrayListExtra("data",data);
                intent.putExtra("pos",position);
                // The grid isn't finished here, unlike the IntroActivity paths, so back from
                // DetailActivity returns to it.
                startActivity(intent);

            }
        }));




        // The listener is attached after the first loadAd call, and only onAdClosed and
        // onAdClicked act; the other four callbacks are empty.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when the ad is displayed.
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the interstitial ad is closed.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                // Leaving only happens here, once the ad is dismissed. Back press only calls
                // show(), so without this step the user would stay on the grid. A click has
                // already left.
                if (isFinishing()) return;
                // Reached only while the grid is still active, which is the case when the ad was
                // shown from onBackPressed and closed without being clicked.
                Intent intent = new Intent(ListImagenesActivity.this, IntroActivity.class);
                startActivity(intent);
                finish();
            }

            // Acts just like a close: it requests a fresh ad, then starts IntroActivity and
            // finishes the grid without checking isFinishing(), since it comes before the close
            // for the same ad.
            @Override
            public void onAdClicked() {
                // Code to be executed when the interstitial ad is Clicked.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                // Clicking the ad also opens IntroActivity and requests a fresh ad. A later close
                // sees the grid finishing and doesn't start IntroActivity again.
                Intent intent = new Intent(ListImagenesActivity.this, IntroActivity.class);
                startActivity(intent);
                // From here on isFinishing() returns true, which is what makes onAdClosed return
                // early for this same ad.
                finish();
            }

        });

    }


    /**
     * Replaces the default back handling. super is never called; the grid finishes once it has
     * started IntroActivity, so it doesn't stay on the back stack.
     */
    @Override
    public void onBackPressed() {
        // isLoaded() is true only after a request has finished loading an ad that hasn't been
        // shown yet; while a request is still running or after a failed load it is false.
        if (mInterstitialAd.isLoaded()) {
            // Showing the ad doesn't leave the grid by itself; leaving happens later in onAdClosed
            // or onAdClicked, so the grid stays active while the ad is on screen.
            mInterstitialAd.show();
        }else {
            // No ad is ready, so it starts a new request and leaves at once instead of waiting for
            // the ad to load.
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
            startActivity(new Intent(ListImagenesActivity.this, IntroActivity.class));
            finish();
        }
    }
}
