/*
 * Gates the image picker behind the read-storage permission. With the permission held, it opens a
 * system picker for any image. Without it, it asks for the permission instead, leaving the caller
 * to open the picker again once the request result comes back.
 */
package com.qr.scanner.reader.custom.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;

public class Permissions {
    public static boolean hasStoragePermission(Context c){
        // Below API 23 this returns false even though permissions are granted at install, so those
        // devices always take the request branch.
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) &&
                (c.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
    }

    public static void openImagePicker(Activity context){
        if(hasStoragePermission(context)){
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);

            // The picked image returns to the activity's onActivityResult with request code 104,
            // which the handler must match.
            context.startActivityForResult(intent, 104);
        }else{
            try {
                // The answer returns to onRequestPermissionsResult with code 432. Any exception
                // from the request is ignored, and then neither the picker nor a dialog appears.
                ActivityCompat.requestPermissions(context,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        432);
            }catch (Exception ex){
            }
        }
    }
}
