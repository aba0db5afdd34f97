// Stand-in for Luban (top.zibin.luban), which no registry here serves.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * launch() compresses each loaded picture on a worker thread: decoded with an inSampleSize that
 * brings the longer side to at most 1280 px, written as a JPEG (quality 60) into the target dir
 * (default: the cache dir). Files of at most ignoreBy KB, or refused by the filter, are handed back
 * as they are. The listener gets onStart, then onSuccess or onError per file, on the main thread.
 */
public class Luban {
    private static final int MAX_SIDE = 1280;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<String> paths = new ArrayList<>();
        private int ignoreKb = 100;
        private String targetDir;
        private CompressionPredicate filter;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(String path) {
            paths.add(path);
            return this;
        }

        public Builder load(List<String> list) {
            paths.addAll(list);
            return this;
        }

        public Builder ignoreBy(int kb) {
            ignoreKb = kb;
            return this;
        }

        public Builder setTargetDir(String dir) {
            targetDir = dir;
            return this;
        }

        public Builder filter(CompressionPredicate predicate) {
            filter = predicate;
            return this;
        }

        public Builder setCompressListener(OnCompressListener compressListener) {
            listener = compressListener;
            return this;
        }

        public void launch() {
            final Handler main = new Handler(Looper.getMainLooper());
            final List<String> todo = new ArrayList<>(paths);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    post(main, null, null, true);
                    for (String path : todo) {
                        try {
                            post(main, compress(path), null, false);
                        } catch (IOException | RuntimeException e) {
                            post(main, null, e, false);
                        }
                    }
                }
            }, "Luban").start();
        }

        private void post(Handler main, final File file, final Throwable error, final boolean start) {
            if (listener == null) return;
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (start) listener.onStart();
                    else if (error != null) listener.onError(error);
                    else listener.onSuccess(file);
                }
            });
        }

        File compress(String path) throws IOException {
            File source = new File(path);
            if (filter != null && !filter.apply(path)) return source;
            if (!source.isFile()) throw new FileNotFoundException(path);
            if (source.length() <= ignoreKb * 1024L) return source;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            if (options.outWidth <= 0) throw new IOException("cannot decode " + path);
            options.inSampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) options.inSampleSize *= 2;
            options.inJustDecodeBounds = false;
            // No EXIF orientation is applied, unlike Luban, which rotates JPEGs by their
            // orientation tag before writing.
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) throw new IOException("cannot decode " + path);
            File dir = targetDir != null ? new File(targetDir) : context.getCacheDir();
            if (!dir.exists() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
            File out = new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
            try (OutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, os);
            }
            return out;
        }
    }
}
