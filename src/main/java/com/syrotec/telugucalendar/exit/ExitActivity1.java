/*
 * Shows an exit screen with six icon-and-name slots that advertise other apps and open their store
 * pages when tapped. On creation it reads a cached JSON file from external storage with
 * getSelectedAdsDataFromPhone and parses it with getAdsArrayListData; if the file is missing or
 * empty it falls back to the built-in app_links and app_names. setGridViewContents then copies
 * that list into the views slots. A handler polls MainActivity.isExitThreadCompleted every two
 * seconds and, once it reports true, rereads the file after half a second and refreshes the slots.
 * The close button and the system back key return RESULT_OK, while the back_exit button finishes
 * without setting a result.
 */
package com.syrotec.telugucalendar.exit;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrotec.telugucalendar.R;
import com.syrotec.telugucalendar.activity.MainActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExitActivity1 extends Activity {

    String selectedAdsDataFromPhoneString;

    /**
     * Cache file read by getSelectedAdsDataFromPhone; this class only reads it and never writes
     * it.
     */
    String pathForStoringExitAdsInPhone = Environment.getExternalStorageDirectory() + "/.SyroTec/exitAds.txt";

    /**
     * Current ad list, shared by setGridViewContents and the slot click listeners; each load
     * replaces the whole list rather than changing it in place.
     */
    private ArrayList<AdsData> exitAdsDataFromPhoneArrayList;
    /**
     * Created together with the activity, so it posts to the main thread; onDestroy clears its
     * pending polls.
     */
    Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.exit_new);
        // A single animation instance is started on every icon, so all six tilt together.
        Animation an = AnimationUtils.loadAnimation(this, R.anim.tilt);


        findViewById(R.id.back_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the close button and the back key, this does not call setResult, so the
                // caller gets the default RESULT_CANCELED.
                finish();
            }
        });
        findViewById(R.id.more_exit).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=Example%20Studio&hl=en");
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(uri);
                startActivity(intent);
            }
        });
        findViewById(R.id.close_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing reports success to the caller.
                setResult(RESULT_OK);

                finish();
            }
        });

        // Pairs each icon id with the title id at the same index; img sets the count, so titles
        // must be at least as long.
        for (int i = 0; i < img.length; i++) {
            MyView v = new MyView();
            v.iv = findViewById(img[i]);
            v.tv = findViewById(titles[i]);

            v.iv.startAnimation(an);
            views.add(v);
        }

        exitAdsDataFromPhoneArrayList = new ArrayList<AdsData>();

        try {
            selectedAdsDataFromPhoneString = getSelectedAdsDataFromPhone();
            System.out.println("bcdscbhsd    111111    "+selectedAdsDataFromPhoneString);

        } catch (Exception ex) {

            ex.printStackTrace();
        }

        // An empty string means the file was missing, unreadable or empty. A nonempty but
        // malformed file still takes this branch and parses to an empty list, which leaves every
        // slot as laid out.
        if (selectedAdsDataFromPhoneString != null && selectedAdsDataFromPhoneString.length() > 0) {
            System.out.println("bcdscbhsd    2222222");

            exitAdsDataFromPhoneArrayList = getAdsArrayListData(selectedAdsDataFromPhoneString);

        } else {
            System.out.println("bcdscbhsd    333333333333");
            // Fallback entries carry only a name and a store link, with no local icon path.
            for (int i=0;i<app_links.length;i++) {

                AdsData adsData = new AdsData();
                adsData.setAppPlayStoreLink(app_links[i]);
                adsData.setAppName(app_names[i]);
                exitAdsDataFromPhoneArrayList.add(adsData);
            }
        }
        System.out.println("bcdscbhsd    4444444");
        setGridViewContents();
        System.out.println("bcdscbhsd    777777");
        // Poll until the exit ads thread has finished, then reload the ads from the phone
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {

                    // Checked on each run: until it returns true the runnable reposts itself every
                    // 2000 ms, and once it does, no further poll is scheduled.
                    if (MainActivity.isExitThreadCompleted()) {
                        System.out.println("bcdscbhsd    9999999999999");

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Waits a further 500 ms before rereading the file; an empty read
                                // leaves the current slots unchanged.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        String requiredTextFromPhone = null;
                                        try {
                                            requiredTextFromPhone = getSelectedAdsDataFromPhone();
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }

                                        if (requiredTextFromPhone != null && requiredTextFromPhone.length() > 0) {

                                            exitAdsDataFromPhoneArrayList = getAdsArrayListData(requiredTextFromPhone);

                                            setGridViewContents();
                                        }
                                    }
                                }, 500);
                            }
                        });
                    } else {

                        mHandler.postDelayed(this, 2000);
                        System.out.println("bcdscbhsd    888888888888888");
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }, 0);
    }

    private void setGridViewContents() {
        System.out.println("bcdscbhsd    5555555555   ");
        // Fills slot i only when the list has an entry i; with four ads, slots 0 to 3 are filled
        // and slots 4 and 5 keep their previous image, text and listener.
        for (int i = 0; i < views.size(); i++) {
            System.out.println("bcdscbhsd    666666666   "+i);
            MyView v = views.get(i);
            if(i<exitAdsDataFromPhoneArrayList.size()) {
                // Any exception from parsing or loading the icon path is dropped, so the name and
                // click listener are still applied; fallback entries have no path at all.
                try {
                    Uri uri = Uri.parse(exitAdsDataFromPhoneArrayList.get(i).getPhonePathForAppIcon());
                    v.iv.setImageURI(uri);
                }catch (Exception ex){}
                v.tv.setText(exitAdsDataFromPhoneArrayList.get(i).getAppName());
                // The listener reads the list by index at tap time, so after a reload it opens
                // whichever entry now sits at that position.
                final int finalI = i;
                v.iv.setOnClickListener(new View.OnClickListener()
                {
                    public void onClick(View v)
                    {
                        Uri uri = null;
                        try {
                            uri = Uri.parse(exitAdsDataFromPhoneArrayList.get(finalI).getAppPlayStoreLink());
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(uri);
                            startActivity(intent);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onBackPressed()
    {
        // Gives the caller the same result as the close button.
        setResult(RESULT_OK);

        finish();
    }

    /**
     * Joins the file's lines with no separator, which does not matter for JSON. A missing file
     * returns an empty string, and a read error discards any partial text, so the caller also gets
     * an empty string.
     */
    public String getSelectedAdsDataFromPhone() {

        StringBuilder text = new StringBuilder();

        File file = new File(pathForStoringExitAdsInPhone);
        if (file.exists()) {

            BufferedReader br = null;

            try {
                br = new BufferedReader(new FileReader(file));

                String line;
                while ((line = br.readLine()) != null) {
                    text.append(line);
                }
            } catch (IOException e) {

                e.printStackTrace();
                if (text.length()>0)
                    text.delete(0,text.length());
            } finally {

                // Closed in finally so the reader is released after both a successful read and a
                // failed one.
                if (br != null) {

                    try {
                        br.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return text.toString();
    }

    private ArrayList<AdsData> getAdsArrayListData(String JSONContents) {

        ArrayList<AdsData> adsDataArrayList = new ArrayList<AdsData>();
        try {

            // Invalid JSON or a missing exit_ads key is caught below and returns an empty list
            // rather than throwing.
            JSONObject jobj = new JSONObject(JSONContents);

            if (jobj != JSONObject.NULL) {

                JSONArray exit_ads = jobj.getJSONArray("exit_ads");

                if (exit_ads != null && exit_ads.length() > 0) {

                    for (int i = 0; i < exit_ads.length(); i++) {

                        JSONObject jsonObj = exit_ads.getJSONObject(i);

                        if (jsonObj != JSONObject.NULL) {

                            AdsData adsData = new AdsData();
                            // Name, icon link, store link and an integer version are all required.
                            // A JSONException on any of them, caught outside the loop, stops
                            // parsing, so if entry 3 of 6 fails the list holds only two ads.
                            adsData.setAppName(jsonObj.getString(MainActivity.KEY_APP_NAME));
                            adsData.setAppIconServerLink(jsonObj.getString(MainActivity.KEY_APP_ICON_LINK));
                            // The local icon path is optional: its own try lets an entry without
                            // it still be added.
                            try {
                                String path= jsonObj.getString(MainActivity.KEY_LOCAL_PATH_FOR_APP_ICON);
                                if (path!=null)
                                    adsData.setPhonePathForAppIcon(path);
                            }catch (Exception ex){ex.printStackTrace();}
                            adsData.setAppPlayStoreLink(jsonObj.getString(MainActivity.KEY_APP_PLAY_STORE_LINK));
                            adsData.setVersionNumber(jsonObj.getInt(MainActivity.KEY_VERSION_NUMBER));

                            adsDataArrayList.add(adsData);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return adsDataArrayList;
    }
    /**
     * Holds one slot's icon and title views; onCreate's loop fills it.
     */
    private class MyView {
        ImageView iv;
        TextView tv;
    }
    ArrayList<MyView> views = new ArrayList<MyView>();

    int[] img = {R.id.img1o, R.id.img2o, R.id.img3o, R.id.img4o, R.id.img5o, R.id.img6o};
    int[] titles = {R.id.name1o, R.id.name2o, R.id.name3o, R.id.name4o, R.id.name5o, R.id.name6o};
    /**
     * Built-in fallback ads, paired by index with app_names; the fallback loop counts app_links,
     * so app_names must be at least as long.
     */
    String[] app_links={"market://details?id=example_studio.textmirrorpip","market://details?id=best.birthdayphotoframe.Greetings",
            "market://details?id=cc.faceprojector.faceprojectorsimulator","market://details?id=alert.flashoncallandsms.flashoncall",
            "market://details?id=today.live_wallpaper.lady_bugs_magic_wallpaper_2015"  ,"market://details?id=today.live_wallpaper.ripple_4D_live_wallpaper"};
    String[] app_names={"Text Mirror Pip - Text Art, pictures editor","Birthday - Photo Frames,Greetings,cake with name",
            "Face Projector App","Photo Video Maker With Music","Bugs On Screen Live Wallpaper","4D Ripple Live Wallpaper"};

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending polls so the runnable stops reposting itself after the activity is
        // destroyed.
        if (mHandler!=null)
            mHandler.removeCallbacksAndMessages(null);
    }
}
