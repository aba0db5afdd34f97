// Stand-in for the TakePhoto library (org.devio.takephoto), which no registry here serves.
package org.devio.takephoto.model;

/** Crop to aspectX:aspectY (centred), then scale to outputX x outputY when both are set. */
public class CropOptions {
    public int aspectX, aspectY, outputX, outputY;
    public boolean withOwnCrop;

    public static class Builder {
        private final CropOptions options = new CropOptions();

        public Builder setAspectX(int aspectX) { options.aspectX = aspectX; return this; }

        public Builder setAspectY(int aspectY) { options.aspectY = aspectY; return this; }

        public Builder setOutputX(int outputX) { options.outputX = outputX; return this; }

        public Builder setOutputY(int outputY) { options.outputY = outputY; return this; }

        public Builder setWithOwnCrop(boolean withOwnCrop) { options.withOwnCrop = withOwnCrop; return this; }

        public CropOptions create() { return options; }
    }
}
