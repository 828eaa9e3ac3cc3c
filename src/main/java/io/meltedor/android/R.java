package io.meltedor.android;

public final class R {
  private R() {
    // Prevent instantiation
  }

  public static final class string {
    private string() {
      // Prevent instantiation
    }

    public static final int broadcast_connection_lost = 2131886415;

    public static final int low_bandwidth = 2131886613;
    public static final int not_eligible_for_broadcast = 2131886710;
    public static final int streaming_not_finished = 2131886945;
    public static final int oopps_shouldnt_happen = 2131886718;
    public static final int app_name = 2131886408;
    public static final int live_indicator = 2131886611;
    public static final int app_doesnot_work_without_permissions =
        2131886407;
    public static final int nocamera = 2131886709;

    public static final int stop_broadcasting = 2131886944;
    public static final int restart = 2131886897;
    public static final int first_call_open_camera = 2131886541;
    public static final int no_network_connectivity = 2131886705;

    public static final int permission = 2131886735;
    public static final int only_one_camera_exists = 2131886717;
    public static final int microphone_permission_is_required =
        2131886634;

    public static final int camera_not_running_properly = 2131886420;
    public static final int camera_permission_is_required = 2131886421;
    public static final int permission_is_required = 2131886736;
  }
}
