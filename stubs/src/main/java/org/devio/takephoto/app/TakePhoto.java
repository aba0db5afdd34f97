// Stand-in for the TakePhoto library (org.devio.takephoto), which no registry here serves.
package org.devio.takephoto.app;

import android.content.Intent;
import android.net.Uri;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.model.TakePhotoOptions;

public interface TakePhoto {
    /** Camera picture written to outPutUri. */
    void onPickFromCapture(Uri outPutUri);
    /** Camera picture cropped into outPutUri. */
    void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options);
    void onPickFromGallery();
    /** Gallery picture cropped into outPutUri. */
    void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options);
    /** Up to limit gallery pictures. */
    void onPickMultiple(int limit);
    void onEnableCompress(CompressConfig config, boolean showCompressDialog);
    void setTakePhotoOptions(TakePhotoOptions options);
    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface TakeResultListener {
        void takeSuccess(TResult result);
        void takeFail(TResult result, String msg);
        void takeCancel();
    }
}
