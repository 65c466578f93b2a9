/*
 * Publishes one public static final int per string name, with no methods or instance state. Most
 * fields are compile-time constants copied into readers at compile time;
 * mr_controller_collapse_group, mr_controller_expand_group and mr_user_route_category_name are
 * blank finals set in the static initializer and read from this class at run time. Values rise
 * strictly in declaration order, so no two fields share one.
 */
package app.resources;

// String resource IDs
public final class StringIds {
    /**
     * The abc_ fields form one unbroken run of 27 values, 0x7f110002 to 0x7f11001c; the mr_ fields
     * then jump to 0x7f110094.
     */
    public static final int abc_action_bar_home_description = 0x7f110002;
    public static final int abc_action_bar_up_description = 0x7f110003;
    public static final int abc_action_menu_overflow_description = 0x7f110004;
    public static final int abc_action_mode_done = 0x7f110005;
    public static final int abc_activity_chooser_view_see_all = 0x7f110006;
    public static final int abc_activitychooserview_choose_application = 0x7f110007;
    public static final int abc_capital_off = 0x7f110008;
    public static final int abc_capital_on = 0x7f110009;
    public static final int abc_menu_alt_shortcut_label = 0x7f11000a;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f11000b;
    public static final int abc_menu_delete_shortcut_label = 0x7f11000c;
    public static final int abc_menu_enter_shortcut_label = 0x7f11000d;
    public static final int abc_menu_function_shortcut_label = 0x7f11000e;
    public static final int abc_menu_meta_shortcut_label = 0x7f11000f;
    public static final int abc_menu_shift_shortcut_label = 0x7f110010;
    public static final int abc_menu_space_shortcut_label = 0x7f110011;
    public static final int abc_menu_sym_shortcut_label = 0x7f110012;
    public static final int abc_prepend_shortcut_label = 0x7f110013;
    public static final int abc_search_hint = 0x7f110014;
    public static final int abc_searchview_description_clear = 0x7f110015;
    public static final int abc_searchview_description_query = 0x7f110016;
    public static final int abc_searchview_description_search = 0x7f110017;
    public static final int abc_searchview_description_submit = 0x7f110018;
    public static final int abc_searchview_description_voice = 0x7f110019;
    public static final int abc_shareactionprovider_share_with = 0x7f11001a;
    public static final int abc_shareactionprovider_share_with_application = 0x7f11001b;
    public static final int abc_toolbar_collapse_description = 0x7f11001c;
    public static final int mr_button_content_description = 0x7f110094;
    public static final int mr_cast_button_connected = 0x7f110095;
    public static final int mr_cast_button_connecting = 0x7f110096;
    public static final int mr_cast_button_disconnected = 0x7f110097;
    public static final int mr_cast_dialog_title_view_placeholder = 0x7f110098;
    public static final int mr_chooser_searching = 0x7f110099;
    public static final int mr_chooser_title = 0x7f11009a;
    public static final int mr_controller_album_art = 0x7f11009b;
    public static final int mr_controller_casting_screen = 0x7f11009c;
    public static final int mr_controller_close_description = 0x7f11009d;
    /**
     * Blank final like the two others further down, so it is not a compile-time constant and
     * cannot be a switch case label; its static-block value 0x7f11009e fills the slot between
     * mr_controller_close_description and mr_controller_disconnect.
     */
    public static final int mr_controller_collapse_group;
    public static final int mr_controller_disconnect = 0x7f11009f;
    public static final int mr_controller_expand_group;
    public static final int mr_controller_no_info_available = 0x7f1100a1;
    public static final int mr_controller_no_media_selected = 0x7f1100a2;
    public static final int mr_controller_pause = 0x7f1100a3;
    public static final int mr_controller_play = 0x7f1100a4;
    public static final int mr_controller_stop = 0x7f1100a5;
    public static final int mr_controller_stop_casting = 0x7f1100a6;
    public static final int mr_controller_volume_slider = 0x7f1100a7;
    public static final int mr_dialog_device_header = 0x7f1100a8;
    public static final int mr_dialog_route_header = 0x7f1100a9;
    public static final int mr_system_route_name = 0x7f1100aa;
    /**
     * Assigned 0x7f1100ab in the static block, one above mr_system_route_name, closing the mr_ run
     * before search_menu_title jumps to 0x7f1100f8.
     */
    public static final int mr_user_route_category_name;
    public static final int search_menu_title = 0x7f1100f8;
    public static final int status_bar_notification_info_overflow = 0x7f11010b;

    static {
        // Assigns each of the three blank finals exactly once during class initialization;
        // removing any of these lines fails compilation, and readers see a changed value here
        // without being recompiled.
        mr_controller_collapse_group = 0x7f11009e;
        mr_controller_expand_group = 0x7f1100a0;
        mr_user_route_category_name = 0x7f1100ab;
    }
}
