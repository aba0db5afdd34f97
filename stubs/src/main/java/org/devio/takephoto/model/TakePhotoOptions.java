// Stand-in for the TakePhoto library (org.devio.takephoto), which no registry here serves.
package org.devio.takephoto.model;

/** Held only: pictures are always chosen through the system picker. */
public class TakePhotoOptions {
    public boolean withOwnGallery;

    public static class Builder {
        private final TakePhotoOptions options = new TakePhotoOptions();

        public Builder setWithOwnGallery(boolean withOwnGallery) { options.withOwnGallery = withOwnGallery; return this; }

        public TakePhotoOptions create() { return options; }
    }
}
