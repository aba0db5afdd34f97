package android.app.wallpaper;

/**
 * Test host gap: Robolectric 4.18.1's ShadowWallpaperManager names this SDK 36 class in its methods, and the SDK 35
 * android-all lacks it, so WallpaperManager cannot load at all. Only its name is needed.
 */
public final class WallpaperDescription {
}
