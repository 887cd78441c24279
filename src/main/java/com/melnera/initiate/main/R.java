package com.melnera.initiate.main;

public final class R {
	public static final class attr {
	}
	public static final class drawable {
		//GENERAL
		public static final int boom = 0x7f020025;
		public static final int lives_icon = 0x7f020087;
		public static final int left_triangle = 0x7f020086;
		public static final int right_triangle = 0x7f0200b0;
		public static final int health = 0x7f020083;
		//BACKGROUNDS
		public static final int menu_background = 0x7f020089;
		public static final int tutorial = 0x7f0200b4;
		public static final int credits = 0x7f020054;
		public static final int select_a_boss = 0x7f0200b1;
		public static final int select_a_level = 0x7f0200b2;
		public static final int select_difficulty = 0x7f0200b3;
		public static final int game_mode = 0x7f02007b;
		public static final int loading_screen = 0x7f020088;
		public static final int icon_free =0x7f020085;
		public static final int icon=0x7f020084;
		public static final int warning = 0x7f0200bc;
		public static final int movement_area = 0x7f02008a;
		public static final int boss_death = 0x7f020027;
		//worlds
		public static final int background_game_mode = 0x7f02000f;
		public static final int background_level1 =0x7f020010;
		public static final int background_level2 =0x7f020011;
		public static final int background_level3 =0x7f020012;
		public static final int background_level4 =0x7f020013;
		public static final int background_level5 =0x7f020014;
		public static final int background_select_level = 0x7f020016;
		public static final int background_select_difficulty = 0x7f020015;
		public static final int game_paused = 0x7f02007c;
		public static final int options = 0x7f02008b;
		public static final int all_clear = 0x7f02000e;
		//TUTORIAL
		public static final int tutorial_movement = 0x7f0200b9;
		public static final int tutorial_bomb = 0x7f0200b5;
		public static final int tutorial_continue = 0x7f0200b6;
		public static final int tutorial_fire = 0x7f0200b7;
		public static final int tutorial_hitbox = 0x7f0200b8;
		public static final int tutorial_phase = 0x7f0200bb;
		public static final int tutorial_pause = 0x7f0200ba;
		//BUTTONS
		public static final int button_left = 0x7f02004a;
		public static final int button_center = 0x7f020047;
		public static final int button_right = 0x7f02004f;
		public static final int bomb_icon = 0x7f020024;
		public static final int x_mark = 0x7f0200bf;
		public static final int button_bomb = 0x7f020046;
		public static final int button_shoot = 0x7f020052;
		//OTHER BUTTONS
		public static final int checkmark = 0x7f020053;
		public static final int white = 0x7f0200bd;
		public static final int white_circle = 0x7f0200be;
		//MAIN GAME ICONS AND BUTTONS
		public static final int button_right2 = 0x7f020050;
		public static final int button_right3 = 0x7f020051;
		public static final int button_pause = 0x7f02004d;
		public static final int button_left2 = 0x7f02004b;
		public static final int button_left3 = 0x7f02004c;
		public static final int button_phase = 0x7f02004e;
		public static final int button_center2 = 0x7f020048;
		public static final int button_center3 = 0x7f020049;
		//ORANGE CIRCLE
		public static final int orange = 0x7f02008c;
		public static final int orange2 = 0x7f02008d;
		public static final int orange3 = 0x7f02008e;
		public static final int orange_circle = 0x7f02008f;
		public static final int orange_explosion = 0x7f020090;
		public static final int orange_explosion1 = 0x7f020091;
		public static final int orange_explosion2 = 0x7f020092;
		public static final int orange_explosion3 = 0x7f020093;
		public static final int orange_explosion4 = 0x7f020094;
		//RED CIRCLE
		public static final int red_circle = 0x7f0200aa;
		public static final int red_explosion = 0x7f0200ab;
		public static final int red_explosion1 = 0x7f0200ac;
		public static final int red_explosion2 = 0x7f0200ad;
		public static final int red_explosion3 = 0x7f0200ae;
		public static final int red_explosion4 = 0x7f0200af;
		//PURPLE CIRCLE
		public static final int purple_circle = 0x7f0200a4;
		public static final int purple_explosion = 0x7f0200a5;
		public static final int purple_explosion1 = 0x7f0200a6;
		public static final int purple_explosion2 = 0x7f0200a7;
		public static final int purple_explosion3 = 0x7f0200a8;
		public static final int purple_explosion4 = 0x7f0200a9;
		// VARIOUS ANIMATION STUFFS
		public static final int gem = 0x7f02007d;
		public static final int powerup = 0x7f0200a3;
		public static final int explosion1_1 = 0x7f020075;
		public static final int explosion1_2 = 0x7f020076;
		public static final int explosion1_3 = 0x7f020077;
		public static final int explosion1_4 = 0x7f020078;
		public static final int explosion1_5 = 0x7f020079;
		public static final int explosion1_6 = 0x7f02007a;
		public static final int boss_approaching = 0x7f020026;
		//PLAYERS
		public static final int akari = 0x7f020000;
		public static final int akari_1 = 0x7f020001;
		public static final int akari_2 = 0x7f020002;
		public static final int akari_3 = 0x7f020003;
		public static final int akari_4 = 0x7f020004;
		public static final int akari_5 = 0x7f020005;
		public static final int akari_6 = 0x7f020006;
		public static final int akarilite = 0x7f02000d;
		public static final int akari_p1 = 0x7f020007;
		public static final int akari_p2 = 0x7f020008;
		public static final int akari_p3 = 0x7f020009;
		public static final int akari_p4 = 0x7f02000a;
		public static final int akari_p5 = 0x7f02000b;
		public static final int akari_p6 = 0x7f02000c;
		//PHASE EFFECTS
		public static final int phase_beam = 0x7f020095;
		public static final int phase_splash = 0x7f020099;
		public static final int phase_beam2 = 0x7f020096;
		public static final int phase_beam3 = 0x7f020097;
		public static final int phase_beam4 = 0x7f020098;
		public static final int phase_splash4 = 0x7f02009c;
		public static final int phase_splash2 = 0x7f02009a;
		public static final int phase_splash3 = 0x7f02009b;
		//BULLETS
		public static final int bullet = 0x7f02002e;
		public static final int bullet_black = 0x7f02002f;
		public static final int bullet_blackblue = 0x7f020030;
		public static final int bullet_blackgreen = 0x7f020031;
		public static final int bullet_blackpurple = 0x7f020032;
		public static final int bullet_blackred = 0x7f020033;
		public static final int bullet_enemy = 0x7f020034;
		public static final int bullet_neon_blue = 0x7f02003b;
		public static final int bullet_neon_green = 0x7f02003c;
		public static final int bullet_neon_purple = 0x7f02003d;
		public static final int bullet_neon_red = 0x7f02003e;
		public static final int bullet_fireball = 0x7f020035;
		public static final int bullet_fireball_blue = 0x7f020036;
		public static final int bullet_fireball_green = 0x7f020037;
		public static final int bullet_fireball_pink = 0x7f020038;
		public static final int bullet_long = 0x7f020039;
		public static final int bullet_long2 = 0x7f02003a;
		public static final int bullet_orange = 0x7f02003f;
		public static final int bullet_pink = 0x7f020040;
		public static final int bullet_purple = 0x7f020041;
		public static final int bullet_spawn = 0x7f020042;
		public static final int bullet_star = 0x7f020043;
		public static final int bullet_swirl = 0x7f020044;
		public static final int bullet_swirl2 = 0x7f020045;
		public static final int black = 0x7f020017;
		public static final int black_translucent = 0x7f02001d;
		//EXPLOSIONS AND OTHER EFFECTS
		public static final int black_explosion1 = 0x7f020019;
		public static final int black_explosion2 = 0x7f02001a;
		public static final int black_explosion3 = 0x7f02001b;
		public static final int black_explosion4 = 0x7f02001c;
		public static final int black_explosion = 0x7f020018;
		public static final int blue_circle = 0x7f02001e;
		public static final int blue_explosion = 0x7f02001f;
		public static final int blue_explosion1 = 0x7f020020;
		public static final int blue_explosion2 = 0x7f020021;
		public static final int blue_explosion3 = 0x7f020022;
		public static final int blue_explosion4 = 0x7f020023;
		public static final int green_explosion = 0x7f02007e;
		public static final int green_explosion1 = 0x7f02007f;
		public static final int green_explosion2 = 0x7f020080;
		public static final int green_explosion3 = 0x7f020081;
		public static final int green_explosion4 = 0x7f020082;
		public static final int pink_circle = 0x7f02009d;
		public static final int pink_explosion4 = 0x7f0200a2;
		public static final int pink_explosion = 0x7f02009e;
		public static final int pink_explosion1 = 0x7f02009f;
		public static final int pink_explosion2 = 0x7f0200a0;
		public static final int pink_explosion3 = 0x7f0200a1;
		//ENEMIES
		public static final int enemy_demon_hand = 0x7f02005e;
		public static final int enemy_dragonfly = 0x7f02005f;
		public static final int enemy_saucer = 0x7f020073;
		public static final int enemy_roboplane4 = 0x7f020072;
		public static final int enemy_roboplane2 = 0x7f020070;
		public static final int enemy_roboplane3 = 0x7f020071;
		public static final int enemy_roboplane = 0x7f02006f;
		public static final int enemy_mushroom = 0x7f02006d;
		public static final int enemy_mouth = 0x7f02006c;
		public static final int enemy_octomen = 0x7f02006e;
		public static final int enemy_minibot4 = 0x7f02006b;
		public static final int enemy_minibot3 = 0x7f02006a;
		public static final int enemy_minibot2 = 0x7f020069;
		public static final int enemy_minibot = 0x7f020068;
		public static final int enemy_leaf = 0x7f020067;
		public static final int enemy_imp = 0x7f020066;
		public static final int enemy_goblin3 = 0x7f020065;
		public static final int enemy_goblin1 = 0x7f020063;
		public static final int enemy_goblin2 = 0x7f020064;
		public static final int enemy_fish = 0x7f020062;
		public static final int enemy_fairy = 0x7f020061;
		public static final int enemy_eyebat = 0x7f020060;
		public static final int enemy_crab = 0x7f02005d;
		public static final int enemy_catapillar = 0x7f02005c;
		public static final int enemy_bomber4 = 0x7f02005b;
		public static final int enemy_bomber2 = 0x7f020059;
		public static final int enemy_bomber3 = 0x7f02005a;
		public static final int enemy_bomber = 0x7f020058;
		public static final int enemy_bird = 0x7f020057;
		public static final int enemy_bee = 0x7f020056;
		public static final int enemy_starfish = 0x7f020074;
		//BOSSES
		public static final int boss_tree = 0x7f02002d;
		public static final int boss_robot = 0x7f02002b;
		public static final int boss_serpent = 0x7f02002c;
		//GRIFFIN
		public static final int boss_griffin1 = 0x7f020028;
		public static final int boss_griffin2 = 0x7f020029;
		public static final int boss_griffin3 = 0x7f02002a;
		public static final int danmaku_initiate = 0x7f020055;
	}
	/**
	 * XML resources.
	 */
	public static final class xml {
		public static final int custom_button = 0x7f040001;
		public static final int custom_back_button = 0x7f040000;
		public static final int custom_left_button = 0x7f040003;
		public static final int custom_right_button = 0x7f040004;
		public static final int	custom_forward_button = 0x7f040002;
		//LiST
		public static final int list_selector = 0x7f040005;
	}
	public static final class id {
		public static final int pause_dialog_root = 0x7f08003c;
		
		/**
		 * Intro Layout
		 */
		public static final int intro_layout_root = 0x7f08001d;
		public static final int intro_adview_layout = 0x7f08001e;
		public static final int intro_image_here = 0x7f08001f;
		
		/**
		 * relative layout
		 */
		public static final int relativeLayout1 = 0x7f080022;
		/**
		 * title image
		 */
		
		public static final int intro_title_image = 0x7f080020;
		/**
		 * resume button
		 */
		
		public static final int resume_button = 0x7f080023;
		
		/**
		 * start button
		 */
		public static final int start_button = 0x7f080024;
		/**
		 * practice
		 */
		public static final int practice_button = 0x7f080025;
		
		/**
		 * about
		 */
		public static final int intro_about_button = 0x7f080021;
		
		/**
		 * select boss ID
		 */
		public static final int select_boss_text = 0x7f080007;
		
		/**
		 * Blank Dialog
		 */
		public static final int blank_dialog_root = 0x7f080000;
		public static final int blank_dialog_image = 0x7f080001;
		public static final int blank_dialog_text2 = 0x7f080002;
		public static final int blank_dialog_left_button = 0x7f080003;
		public static final int blank_dialog_right_button = 0x7f080004;
		
		//Boss mode stuff
		public static final int boss_mode_root = 0x7f080005;
		public static final int boss_mode_adview_layout = 0x7f080006;
		public static final int center_reference4 = 0x7f080008;
		public static final int boss_start_button = 0x7f080009;
		public static final int boss_back_button = 0x7f08000a;
		public static final int boss_list = 0x7f08000b;
		public static final int boss_name_text = 0x7f08000c;
		public static final int boss_stats_text = 0x7f08000d;
		public static final int boss_image = 0x7f08000e;
		public static final int still_locked_image = 0x7f08000f;
		public static final int boss_mode_cant_fight = 0x7f080010;
		
		//continue mode
		public static final int continue_root = 0x7f080011;
		public static final int continue_layout_continue_text = 0x7f080012;
		public static final int continue_layout_remaining_text = 0x7f080013;
		public static final int continue_layout_yes_button = 0x7f080014;
		public static final int continue_layout_no_button = 0x7f080015;
		
		//game mode menu
		public static final int game_mode_root = 0x7f080016;
		public static final int game_mode_adview_layout = 0x7f080017;
		public static final int game_mode_main_text = 0x7f080018;
		public static final int game_mode_normal_button = 0x7f080019;
		public static final int game_mode_boss_button = 0x7f08001a;
		public static final int game_mode_help_button = 0x7f08001b;
		public static final int game_mode_back_button = 0x7f08001c;
		
		//Loading
		public static final int options_adview_layout =0x7f08002d;
		public static final int loading_root = 0x7f08002b;
		
		//List
		public static final int list_item_text = 0x7f080028;
		public static final int list_item_subtext = 0x7f080029;
		public static final int list_item_image = 0x7f08002a;
		public static final int boss_button = 0x7f080026;
		public static final int options_button = 0x7f080027;
		
		//Options
		public static final int options_menu_root = 0x7f08002c;
		public static final int options_main_image = 0x7f08002e;
		public static final int options_button_text =0x7f08002f;
		public static final int relative_touch_button = 0x7f080030;
		public static final int dpad_touch_button = 0x7f080031;
		public static final int options_bgm_text = 0x7f080032;
		public static final int bgm_on_button = 0x7f080034;
		public static final int bgm_off_button = 0x7f080033;
		public static final int sound_on_button = 0x7f080037;
		public static final int sound_off_button = 0x7f080036;
		public static final int options_sound_effects_text = 0x7f080035;
		public static final int options_fps_text = 0x7f080038;
		public static final int fps_on_button = 0x7f08003a;
		public static final int fps_off_button = 0x7f080039;
		public static final int options_back_button = 0x7f08003b;
		
		
		//Pause Layout
		public static final int pause_resume_button = 0x7f08003d;
		public static final int pause_options_menu = 0x7f08003e;
		public static final int pause_main_menu = 0x7f08003f;
		
		//Score
		public static final int score_dialog_root = 0x7f080040;
		public static final int score_dialog_title = 0x7f080041;
		public static final int score_dialog_text1 = 0x7f080042;
		public static final int score_dialog_text2 = 0x7f080043;
		public static final int score_dialog_text3 = 0x7f080044;
		public static final int score_dialog_text4 = 0x7f080045;
		
		public static final int score_dialog_center = 0x7f080046;
		public static final int  replay_button = 0x7f080047;
		public static final int back_button = 0x7f080048;
		//EASY, NORMAL, HARD, INSANE
		public static final int shooter_root = 0x7f080058;
		public static final int shooter = 0x7f080059;
		public static final int easy_button = 0x7f08004b;
		public static final int normal_button = 0x7f08004c;
		public static final int hard_button = 0x7f08004d;
		public static final int insane_button = 0x7f08004e;
				
		//SELECT DIFFICULTY
		public static final int select_difficulty_root = 0x7f080049;
		public static final int select_difficulty_adview_layout = 0x7f08004a;
		
		public static final int select_difficulty_back_button =  0x7f08004f;
		public static final int select_level_root = 0x7f080050;
		public static final int select_level_adview_layout = 0x7f080051;
		
		//stage buttons
		public static final int stage_1_button = 0x7f080052;
		public static final int stage_2_button = 0x7f080053;
		public static final int stage_3_button = 0x7f080054;
		public static final int stage_4_button = 0x7f080055;
		public static final int stage_5_button = 0x7f080056;
		
		public static final int select_level_back_button = 0x7f080057;
		public static final int tutorial_root = 0x7f08005a;
		public static final int tutorial_image_number = 0x7f08005b;
		public static final int tutorial_start_button = 0x7f08005c;
		public static final int tutorial_previous_image = 0x7f08005d;
		public static final int tutorial_image =0x7f08005e;
		public static final int tutorial_next_image =0x7f08005f;
		public static final int tutorial_text = 0x7f080060;
		public static final int tutorial_back_button = 0x7f080061;
		public static final int win_root = 0x7f080062;
		public static final int win_layout_image = 0x7f080063;
		public static final int scroll_view = 0x7f080064;
		public static final int win_activity_linear_layout = 0x7f080065;
		public static final int win_text = 0x7f080066;
		public static final int win_text2 = 0x7f080067;
		public static final int win_text3 = 0x7f080068;
		public static final int win_back_button = 0x7f080069;
	}
	public static final class layout {
		public static final int pause_dialog = 0x7f030008;
		public static final int game_mode_layout = 0x7f030003;
		public static final int loading_xml = 0x7f030006;
		public static final int intro_layout = 0x7f030004;
		public static final int list_item = 0x7f030005;
		public static final int options_layout = 0x7f030007;
		public static final int score_dialog = 0x7f030009;
		public static final int shooter_layout = 0x7f03000c;
		public static final int boss_mode_layout = 0x7f030001;
		public static final int continue_layout = 0x7f030002;
		public static final int blank_dialog = 0x7f030000;
		public static final int select_difficulty_layout = 0x7f03000a;
		public static final int select_level_layout = 0x7f03000b;
		public static final int tutorial_layout = 0x7f03000d;
		public static final int win_layout = 0x7f03000e;


	}
	public static final class raw {
		public static final int gem_sound = 0x7f050003;
		public static final int music_boss = 0x7f050004;
		public static final int music_level1 = 0x7f050005;
		public static final int music_level2 = 0x7f050006;
		public static final int music_level3 = 0x7f050007;
		public static final int music_level4 = 0x7f050008;
		public static final int music_level5 = 0x7f050009;
		public static final int powerup = 0x7f05000a;
		public static final int button_press = 0x7f050000;
		public static final int explosion = 0x7f050001;
		public static final int explosion2 = 0x7f050002;
	}
	public static final class string {
		public static final int app_name = 0x7f060000;
		
		public static final int version = 0x7f060001;
		public static final int recent_changes = 0x7f060002;
		public static final int start = 0x7f060003;
		public static final int options = 0x7f060004;
		public static final int boss_mode = 0x7f060005;
		public static final int no_list_dat = 0x7f060007;
		public static final int practice =0x7f060006;
		public static final int replay =0x7f060008;
		public static final int level_select = 0x7f060009;
		public static final int new_game = 0x7f06000b;
		public static final int resume = 0x7f06000a;
		public static final int select_difficulty = 0x7f06000c;
		public static final int select_a_boss = 0x7f06000d;
		public static final int casual = 0x7f06000e;
		public static final int normal = 0x7f06000f;
		public static final int hard = 0x7f060011;
		public static final int insane = 0x7f060010;
		public static final int game_mode = 0x7f060012;
		public static final int arcade_mode = 0x7f060013;
		public static final int boss_challenge = 0x7f060014;
		public static final int help = 0x7f060015;
		public static final int select_level = 0x7f060016;
		public static final int selecct_a_boss = 0x7f060017;
		
		public static final int attempts = 0x7f060018;
		public static final int defeated = 0x7f060019;
		public static final int game_paused = 0x7f06001a;
		public static final int quit = 0x7f06001b;
		public static final int how_to_play = 0x7f06001c;
		public static final int back = 0x7f06001d;
		public static final int main_menu = 0x7f06001e;
		public static final int about = 0x7f060020;
		public static final int about_text = 0x7f06001f;
		public static final int continues_remaining = 0x7f060021;
		public static final int buttons = 0x7f060022;
		public static final int left = 0x7f060023;
		public static final int right = 0x7f060024;
		public static final int bgm = 0x7f060025;
		public static final int sound_effects = 0x7f060026;
		public static final int on = 0x7f060027;
		public static final int off = 0x7f060028;
		public static final int show_fps = 0x7f060029;
		public static final int cant_fight = 0x7f06002a;
		public static final int movement = 0x7f06002b;
		public static final int tip = 0x7f06002c;
		public static final int movement_text = 0x7f06002d;
		public static final int movement_text3 = 0x7f06002e;
		public static final int attack_types = 0x7f06002f;
		public static final int attack_types_text = 0x7f060030;
		public static final int attack_types_text3 = 0x7f060031;
		public static final int bombs = 0x7f060032;
		public static final int bombs_text = 0x7f060033;
		public static final int bombs_text3 = 0x7f060035;
		public static final int autobomb = 0x7f060034;
		public static final int pausing_the_game = 0x7f060036;
		public static final int pausing_the_game_text = 0x7f060037;
		public static final int pausing_the_game_text2 = 0x7f060038;
		public static final int new_game_warning_text = 0x7f06003a;
		public static final int quit_warning_text = 0x7f060039;
		public static final int warning = 0x7f06003b;
		
		public static final int continuing = 0x7f060040;
		public static final int continuing_text = 0x7f060041;
		public static final int continuing_text2 = 0x7f060042;
		
		public static final int firing = 0x7f06003d;
		public static final int firing_text = 0x7f06003e;
		public static final int firing_text2 = 0x7f06003f;
		
		public static final int hitbox = 0x7f060043;
		public static final int hitbox_text = 0x7f060044;
		public static final int Grazing = 0x7f060045;
		public static final int hitbox_text2 = 0x7f060046;
		public static final int credits = 0x7f060047;
		public static final int boss_statistics = 0x7f060048;
		public static final int continue_text = 0x7f06004b;
		public static final int loading = 0x7f060049;
		public static final int database_initializing = 0x7f06004a;
		public static final int first_time = 0x7f06004c;
		public static final int yes = 0x7f06004d;
		public static final int no = 0x7f06004e;
		
		public static final int success = 0x7f06004f;
		public static final int completed = 0x7f060051;
		public static final int defeated_ = 0x7f060054;
		public static final int attempts_ = 0x7f060053;
		public static final int grazed = 0x7f060055;
		public static final int level = 0x7f060050;
		public static final int game_completed = 0x7f060052;
		
		public static final int next_level = 0x7f060057;
		public static final int quit_and_save = 0x7f060056;
		public static final int retry = 0x7f060059;
		public static final int game_over = 0x7f060058;
		public static final int bullets_dodged = 0x7f06005b;
		public static final int enemies_killed = 0x7f06005a;
		public static final int score = 0x7f06005c;
		public static final int continu = 0x7f06003c;
		public static final int stage1 = 0x7f06005d;
		public static final int stage2 = 0x7f06005e;
		public static final int stage3 =0x7f06005f;
		public static final int stage4 = 0x7f060060;
		public static final int stage5 =0x7f060061;
		public static final int dismiss = 0x7f060062;
		public static final int cancel = 0x7f060063;

		
		public static final int are_u_sure_want_to_quit = 0x7f060066;
		public static final int unlocked_continue = 0x7f060064;
		public static final int unlocked_bomb = 0x7f060065;
		
		
	}
	public static final class style {
		public static final int ButtonText = 0x7f070000;
		public static final int ButtonTextLeft = 0x7f070002;
		public static final int ButtonTextRight = 0x7f070001;
		
		public static final int BackButton = 0x7f070003;
		public static final int ForwardButton = 0x7f070004;
		public static final int helpText = 0x7f070005;
		
		public static final int timerText = 0x7f070006;
		public static final int Transparent_Theme =0x7f070007;
		public static final int translucent = 0x7f070008;
	}
}
