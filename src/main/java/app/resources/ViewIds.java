/*
 * Holds integer ids for views and menu items as public static final fields, looked up by name
 * wherever a view or item is needed. Most fields carry their value in the declaration, while the
 * crop-related ones and ImageView_image are blank finals filled in by the static initializer at
 * the end of the class. Values rise strictly in declaration order through every field, from
 * CropOverlayView to wrap_content, so no two names here share an id.
 */
package app.resources;

/** Resource ids of views. */
public final class ViewIds {

  /**
   * Blank final whose value comes only from the static block below, so it is not a compile-time
   * constant: it cannot serve as a switch case label, and reading it first runs this class's
   * initialization.
   */
  public static final int CropOverlayView;

  /**
   * Assigned in the static block together with CropOverlayView and ImageView_image; these three
   * hold the smallest values in the class.
   */
  public static final int CropProgressBar;

  public static final int ImageView_image;

  /**
   * Initialized in place, so this and every other field with an inline value is a compile-time
   * constant that javac copies into the classes that use it; changing a value here means
   * recompiling those classes as well.
   */
  public static final int action_bar = 2131361835;

  public static final int action_bar_activity_content = 2131361836;

  public static final int action_bar_container = 2131361837;

  public static final int action_bar_root = 2131361838;

  public static final int action_bar_spinner = 2131361839;

  public static final int action_bar_subtitle = 2131361840;

  public static final int action_bar_title = 2131361841;

  public static final int action_container = 2131361842;

  public static final int action_context_bar = 2131361843;

  public static final int action_divider = 2131361844;

  public static final int action_image = 2131361845;

  public static final int action_menu_divider = 2131361846;

  public static final int action_menu_presenter = 2131361847;

  public static final int action_mode_bar = 2131361848;

  public static final int action_mode_bar_stub = 2131361849;

  public static final int action_mode_close_button = 2131361850;

  public static final int action_text = 2131361851;

  public static final int actions = 2131361852;

  public static final int activity_chooser_view_content = 2131361853;

  public static final int add = 2131361854;

  public static final int alertTitle = 2131361857;

  public static final int async = 2131361860;

  public static final int blocking = 2131361864;

  public static final int bottom = 2131361865;

  public static final int buttonPanel = 2131361873;

  public static final int center = 2131361876;

  public static final int centerCrop = 2131361877;

  public static final int centerInside = 2131361878;

  public static final int checkbox = 2131361882;

  public static final int chronometer = 2131361884;

  public static final int contentPanel = 2131361900;

  /**
   * Like the crop_image_menu_ fields after it, set in the static block; its value still falls
   * between those of contentPanel and custom, keeping the ascending order.
   */
  public static final int cropImageView;

  /**
   * First of six menu item ids that the static block gives consecutive values, running from
   * crop_image_menu_crop to crop_image_menu_rotate_right.
   */
  public static final int crop_image_menu_crop;

  public static final int crop_image_menu_flip;

  public static final int crop_image_menu_flip_horizontally;

  public static final int crop_image_menu_flip_vertically;

  public static final int crop_image_menu_rotate_left;

  public static final int crop_image_menu_rotate_right;

  public static final int custom = 2131361909;

  public static final int customPanel = 2131361910;

  public static final int decor_content_parent = 2131361913;

  public static final int default_activity_button = 2131361915;

  public static final int edit_query = 2131361926;

  public static final int end = 2131361927;

  public static final int expand_activities_button = 2131361933;

  public static final int expanded_menu = 2131361934;

  public static final int fitCenter = 2131361940;

  public static final int forever = 2131361942;

  public static final int home = 2131361951;

  public static final int icon = 2131361954;

  public static final int icon_group = 2131361955;

  public static final int image = 2131361958;

  public static final int info = 2131361967;

  public static final int italic = 2131361971;

  public static final int left = 2131361977;

  public static final int line1 = 2131361980;

  public static final int line3 = 2131361981;

  public static final int listMode = 2131361982;

  public static final int list_item = 2131361983;

  public static final int message = 2131361994;

  public static final int multiply = 2131362001;

  public static final int none = 2131362004;

  public static final int normal = 2131362005;

  public static final int notification_background = 2131362006;

  public static final int notification_main_column = 2131362007;

  public static final int notification_main_column_container = 2131362008;

  public static final int off = 2131362009;

  public static final int on = 2131362010;

  public static final int onTouch = 2131362013;

  public static final int oval = 2131362017;

  public static final int parentPanel = 2131362021;

  public static final int progress_circular = 2131362030;

  public static final int progress_horizontal = 2131362031;

  public static final int radio = 2131362033;

  public static final int rectangle = 2131362034;

  public static final int right = 2131362036;

  public static final int right_icon = 2131362037;

  public static final int right_side = 2131362038;

  public static final int screen = 2131362043;

  public static final int scrollIndicatorDown = 2131362045;

  public static final int scrollIndicatorUp = 2131362046;

  public static final int scrollView = 2131362047;

  public static final int search_badge = 2131362049;

  public static final int search_bar = 2131362050;

  public static final int search_button = 2131362051;

  public static final int search_close_btn = 2131362052;

  public static final int search_edit_frame = 2131362053;

  public static final int search_go_btn = 2131362054;

  public static final int search_mag_icon = 2131362055;

  public static final int search_plate = 2131362056;

  public static final int search_src_text = 2131362057;

  public static final int search_voice_btn = 2131362058;

  public static final int select_dialog_listview = 2131362059;

  public static final int shortcut = 2131362062;

  public static final int spacer = 2131362071;

  public static final int split_action_bar = 2131362073;

  public static final int src_atop = 2131362076;

  public static final int src_in = 2131362077;

  public static final int src_over = 2131362078;

  public static final int start = 2131362080;

  public static final int submenuarrow = 2131362083;

  public static final int submit_area = 2131362084;

  public static final int tabMode = 2131362087;

  public static final int tag_transition_group = 2131362093;

  public static final int text = 2131362096;

  public static final int text2 = 2131362097;

  public static final int textSpacerNoButtons = 2131362098;

  public static final int textSpacerNoTitle = 2131362099;

  public static final int time = 2131362107;

  public static final int title = 2131362108;

  public static final int titleDividerNoCustom = 2131362109;

  public static final int title_template = 2131362112;

  public static final int top = 2131362113;

  public static final int topPanel = 2131362115;

  public static final int uniform = 2131362146;

  public static final int up = 2131362148;

  /**
   * Holds the largest value in the class, as the last declared field.
   */
  public static final int wrap_content = 2131362162;

  static {
    // Assigns each of the ten blank finals exactly once; Java's definite assignment rules reject
    // the class if any of them is left unset or set twice.
    CropOverlayView = 2131361794;
    CropProgressBar = 2131361795;
    ImageView_image = 2131361797;
    cropImageView = 2131361902;
    crop_image_menu_crop = 2131361903;
    crop_image_menu_flip = 2131361904;
    crop_image_menu_flip_horizontally = 2131361905;
    crop_image_menu_flip_vertically = 2131361906;
    crop_image_menu_rotate_left = 2131361907;
    // With the crop entries set here rather than inline, callers read their values from this class
    // at run time instead of holding copies.
    crop_image_menu_rotate_right = 2131361908;
  }
}
