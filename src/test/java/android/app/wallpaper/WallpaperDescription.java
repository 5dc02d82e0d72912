// Test-host shim, not app code: Robolectric 4.18.1's ShadowWallpaperManager names this SDK 36 class in
// its method signatures, and the SDK 35 framework jar lacks it, so WallpaperManager cannot even load.
// An empty class lets the shadow be read; the SDK 36 methods that use it are never called on SDK 35.
package android.app.wallpaper;

public final class WallpaperDescription {
}
