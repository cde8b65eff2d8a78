/*
 * Holds the C2D_MESSAGE permission name as a constant string.
 */
package mmz.applex.followgram;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.instafollow.applex.permission.C2D_MESSAGE";
  }
}
