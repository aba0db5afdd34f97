// Stand-in for the TakePhoto library (org.devio.takephoto), which no registry here serves.
package org.devio.takephoto.app;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.model.TakePhotoOptions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Starts the system camera (ACTION_IMAGE_CAPTURE) or picker (ACTION_PICK) and, in onActivityResult,
 * turns what came back into file paths: content:// pictures are read through the content resolver
 * (copied to the cache dir when they have no readable file). Crop options cut the centre to the
 * aspect ratio and scale to the output size, written to the given Uri's file; a compress config
 * writes a smaller JPEG copy. The result goes to takeSuccess, a cancel to takeCancel, an error to
 * takeFail.
 */
public class TakePhotoImpl implements TakePhoto {
    public static final int REQUEST_CAPTURE = 0x3101, REQUEST_PICK = 0x3102;

    private final Activity activity;
    private final Fragment fragment;
    private final TakeResultListener listener;
    private CompressConfig compressConfig;
    private TakePhotoOptions takePhotoOptions;
    private Uri outUri;
    private File captureFile;
    private CropOptions cropOptions;
    private int limit = 1;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this(activity, null, listener);
    }

    public TakePhotoImpl(Fragment fragment, TakeResultListener listener) {
        this(null, fragment, listener);
    }

    private TakePhotoImpl(Activity activity, Fragment fragment, TakeResultListener listener) {
        this.activity = activity;
        this.fragment = fragment;
        this.listener = listener;
    }

    private Context context() {
        return activity != null ? activity : fragment.getActivity();
    }

    private void start(Intent intent, int requestCode) {
        if (fragment != null) fragment.startActivityForResult(intent, requestCode);
        else activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        capture(outPutUri, null);
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        capture(outPutUri, options);
    }

    private void capture(Uri outPutUri, CropOptions options) {
        outUri = outPutUri;
        cropOptions = options;
        limit = 1;
        // With a crop the camera writes to a cache file and the crop goes to outPutUri. The camera
        // gets a content Uri of ${applicationId}.fileprovider (file Uris may not leave the app).
        captureFile = options != null || !"file".equals(outPutUri.getScheme())
                ? new File(context().getCacheDir(), "capture_" + System.currentTimeMillis() + ".jpg")
                : new File(outPutUri.getPath());
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            Uri target = FileProvider.getUriForFile(context(), context().getPackageName() + ".fileprovider", captureFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, target);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } catch (RuntimeException noProvider) {
            // Without the FileProvider the camera returns only its small "data" bitmap.
        }
        start(intent, REQUEST_CAPTURE);
    }

    @Override
    public void onPickFromGallery() {
        pick(null, null, 1);
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        pick(outPutUri, options, 1);
    }

    @Override
    public void onPickMultiple(int limit) {
        pick(null, null, limit);
    }

    private void pick(Uri outPutUri, CropOptions options, int limit) {
        outUri = outPutUri;
        cropOptions = options;
        this.limit = Math.max(1, limit);
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        // Several pictures come from the system picker, where the library opens its own album
        // screen that stops selection at limit; here any extra pictures are dropped only after
        // they come back.
        if (this.limit > 1) intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        start(intent, REQUEST_PICK);
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        // showCompressDialog is ignored and no progress dialog appears, whereas the library shows
        // one while compressing when it is true.
        compressConfig = config;
    }

    @Override
    public void setTakePhotoOptions(TakePhotoOptions options) {
        // The options are only stored and never read, whereas the library applies them when
        // picking, for instance to choose its own gallery.
        takePhotoOptions = options;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAPTURE && requestCode != REQUEST_PICK) return;
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        ArrayList<TImage> images = new ArrayList<>();
        TResult result = new TResult(images);
        try {
            ArrayList<String> paths = new ArrayList<>();
            if (requestCode == REQUEST_CAPTURE) {
                Object thumbnail = data != null && data.getExtras() != null ? data.getExtras().get("data") : null;
                if (captureFile.length() == 0 && thumbnail instanceof Bitmap) write((Bitmap) thumbnail, 90, captureFile);
                if (captureFile.length() > 0) paths.add(captureFile.getPath());
            } else if (data != null && data.getClipData() != null) {
                ClipData clip = data.getClipData();
                for (int i = 0; i < clip.getItemCount() && i < limit; i++) paths.add(path(clip.getItemAt(i).getUri()));
            } else if (data != null && data.getData() != null) {
                paths.add(path(data.getData()));
            }
            if (paths.isEmpty()) {
                listener.takeFail(result, "no picture was returned");
                return;
            }
            for (String path : paths) {
                if (cropOptions != null) path = crop(path);
                TImage image = new TImage(path);
                // Compression runs synchronously before takeSuccess, on the thread that called
                // onActivityResult, while the library compresses in the background.
                if (compressConfig != null) compress(image);
                images.add(image);
            }
            listener.takeSuccess(result);
        } catch (IOException | RuntimeException e) {
            listener.takeFail(result, String.valueOf(e.getMessage()));
        }
    }

    private File cacheFile(String prefix) {
        return new File(context().getCacheDir(), prefix + System.nanoTime() + ".jpg");
    }

    private String path(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        try (Cursor cursor = context().getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null && new File(cursor.getString(0)).canRead()) {
                return cursor.getString(0);
            }
        } catch (RuntimeException noDataColumn) {
            // fall through to copying the stream
        }
        File copy = cacheFile("pick_");
        try (InputStream in = context().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) throw new IOException("cannot read " + uri);
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
        return copy.getPath();
    }

    /**
     * No crop screen is shown and the picture is cut to its centre automatically, unlike the
     * library, which lets the user choose the crop area.
     */
    private String crop(String path) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) throw new IOException("cannot decode " + path);
        int w = bitmap.getWidth(), h = bitmap.getHeight(), cw = w, ch = h;
        if (cropOptions.aspectX > 0 && cropOptions.aspectY > 0) {
            if ((long) w * cropOptions.aspectY > (long) h * cropOptions.aspectX) cw = Math.max(1, h * cropOptions.aspectX / cropOptions.aspectY);
            else ch = Math.max(1, w * cropOptions.aspectY / cropOptions.aspectX);
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, (w - cw) / 2, (h - ch) / 2, cw, ch);
        if (cropOptions.outputX > 0 && cropOptions.outputY > 0) {
            cropped = Bitmap.createScaledBitmap(cropped, cropOptions.outputX, cropOptions.outputY, true);
        }
        File out = outUri != null && "file".equals(outUri.getScheme()) ? new File(outUri.getPath()) : cacheFile("crop_");
        write(cropped, 90, out);
        return out.getPath();
    }

    private void compress(TImage image) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(image.getOriginalPath(), options);
        int longest = Math.max(options.outWidth, options.outHeight);
        int max = compressConfig.maxPixel > 0 ? compressConfig.maxPixel : Math.max(1, longest);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (longest / (options.inSampleSize * 2) >= max) options.inSampleSize *= 2;
        Bitmap bitmap = BitmapFactory.decodeFile(image.getOriginalPath(), options);
        if (bitmap == null) return;
        float scale = (float) max / Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (scale < 1) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        int quality = 90;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        while (bytes.size() > compressConfig.maxSize && quality > 10) {
            quality -= 10;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        File out = cacheFile("compress_");
        try (OutputStream os = new FileOutputStream(out)) {
            bytes.writeTo(os);
        }
        image.setCompressPath(out.getPath());
    }

    private static void write(Bitmap bitmap, int quality, File out) throws IOException {
        File dir = out.getParentFile();
        if (dir != null && !dir.exists()) dir.mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
        }
    }
}
