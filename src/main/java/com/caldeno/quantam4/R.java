package com.caldeno.quantam4;

/** Application resources identifiers. */

public final class R {
  private R() {}

  public static final class color {
    public static int appColor = 2131034141;

    public static int black = 2131034146;

    public static int white = 2131034882;

    private color() {}
  }

  public static final class drawable {
    public static int bottom_shape = 2131165306;

    public static int calender = 2131165315;

    public static int corner_radius = 2131165316;

    public static int ic_launcher_background = 2131165326;

    public static int ic_launcher_foreground = 2131165327;

    public static int icon = 2131165336;

    public static int splash = 2131165408;

    public static int stroke = 2131165409;

    public static int trans_corner = 2131165413;

    private drawable() {}
  }

  public static final class id {
    public static int edBirth = 2131230890;

    public static int edEndDate = 2131230891;

    public static int inputBar = 2131230944;

    public static int main = 2131230962;

    public static int rate_us = 2131231078;

    public static int resultButton = 2131231082;

    public static int share = 2131231113;

    public static int toolBar = 2131231187;

    public static int totalMonth = 2131231190;

    public static int tvAge = 2131231200;

    public static int tvBar = 2131231201;

    public static int tvBirthday = 2131231202;

    public static int tvTotalDay = 2131231203;

    private id() {}
  }

  public static final class layout {
    public static int activity_main = 2131427356;

    private layout() {}
  }

  public static final class menu {
    public static int toolbar_menu = 2131558400;

    private menu() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 2131623936;

    public static int ic_launcher_foreground = 2131623937;

    public static int ic_launcher_round = 2131623938;

    private mipmap() {}
  }

  public static final class string {
    public static int app_name = 2131755036;

    private string() {}
  }

  public static final class style {
    public static int Base_Theme_MyAge = 2131820664;

    public static int MyToolbar = 2131820855;

    public static int Theme_MyAge = 2131821171;

    private style() {}
  }

  public static final class xml {
    public static int backup_rules = 2131951616;

    public static int data_extraction_rules = 2131951617;

    private xml() {}
  }
}
