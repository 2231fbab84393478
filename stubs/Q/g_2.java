// Stand-in for CameraX's video Quality (androidx.camera.video.Quality).
package Q;

/** Video qualities. */
public enum g_2 {
    SD, HD, FHD, UHD, LOWEST, HIGHEST
}
