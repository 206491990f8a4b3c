package com.dalmevio.mlw.rentcustomer;

/**
 * The app's own R: the attribute arrays its custom views read (ids fixed by res/values/public.xml).
 */
public final class R {

  /**
   * Each array lists attribute resource ids in ascending order, as obtainStyledAttributes requires.
   * A TypedArray index is the position in its array, so inserting, removing or reordering an entry
   * shifts every index after it.
   */
  public static final class styleable {
    public static final int[] ATTRS_7F040228 = {2130969128};
    public static final int[] ATTRS_7F04019F = {2130968991, 2130969297};
    public static final int[] ATTRS_7F040055 = {2130968661, 2130968663, 2130968664, 2130969244, 2130969245, 2130969246, 2130969247,
      2130969248, 2130969249};
    public static final int[] ATTRS_7F04011A = {2130968858};
    public static final int[] ATTRS_7F0400A3 = {2130968739, 2130968740, 2130968741, 2130968742, 2130969264};
    public static final int[] ATTRS_7F0400F1 = {2130968817, 2130968818, 2130968819, 2130968820, 2130968821, 2130968822};
    public static final int[] ATTRS_7F0401F3 = {2130969075, 2130969077, 2130969211, 2130969226, 2130969230};
    public static final int[] ATTRS_7F04026A = {2130969194};
    public static final int[] ATTRS_010100C4 = {16842948, 2130968860, 2130968861, 2130968862, 2130969053};
    public static final int[] ATTRS_7F040223 = {2130969123};
    public static final int[] ATTRS_7F04006A = {2130968682};
    public static final int[] ATTRS_7F04005E = {2130968670, 2130968851, 2130968859, 2130968941, 2130968963, 2130969127, 2130969240,
      2130969280, 2130969314, 2130969470};
    public static final int[] ATTRS_7F040030 = {2130968624, 2130968840, 2130968850, 2130968851, 2130968994, 2130968995, 2130968996,
      2130969082, 2130969206, 2130969207, 2130969208, 2130969209, 2130969298, 2130969341, 2130969342, 2130969343,
      2130969466};
    public static final int[] ATTRS_7F040045 = {2130968645, 2130968647, 2130968779, 2130968780, 2130969239, 2130969381, 2130969382,
      2130969384, 2130969385, 2130969386, 2130969393};
    public static final int[] ATTRS_7F04027D = {2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218};
    public static final int[] ATTRS_010100D4 = {16842964, 2130968936, 2130969076, 2130969227, 2130969228, 2130969229, 2130969399,
      2130969410};
    public static final int[] ATTRS_7F0400AF = {2130968751, 2130969263};
  }
}
