package com.seltefen.homefast.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Prepares pictures for upload.
 */
public class UploadUtils {

    // longest side of an uploaded picture, in pixels
    private static final int MAX_SIDE = 1280;

    /**
     * Shrinks the picture at imagePath in place (halving until its longer side is at most
     * MAX_SIDE, saved as JPEG) so the file uploaded afterwards is small. Smaller pictures stay as
     * they are.
     */
    public static void revitionPostImageSize(Context context, String imagePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        int sampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        if (sampleSize == 1) {
            return;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
        try (FileOutputStream out = new FileOutputStream(imagePath)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
        bitmap.recycle();
    }
}
