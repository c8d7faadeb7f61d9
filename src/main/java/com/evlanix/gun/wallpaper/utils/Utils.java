/*
 * Static helpers for the wallpaper app: sharing, rating and store links, sharing or setting an
 * image from a drawable resource, an about dialog, and memory-saving bitmap decoding. Every helper
 * that starts an activity takes the application context from AppController and adds
 * FLAG_ACTIVITY_NEW_TASK, which Android requires when an activity is started from a non-activity
 * context. shareImage writes the drawable to a JPEG in internal storage, names it with
 * getCurrentTimeInMills and exposes it through FileProvider. Both decodeSampled methods first read
 * the image bounds, then ask calculateInSampleSize for a power-of-two shrink factor, then decode.
 */
package com.evlanix.gun.wallpaper.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.widget.Scroller;
import android.widget.TextView;
import android.widget.Toast;

import com.evlanix.gun.wallpaper.AppController;
import com.evlanix.gun.wallpaper.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

public class Utils {

    /**
     * Returns the numbers 1 .. inputmax - 1 in random order.
     */
    public static ArrayList<Integer> getUniqueRandomNumbers(int inputmax) {
        ArrayList<Integer> randomNumbers = new ArrayList<>();

        // For inputmax 5 the loop adds 1, 2, 3 and 4. For inputmax 1 or less it adds nothing and
        // an empty list is returned.
        for (int i = 1; i < inputmax; i++) {
            randomNumbers.add(i);
        }

        // Collections.shuffle with no Random argument uses its own default source, so the order
        // differs from call to call.
        Collections.shuffle(randomNumbers);

        return randomNumbers;
    }

    public static void shareApp() {
        ////////////Popup Share detail
        Context context = AppController.getInstance().getApplicationContext();
        final String appPackageName = context.getPackageName(); // getPackageName() from Context or Activity object

        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        sharingIntent.setType("text/plain");

        // The shared text is the public store page link for this app, built from the package name.
        String shareBody = "https://play.google.com/store/apps/details?id=" + appPackageName;
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "https://play.google.com/store/apps/details?id=" + appPackageName);
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
        Intent chooserIntent = Intent.createChooser(sharingIntent, "Share via...");

        // The chooser is what actually gets started, so it needs the new-task flag too.
        chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooserIntent);
    }

    public static void moreApps() {
        Context context = AppController.getInstance().getApplicationContext();
        // Only ActivityNotFoundException is caught. In that case a toast is shown instead of
        // opening the page.
        Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "Couldn't launch the market", Toast.LENGTH_LONG).show();
        }
    }

    public static void rateUs() {
        Context context = AppController.getInstance().getApplicationContext();
        String packageName = context.getPackageName();
        try {
            // The market: scheme opens a store app directly. If none is installed, startActivity
            // throws and the catch retries with the web URL.
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + packageName));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException anfe) {
            // No market app installed: open the store page in a browser instead
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * strType picks the action and must equal a ShareType value, ignoring case.
     * fileProviderAuthority must match a FileProvider declared in the manifest whose paths cover
     * getFilesDir(). Otherwise getUriForFile throws IllegalArgumentException.
     */
    public static void shareImage(final String strType, final String fileProviderAuthority, int imageId) {

        Context context = AppController.getInstance().getApplicationContext();

        Bitmap bmpImage = BitmapFactory.decodeResource(context.getResources(), imageId);

        File imagePath = context.getFilesDir();
        // The file name is the current epoch time in milliseconds plus .jpg. Two calls in the same
        // millisecond write to the same file.
        File newFile = new File(imagePath, getCurrentTimeInMills() + ".jpg");
        try {
            OutputStream fout = new FileOutputStream(newFile);
            // Writes JPEG bytes into the .jpg file. If decoding returned null this throws, the
            // catch only logs it, and the method still goes on to share the file.
            bmpImage.compress(Bitmap.CompressFormat.JPEG, 100, fout);
            fout.flush();
            fout.close();

        } catch (Exception e) {
            Log.e(context.getClass().getSimpleName(), "Error writing bitmap", e);
        }

        // Resolve the file to a FileProvider-styled content:// URI.
        Uri imgUri =
                FileProvider.getUriForFile(
                        context,
                        fileProviderAuthority,
                        newFile);

        Intent sharingIntent = new Intent();
        String chooserTitle = "";
        // If strType matches neither constant, the intent gets no action and the chooser title
        // stays empty.
        if (strType.equalsIgnoreCase(ShareType.ACTION_ATTACH_DATA)) {
            chooserTitle = "Use picture as...";
            sharingIntent.setAction(Intent.ACTION_ATTACH_DATA);
            sharingIntent.addCategory(Intent.CATEGORY_DEFAULT);
            sharingIntent.setDataAndType(imgUri, "image/*");
            sharingIntent.putExtra("mimeType", "image/*");
        } else if (strType.equalsIgnoreCase(ShareType.ACTION_SEND)) {
            chooserTitle = "Share via...";
            sharingIntent.setType("image/*");
            sharingIntent.setAction(Intent.ACTION_SEND);
            sharingIntent.putExtra(Intent.EXTRA_STREAM, imgUri);
        }
        sharingIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        Intent chooserIntent = Intent.createChooser(sharingIntent, chooserTitle);

        chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooserIntent);
    }

    /**
     * These string values are passed as strType to shareImage.
     */
    public static class ShareType {
        public static final String ACTION_ATTACH_DATA = "ACTION_ATTACH_DATA";
        public static final String ACTION_SEND = "ACTION_SEND";
    }

    public static String getCurrentTimeInMills() {
        // The epoch time in milliseconds is turned into a decimal string and also printed to
        // standard output.
        String millsTime = "" + Calendar.getInstance().getTimeInMillis();
        System.out.println("CurrentTimeInMills: " + millsTime);
        return millsTime;
    }

    public static void aboutApps(Context context) {
        // The dialog is built on the activity it is shown over, whose window and theme it needs.
        // The message view is looked up only after show() has inflated it.
        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setTitle("About App Info")
                .setMessage(R.string.about_message)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                })
                .setIcon(R.drawable.ic_info_outline_black_24dp)
                .show();

        // The AlertDialog's message text lives in the view with id android.R.id.message.
        TextView textView = (TextView) alertDialog.findViewById(android.R.id.message);
        // The scroller, the scrollbar and ScrollingMovementMethod together let a long about text
        // scroll inside the message view.
        textView.setScroller(new Scroller(context));
        textView.setVerticalScrollBarEnabled(true);
        textView.setMovementMethod(new ScrollingMovementMethod());
    }

    /**
     * The method returns null if the file cannot be decoded. RGB_565 stores 2 bytes per pixel
     * instead of 4, at the cost of any transparency.
     */
    public static Bitmap decodeSampledBitmapFromFile(Resources res,
                                                     String filePath, int reqWidth, int reqHeight) {

        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this call only fills outWidth and outHeight and allocates
        // no pixels.
        BitmapFactory.decodeFile(filePath, options);

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth,
                reqHeight);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inDither = true;

        // Here inJustDecodeBounds is false, so the image really is decoded, shrunk by inSampleSize
        // in each dimension.
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * Same two-pass decode as decodeSampledBitmapFromFile, but from a resource id.
     */
    public static Bitmap decodeSampledBitmapFromResource(Resources res,
                                                         int resId, int reqWidth, int reqHeight) {

        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This first pass over the resource only reads its size, just as the file version does.
        BitmapFactory.decodeResource(res, resId, options);

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth,
                reqHeight);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inDither = true;

        return BitmapFactory.decodeResource(res, resId, options);
    }

    /**
     * Returns 1 when the image already fits, and otherwise the largest power of two that keeps
     * both sides at least the requested size. Example: a 2000 wide by 1500 high image with a 500
     * by 500 request gives halves of 1000 and 750. At sample 1, 750 > 500 and 1000 > 500, so the
     * sample becomes 2. At 2, 750/2 = 375 is not above 500, so the loop stops. The result is 2,
     * which decodes to 1000 by 750.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options,
                                            int reqWidth, int reqHeight) {

        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Testing the halves keeps doubling only while the next, doubled factor would still
            // leave both sides above the request, so the result never shrinks the image below it.
            while ((halfHeight / inSampleSize) > reqHeight
                    && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }
}
