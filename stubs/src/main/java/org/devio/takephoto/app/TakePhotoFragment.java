// Stand-in for the TakePhoto library (org.devio.takephoto), which no registry here serves.
package org.devio.takephoto.app;

import android.content.Intent;
import android.support.v4.app.Fragment;

import org.devio.takephoto.model.TResult;

/** Fragment form of TakePhotoActivity: pictures are requested and received through this fragment. */
public class TakePhotoFragment extends Fragment implements TakePhoto.TakeResultListener {
    private TakePhoto takePhoto;

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) takePhoto = new TakePhotoImpl(this, this);
        return takePhoto;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void takeSuccess(TResult result) {
    }

    @Override
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public void takeCancel() {
    }
}
