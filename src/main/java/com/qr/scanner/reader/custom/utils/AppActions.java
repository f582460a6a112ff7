/*
 * Static helpers used from screens: flash control on a Camera, pulling the Camera out of a
 * CameraSource, resolving a picked image Uri to a file path, and keyboard, email and image-share
 * actions. The two share methods hand the PNG write to TaskRunner's worker thread. They start the
 * share chooser from accept, which TaskRunner posts through App's main handler. Failures are
 * caught and reported by log, toast, an empty string or a null return rather than thrown to the
 * caller.
 */
package com.qr.scanner.reader.custom.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.google.android.gms.vision.CameraSource;

import com.qr.scanner.reader.custom.App;
import com.qr.scanner.reader.custom.R;
import com.qr.scanner.reader.custom.task.TaskRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;

public class AppActions {
    /**
     * Any failure, including a null camera or a device without flash support, is only logged.
     */
    public static void turnFlashOff(Camera camera){
        try {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(parameters);
            // Preview is restarted after the parameter change; both flash methods do this the same
            // way.
            camera.startPreview();
        } catch (Exception e) {
            Log.d("FlashLight", "error = " + e.getMessage());
        }
    }

    /**
     * TORCH keeps the light on continuously rather than firing only for a capture.
     */
    public static void turnFlashOn(Camera camera){
        try {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            camera.setParameters(parameters);
            camera.startPreview();
        } catch (Exception e) {
            Log.d("FlashLight", "error = " + e.getMessage());
        }
    }

    // Reads the first Camera-typed field of the given object via reflection
    public static Camera findCamera(CameraSource cameraSource){
        // Looks only at fields declared on CameraSource itself. Only the first Camera field is read,
        // and if it is null the method returns null.
        for(Field prop : CameraSource.class.getDeclaredFields()){
            // The field is matched by exact type; a subclass-typed field would not match.
            if(prop.getType() == Camera.class){
                // Allows a non-public field to be read.
                prop.setAccessible(true);

                Camera cam = null;
                try {
                    cam = (Camera) prop.get(cameraSource);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                    return null;
                }

                if(cam != null)return cam;

                break;
            }
        }

        return null;
    }

    /**
     * Two lookups: column 0 of the first row of imageUri gives an id, then the MediaStore images
     * table is searched for that _ID and its DATA column is returned. Any failure returns an empty
     * string, which DecodeTask treats as no path.
     */
    public static String getImagePathFromUri(Uri imageUri, Context context){
        Cursor cursor = null;
        try{
            cursor = context.getContentResolver().query(imageUri,  null, null, null, null);
            cursor.moveToFirst();

            String document_id = cursor.getString(0);
            // Keeps the text after the last colon; for "image:42" the id becomes "42". With no
            // colon, lastIndexOf gives -1 and the whole string is kept.
            document_id = document_id.substring(document_id.lastIndexOf(":") + 1);
            cursor.close();

            cursor = context.getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, MediaStore.Images.Media._ID + " = ? ", new String[]{document_id}, null);
            cursor.moveToFirst();

            // If the DATA column is absent, getColumnIndex returns -1 and getString throws, which
            // the catch handles.
            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            cursor.close();

            return path;
        }catch (Exception ex){
            // Closes whichever cursor was open when the failure happened.
            if(cursor != null)cursor.close();
            return "";
        }
    }

    public static void toggleKeyboard(Activity activity){
        // Does nothing without an activity, a focused view or an input method service.
        if(activity == null)return;

        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if(activity.getCurrentFocus() != null && inputMethodManager != null){
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
            inputMethodManager.showSoftInputFromInputMethod(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * The chooser is shown only if some installed activity accepts the intent; otherwise a toast
     * is shown.
     */
    public static void sendEmail(AppCompatActivity context){
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setType("plain/text");
        emailIntent.setData(Uri.parse("mailto:"));
        emailIntent.putExtra(Intent.EXTRA_EMAIL , new String[] {"feedback@mail.example"});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT , context.getResources().getString(R.string.subj));

        if(emailIntent.resolveActivity(context.getPackageManager()) != null)
            context.startActivity(Intent.createChooser(emailIntent, "Email via..."));
        else Toast.makeText(context, "Can't find email client on your device", Toast.LENGTH_SHORT).show();
    }

    /**
     * The image is written to a PNG file under the app's external pictures folder on the worker
     * thread. accept then starts a chooser on the posted thread, or shows a toast if the write
     * failed. image must not be recycled before produce runs.
     */
    public static void shareImage(final Context context, final Bitmap image, final String text){
        TaskRunner.getInstance().execute(new TaskRunner.Task<Intent>(){
            @Override
            public Intent produce(){
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                shareIntent.putExtra(Intent.EXTRA_TEXT, text);

                // The name suffix is the current time in ms modulo 1000, so only 1000 names exist.
                // A time ending in ...567 writes sharableimg567.png, and a later share that lands
                // on the same suffix overwrites that file.
                String filePath = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/sharableimg" + (System.currentTimeMillis() % 1000) + ".png";
                File imageFile = new File(filePath);
                try{
                    OutputStream fos = new FileOutputStream(imageFile);
                    // PNG is lossless, so the quality argument of 100 has no effect.
                    image.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.flush();
                    fos.close();
                }catch (Exception ex){
                    // A failed write shares nothing; accept is handed null.
                    ex.printStackTrace();
                    imageFile.delete();
                    return null;
                }

                // The authority string must match a FileProvider declared for this app, and the
                // folder must be one that provider exposes; otherwise getUriForFile throws on the
                // worker thread and accept never runs.
                Uri photoURI = FileProvider.getUriForFile(App.getAppContext(), "com.qr.custom", imageFile);
                shareIntent.putExtra(Intent.EXTRA_STREAM, photoURI);
                return shareIntent;
            }

            @Override
            public void accept(Intent result){
                if(result == null){
                    Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent chooser = Intent.createChooser(result, App.getAppContext().getResources().getString(R.string.share_chooser_title));
                // When nothing can handle the share intent, the chooser is not started and no
                // message appears.
                if(result.resolveActivity(App.getAppContext().getPackageManager()) != null){
                    context.startActivity(chooser);
                }

                App.getMainHandler().postDelayed(new Runnable(){
                    @Override
                    public void run(){
                    }
                },  400);
            }
        });
    }

    /**
     * Same flow as shareImage, but the intent is limited to one package, so only that app can
     * receive it.
     */
    public static void shareImageViaBluetooth(final Context context, final Bitmap image, final String text){
        TaskRunner.getInstance().execute(new TaskRunner.Task<Intent>(){
            @Override
            public Intent produce(){
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                shareIntent.putExtra(Intent.EXTRA_TEXT, text);
                // With a package set, resolveActivity in accept finds nothing unless that package
                // is installed and handles image sends.
                shareIntent.setPackage("com.android.bluetooth");

                String filePath = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/sharableimg" + (System.currentTimeMillis() % 1000) + ".png";
                File imageFile = new File(filePath);
                try{
                    OutputStream fos = new FileOutputStream(imageFile);
                    image.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.flush();
                    fos.close();
                }catch (Exception ex){
                    // A failed write shares nothing; accept is handed null.
                    ex.printStackTrace();
                    imageFile.delete();
                    return null;
                }

                Uri photoURI = FileProvider.getUriForFile(App.getAppContext(), "com.qr.custom", imageFile);
                shareIntent.putExtra(Intent.EXTRA_STREAM, photoURI);
                return shareIntent;
            }

            @Override
            public void accept(Intent result){
                if(result == null){
                    Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent chooser = Intent.createChooser(result, App.getAppContext().getResources().getString(R.string.share_chooser_title));
                if(result.resolveActivity(App.getAppContext().getPackageManager()) != null){
                    context.startActivity(chooser);
                }

                App.getMainHandler().postDelayed(new Runnable(){
                    @Override
                    public void run(){
                    }
                },  400);
            }
        });
    }
}
