// Stand-in for the TakePhoto library (org.devio.takephoto), which no registry here serves.
package org.devio.takephoto.compress;

/** maxPixel: longest side in pixels; maxSize: file size in bytes the JPEG quality is lowered towards. */
public class CompressConfig {
    public int maxSize = 100 * 1024, maxPixel = 1200;
    public boolean reserveRaw = true;

    public static class Builder {
        private final CompressConfig config = new CompressConfig();

        public Builder setMaxSize(int maxSize) { config.maxSize = maxSize; return this; }

        public Builder setMaxPixel(int maxPixel) { config.maxPixel = maxPixel; return this; }

        public Builder enableReserveRaw(boolean reserveRaw) { config.reserveRaw = reserveRaw; return this; }

        public CompressConfig create() { return config; }
    }
}
