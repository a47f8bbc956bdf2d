/*
 * Sets up the main screen: the toolbar, a rate prompt, a full-screen interstitial ad, the
 * navigation drawer, and removal of a pushed notification. onCreate stores the install date and a
 * launch count in shared preferences, then tests them to decide whether to build an AlertDialog
 * from the options held in appRate.b. The drawer's item listener maps each menu id to an intent.
 * The three button handlers share the one interstitial created in onCreate: when it has loaded
 * they show it and open their calculator once it closes, otherwise they open the calculator at
 * once.
 */
package com.teltator.calculator;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.navigation.NavigationView;

import f.a.a.b_2;
import f.a.a.c_2;
import f.a.a.d_2;
import f.a.a.e_2;

import hotchemi.android.rate.OnClickButtonListener;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Date;

public  class MainActivity extends AppCompatActivity {
    /**
     * Created and loaded once in onCreate, which must run before any button handler uses it; each
     * handler replaces its ad listener on every click.
     */
    public InterstitialAd interstitialAd;
    public DrawerLayout drawerLayout;
    public ActionBarDrawerToggle drawerToggle;
    public NavigationView navigationView;


    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }


        // Init Rate this apps
        if (f.a.a.a_2.g == null) {
            // The inner null check stops a thread that waited on the lock from building a second
            // instance after another thread already set g.
            synchronized (f.a.a.a_2.class) {
                if (f.a.a.a_2.g == null) {
                    // Only the first onCreate to get here builds the instance; later launches
                    // reuse it, and the settings below are reapplied to it each time.
                    f.a.a.a_2.g = new f.a.a.a_2(this);
                }
            }
        }
        final f.a.a.a_2 appRate = f.a.a.a_2.g;
        // These values are set on every onCreate and feed the show condition below: c goes to
        // a_2.a with the install date, d is the minimum launch count, and e goes to a_2.a with the
        // remind interval. With f false, that first clause never decides the result alone.
        appRate.c = 5;
        appRate.d = 2;
        appRate.e = 3;
        appRate.f = false;
        // Opens a details page built from this app's package name, whichever dialog button ends up
        // calling it.
        OnClickButtonListener rateListener = new OnClickButtonListener() {
            @Override
            public void onClickButton(int which) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+getPackageName()));
                startActivity(browserIntent);
            }
        };
        // Stored as a WeakReference and read back through get() when the dialog is built, where a
        // cleared reference gives a null listener.
        appRate.b.p = new WeakReference<>(rateListener);

        // Remember the first launch date
        if (appRate.a.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).getLong("android_rate_install_date", 0L) == 0L) {
            // Runs only while the stored date is still 0, so the time of the first launch is kept
            // and later launches leave it unchanged.
            SharedPreferences.Editor installEditor = appRate.a.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).edit();
            installEditor.putLong("android_rate_install_date", new Date().getTime());
            installEditor.apply();
        }

        // Count this launch
        // The count is incremented before the check below. With d = 2, the first launch stores 1
        // and the dialog can show from the second launch on.
        int launchTimes = appRate.a.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).getInt("android_rate_launch_times", 0) + 1;
        // apply() writes to disk in the background but updates the in-memory preferences at once,
        // so the launch-count read in the condition below already sees the new value.
        SharedPreferences.Editor launchEditor = appRate.a.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).edit();
        launchEditor.putInt("android_rate_launch_times", launchTimes);
        launchEditor.apply();

        // Show the rate dialog in debug mode or once every condition is met
        if (appRate.f || (appRate.a.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE)
                .getBoolean("android_rate_is_agree_show_dialog", true)
                && appRate.a.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).getInt("android_rate_launch_times", 0) >= appRate.d
                && f.a.a.a_2.a(appRate.a.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE)
                .getLong("android_rate_install_date", 0L), appRate.c)
                && f.a.a.a_2.a(appRate.a.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE)
                .getLong("android_rate_remind_interval", 0L), appRate.e))) {
            // The dialog is skipped when the activity is already finishing, because its window
            // would be going away.
            if (!isFinishing()) {
                e_2 dialogOptions = appRate.b;
                int sdkVersion = Build.VERSION.SDK_INT;
                // A theme id of 0 makes the builder use the default dialog theme; only API 21 and
                // 22 get the custom style.
                AlertDialog.Builder builder = new AlertDialog.Builder(this,
                        sdkVersion == Build.VERSION_CODES.LOLLIPOP || sdkVersion == Build.VERSION_CODES.LOLLIPOP_MR1
                                ? R.style.CustomLollipopDialogStyle : 0);
                String message = dialogOptions.l;
                // Each text prefers the string held in the options and falls back to a resource id
                // when that string is null; the title and the buttons below follow the same rule.
                builder.setMessage(message == null ? getString(dialogOptions.g) : message);
                // The title, neutral button and negative button each appear only when their flag
                // (c, a, b) is true, but the positive button is always added.
                if (dialogOptions.c) {
                    String title = dialogOptions.k;
                    builder.setTitle(title == null ? getString(dialogOptions.f_4) : title);
                }
                builder.setCancelable(dialogOptions.d);
                Reference<OnClickButtonListener> listenerReference = dialogOptions.p;
                OnClickButtonListener listener;
                if (listenerReference != null) {
                    listener = listenerReference.get();
                } else {
                    listener = null;
                }
                String positiveText = dialogOptions.m;
                // The handlers get the listener resolved above, which may be null.
                builder.setPositiveButton(positiveText == null ? getString(dialogOptions.h) : positiveText, new b_2(dialogOptions, this, listener));
                if (dialogOptions.a) {
                    String neutralText = dialogOptions.n;
                    builder.setNeutralButton(neutralText == null ? getString(dialogOptions.i) : neutralText, new c_2(this, listener));
                }
                if (dialogOptions.b) {
                    String negativeText = dialogOptions.o;
                    builder.setNegativeButton(negativeText == null ? getString(dialogOptions.j) : negativeText, new d_2(this, listener));
                }
                builder.create().show();
            }
        }

        String applicationId = getResources().getString(R.string.app_id);


        // MobileAds is initialized before the interstitial below loads its first ad.
        MobileAds.initialize(this,applicationId);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interid));
        // Loading is asynchronous, so isLoaded() in the button handlers stays false until it
        // finishes and an early tap opens the calculator without an ad.
        interstitialAd.loadAd(new AdRequest.Builder().build());


        drawerLayout = findViewById(R.id.drawerLayout);

        // Both content description arguments use app_name.
        drawerToggle = new ActionBarDrawerToggle(MainActivity.this, drawerLayout, toolbar, R.string.app_name, R.string.app_name);

        drawerLayout.addDrawerListener(drawerToggle);

        // Sync the toggle indicator with the current state of the start drawer
        drawerToggle.syncState();

        navigationView = findViewById(R.id.navigationView);

        // Every menu id is tested in its own if, so an item id that matches none of them does
        // nothing.
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem info) {

                if (info.getItemId() == R.id.item_twitter) {

                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.twitterprofilelink)));
                    startActivity(browserIntent);
                }


                if (info.getItemId() == R.id.item_facebook) {

                    // The application context is enough here because the method only needs the
                    // package manager and resources.
                    startActivity(getFacebookIntent(getApplicationContext()));
                }

                if (info.getItemId() == R.id.item_web) {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.webprofilelink)));
                    startActivity(browserIntent);
                }

                if (info.getItemId() == R.id.item_yt) {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.youtubeprofilelink)));
                    startActivity(browserIntent);
                }



                if (info.getItemId() == R.id.item_share) {
                    // Sends plain text with a link built from this app's package name to whichever
                    // app the user picks.
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.setType("text/plain");
                    i.putExtra(Intent.EXTRA_TEXT, "Download this app using this below link.\n\nhttps://play.google.com/store/apps/details?id=" + getPackageName());
                    startActivity(i);
                }
                if (info.getItemId() == R.id.item_moreapps) {

                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.morepaslink)));
                    startActivity(browserIntent);
                }

                if (info.getItemId() == R.id.item_exit) {
                    // Closes this activity only; other activities in the task are left as they
                    // are.
                    finish();
                }


                if (info.getItemId() == R.id.item_privacy) {

                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.privacyurllink)));
                    startActivity(browserIntent);
                }

                // Returning false means the tapped item is not shown as the selected item in the
                // drawer.
                return false;
            }
        });

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (notificationManager != null) {
            // Id 115 is the one MessagingService posts, so opening the main screen removes the
            // last pushed notification.
            notificationManager.cancel(115);
        }

    }

    /**
     * getPackageInfo throws when the named package is not installed; the catch then returns a web
     * intent from string resources, and any other exception takes the same fallback.
     */
    public static Intent getFacebookIntent(Context context) {
        try {
            context.getPackageManager()
                    .getPackageInfo("com.facebook.katana", 0); //Checks if FB is even installed.
            return new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/123456789012345")); //Trys to make intent with FB's URI
        } catch (Exception e) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse(context.getResources().getString(R.string.facebookpagelink))); //catches and opens a url to the desired page
        }
    }

    /**
     * When isLoaded() is true the interstitial shows first and the calculator opens from the listener
     * callback. Otherwise the calculator opens at once. btn2Click and btn3Click follow the same
     * pattern.
     */
    public void btn1Click(View view) {
        if (interstitialAd.isLoaded()) {

            interstitialAd.show();
            // The listener is set right after show(), and onAdClosed is what opens the calculator.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    startActivity(new Intent(MainActivity.this,wh_calculator.class));
                }
            });

        } else {
            startActivity(new Intent(this,wh_calculator.class));
        }
    }


    /**
     * Same flow as btn1Click; only the target activity differs.
     */
    public void btn2Click(View view) {
        if (interstitialAd.isLoaded()) {

            interstitialAd.show();
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    startActivity(new Intent(MainActivity.this,vwa_calculator.class));
                }
            });

        } else {
            startActivity(new Intent(this,vwa_calculator.class));
        }

    }


    /**
     * Same flow as btn1Click; only the target activity differs.
     */
    public void btn3Click(View view) {
        if (interstitialAd.isLoaded()) {

            interstitialAd.show();
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    startActivity(new Intent(MainActivity.this,kw_to_hp_calculator.class));
                }
            });

        } else {
            startActivity(new Intent(this,kw_to_hp_calculator.class));
        }
    }
}
