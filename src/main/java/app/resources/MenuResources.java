package app.resources;

/** Resource ids of menus. */
public final class MenuResources {

  /**
   * Blank final set in the static block, so callers never inline it.
   */
  public static final int crop_image_menu;

  static {
    crop_image_menu = 2131623936;
  }
}
