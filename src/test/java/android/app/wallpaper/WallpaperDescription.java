package android.app.wallpaper;

/**
 * Test-only placeholder: Robolectric 4.18.1's ShadowWallpaperManager names this SDK 36 type, which
 * android-all for SDK 35 lacks, so getWallpaper() fails without it.
 */
public final class WallpaperDescription {
}
