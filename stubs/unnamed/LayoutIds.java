// Stand-in for the ad module's R.layout ids of its data-binding layouts. No screen inflates these
// layouts, so they are plain distinct keys for DataBinderMapperImpl's lookup, not resources.
package unnamed;

public final class LayoutIds {
    public static final int am_full = 1;
    public static final int am_med = 2;
    public static final int am_med_exit = 3;
    public static final int am_native_exit_temp = 4;
    public static final int am_native_full_temp = 5;
    public static final int am_native_shorts_temp = 6;
    public static final int am_native_temp = 7;
    public static final int am_shorts = 8;
    public static final int am_small = 9;
    public static final int container_am_med = 10;
    public static final int container_am_med_exit = 11;
    public static final int container_am_small = 12;
    public static final int fb_native_banner_temp = 13;
    public static final int fb_native_temp = 14;
    public static final int quiz_inter_one = 15;
    public static final int quiz_inter_two = 16;
    public static final int quiz_native_ad_view = 17;
    public static final int quiz_native_banner_ad_view = 18;
    public static final int quiz_native_full_ad_view = 19;
    public static final int quiz_native_shorts_ad_view = 20;
}
