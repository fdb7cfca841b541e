package font;

import velrotix.whatsappstickers.personalstickersforwhatsapp.R;

/** The attributes the app's own views read from their layouts, in the order the views index them. */
public final class FontTextViewStyleable {
    public static final int[] ATTRS = {R.attr.ftv_rotation, R.attr.ftv_paint_flags, R.attr.ftv_strikethrough, R.attr.ftv_font, R.attr.ftv_offset_x, R.attr.ftv_offset_y, R.attr.ftv_typeface, R.attr.ftv_underline};
    public static final int[] HINT_ATTRS = {R.attr.hint_layout};
    public static final int[] SEEKBAR_ATTRS = {R.attr.sb_custom_font, R.attr.sb_with_icon, R.attr.sb_with_label, R.attr.sb_compact, R.attr.sb_title, R.attr.sb_text_color, R.attr.sb_track_color, R.attr.sb_title_size, R.attr.sb_full_width};
    public static final int[] RADIUS_ATTRS = {R.attr.corner_radius, R.attr.left_bottom_radius, R.attr.left_top_radius, R.attr.right_bottom_radius, R.attr.right_top_radius};
}
