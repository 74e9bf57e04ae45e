/*
 * On a click, draws the fragment's current view into a bitmap at its full size with
 * PanchangamFragment.makeScreenShot and writes it as panchangam.png in the app cache. It then
 * turns the file into a content URI through FileProvider, stores that URI on the fragment and
 * opens a share chooser for it. A failed write returns before any share starts.
 */
package com.syrotec.telugucalendar;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shares a picture of the panchangam page: a PNG in the cache directory, handed on through the
 * app's FileProvider.
 */
public class SharePage implements View.OnClickListener {

    private final PanchangamFragment panchangamFragment;

    public SharePage(PanchangamFragment panchangamFragment) {
        this.panchangamFragment = panchangamFragment;
    }

    @Override
    public void onClick(View v) {
        Activity activity = panchangamFragment.getActivity();
        View page = panchangamFragment.getView();
        Bitmap bitmap = PanchangamFragment.makeScreenShot(page, page.getWidth(), page.getHeight());

        // The same name each time, so each share overwrites the previous picture.
        File file = new File(activity.getCacheDir(), "panchangam.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // The authority is the package name plus .fileprovider and must match the provider the app
        // declares, with the cache directory among its paths, or getUriForFile throws.
        panchangamFragment.uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);

        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/png");
        share.putExtra(Intent.EXTRA_STREAM, panchangamFragment.uri);
        // Lets the app picked in the chooser read the content URI without holding a permission of
        // its own.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(share, activity.getString(R.string.share)));
    }
}
