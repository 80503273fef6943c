package android.app.wallpaper;

/**
 * Host fix, not project code: Robolectric 4.18.1's WallpaperManager shadow names this class, which the SDK 35
 * android-all jar lacks, so every WallpaperManager call fails without it. Nothing here uses it.
 */
public final class WallpaperDescription {
}
