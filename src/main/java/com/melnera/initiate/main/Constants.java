/*
 * Holds the game's shared state as public static fields: integer codes for modes, bullets, enemies
 * and level commands; layout sizes, speeds and positions given as base figures for a play area 620
 * units tall; and caches of decoded bitmaps. The caller must set CANVAS_WIDTH, CANVAS_HEIGHT and
 * DENSITY, then call init, which rescales those figures in place and builds a 20-column horizontal
 * grid of x positions. Only after that do getLevel, initImages and initLevelImages produce
 * correctly sized results. getLevel builds a stage's spawn list from the scaled positions, and the
 * two image methods decode resources at the scaled sizes. init and initImages each run their body
 * only once, keyed on a field that their final statements fill.
 */
package com.melnera.initiate.main;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import java.util.Random;
import java.util.Vector;

/**
 * Every member is static, so the non-final fields act as process-wide globals. Once init rewrites
 * a size or position, every reader sees only the scaled value, and the unscaled starting figure is
 * no longer available anywhere.
 */
public class Constants {

	/**
	 * Play modes as the consecutive codes 0 to 3. Like the other code groups here they are plain
	 * ints, so a mode value can equal a code from an unrelated group without any compile-time
	 * check.
	 */
	public static final int MODE_ARCADE = 0;
	public static final int MODE_BOSS_CHALLENGE = 1;
	public static final int MODE_PRACTICE = 2;
	public static final int MODE_BOSS_PRACTICE = 3;
	
	/**
	 * Difficulty codes 0 to 3. initLevel3 and initLevel4 compare against the literal values 2 and
	 * 3, which are DIFFICULTY_HARD and DIFFICULTY_INSANE. Renumbering these constants would change
	 * which levels get the extra waves without any compile error.
	 */
	public static final int DIFFICULTY_EASY = 0;
	public static final int DIFFICULTY_NORMAL = 1;
	public static final int DIFFICULTY_HARD = 2;
	public static final int DIFFICULTY_INSANE = 3;
	
	/**
	 * Fifteen boss identifiers 0 to 14, laid out as five groups of three. The code for group g,
	 * entry k works out to (g-1)*3 + (k-1); for example BOSS3_2 is 2*3 + 1 = 7.
	 */
	public static final int BOSS1_1 = 0, BOSS1_2 = 1, BOSS1_3 = 2, BOSS2_1 = 3, BOSS2_2 = 4, BOSS2_3 = 5, BOSS3_1 = 6, BOSS3_2 = 7, BOSS3_3 = 8, BOSS4_1 = 9, BOSS4_2 = 10, BOSS4_3 = 11, BOSS5_1 = 12, BOSS5_2 = 13, BOSS5_3 = 14;
	
	/**
	 * As a static final boolean constant, LITE is inlined into any class that reads it. Changing
	 * it means recompiling those readers too, not just this class.
	 */
	public static final boolean LITE = true;
	/**
	 * Seeded with the fixed value 0, so every process start yields the same sequence from this
	 * generator. Because it is one shared instance, each consumer's draws shift the numbers the
	 * others get next.
	 */
	public static Random random = new Random(0);
	/**
	 * Both stay 0 until init. SCREEN_LEFT then becomes a negative x 1.15 enemy widths left of 0,
	 * and SCREEN_RIGHT becomes the canvas width. The very-left and very-right series are stepped
	 * outward from these points.
	 */
	public static int SCREEN_LEFT, SCREEN_RIGHT;
	/**
	 * Y positions above the top edge: negative, 30 units apart, from -50 to -260 at the base
	 * scale. init multiplies each by MULTIPLIER, so at 1.5 SCREEN_TOP is -75 and SCREEN_TOP7 is
	 * -390.
	 */
	public static int SCREEN_TOP = -50, SCREEN_TOP1 = -80, SCREEN_TOP2 = -110, SCREEN_TOP3 = -140, SCREEN_TOP4 = -170, SCREEN_TOP5 = -200, SCREEN_TOP6 = -230, SCREEN_TOP7 = -260;
	/**
	 * Y positions 50 apart, from 670 to 920 at the base scale. They sit beyond SCREEN_LOW (620),
	 * which init maps onto the playable height, so at MULTIPLIER 1.5 they run from 1005 to 1380
	 * against a playable height of 930.
	 */
	public static int SCREEN_VERY_LOW6 = 920, SCREEN_VERY_LOW5 = 870, SCREEN_VERY_LOW4 = 820, SCREEN_VERY_LOW3 = 770, SCREEN_VERY_LOW2 = 720, SCREEN_VERY_LOW1 = 670;
	/**
	 * A ladder of y positions 30 apart, from 620 at SCREEN_LOW down to -10 at SCREEN_LOW21. Each
	 * higher index means a smaller y, so 30*MULTIPLIER nearer the top edge.
	 */
	public static int SCREEN_LOW = 620, SCREEN_LOW1 = 590, SCREEN_LOW2 = 560, SCREEN_LOW3 = 530, SCREEN_LOW4 = 500, SCREEN_LOW5 = 470, SCREEN_LOW6 = 440, SCREEN_LOW7 = 410, SCREEN_LOW8 = 380, SCREEN_LOW9 = 350, SCREEN_LOW10 = 320, SCREEN_LOW11 = 290, SCREEN_LOW12 = 260, SCREEN_LOW13 = 230, SCREEN_LOW14 = 200, SCREEN_LOW15 = 170, SCREEN_LOW16 = 140, SCREEN_LOW17 = 110, SCREEN_LOW18 = 80, SCREEN_LOW19 = 50, SCREEN_LOW20 = 20, SCREEN_LOW21 = -10;

	/**
	 * Zero until init, then x positions left of SCREEN_LEFT at whole multiples of a twentieth of
	 * the canvas width: SCREEN_VERY_LEFTn = SCREEN_LEFT - n*width/20, truncated toward zero. With
	 * width 640 and SCREEN_LEFT -86, SCREEN_VERY_LEFT1 is -118 and SCREEN_VERY_LEFT18 is -662.
	 */
	public static int SCREEN_VERY_LEFT1, SCREEN_VERY_LEFT2, SCREEN_VERY_LEFT3, SCREEN_VERY_LEFT4, SCREEN_VERY_LEFT5, SCREEN_VERY_LEFT6, SCREEN_VERY_LEFT7, SCREEN_VERY_LEFT8, SCREEN_VERY_LEFT9, SCREEN_VERY_LEFT10, SCREEN_VERY_LEFT11, SCREEN_VERY_LEFT12, SCREEN_VERY_LEFT13, SCREEN_VERY_LEFT14, SCREEN_VERY_LEFT15, SCREEN_VERY_LEFT16, SCREEN_VERY_LEFT17, SCREEN_VERY_LEFT18;
	/**
	 * Zero until init, then a 20-column grid across the canvas: SCREEN_LEFTn is n/20 of the width,
	 * truncated. At width 640, SCREEN_LEFT1 is 32 and SCREEN_LEFT19 is 608. Unlike the very-left
	 * series, these count from x = 0, not from SCREEN_LEFT.
	 */
	public static int SCREEN_LEFT19, SCREEN_LEFT18, SCREEN_LEFT17, SCREEN_LEFT16, SCREEN_LEFT15, SCREEN_LEFT14, SCREEN_LEFT13, SCREEN_LEFT12, SCREEN_LEFT11, SCREEN_LEFT10, SCREEN_LEFT9, SCREEN_LEFT8, SCREEN_LEFT7, SCREEN_LEFT6, SCREEN_LEFT5, SCREEN_LEFT4, SCREEN_LEFT3, SCREEN_LEFT2, SCREEN_LEFT1;
	/**
	 * Zero until init, then the canvas width plus n twentieths of it. At width 640 they run from
	 * 672 to 1216. Unlike the left side, there is no extra enemy-width margin before the first
	 * step.
	 */
	public static int SCREEN_VERY_RIGHT1, SCREEN_VERY_RIGHT2, SCREEN_VERY_RIGHT3, SCREEN_VERY_RIGHT4, SCREEN_VERY_RIGHT5, SCREEN_VERY_RIGHT6, SCREEN_VERY_RIGHT7, SCREEN_VERY_RIGHT8, SCREEN_VERY_RIGHT9, SCREEN_VERY_RIGHT10, SCREEN_VERY_RIGHT11, SCREEN_VERY_RIGHT12, SCREEN_VERY_RIGHT13, SCREEN_VERY_RIGHT14, SCREEN_VERY_RIGHT15, SCREEN_VERY_RIGHT16, SCREEN_VERY_RIGHT17, SCREEN_VERY_RIGHT18;
	/**
	 * A base enemy box of 50 by 50, replaced by init with the scaled size (75 by 75 at MULTIPLIER
	 * 1.5). Most enemy, gem and pickup bitmaps in initImages are multiples of these. SCREEN_LEFT
	 * is derived from the scaled width, so the scaling has to come first inside init.
	 */
	public static int ENEMY_WIDTH = 50, ENEMY_HEIGHT = 50;
	/**
	 * CANVAS_WIDTH and CANVAS_HEIGHT are read but never written in this class; the caller must set
	 * them before init, which derives every other layout value from them. SCREEN_CENTER_X is set
	 * to half the width by init. CANVAS_SPEED is not changed here.
	 */
	public static int CANVAS_HEIGHT, CANVAS_WIDTH, CANVAS_SPEED = 1, SCREEN_CENTER_X;
	/**
	 * init replaces PLAYER_CENTER_X's 205 outright with SCREEN_LEFT9, and scales PLAYER_CENTER_Y
	 * (460 becomes 690 at MULTIPLIER 1.5). STATUS_HEIGHT's 180 is overwritten with
	 * CANVAS_HEIGHT/4.5. The two PLAYABLE fields get the remaining height and the full width.
	 */
	public static int PLAYER_CENTER_X = 205, PLAYER_CENTER_Y = 460, STATUS_HEIGHT = 180, PLAYABLE_HEIGHT, PLAYABLE_WIDTH;
	/**
	 * Player sprite size and hit radius, scaled by init with truncation. 45 by 135 with radius 9
	 * become 67 by 202 with radius 13 at MULTIPLIER 1.5. LEFT_BORDER is not assigned in this
	 * class; initImages builds a border bitmap only when it is positive.
	 */
	public static int PLAYER_HEIGHT = 135, PLAYER_WIDTH = 45, PLAYER_HIT_RADIUS = 9, LEFT_BORDER;
	/**
	 * DENSITY must be set before init, because FONT_MULTIPLIER is MULTIPLIER divided by it.
	 * MULTIPLIER is PLAYABLE_HEIGHT/620, the ratio by which every base size and position in this
	 * class is multiplied.
	 */
	public static float DENSITY, MULTIPLIER, FONT_MULTIPLIER;
	/**
	 * Four factors falling from 1.5 to 1.0. init does not scale them, so they are the same on
	 * every screen.
	 */
	public static final float[] DAMAGE_MULTIPLIER = {1.5f, 1.3f, 1.15f, 1.0f};
	/**
	 * Speed caps scaled in place by init through compound assignment, which narrows the float
	 * product back to int by truncation. At MULTIPLIER 1.5, 14 and 60 become 21 and 90.
	 */
	public static int GEM_MAX_SPEED = 14, PLAYER_MAX_SPEED = 60;
	/**
	 * Base button diameter and spacing, scaled by init to 150 and 30 at MULTIPLIER 1.5. initImages
	 * sizes the phase, bomb and shoot buttons at the full diameter and the pause button at half of
	 * it.
	 */
	public static int BUTTON_DIAMETER = 100, BUTTON_BUFFER = 20;

	/**
	 * Equals the highest index that getLevel and initLevelImages map to a full stage (4 builds
	 * initLevel5). getLevel's indices 5 to 9 instead return a one-entry boss list.
	 */
	public static final int LAST_LEVEL = 4;
	
	/**
	 * Null until init loads both from the fonts folder of the app's assets. This happens after all
	 * scaling and just before the paints are created.
	 */
	public static Typeface tf_locust;
	public static Typeface tf_mono;
	
	public static final int DATABASE_BOSS_MODE_STATS = 25, DATABASE_OVERALL_STATS = 21;
	/**
	 * Forty-five slots that start at 0; nothing in this class writes them.
	 */
	public static long[] DATABASE_BOSSID = new long[45];
	
	/**
	 * Base text sizes. init multiplies each once by FONT_MULTIPLIER, so with MULTIPLIER 1.5 and
	 * DENSITY 3 (factor 0.5), FONT_GAME_SIZE goes from 24 to 12 and FONT_MENU_SIZE from 62 to 31.
	 * Reading them before init gives the unscaled figures.
	 */
	public static float FONT_GAME_SIZE = 24;
	public static float FONT_MENU_SIZE = 62;
	public static float FONT_MENU_SMALL = 40;
	public static float FONT_MENU_OPTIONS = 32;
	public static float FONT_MENU_BOSS_SMALL = 18;
	public static float FONT_MENU_TITLE = 50;
	public static float FONT_BOSS_MODE_NAME = 40 ;
	public static float FONT_BOSS_MODE_STATS = 20;
	public static float FONT_BOSS_MODE_ATTACK = 20;
	public static float FONT_BOSS_MODE_ENTRY = 40;
	public static float FONT_BOSS_MODE_SUBENTRY = 23; 
	public static float FONT_WIN_TEXT = 22; 
	public static float FONT_WIN_MAIN_TEXT = 65;
	public static float FONT_TUTORIAL_TEXT = 26;
	public static float FONT_FIRST_TIME_TEXT = 18;
	public static float FONT_DIALOG_TITLE = 50, FONT_DIALOG_TEXT = 23, FONT_DIALOG_BUTTON = 28;
	
	/**
	 * Zero until init, then 2n times MULTIPLIER for the n each name spells. ONE is 2*MULTIPLIER
	 * and TWELVE is 24*MULTIPLIER, giving 3 and 36 at MULTIPLIER 1.5. They are floats, so unlike
	 * the int sizes they are not truncated.
	 */
	public static float ONE, TWO, THREE, FOUR, FIVE, SIX, SEVEN, EIGHT, NINE, TEN, ELEVEN, TWELVE;

	/**
	 * One past BLACK_EXPLOSION4 (802), the highest bullet or explosion index defined here.
	 * mBulletImage has 1700 slots, well above it.
	 */
	public static final int BULLET_NEXT = 803;
	/**
	 * Phase shot speed and size. init scales all three with truncation: -60, 15 and 70 become -90,
	 * 22 and 105 at MULTIPLIER 1.5.
	 */
	public static int PHASE_BULLET_SPEED = -60, PHASE_BULLET_WIDTH = 15, PHASE_BULLET_HEIGHT = 70;
	/**
	 * Base bullet box and speed. Every bullet and explosion bitmap in initImages is sized from
	 * BULLET_WIDTH and BULLET_HEIGHT after init has scaled them: 50 becomes 75 and -38 becomes -57
	 * at MULTIPLIER 1.5.
	 */
	public static int BULLET_HEIGHT = 50, BULLET_WIDTH = 50, REG_BULLET_SPEED = -38;
	/**
	 * -200 at the base scale and -300 at MULTIPLIER 1.5. Boss groups in getLevel copy it as their
	 * starting y when the list is built.
	 */
	public static int SCREEN_BOSS_TOP = -200;
	/**
	 * init scales SCREEN_CENTER_Y (315 to 472) and BOSS_CENTER_Y (70 to 105) at MULTIPLIER 1.5,
	 * and BOSS_WIDTH and BOSS_HEIGHT (125 to 187). BOSS_CENTER_X has no starting value and is set
	 * to half the canvas width, the same as SCREEN_CENTER_X.
	 */
	public static int SCREEN_CENTER_Y = 315, BOSS_HEIGHT = 125, BOSS_WIDTH = 125, BOSS_CENTER_X, BOSS_CENTER_Y = 70;

	/**
	 * Fixed values rising from 25 to 4000; init leaves them unscaled.
	 */
	public static final int HP_1 = 25, HP_2 = 50, HP_3 = 75, HP_4 = 100, HP_5 = 150, HP_6 = 200, HP_7 = 300, HP_8 = 450, HP_9 = 700, HP_10 = 1000, HP_11 = 1300, HP_12 = 1600, HP_13 = 1900, HP_14 = 2200, HP_15 = 2500, HP_16 = 2800, HP_17 = 3300, HP_18 = 4000;
	public static final int HP_B1 = 2000, HP_B2 = 3500, HP_B3 = 5500, HP_B4 = 6000, HP_B5 = 10000;

	/**
	 * Each holds the Vector most recently built by its init method. Every getLevel call replaces
	 * the field with a fresh Vector, so a list a caller already holds is not altered by a later
	 * call.
	 */
	private static Vector<int[]> mLevel1, mLevel2, mLevel3, mLevel4, mLevel5, mLevelBoss1, mLevelBoss2, mLevelBoss3, mLevelBoss4, mLevelBoss5;
	/**
	 * Created empty when the class loads. The level builders return their Vectors directly and do
	 * not add them here.
	 */
	public static Vector<Vector<int[]>> mLevels = new Vector<Vector<int[]>>();

	// Bullet types
	public static final int BULLET_TINY = 0;
	/**
	 * Indices into mBulletImage, with gaps in the numbering (11 and 19 are unassigned). initImages
	 * fills 40 to 398 and 400 to 758 with rotated copies, and 762 to 802 with the bomb, explosion
	 * and collision frames. A new bullet code must stay out of those ranges.
	 */
	public static final int BULLET_BLACK = 1;
	public static final int BULLET_CIRCLE_PINK = 2;
	public static final int BULLET_PINK = 3;
	public static final int BULLET_ORANGE = 4;
	public static final int BULLET_PURPLE = 5;
	public static final int BULLET_CIRCLE_ORANGE = 6;
	public static final int BULLET_FIREBALL_BLUE = 7;
	public static final int BULLET_CIRCLE_RED = 8;
	public static final int BULLET_FIREBALL_GREEN = 9;
	public static final int BULLET_REG = 10;
	public static final int BULLET_CIRCLE_PURPLE = 12;
	public static final int BULLET_CIRCLE_BLUE = 13;
	public static final int BULLET_FIREBALL_PINK = 14;
	public static final int BULLET_NEON_PURPLE = 15;
	public static final int BULLET_NEON_GREEN = 16;
	public static final int BULLET_NEON_RED = 17;
	public static final int BULLET_NEON_BLUE = 18;
	public static final int BULLET_FIREBALL_RED = 20;
	public static final int BULLET_BLACKRED = 21;
	public static final int BULLET_BLACKPURPLE = 22;
	public static final int BULLET_BLACKGREEN = 23;
	public static final int BULLET_BLACKBLUE = 24;
	/**
	 * Base image for the first rotation block: the copy turned by d degrees is stored at 39 + d,
	 * for d from 1 to 359.
	 */
	public static final int BULLET_LONG = 39;
	public static final int BULLET_ENEMY0 = 46;
	/**
	 * Base image for the second rotation block: the copy turned by d degrees is stored at 399 + d.
	 * So 90 degrees is index 489, and the block ends at 758.
	 */
	public static final int BULLET_LONG2 = 399;
	/**
	 * Placed above 758, the last index of the second rotation block, so the rotation loop never
	 * overwrites this 600-square image (400*MULTIPLIER at 1.5).
	 */
	public static final int BULLET_BOMB = 762;
	
	/**
	 * Four consecutive slots filled from the black explosion resources 1, 3, 4 and 5, counting the
	 * unnumbered file as the first. They are kept at their decoded size, unlike the scaled
	 * BLACK_EXPLOSION frames.
	 */
	public static final int BULLET_COLLISION = 768;
	public static final int BULLET_COLLISION1 = 769;
	public static final int BULLET_COLLISION2 = 770;
	public static final int BULLET_COLLISION3 = 771;
	
	/**
	 * Blue frames at 772 to 776. Each colour keeps its five frames on consecutive indices with the
	 * base frame first, so frame k of a colour is its base constant plus k.
	 */
	public static final int BLUE_EXPLOSION = 772;
	public static final int BLUE_EXPLOSION1 = 773;
	public static final int BLUE_EXPLOSION2 = 774;
	public static final int BLUE_EXPLOSION3 = 775;
	public static final int BLUE_EXPLOSION4 = 776;
	
	/**
	 * Occupies 777, between the blue block (772–776) and the pink block (778–782), so neither
	 * block can grow without colliding with it.
	 */
	public static final int PHASE_BEAM = 777;
	
	public static final int PINK_EXPLOSION = 778;
	public static final int PINK_EXPLOSION1 = 779;
	public static final int PINK_EXPLOSION2 = 780;
	public static final int PINK_EXPLOSION3 = 781;
	public static final int PINK_EXPLOSION4 = 782;
	
	public static final int GREEN_EXPLOSION = 783;
	public static final int GREEN_EXPLOSION1 = 784;
	public static final int GREEN_EXPLOSION2 = 785;
	public static final int GREEN_EXPLOSION3 = 786;
	public static final int GREEN_EXPLOSION4 = 787;
	
	public static final int RED_EXPLOSION = 788;
	public static final int RED_EXPLOSION1 = 789;
	public static final int RED_EXPLOSION2 = 790;
	public static final int RED_EXPLOSION3 = 791;
	public static final int RED_EXPLOSION4 = 792;
	
	public static final int ORANGE_EXPLOSION = 793;
	public static final int ORANGE_EXPLOSION1 = 794;
	public static final int ORANGE_EXPLOSION2 = 795;
	public static final int ORANGE_EXPLOSION3 = 796;
	public static final int ORANGE_EXPLOSION4 = 797;
	
	public static final int BLACK_EXPLOSION = 798;
	public static final int BLACK_EXPLOSION1 = 799;
	public static final int BLACK_EXPLOSION2 = 800;
	public static final int BLACK_EXPLOSION3 = 801;
	public static final int BLACK_EXPLOSION4 = 802;

	/**
	 * Numbered below the other colour blocks, at 763 to 767, directly after BULLET_BOMB and before
	 * BULLET_COLLISION at 768. The explosion and collision indices therefore run without gaps from
	 * 763 to 802.
	 */
	public static final int PURPLE_EXPLOSION = 763;
	public static final int PURPLE_EXPLOSION1 = 764;
	public static final int PURPLE_EXPLOSION2 = 765;
	public static final int PURPLE_EXPLOSION3 = 766;
	public static final int PURPLE_EXPLOSION4 = 767;
	
	/**
	 * Negative, like WAIT (-99) and CLEAR (-98), so the first value of a level entry separates
	 * these control entries from enemy groups, which start with a non-negative code. An array
	 * starting with this code carries seven values per group: the code, two numbers, x, y, an
	 * enemy code and 48, which is the value of SPAWN_BLUE.
	 */
	public static final int SPAWN_ENEMY = -97;
	
	// Enemy numbers
	public static final int ENEMY_MUSHROOM = 0;
	/**
	 * Indices into mEnemyImage, which has 50 slots. Enemy codes use 0 to 38 and 47. The same array
	 * also holds explosion frames at 39 to 44, BULLET_ENEMY0 at 46 and SPAWN_BLUE at 48, so a new
	 * enemy code must avoid those slots.
	 */
	public static final int ENEMY_LEAF = 1;
	public static final int ENEMY_FAIRY = 2;
	public static final int ENEMY_GOBLIN1 = 3;
	public static final int ENEMY_GOBLIN2 = 4;
	public static final int ENEMY_GOBLIN3 = 5;
	public static final int ENEMY_STARFISH = 6;
	public static final int ENEMY_FISH = 7;
	public static final int ENEMY_OCTOMEN = 8;
	public static final int ENEMY_CRAB = 9;
	public static final int ENEMY_DRAGONFLY = 10;
	public static final int ENEMY_BEE = 11;
	public static final int ENEMY_CATAPILLAR = 12;
	public static final int ENEMY_BIRD = 13;
	/**
	 * initImages gives this code the boss_robot resource shrunk to one enemy box, not an image of
	 * its own.
	 */
	public static final int ENEMY_MR_POWERUP = 31;
	/**
	 * Equal to mEnemyImage's length, so it is one past the last valid index.
	 */
	public static final int ENEMY_NEXT = 50;
	
	/**
	 * These index mEnemyImage, not mBulletImage, so EXPLOSION0 can equal BULLET_LONG (39) without
	 * either image replacing the other. initImages stores the six frames at their decoded size.
	 */
	public static final int EXPLOSION0 = 39, EXPLOSION1 = 40, EXPLOSION2 = 41, EXPLOSION3 = 42, EXPLOSION4 = 43, EXPLOSION5 = 44;
	
	/**
	 * Slot in mEnemyImage for the bullet_spawn image, kept at its decoded size. The same number,
	 * 48, ends every SPAWN_ENEMY group in the level lists.
	 */
	public static final int SPAWN_BLUE = 48;
	
	/**
	 * Gem codes start at 1, so mGemImage[0] stays null. initImages sizes the four gems at half,
	 * one, one and a half, and two enemy widths.
	 */
	public static final int GEM_SMALL = 1, GEM_MEDIUM = 2, GEM_LARGE = 3, GEM_XL = 4;
	
	public static final int SOUND_EXPLOSION = 1, SOUND_GEM = 2, SOUND_POWERUP = 3, SOUND_BUTTON_PRESS = 4;
	
	/**
	 * Control codes. WAIT and CLEAR appear as the first value of level entries, in the forms
	 * {WAIT, n} and {CLEAR}. All six are negative, so none can equal a non-negative enemy or
	 * bullet index.
	 */
	public static final int WAIT = -99;
	public static final int CONTINUE = -4;
	public static final int PAUSE = -1;
	public static final int QUIT = -3;
	public static final int WIN = -2;
	public static final int CLEAR = -98;
	
	// Level status
	public static final int STATUS_NEW = 0, STATUS_PLAYING = 1, STATUS_RESUMING = 2;
	
	//Actions
	public static final int POWERUP_ACTION = 2, BOMB_ACTION = 3, SHOOT_ACTION = 4, PHASE_ACTION = 1, BOMB_CLICK_ACTION = 5, PAUSE_ACTION = 6;
	
	//Movement
	public static final int MOVEMENT_TOUCH = 1, REG_BULLET_INTERVAL = 3, REG_BULLET_DAMAGE = 3; 
	
	/**
	 * A second block of enemy codes written out of numeric order. Together they fill 14 to 30 and
	 * 32 to 38, with 47 for the small eyebat; ENEMY_MR_POWERUP takes 31. The variants of each kind
	 * (ROBOPLANE 14–17, MINIBOT 18–21, BOMBER 22–25, GRIFFIN 34–36) are consecutive.
	 */
	public static final int ENEMY_MINIBOT = 18, ENEMY_MINIBOT2 = 19, ENEMY_MINIBOT3 = 20, ENEMY_MINIBOT4 = 21, 
			ENEMY_ROBOPLANE = 14, ENEMY_ROBOPLANE2 = 15, ENEMY_ROBOPLANE3 = 16, ENEMY_ROBOPLANE4 = 17, ENEMY_BOSS_GRIFFIN = 34, ENEMY_BOSS_GRIFFIN2 = 35, ENEMY_BOSS_GRIFFIN3 = 36,
			ENEMY_BOSS_SERPENT = 33, ENEMY_BOSS_TREE = 32, ENEMY_BOMBER = 22, ENEMY_BOMBER2 = 23, ENEMY_BOMBER3 = 24, ENEMY_BOMBER4 = 25, ENEMY_BOSS_ROBOT = 37, ENEMY_SAUCER = 26, ENEMY_EYEBAT = 27, ENEMY_MOUTH = 28,
			ENEMY_DEMONHAND = 29, ENEMY_IMP = 30, ENEMY_BOSS_DEATH = 38, ENEMY_SMALL_EYEBAT = 47;
	
	//Enemy speeds
	public static float ENEMY_ACC = 0.11f;
	
	/**
	 * Null unless LEFT_BORDER is positive when initImages runs. In that case it is the black image
	 * stretched to LEFT_BORDER wide and the playable height tall.
	 */
	public static Bitmap mBlackBorder; 

	/**
	 * mBombImage comes from the same bomb_icon resource as mBombIcon, but sized to one enemy box
	 * (75 square at MULTIPLIER 1.5) instead of PLAYABLE_HEIGHT/20. mBoomImage and mWhite keep
	 * their decoded size.
	 */
	public static Bitmap mBombImage, mBoomImage, mWhite;
	/**
	 * Decoded at the start of initImages but scaled only near its end, to the canvas width by
	 * STATUS_HEIGHT.
	 */
	public static Bitmap mMovementArea;
	public static Bitmap mPauseButton, mPhaseButton, mShootButton, mBombButton, mBombIcon, mLivesIcon;
	public static Bitmap mOrange, mPowerupImage, mBlack, mBossHealth, mBossApproaching, mAllClear;
	/**
	 * Twelve player frames, all scaled to PLAYER_WIDTH by PLAYER_HEIGHT (67 by 202 at MULTIPLIER
	 * 1.5).
	 */
	public static Bitmap[] myPlane = new Bitmap[12];
	/**
	 * mBulletImage is indexed by the bullet, explosion and rotation codes, and its highest filled
	 * slot is 802. initImages fills slots 0 to 3 of mPhaseBeam and mPhaseSplash and does not write
	 * mBulletExplosion.
	 */
	public static Bitmap[] mBulletImage = new Bitmap[1700], mPhaseBeam = new Bitmap[5], mPhaseSplash = new Bitmap[5], mBulletExplosion = new Bitmap[10]; 
	/**
	 * initLevelImages returns its background instead of storing it in mBackgroundImage.
	 * mEnemyImage holds the 50 enemy-indexed slots, and mGemImage holds the four gem sizes at
	 * indices 1 to 4.
	 */
	public static Bitmap[] mBackgroundImage = new Bitmap[10], mEnemyImage = new Bitmap[50], mGemImage = new Bitmap[10];

	/**
	 * All three entries are loaded from the same orange2 resource through
	 * Resources.getDrawable(int).
	 */
	public static Drawable[] mBossHealthBar = new Drawable[3];
	
	/**
	 * Created only in init's final statements. PAINT_BOSS_TIMER doubles as init's run-once flag:
	 * when it is non-null, every scaled value above has already been computed.
	 */
	public static Paint PAINT_BOSS_TIMER, PAINT;
	
	/**
	 * Rescales the layout and loads fonts and paints. The context is used only for its assets.
	 */
	public static void init( Context context) {
		// Every scaling step below multiplies a field by its current value, so a second pass would
		// compound the factor. Because PAINT_BOSS_TIMER is assigned only at the end, later calls
		// skip the body. If an exception escapes before that assignment, the next call starts from
		// values that are already partly scaled.
		if( PAINT_BOSS_TIMER == null) {
			// The status strip takes CANVAS_HEIGHT/4.5, truncated, and the playable area keeps the
			// rest of the height and the full width. A 1195-tall canvas gives (int)265.56 = 265
			// for the strip and 930 for the playable height.
			STATUS_HEIGHT = (int) (CANVAS_HEIGHT/4.5);
			PLAYABLE_HEIGHT = CANVAS_HEIGHT - STATUS_HEIGHT;
			PLAYABLE_WIDTH = CANVAS_WIDTH;
			// Every base figure in this class assumes a playable height of 620, so this ratio maps
			// them to the device. For example, 930/620 gives exactly 1.5.
			MULTIPLIER = PLAYABLE_HEIGHT  / 620.0f; 
			// Fonts scale by MULTIPLIER divided by DENSITY; with MULTIPLIER 1.5 and DENSITY 3 that
			// is 0.5. If DENSITY is still 0, float division makes the factor Infinity (NaN when
			// MULTIPLIER is also 0), and every font size below follows.
			FONT_MULTIPLIER = MULTIPLIER/DENSITY;
			
			// Each base size is multiplied in place. PAINT_BOSS_TIMER reads FONT_MENU_OPTIONS only
			// after this, so it gets the scaled 16 rather than 32 at a factor of 0.5.
			FONT_GAME_SIZE*=FONT_MULTIPLIER;
			FONT_MENU_SIZE*=FONT_MULTIPLIER;
			FONT_MENU_SMALL*=FONT_MULTIPLIER;
			FONT_MENU_OPTIONS*=FONT_MULTIPLIER;
			FONT_MENU_BOSS_SMALL*=FONT_MULTIPLIER;
			FONT_MENU_TITLE*=FONT_MULTIPLIER;
			FONT_BOSS_MODE_NAME*=FONT_MULTIPLIER;
			FONT_BOSS_MODE_STATS*=FONT_MULTIPLIER;
			FONT_BOSS_MODE_ATTACK*=FONT_MULTIPLIER;
			FONT_BOSS_MODE_ENTRY*=FONT_MULTIPLIER;
			FONT_BOSS_MODE_SUBENTRY*=FONT_MULTIPLIER;
			FONT_WIN_TEXT*=FONT_MULTIPLIER;
			FONT_WIN_MAIN_TEXT*=FONT_MULTIPLIER;
			FONT_TUTORIAL_TEXT*=FONT_MULTIPLIER;
			FONT_FIRST_TIME_TEXT*=FONT_MULTIPLIER;
			FONT_DIALOG_TITLE*=FONT_MULTIPLIER;
			FONT_DIALOG_TEXT*=FONT_MULTIPLIER;
			FONT_DIALOG_BUTTON*=FONT_MULTIPLIER;
			
			// The explicit casts truncate toward zero: at MULTIPLIER 1.5, 135 becomes 202 and 45
			// becomes 67. ENEMY_WIDTH must be scaled here, before SCREEN_LEFT is derived from it
			// further down.
			ENEMY_WIDTH = (int) (ENEMY_WIDTH*MULTIPLIER); 
			ENEMY_HEIGHT = (int) (ENEMY_HEIGHT*MULTIPLIER);
			PLAYER_HEIGHT = (int) (PLAYER_HEIGHT*MULTIPLIER);
			PLAYER_WIDTH = (int) (PLAYER_WIDTH*MULTIPLIER);
			PLAYER_HIT_RADIUS = (int)(PLAYER_HIT_RADIUS*MULTIPLIER);
			
			// Compound assignment of a float product to an int narrows implicitly, so these
			// truncate exactly like the explicit casts. At MULTIPLIER 1.5, 100 and 20 become 150
			// and 30.
			BUTTON_DIAMETER *= MULTIPLIER;
			BUTTON_BUFFER *= MULTIPLIER;
			
			// The same implicit narrowing applies: 14 and 60 become 21 and 90 at MULTIPLIER 1.5.
			GEM_MAX_SPEED *= MULTIPLIER;
			PLAYER_MAX_SPEED *= MULTIPLIER;
			
			// 125 becomes 187 at MULTIPLIER 1.5. The boss bitmaps in initImages multiply these
			// again by their own per-image factors.
			BOSS_WIDTH = (int) (BOSS_WIDTH*MULTIPLIER);
			BOSS_HEIGHT = (int) (BOSS_HEIGHT*MULTIPLIER);
			
			// Stays a float, so nothing is truncated: 0.11 becomes about 0.165 at MULTIPLIER 1.5.
			ENEMY_ACC *= MULTIPLIER;
			
			// Assigned outright instead of multiplied in place, so their values depend only on the
			// current MULTIPLIER: 3, 6 and so on up to 36 at 1.5.
			ONE = 2*MULTIPLIER;
			TWO = 4*MULTIPLIER;
			THREE = 6*MULTIPLIER;
			FOUR = 8*MULTIPLIER;
			FIVE = 10*MULTIPLIER;
			SIX = 12*MULTIPLIER;
			SEVEN = 14*MULTIPLIER;
			EIGHT = 16*MULTIPLIER;
			NINE = 18*MULTIPLIER;
			TEN = 20*MULTIPLIER;
			ELEVEN = 22*MULTIPLIER;
			TWELVE = 24*MULTIPLIER;
			
			// Negative values narrow toward zero in the same way as positive ones. At MULTIPLIER
			// 1.5, -38 and -60 come out as exactly -57 and -90.
			REG_BULLET_SPEED *= MULTIPLIER;
			PHASE_BULLET_SPEED *= MULTIPLIER;
			PHASE_BULLET_WIDTH *= MULTIPLIER;
			PHASE_BULLET_HEIGHT *= MULTIPLIER;
			
			// BULLET_WIDTH and BULLET_HEIGHT feed every bullet and explosion size in initImages,
			// so they must be scaled before initImages runs.
			BULLET_WIDTH *= MULTIPLIER;
			BULLET_HEIGHT *= MULTIPLIER;
			
			// One twentieth of the canvas width, kept as a float so each multiple is computed
			// before truncation. With width 630 the step is 31.5, and nine steps give 283.5, cast
			// to 283, rather than 9*31 = 279.
			float increment = CANVAS_WIDTH/20f;

			// 1.15 enemy widths left of x = 0, truncated toward zero. With ENEMY_WIDTH 75 the
			// product is about 86.25, so SCREEN_LEFT is -86; the very-left series steps outward
			// from this value.
			SCREEN_LEFT = (int) (-ENEMY_WIDTH*1.15f);
			// Each position is cast once from the full float expression, so rounding error does
			// not accumulate from one step to the next. At width 640, SCREEN_VERY_LEFT18 is
			// (int)(-86 - 576) = -662.
			SCREEN_VERY_LEFT18 = (int) (SCREEN_LEFT - 18*increment);
			SCREEN_VERY_LEFT17 = (int) (SCREEN_LEFT - 17*increment);
			SCREEN_VERY_LEFT16 = (int) (SCREEN_LEFT - 16*increment);
			SCREEN_VERY_LEFT15 = (int) (SCREEN_LEFT - 15*increment);
			SCREEN_VERY_LEFT14 = (int) (SCREEN_LEFT - 14*increment);
			SCREEN_VERY_LEFT13 = (int) (SCREEN_LEFT - 13*increment);
			SCREEN_VERY_LEFT12 = (int) (SCREEN_LEFT - 12*increment);
			SCREEN_VERY_LEFT11 = (int) (SCREEN_LEFT - 11*increment);
			SCREEN_VERY_LEFT10 = (int) (SCREEN_LEFT - 10*increment);
			SCREEN_VERY_LEFT9 = (int) (SCREEN_LEFT - 9*increment);
			SCREEN_VERY_LEFT8 = (int) (SCREEN_LEFT - 8*increment);
			SCREEN_VERY_LEFT7 = (int) (SCREEN_LEFT - 7*increment);
			SCREEN_VERY_LEFT6 = (int) (SCREEN_LEFT - 6*increment);
			SCREEN_VERY_LEFT5 = (int) (SCREEN_LEFT - 5*increment);
			SCREEN_VERY_LEFT4 = (int) (SCREEN_LEFT - 4*increment);
			SCREEN_VERY_LEFT3 = (int) (SCREEN_LEFT - 3*increment);
			SCREEN_VERY_LEFT2 = (int) (SCREEN_LEFT - 2*increment);
			SCREEN_VERY_LEFT1 = (int) (SCREEN_LEFT - 1*increment);

			// Interior columns count from x = 0, not from SCREEN_LEFT. The series stops at
			// SCREEN_LEFT19, because a twentieth step would land on the width, which is
			// SCREEN_RIGHT.
			SCREEN_LEFT1 = (int) (1*increment);
			SCREEN_LEFT2 = (int) (2*increment);
			SCREEN_LEFT3 = (int) (3*increment);
			SCREEN_LEFT4 = (int) (4*increment);
			SCREEN_LEFT5 = (int) (5*increment);
			SCREEN_LEFT6 = (int) (6*increment);
			SCREEN_LEFT7 = (int) (7*increment);
			SCREEN_LEFT8 = (int) (8*increment);
			SCREEN_LEFT9 = (int) (9*increment);
			SCREEN_LEFT10 = (int) (10*increment);
			SCREEN_LEFT11 = (int) (11*increment);
			SCREEN_LEFT12 = (int) (12*increment);
			SCREEN_LEFT13 = (int) (13*increment);
			SCREEN_LEFT14 = (int) (14*increment);
			SCREEN_LEFT15 = (int) (15*increment);
			SCREEN_LEFT16 = (int) (16*increment);
			SCREEN_LEFT17 = (int) (17*increment);
			SCREEN_LEFT18 = (int) (18*increment);
			SCREEN_LEFT19 = (int) (19*increment);

			// The right side has no enemy-width margin: SCREEN_RIGHT is the width itself, and the
			// very-right steps count from there, giving 672 for SCREEN_VERY_RIGHT1 at width 640.
			SCREEN_RIGHT = CANVAS_WIDTH;
			SCREEN_VERY_RIGHT1 = (int) (CANVAS_WIDTH + 1*increment);
			SCREEN_VERY_RIGHT2 = (int) (CANVAS_WIDTH + 2*increment);
			SCREEN_VERY_RIGHT3 = (int) (CANVAS_WIDTH + 3*increment);
			SCREEN_VERY_RIGHT4 = (int) (CANVAS_WIDTH + 4*increment);
			SCREEN_VERY_RIGHT5 = (int) (CANVAS_WIDTH + 5*increment);
			SCREEN_VERY_RIGHT6 = (int) (CANVAS_WIDTH + 6*increment);
			SCREEN_VERY_RIGHT7 = (int) (CANVAS_WIDTH + 7*increment);
			SCREEN_VERY_RIGHT8 = (int) (CANVAS_WIDTH + 8*increment);
			SCREEN_VERY_RIGHT9 = (int) (CANVAS_WIDTH + 9*increment);
			SCREEN_VERY_RIGHT10 = (int) (CANVAS_WIDTH + 10*increment);
			SCREEN_VERY_RIGHT11 = (int) (CANVAS_WIDTH + 11*increment);
			SCREEN_VERY_RIGHT12 = (int) (CANVAS_WIDTH + 12*increment);
			SCREEN_VERY_RIGHT13 = (int) (CANVAS_WIDTH + 13*increment);
			SCREEN_VERY_RIGHT14 = (int) (CANVAS_WIDTH + 14*increment);
			SCREEN_VERY_RIGHT15 = (int) (CANVAS_WIDTH + 15*increment);
			SCREEN_VERY_RIGHT16 = (int) (CANVAS_WIDTH + 16*increment);
			SCREEN_VERY_RIGHT17 = (int) (CANVAS_WIDTH + 17*increment);
			SCREEN_VERY_RIGHT18 = (int) (CANVAS_WIDTH + 18*increment);

			// Both centres use integer division, so an odd width such as 641 gives 320.
			SCREEN_CENTER_X = CANVAS_WIDTH/2;
			BOSS_CENTER_X = CANVAS_WIDTH/2;
			
			// The starting x is replaced, not scaled. This must come after the grid above is
			// filled, because SCREEN_LEFT9 is 0 before that. The result is 9/20 of the width, 288
			// at width 640, a little left of SCREEN_CENTER_X (320).
			PLAYER_CENTER_X = SCREEN_LEFT9;
			PLAYER_CENTER_Y  = (int) (PLAYER_CENTER_Y*MULTIPLIER);
			
			// Vertical positions scale from the 620-tall base in the same way as the sizes. Since
			// MULTIPLIER is PLAYABLE_HEIGHT/620, SCREEN_LOW lands on the playable height (930 at
			// 1.5), and the very-low series ends up beyond it at 1005 to 1380.
			SCREEN_VERY_LOW6 = (int) (SCREEN_VERY_LOW6*MULTIPLIER);
			SCREEN_VERY_LOW5 = (int) (SCREEN_VERY_LOW5*MULTIPLIER);
			SCREEN_VERY_LOW4 = (int) (SCREEN_VERY_LOW4*MULTIPLIER);
			SCREEN_VERY_LOW3 = (int) (SCREEN_VERY_LOW3*MULTIPLIER);
			SCREEN_VERY_LOW2 = (int) (SCREEN_VERY_LOW2*MULTIPLIER);
			SCREEN_VERY_LOW1 = (int) (SCREEN_VERY_LOW1*MULTIPLIER);
			SCREEN_LOW = (int) (SCREEN_LOW*MULTIPLIER);
			SCREEN_LOW1 = (int) (SCREEN_LOW1*MULTIPLIER);
			SCREEN_LOW2 = (int) (SCREEN_LOW2*MULTIPLIER);
			SCREEN_LOW3 = (int) (SCREEN_LOW3*MULTIPLIER);
			SCREEN_LOW4 = (int) (SCREEN_LOW4*MULTIPLIER);
			SCREEN_LOW5 = (int) (SCREEN_LOW5*MULTIPLIER);
			SCREEN_LOW6 = (int) (SCREEN_LOW6*MULTIPLIER);
			SCREEN_LOW7 = (int) (SCREEN_LOW7*MULTIPLIER);
			SCREEN_LOW8 = (int) (SCREEN_LOW8*MULTIPLIER);
			SCREEN_LOW9 = (int) (SCREEN_LOW9*MULTIPLIER);
			SCREEN_LOW10 = (int) (SCREEN_LOW10*MULTIPLIER);
			SCREEN_LOW11 = (int) (SCREEN_LOW11*MULTIPLIER);
			SCREEN_LOW12 = (int) (SCREEN_LOW12*MULTIPLIER);
			SCREEN_LOW13 = (int) (SCREEN_LOW13*MULTIPLIER);
			SCREEN_LOW14 = (int) (SCREEN_LOW14*MULTIPLIER);
			SCREEN_LOW15 = (int) (SCREEN_LOW15*MULTIPLIER);
			SCREEN_LOW16 = (int) (SCREEN_LOW16*MULTIPLIER);
			SCREEN_LOW17 = (int) (SCREEN_LOW17*MULTIPLIER);
			SCREEN_LOW18 = (int) (SCREEN_LOW18*MULTIPLIER);
			SCREEN_LOW19 = (int) (SCREEN_LOW19*MULTIPLIER);
			SCREEN_LOW20 = (int) (SCREEN_LOW20*MULTIPLIER);
			SCREEN_LOW21 = (int) (SCREEN_LOW21*MULTIPLIER);
			// Negative y values truncate toward zero as well. At MULTIPLIER 1.5, SCREEN_TOP
			// becomes -75, SCREEN_TOP7 becomes -390 and SCREEN_BOSS_TOP becomes -300.
			SCREEN_TOP = (int) (SCREEN_TOP*MULTIPLIER);
			SCREEN_TOP1 = (int) (SCREEN_TOP1*MULTIPLIER);
			SCREEN_TOP2 = (int) (SCREEN_TOP2*MULTIPLIER);
			SCREEN_TOP3 = (int) (SCREEN_TOP3*MULTIPLIER);
			SCREEN_TOP4 = (int) (SCREEN_TOP4*MULTIPLIER);
			SCREEN_TOP5 = (int) (SCREEN_TOP5*MULTIPLIER);
			SCREEN_TOP6 = (int) (SCREEN_TOP6*MULTIPLIER);
			SCREEN_TOP7 = (int) (SCREEN_TOP7*MULTIPLIER);
			SCREEN_BOSS_TOP = (int) (SCREEN_BOSS_TOP*MULTIPLIER);
			SCREEN_CENTER_Y = (int) (SCREEN_CENTER_Y*MULTIPLIER);
			BOSS_CENTER_Y = (int) (BOSS_CENTER_Y*MULTIPLIER);
			// Fonts load after all scaling and before the paints that mark init as complete.
			tf_locust = Typeface.createFromAsset(context.getAssets(), "fonts/locust.ttf");
			tf_mono = Typeface.createFromAsset(context.getAssets(), "fonts/mono.otf");
			
			// PAINT's text size is the literal 22, not one of the scaled font fields, so it is 22
			// on every screen.
			PAINT = new Paint();
			PAINT.setColor(Color.RED);
			PAINT.setTextSize(22);
			
			// Once this is assigned, the guard at the top skips the whole body. Its text size is
			// the scaled FONT_MENU_OPTIONS (16 at a font factor of 0.5), and it uses fake bold
			// rather than a bold typeface.
			PAINT_BOSS_TIMER = new Paint();
			PAINT_BOSS_TIMER.setColor(Color.RED);
			PAINT_BOSS_TIMER.setTextSize(FONT_MENU_OPTIONS);
			PAINT_BOSS_TIMER.setFakeBoldText(true);
		}
	}

	/**
	 * Builds a new spawn list for a stage index. Indices 0 to 4 select the five full stages and
	 * pass the difficulty along; 5 to 9 return a one-entry list holding only that stage's boss.
	 * Positions are copied into the arrays as ints when the list is built, so init must have run
	 * first, and later changes to the screen fields do not reach a list already returned.
	 */
	public static Vector<int[]> getLevel(int level, int difficulty) {
		switch(level){
			case 0: return initLevel1(difficulty);
			case 1: return initLevel2(difficulty);
			case 2: return initLevel3(difficulty);
			case 3: return initLevel4(difficulty);
			case 4: return initLevel5(difficulty);
			case 5: return initBoss1();
			case 6: return initBoss2();
			case 7: return initBoss3();
			case 8: return initBoss4();
			case 9: return initBoss5();
		}
		// Any other index ends the whole process through System.exit(0). The return after it only
		// satisfies the compiler.
		System.exit(0);
		return null;
	}

	/**
	 * One five-value group for the tree boss, starting at the horizontal centre and at
	 * SCREEN_BOSS_TOP (-300 at MULTIPLIER 1.5). initLevel1 ends with the same group.
	 */
	private static Vector<int[]> initBoss1() {
		mLevelBoss1 = new Vector<int[]>();
		mLevelBoss1.add(new int[]{ENEMY_BOSS_TREE, 3, 1, BOSS_CENTER_X, SCREEN_BOSS_TOP});
		return mLevelBoss1;
	}

	/**
	 * Unlike the other boss lists, its y is PLAYABLE_HEIGHT and its second value is 10. initLevel2
	 * ends with the same boss, but at x SCREEN_LEFT18 instead of BOSS_CENTER_X.
	 */
	private static Vector<int[]> initBoss2() {
		mLevelBoss2 = new Vector<int[]>();
		mLevelBoss2.add(new int[]{ENEMY_BOSS_SERPENT, 10, 1, BOSS_CENTER_X, PLAYABLE_HEIGHT});
		return mLevelBoss2;
	}

	/**
	 * Matches the final entry of initLevel3. The griffin placed earlier in that level has 4 as its
	 * third value instead of 1.
	 */
	private static Vector<int[]> initBoss3() {
		mLevelBoss3 = new Vector<int[]>();
		mLevelBoss3.add(new int[]{ENEMY_BOSS_GRIFFIN, 3, 1, BOSS_CENTER_X, SCREEN_BOSS_TOP});
		return mLevelBoss3;
	}

	/**
	 * Matches the last entry of initLevel4, not that level's earlier robot entry, which carries 49
	 * and 4.
	 */
	private static Vector<int[]> initBoss4() {
		mLevelBoss4 = new Vector<int[]>();
		mLevelBoss4.add(new int[]{ENEMY_BOSS_ROBOT, 3, 1, BOSS_CENTER_X, SCREEN_BOSS_TOP});
		return mLevelBoss4;
	}

	/**
	 * Same shape as the other boss lists, using ENEMY_BOSS_DEATH, and identical to the last entry
	 * of initLevel5.
	 */
	private static Vector<int[]> initBoss5() {
		mLevelBoss5 = new Vector<int[]>();
		mLevelBoss5.add(new int[]{ENEMY_BOSS_DEATH, 3, 1, BOSS_CENTER_X, SCREEN_BOSS_TOP});
		return mLevelBoss5;
	}

	/**
	 * Builds stage 1 as an ordered list of four kinds of element: arrays of five-value groups
	 * (enemy code, two numbers, x, y), {WAIT, n}, {CLEAR}, and null. One array can hold several
	 * groups; the first array here holds three. Control entries start with a negative code, so the
	 * first value of an array shows its kind. The difficulty argument does not change this stage.
	 */
	private static Vector<int[]> initLevel1(int difficulty) {
		mLevel1 = new Vector<int[]>();
		// Three goblins at SCREEN_VERY_LEFT1 on rows SCREEN_LOW16, 20 and 18. The next array
		// repeats the pattern one column further out. Groups within an array are not sorted by
		// row.
		mLevel1.add(new int[]{ENEMY_GOBLIN1, 11, 1, SCREEN_VERY_LEFT1, SCREEN_LOW16, ENEMY_GOBLIN1, 11, 1, SCREEN_VERY_LEFT1, SCREEN_LOW20, ENEMY_GOBLIN1, 11, 1, SCREEN_VERY_LEFT1, SCREEN_LOW18});
		mLevel1.add(new int[]{ENEMY_GOBLIN1, 11, 1, SCREEN_VERY_LEFT2, SCREEN_LOW21, ENEMY_GOBLIN1, 11, 1, SCREEN_VERY_LEFT2, SCREEN_LOW17, ENEMY_GOBLIN1, 11, 1, SCREEN_VERY_LEFT2, SCREEN_LOW19});
		mLevel1.add(new int[]{WAIT, 2});
		mLevel1.add(new int[]{ENEMY_LEAF, 4, 1, SCREEN_LEFT14, SCREEN_TOP1});
		mLevel1.add(new int[]{WAIT, 4});
		// Null elements are members of the sequence, as here between the leaf and the goblin run,
		// so code that walks the list has to test for null before reading an array.
		mLevel1.add(null);
		mLevel1.add(new int[]{ENEMY_GOBLIN1, 16, 1, SCREEN_RIGHT, SCREEN_LOW19});
		mLevel1.add(new int[]{ENEMY_GOBLIN1, 16, 1, SCREEN_RIGHT, SCREEN_LOW19});
		// Arrays can mix enemy kinds. This third goblin array adds a leaf, with 1 and 0 as its two
		// numbers, at SCREEN_LEFT16 above the top edge.
		mLevel1.add(new int[]{ENEMY_GOBLIN1, 16, 1, SCREEN_RIGHT, SCREEN_LOW19, ENEMY_LEAF, 1, 0, SCREEN_LEFT16, SCREEN_TOP3});
		mLevel1.add(new int[]{ENEMY_GOBLIN1, 16, 1, SCREEN_RIGHT, SCREEN_LOW19});
		mLevel1.add(null);
		mLevel1.add(new int[]{ENEMY_FAIRY, 4, 1, SCREEN_LEFT6, SCREEN_TOP3});
		mLevel1.add(new int[]{WAIT, 3});
		mLevel1.add(new int[]{ENEMY_GOBLIN1, 11, 1, SCREEN_LEFT, SCREEN_LOW18, ENEMY_GOBLIN1, 11, 1, SCREEN_LEFT, SCREEN_LOW16, ENEMY_GOBLIN1, 11, 1, SCREEN_LEFT, SCREEN_LOW20});
		mLevel1.add(new int[]{ENEMY_GOBLIN1, 11, 1, SCREEN_VERY_LEFT1, SCREEN_LOW19, ENEMY_GOBLIN1, 11, 1, SCREEN_VERY_LEFT1, SCREEN_LOW17, ENEMY_GOBLIN1, 11, 1, SCREEN_VERY_LEFT1, SCREEN_LOW21});
		mLevel1.add(new int[]{ENEMY_GOBLIN1, 11, 1, SCREEN_VERY_LEFT2, SCREEN_LOW18, ENEMY_GOBLIN1, 11, 1, SCREEN_VERY_LEFT2, SCREEN_LOW16, ENEMY_GOBLIN1, 11, 1, SCREEN_VERY_LEFT2, SCREEN_LOW20});
		mLevel1.add(new int[]{WAIT, 8});
		// Four leaves in every fourth column, all at SCREEN_TOP1. At width 640 and MULTIPLIER 1.5
		// that puts them at x 128, 256, 384 and 512, with y -120.
		mLevel1.add(new int[]{ENEMY_LEAF, 0, 2, SCREEN_LEFT4, SCREEN_TOP1, ENEMY_LEAF, 0, 2, SCREEN_LEFT8, SCREEN_TOP1, ENEMY_LEAF, 0, 2, SCREEN_LEFT12, SCREEN_TOP1, ENEMY_LEAF, 0, 2, SCREEN_LEFT16, SCREEN_TOP1});
		mLevel1.add(new int[]{WAIT, 10});
		mLevel1.add(new int[]{ENEMY_GOBLIN1, 14, 2, SCREEN_VERY_LEFT1, SCREEN_LOW13, ENEMY_GOBLIN1, 14, 2, SCREEN_VERY_LEFT1, SCREEN_LOW15});
		mLevel1.add(new int[]{ENEMY_GOBLIN1, 14, 2, SCREEN_VERY_LEFT1, SCREEN_LOW13, ENEMY_GOBLIN1, 14, 2, SCREEN_VERY_LEFT1, SCREEN_LOW15});
		// Goblins come from both sides here: two at SCREEN_VERY_LEFT1 and two at SCREEN_RIGHT,
		// sharing the SCREEN_LOW13 and SCREEN_LOW15 rows. The left and right groups differ in
		// their second value, 14 against 13.
		mLevel1.add(new int[]{ENEMY_GOBLIN1, 14, 2, SCREEN_VERY_LEFT1, SCREEN_LOW13, ENEMY_GOBLIN1, 14, 2, SCREEN_VERY_LEFT1, SCREEN_LOW15, ENEMY_GOBLIN1, 13, 2, SCREEN_RIGHT, SCREEN_LOW13, ENEMY_GOBLIN1, 13, 2, SCREEN_RIGHT, SCREEN_LOW15});
		mLevel1.add(new int[]{ENEMY_GOBLIN1, 14, 2, SCREEN_VERY_LEFT1, SCREEN_LOW13, ENEMY_GOBLIN1, 14, 2, SCREEN_VERY_LEFT1, SCREEN_LOW15, ENEMY_GOBLIN1, 13, 2, SCREEN_RIGHT, SCREEN_LOW13, ENEMY_GOBLIN1, 13, 2, SCREEN_RIGHT, SCREEN_LOW15});
		mLevel1.add(new int[]{ENEMY_GOBLIN1, 13, 2, SCREEN_RIGHT, SCREEN_LOW13, ENEMY_GOBLIN1, 13, 2, SCREEN_RIGHT, SCREEN_LOW15});
		mLevel1.add(new int[]{ENEMY_GOBLIN1, 13, 2, SCREEN_RIGHT, SCREEN_LOW13, ENEMY_GOBLIN1, 13, 2, SCREEN_RIGHT, SCREEN_LOW15});
		mLevel1.add(new int[]{WAIT, 3});
		// Two mirrored pairs: second value 29 at SCREEN_VERY_LEFT1 and 30 at SCREEN_VERY_RIGHT1,
		// both on rows SCREEN_LOW18 and SCREEN_LOW15.
		mLevel1.add(new int[]{ENEMY_MUSHROOM, 29, 1, SCREEN_VERY_LEFT1, SCREEN_LOW18, ENEMY_MUSHROOM, 29, 1, SCREEN_VERY_LEFT1, SCREEN_LOW15, ENEMY_MUSHROOM, 30, 1, SCREEN_VERY_RIGHT1, SCREEN_LOW18, ENEMY_MUSHROOM, 30, 1, SCREEN_VERY_RIGHT1, SCREEN_LOW15});
		mLevel1.add(new int[]{ENEMY_MUSHROOM, 4, 1, SCREEN_CENTER_X, SCREEN_TOP2});
		mLevel1.add(new int[]{WAIT, 25});
		// ENEMY_MR_POWERUP enters the list as an ordinary five-value group, scheduled like any
		// enemy.
		mLevel1.add(new int[]{ENEMY_MR_POWERUP, 4, 1, SCREEN_LEFT4, SCREEN_TOP3});
		mLevel1.add(new int[]{WAIT, 4});
		mLevel1.add(new int[]{ENEMY_FAIRY, 4, 1, SCREEN_LEFT8, SCREEN_TOP1, ENEMY_FAIRY, 4, 1, SCREEN_LEFT12, SCREEN_TOP1});
		mLevel1.add(new int[]{WAIT, 6});
		mLevel1.add(new int[]{ENEMY_GOBLIN1, 7, 1, SCREEN_LEFT, SCREEN_LOW19, ENEMY_GOBLIN1, 8, 1, SCREEN_RIGHT, SCREEN_LOW19});
		mLevel1.add(new int[]{ENEMY_GOBLIN1, 7, 1, SCREEN_LEFT, SCREEN_LOW19, ENEMY_GOBLIN1, 8, 1, SCREEN_RIGHT, SCREEN_LOW19});
		mLevel1.add(new int[]{WAIT, 12});
		// Three nulls in a row. Each is a separate element, so removing one shortens the list and
		// shifts every later index.
		mLevel1.add(null);
		mLevel1.add(null);
		mLevel1.add(null);
		mLevel1.add(new int[]{ENEMY_FAIRY, 33, 5, SCREEN_CENTER_X, SCREEN_TOP3});
		mLevel1.add(new int[]{WAIT, 60});
		// Adds six identical arrays of eight goblins each, 48 goblin groups in all. Four come from
		// SCREEN_LEFT, in pairs on rows 14 and 16, and four from SCREEN_RIGHT, in pairs on rows 15
		// and 17.
		for (int i = 0; i < 6; i++) {
			mLevel1.add(new int[]{ENEMY_GOBLIN1, 15, 1, SCREEN_LEFT, SCREEN_LOW14, ENEMY_GOBLIN1, 15, 1, SCREEN_LEFT, SCREEN_LOW14, ENEMY_GOBLIN1, 15, 1, SCREEN_LEFT, SCREEN_LOW16, ENEMY_GOBLIN1, 15, 1, SCREEN_LEFT, SCREEN_LOW16,
					ENEMY_GOBLIN1, 16, 1, SCREEN_RIGHT, SCREEN_LOW15, ENEMY_GOBLIN1, 16, 1, SCREEN_RIGHT, SCREEN_LOW15, ENEMY_GOBLIN1, 16, 1, SCREEN_RIGHT, SCREEN_LOW17, ENEMY_GOBLIN1, 16, 1, SCREEN_RIGHT, SCREEN_LOW17});
		}
		mLevel1.add(new int[]{WAIT, 4});
		mLevel1.add(new int[]{ENEMY_MUSHROOM, 4, 2, SCREEN_LEFT6, SCREEN_TOP5, ENEMY_MUSHROOM, 4, 2, SCREEN_LEFT14, SCREEN_TOP5});
		mLevel1.add(new int[]{WAIT, 20});
		mLevel1.add(null);
		// The stage ends with the same tree-boss group that initBoss1 returns on its own.
		mLevel1.add(new int[]{ENEMY_BOSS_TREE, 3, 1, BOSS_CENTER_X, SCREEN_BOSS_TOP});
		return mLevel1;
	}

	/**
	 * Builds stage 2 in the same format as initLevel1, adding {CLEAR} entries. The difficulty
	 * argument does not change its contents.
	 */
	private static Vector<int[]> initLevel2(int difficulty) {
		mLevel2 = new Vector<int[]>();
		mLevel2.add(new int[]{ENEMY_STARFISH, 4, 2, SCREEN_LEFT6, SCREEN_TOP5, ENEMY_STARFISH, 4, 2, SCREEN_LEFT13, SCREEN_TOP5, ENEMY_CRAB, 24, 1, SCREEN_VERY_LEFT5, SCREEN_LOW13, ENEMY_CRAB, 26, 1, SCREEN_VERY_RIGHT5, SCREEN_LOW13});
		mLevel2.add(new int[]{WAIT, 26});
		// Four rounds of two arrays each, eight arrays of fish entering from opposite sides. Two
		// more arrays follow that put both fish on SCREEN_LOW16. The third value alternates
		// between 1 and 2 from one array to the next.
		for (int i = 0; i < 4; i++) {
			mLevel2.add(new int[]{ENEMY_FISH, 8, 1, SCREEN_RIGHT, SCREEN_LOW16, ENEMY_FISH, 7, 1, SCREEN_LEFT, SCREEN_LOW18});
			mLevel2.add(new int[]{ENEMY_FISH, 8, 2, SCREEN_RIGHT, SCREEN_LOW16, ENEMY_FISH, 7, 2, SCREEN_LEFT, SCREEN_LOW18});
		}
		mLevel2.add(new int[]{ENEMY_FISH, 8, 1, SCREEN_RIGHT, SCREEN_LOW16, ENEMY_FISH, 7, 1, SCREEN_LEFT, SCREEN_LOW16});
		mLevel2.add(new int[]{ENEMY_FISH, 8, 2, SCREEN_RIGHT, SCREEN_LOW16, ENEMY_FISH, 7, 2, SCREEN_LEFT, SCREEN_LOW16});
		mLevel2.add(new int[]{WAIT, 8});
		mLevel2.add(new int[]{ENEMY_MR_POWERUP, 31, 1, SCREEN_LEFT10, SCREEN_TOP4});
		mLevel2.add(new int[]{WAIT, 8});
		mLevel2.add(new int[]{ENEMY_STARFISH, 26, 1, SCREEN_VERY_RIGHT2, SCREEN_LOW12, ENEMY_STARFISH, 26, 3, SCREEN_VERY_RIGHT2, SCREEN_LOW14, ENEMY_STARFISH, 24, 1, SCREEN_VERY_LEFT2, SCREEN_LOW12, ENEMY_STARFISH, 24, 4, SCREEN_VERY_LEFT2, SCREEN_LOW14});
		mLevel2.add(new int[]{WAIT, 18});
		// Three octomen across the top at columns 3, 10 and 17. The middle one starts higher, at
		// SCREEN_TOP6, and carries 4 instead of 1.
		mLevel2.add(new int[]{ENEMY_OCTOMEN, 33, 1, SCREEN_LEFT3, SCREEN_TOP1, ENEMY_OCTOMEN, 33, 4, SCREEN_LEFT10, SCREEN_TOP6, ENEMY_OCTOMEN, 33, 1, SCREEN_LEFT17, SCREEN_TOP1});
		mLevel2.add(new int[]{WAIT, 36});
		mLevel2.add(null);
		mLevel2.add(null);
		mLevel2.add(new int[]{ENEMY_STARFISH, 17, 4, SCREEN_VERY_LEFT1, SCREEN_LOW12, ENEMY_STARFISH, 17, 4, SCREEN_VERY_LEFT6, SCREEN_LOW14, ENEMY_STARFISH, 17, 4, SCREEN_VERY_LEFT11, SCREEN_LOW16, ENEMY_STARFISH, 17, 4, SCREEN_VERY_LEFT16, SCREEN_LOW18});
		mLevel2.add(new int[]{WAIT, 16});
		mLevel2.add(new int[]{ENEMY_STARFISH, 18, 4, SCREEN_VERY_RIGHT1, SCREEN_LOW12, ENEMY_STARFISH, 18, 4, SCREEN_VERY_RIGHT6, SCREEN_LOW14, ENEMY_STARFISH, 18, 4, SCREEN_VERY_RIGHT11, SCREEN_LOW16, ENEMY_STARFISH, 18, 4, SCREEN_VERY_RIGHT16, SCREEN_LOW18});
		mLevel2.add(new int[]{WAIT, 36});
		mLevel2.add(new int[]{ENEMY_OCTOMEN, 33, 3, SCREEN_LEFT9, SCREEN_TOP6});
		mLevel2.add(new int[]{WAIT, 3});
		// Fourteen crab groups in two columns, SCREEN_LEFT1 and SCREEN_LEFT17, each stacked from
		// SCREEN_LOW through SCREEN_VERY_LOW6. They all start at or beyond the playable height,
		// 930 to 1380 at MULTIPLIER 1.5.
		mLevel2.add(new int[]{ENEMY_CRAB, 19, 4, SCREEN_LEFT1, SCREEN_LOW, ENEMY_CRAB, 19, 4, SCREEN_LEFT1, SCREEN_VERY_LOW1, ENEMY_CRAB, 19, 4, SCREEN_LEFT1, SCREEN_VERY_LOW2, ENEMY_CRAB, 19, 4, SCREEN_LEFT1, SCREEN_VERY_LOW3, ENEMY_CRAB, 19, 4, SCREEN_LEFT1, SCREEN_VERY_LOW4, ENEMY_CRAB, 19, 4, SCREEN_LEFT1, SCREEN_VERY_LOW5, ENEMY_CRAB, 19, 4, SCREEN_LEFT1, SCREEN_VERY_LOW6,
				ENEMY_CRAB, 19, 4, SCREEN_LEFT17, SCREEN_LOW, ENEMY_CRAB, 19, 4, SCREEN_LEFT17, SCREEN_VERY_LOW1, ENEMY_CRAB, 19, 4, SCREEN_LEFT17, SCREEN_VERY_LOW2, ENEMY_CRAB, 19, 4, SCREEN_LEFT17, SCREEN_VERY_LOW3, ENEMY_CRAB, 19, 4, SCREEN_LEFT17, SCREEN_VERY_LOW4, ENEMY_CRAB, 19, 4, SCREEN_LEFT17, SCREEN_VERY_LOW5, ENEMY_CRAB, 19, 4, SCREEN_LEFT17, SCREEN_VERY_LOW6});
		mLevel2.add(new int[]{WAIT, 22});
		// A one-value entry, shorter than WAIT's two, so a reader must check the code before
		// indexing past position 0.
		mLevel2.add(new int[]{CLEAR});
		mLevel2.add(new int[]{ENEMY_OCTOMEN, 3, 5, SCREEN_LEFT9, SCREEN_TOP3});
		mLevel2.add(new int[]{WAIT, 120});
		mLevel2.add(new int[]{ENEMY_CRAB, 4, 3, SCREEN_LEFT4, SCREEN_TOP5, ENEMY_CRAB, 4, 2, SCREEN_LEFT10, SCREEN_TOP2, ENEMY_CRAB, 4, 3, SCREEN_LEFT16, SCREEN_TOP5});
		mLevel2.add(new int[]{WAIT, 19});
		// The fish wave from the start of the stage, built twice here for 20 arrays.
		for (int j = 0; j < 2; j++) {
			for (int i = 0; i < 4; i++) {
				mLevel2.add(new int[]{ENEMY_FISH, 8, 1, SCREEN_RIGHT, SCREEN_LOW16, ENEMY_FISH, 7, 1, SCREEN_LEFT, SCREEN_LOW18});
				mLevel2.add(new int[]{ENEMY_FISH, 8, 2, SCREEN_RIGHT, SCREEN_LOW16, ENEMY_FISH, 7, 2, SCREEN_LEFT, SCREEN_LOW18});
			}
			mLevel2.add(new int[]{ENEMY_FISH, 8, 1, SCREEN_RIGHT, SCREEN_LOW16, ENEMY_FISH, 7, 1, SCREEN_LEFT, SCREEN_LOW16});
			mLevel2.add(new int[]{ENEMY_FISH, 8, 2, SCREEN_RIGHT, SCREEN_LOW16, ENEMY_FISH, 7, 2, SCREEN_LEFT, SCREEN_LOW16});
		}
		mLevel2.add(new int[]{WAIT, 2});
		mLevel2.add(new int[]{CLEAR});
		mLevel2.add(null);
		mLevel2.add(null);
		// The serpent enters at SCREEN_LEFT18 (576 at width 640) and at the playable height,
		// instead of at BOSS_CENTER_X as in initBoss2.
		mLevel2.add(new int[]{ENEMY_BOSS_SERPENT, 10, 1, SCREEN_LEFT18, PLAYABLE_HEIGHT});
		return mLevel2;
	}

	/**
	 * Builds stage 3. This builder and initLevel4 are the ones whose output depends on difficulty,
	 * adding extra waves for codes 2 and 3.
	 */
	private static Vector<int[]> initLevel3(int difficulty) {
		mLevel3 = new Vector<int[]>();
		mLevel3.add(new int[]{ENEMY_CATAPILLAR, 33, 1, SCREEN_LEFT9, SCREEN_TOP3});
		mLevel3.add(new int[]{WAIT, 45});
		for (int i = 0; i < 4; i++) {
			mLevel3.add(new int[]{ENEMY_DRAGONFLY, 14, 1, SCREEN_VERY_LEFT1, SCREEN_LOW15, ENEMY_DRAGONFLY, 13, 1, SCREEN_RIGHT, SCREEN_LOW14});
		}
		mLevel3.add(new int[]{WAIT, 6});
		mLevel3.add(new int[]{ENEMY_BEE, 9, 1, SCREEN_VERY_RIGHT1, SCREEN_LOW21});
		mLevel3.add(new int[]{ENEMY_BEE, 9, 1, SCREEN_VERY_RIGHT2, SCREEN_LOW16});
		// Only difficulties 2 and 3 (HARD and INSANE) get these three extra dragonflies, compared
		// by literal value. EASY and NORMAL go straight to the WAIT, so the list length and all
		// later indices differ by difficulty.
		if (difficulty == 3 || difficulty == 2) {
			mLevel3.add(new int[]{ENEMY_DRAGONFLY, 53, 1, SCREEN_LEFT2, SCREEN_TOP3, ENEMY_DRAGONFLY, 53, 1, SCREEN_LEFT2, SCREEN_TOP5, ENEMY_DRAGONFLY, 53, 1, SCREEN_LEFT4, SCREEN_TOP3});
		}
		mLevel3.add(new int[]{WAIT, 12});
		mLevel3.add(new int[]{ENEMY_BEE, 12, 1, SCREEN_VERY_LEFT3, SCREEN_LOW21});
		mLevel3.add(new int[]{ENEMY_BEE, 12, 1, SCREEN_VERY_LEFT1, SCREEN_LOW16});
		if (difficulty == 3 || difficulty == 2) {
			// The second hard-only trio, on the right half at columns 13 and 15. Two of its groups
			// share column 13 and SCREEN_TOP3, so they start at the same position.
			mLevel3.add(new int[]{ENEMY_DRAGONFLY, 53, 1, SCREEN_LEFT13, SCREEN_TOP3, ENEMY_DRAGONFLY, 53, 1, SCREEN_LEFT15, SCREEN_TOP5, ENEMY_DRAGONFLY, 53, 1, SCREEN_LEFT13, SCREEN_TOP3});
		}
		mLevel3.add(new int[]{WAIT, 28});
		mLevel3.add(new int[]{ENEMY_MR_POWERUP, 30, 1, SCREEN_RIGHT, SCREEN_LOW17});
		mLevel3.add(new int[]{WAIT, 4});
		// Eight single-dragonfly arrays at SCREEN_LEFT2 on SCREEN_LOW, then one null, then eight
		// at SCREEN_LEFT18 with 43 and 3 instead of 42 and 2.
		for (int i = 0; i < 8; i++) {
			mLevel3.add(new int[]{ENEMY_DRAGONFLY, 42, 2, SCREEN_LEFT2, SCREEN_LOW});
		}
		mLevel3.add(null);
		for (int i = 0; i < 8; i++) {
			mLevel3.add(new int[]{ENEMY_DRAGONFLY, 43, 3, SCREEN_LEFT18, SCREEN_LOW});
		}
		mLevel3.add(new int[]{WAIT, 24});
		// Fifteen birds in a staggered block above the top edge, in odd columns 1 to 17 with rows
		// between SCREEN_TOP1 and SCREEN_TOP5. All share the numbers 4 and 2.
		mLevel3.add(new int[]{ENEMY_BIRD, 4, 2, SCREEN_LEFT1, SCREEN_TOP5, ENEMY_BIRD, 4, 2, SCREEN_LEFT3, SCREEN_TOP4, ENEMY_BIRD, 4, 2, SCREEN_LEFT5, SCREEN_TOP3, ENEMY_BIRD, 4, 2, SCREEN_LEFT5, SCREEN_TOP5, ENEMY_BIRD, 4, 2, SCREEN_LEFT7, SCREEN_TOP2,
				ENEMY_BIRD, 4, 2, SCREEN_LEFT7, SCREEN_TOP4, ENEMY_BIRD, 4, 2, SCREEN_LEFT9, SCREEN_TOP1, ENEMY_BIRD, 4, 2, SCREEN_LEFT9, SCREEN_TOP3, ENEMY_BIRD, 4, 2, SCREEN_LEFT9, SCREEN_TOP5, ENEMY_BIRD, 4, 2, SCREEN_LEFT11, SCREEN_TOP2,
				ENEMY_BIRD, 4, 2, SCREEN_LEFT11, SCREEN_TOP4, ENEMY_BIRD, 4, 2, SCREEN_LEFT13, SCREEN_TOP3, ENEMY_BIRD, 4, 2, SCREEN_LEFT13, SCREEN_TOP5, ENEMY_BIRD, 4, 2, SCREEN_LEFT15, SCREEN_TOP4, ENEMY_BIRD, 4, 2, SCREEN_LEFT17, SCREEN_TOP5});
		mLevel3.add(new int[]{WAIT, 36});
		// Three ENEMY_CATAPILLAR groups on a diagonal: SCREEN_VERY_LEFT14 with SCREEN_LOW14, 11
		// with 11, and 8 with 8. The farther off screen a group starts, the smaller its y.
		mLevel3.add(new int[]{ENEMY_CATAPILLAR, 44, 2, SCREEN_VERY_LEFT14, SCREEN_LOW14, ENEMY_CATAPILLAR, 44, 2, SCREEN_VERY_LEFT11, SCREEN_LOW11, ENEMY_CATAPILLAR, 44, 2, SCREEN_VERY_LEFT8, SCREEN_LOW8});
		mLevel3.add(new int[]{WAIT, 4});
		mLevel3.add(new int[]{ENEMY_CATAPILLAR, 45, 3, SCREEN_VERY_RIGHT12, SCREEN_LOW13, ENEMY_CATAPILLAR, 45, 3, SCREEN_VERY_RIGHT9, SCREEN_LOW10, ENEMY_CATAPILLAR, 45, 3, SCREEN_VERY_RIGHT6, SCREEN_LOW7});
		mLevel3.add(new int[]{WAIT, 30});
		mLevel3.add(new int[]{ENEMY_BEE, 4, 2, SCREEN_LEFT1, SCREEN_TOP2, ENEMY_BEE, 4, 3, SCREEN_LEFT5, SCREEN_TOP6, ENEMY_BEE, 4, 2, SCREEN_LEFT9, SCREEN_TOP2, ENEMY_BEE, 4, 3, SCREEN_LEFT13, SCREEN_TOP6, ENEMY_BEE, 4, 2, SCREEN_LEFT17, SCREEN_TOP2});
		mLevel3.add(new int[]{WAIT, 8});
		mLevel3.add(new int[]{ENEMY_BIRD, 5, 1, SCREEN_LEFT1, SCREEN_TOP, ENEMY_BIRD, 5, 1, SCREEN_LEFT17, SCREEN_TOP, ENEMY_BIRD, 5, 1, SCREEN_LEFT1, SCREEN_TOP1, ENEMY_BIRD, 5, 1, SCREEN_LEFT17, SCREEN_TOP1, ENEMY_BIRD, 5, 1, SCREEN_LEFT1, SCREEN_TOP2,
				ENEMY_BIRD, 5, 1, SCREEN_LEFT17, SCREEN_TOP2, ENEMY_BIRD, 5, 1, SCREEN_LEFT1, SCREEN_TOP3, ENEMY_BIRD, 5, 1, SCREEN_LEFT17, SCREEN_TOP3, ENEMY_BIRD, 5, 1, SCREEN_LEFT1, SCREEN_TOP4, ENEMY_BIRD, 5, 1, SCREEN_LEFT17, SCREEN_TOP4});
		mLevel3.add(new int[]{WAIT, 14});
		// After a CLEAR, the griffin appears mid-stage with 4 as its third value. A null and a
		// wide bird wave follow before the stage's final griffin group.
		mLevel3.add(new int[]{CLEAR});
		mLevel3.add(new int[]{ENEMY_BOSS_GRIFFIN, 3, 4, BOSS_CENTER_X, SCREEN_BOSS_TOP});
		mLevel3.add(null);
		// Twelve birds, six from each side, starting about three columns further out and two rows
		// higher with each group, from VERY_LEFT1 at SCREEN_LOW20 to VERY_LEFT17 at SCREEN_LOW10.
		// The innermost and outermost birds on each side carry 4; the rest carry 3.
		mLevel3.add(new int[]{ENEMY_BIRD, 35, 4, SCREEN_VERY_LEFT1, SCREEN_LOW20, ENEMY_BIRD, 35, 3, SCREEN_VERY_LEFT4, SCREEN_LOW18, ENEMY_BIRD, 35, 3, SCREEN_VERY_LEFT7, SCREEN_LOW16, ENEMY_BIRD, 35, 3, SCREEN_VERY_LEFT10, SCREEN_LOW14,
				ENEMY_BIRD, 35, 3, SCREEN_VERY_LEFT13, SCREEN_LOW12, ENEMY_BIRD, 35, 4, SCREEN_VERY_LEFT17, SCREEN_LOW10, ENEMY_BIRD, 34, 4, SCREEN_VERY_RIGHT1, SCREEN_LOW20, ENEMY_BIRD, 34, 3, SCREEN_VERY_RIGHT4, SCREEN_LOW18,
				ENEMY_BIRD, 34, 3, SCREEN_VERY_RIGHT7, SCREEN_LOW16, ENEMY_BIRD, 34, 3, SCREEN_VERY_RIGHT10, SCREEN_LOW14, ENEMY_BIRD, 34, 3, SCREEN_VERY_RIGHT13, SCREEN_LOW12, ENEMY_BIRD, 34, 4, SCREEN_VERY_RIGHT17, SCREEN_LOW10});
		mLevel3.add(new int[]{WAIT, 32});
		// Seven arrays in a row with no WAIT between them. Each mixes entries from
		// SCREEN_VERY_LEFT1 and SCREEN_VERY_RIGHT1 with entries above the top edge, and every
		// group carries 4 as its third value.
		mLevel3.add(new int[]{ENEMY_DRAGONFLY, 7, 4, SCREEN_VERY_LEFT1, SCREEN_LOW18, ENEMY_DRAGONFLY, 8, 4, SCREEN_VERY_RIGHT1, SCREEN_LOW16, ENEMY_DRAGONFLY, 14, 4, SCREEN_VERY_LEFT1, SCREEN_LOW4, ENEMY_DRAGONFLY, 13, 4, SCREEN_VERY_RIGHT1, SCREEN_LOW6,
				ENEMY_DRAGONFLY, 21, 4, SCREEN_VERY_LEFT1, SCREEN_LOW15, ENEMY_DRAGONFLY, 22, 4, SCREEN_VERY_RIGHT1, SCREEN_LOW14, ENEMY_DRAGONFLY, 5, 4, SCREEN_LEFT8, SCREEN_TOP1});
		mLevel3.add(new int[]{ENEMY_DRAGONFLY, 7, 4, SCREEN_VERY_LEFT1, SCREEN_LOW18, ENEMY_DRAGONFLY, 8, 4, SCREEN_VERY_RIGHT1, SCREEN_LOW16, ENEMY_DRAGONFLY, 21, 4, SCREEN_VERY_LEFT1, SCREEN_LOW15, ENEMY_DRAGONFLY, 22, 4, SCREEN_VERY_RIGHT1, SCREEN_LOW14,
				ENEMY_DRAGONFLY, 5, 4, SCREEN_LEFT13, SCREEN_TOP1, ENEMY_DRAGONFLY, 5, 4, SCREEN_LEFT16, SCREEN_TOP4, ENEMY_DRAGONFLY, 5, 4, SCREEN_LEFT2, SCREEN_TOP5, ENEMY_DRAGONFLY, 5, 4, SCREEN_LEFT17, SCREEN_TOP2});
		mLevel3.add(new int[]{ENEMY_DRAGONFLY, 7, 4, SCREEN_VERY_LEFT1, SCREEN_LOW18, ENEMY_DRAGONFLY, 8, 4, SCREEN_VERY_RIGHT1, SCREEN_LOW16, ENEMY_DRAGONFLY, 21, 4, SCREEN_VERY_LEFT1, SCREEN_LOW17, ENEMY_DRAGONFLY, 22, 4, SCREEN_VERY_RIGHT1, SCREEN_LOW14,
				ENEMY_DRAGONFLY, 14, 4, SCREEN_VERY_LEFT1, SCREEN_LOW3, ENEMY_DRAGONFLY, 13, 4, SCREEN_VERY_RIGHT1, SCREEN_LOW6, ENEMY_DRAGONFLY, 5, 4, SCREEN_LEFT4, SCREEN_TOP1, ENEMY_DRAGONFLY, 5, 4, SCREEN_LEFT11, SCREEN_TOP2});
		mLevel3.add(new int[]{ENEMY_DRAGONFLY, 7, 4, SCREEN_VERY_LEFT1, SCREEN_LOW18, ENEMY_DRAGONFLY, 8, 4, SCREEN_VERY_RIGHT1, SCREEN_LOW16, ENEMY_DRAGONFLY, 5, 4, SCREEN_LEFT2, SCREEN_TOP1, ENEMY_DRAGONFLY, 21, 4, SCREEN_VERY_LEFT1, SCREEN_LOW15,
				ENEMY_DRAGONFLY, 22, 4, SCREEN_VERY_RIGHT1, SCREEN_LOW14, ENEMY_DRAGONFLY, 14, 4, SCREEN_VERY_LEFT1, SCREEN_LOW5, ENEMY_DRAGONFLY, 13, 4, SCREEN_VERY_RIGHT1, SCREEN_LOW2, ENEMY_DRAGONFLY, 5, 4, SCREEN_LEFT10, SCREEN_TOP2});
		mLevel3.add(new int[]{ENEMY_DRAGONFLY, 7, 4, SCREEN_VERY_LEFT1, SCREEN_LOW18, ENEMY_DRAGONFLY, 8, 4, SCREEN_VERY_RIGHT1, SCREEN_LOW16, ENEMY_DRAGONFLY, 21, 4, SCREEN_VERY_LEFT1, SCREEN_LOW15, ENEMY_DRAGONFLY, 14, 4, SCREEN_VERY_LEFT1, SCREEN_LOW4,
				ENEMY_DRAGONFLY, 13, 4, SCREEN_VERY_RIGHT1, SCREEN_LOW8, ENEMY_DRAGONFLY, 22, 4, SCREEN_VERY_RIGHT1, SCREEN_LOW14, ENEMY_DRAGONFLY, 5, 4, SCREEN_LEFT8, SCREEN_TOP1});
		mLevel3.add(new int[]{ENEMY_DRAGONFLY, 7, 4, SCREEN_VERY_LEFT1, SCREEN_LOW18, ENEMY_DRAGONFLY, 8, 4, SCREEN_VERY_RIGHT1, SCREEN_LOW16, ENEMY_DRAGONFLY, 21, 4, SCREEN_VERY_LEFT1, SCREEN_LOW15, ENEMY_DRAGONFLY, 22, 4, SCREEN_VERY_RIGHT1, SCREEN_LOW14,
				ENEMY_DRAGONFLY, 14, 4, SCREEN_VERY_LEFT1, SCREEN_LOW7, ENEMY_DRAGONFLY, 13, 4, SCREEN_VERY_RIGHT1, SCREEN_LOW2, ENEMY_DRAGONFLY, 5, 4, SCREEN_LEFT11, SCREEN_TOP4, ENEMY_DRAGONFLY, 5, 4, SCREEN_LEFT8, SCREEN_TOP5,
				ENEMY_DRAGONFLY, 5, 4, SCREEN_LEFT3, SCREEN_TOP1, ENEMY_DRAGONFLY, 5, 4, SCREEN_LEFT17, SCREEN_TOP2});
		mLevel3.add(new int[]{ENEMY_DRAGONFLY, 7, 4, SCREEN_VERY_LEFT1, SCREEN_LOW18, ENEMY_DRAGONFLY, 8, 4, SCREEN_VERY_RIGHT1, SCREEN_LOW16, ENEMY_DRAGONFLY, 21, 4, SCREEN_VERY_LEFT1, SCREEN_LOW15, ENEMY_DRAGONFLY, 22, 4, SCREEN_VERY_RIGHT1, SCREEN_LOW14,
				ENEMY_DRAGONFLY, 5, 4, SCREEN_LEFT5, SCREEN_TOP1, ENEMY_DRAGONFLY, 5, 4, SCREEN_LEFT11, SCREEN_TOP2});
		mLevel3.add(new int[]{ENEMY_DRAGONFLY, 7, 4, SCREEN_VERY_LEFT1, SCREEN_LOW18, ENEMY_DRAGONFLY, 8, 4, SCREEN_VERY_RIGHT1, SCREEN_LOW16, ENEMY_DRAGONFLY, 21, 4, SCREEN_VERY_LEFT1, SCREEN_LOW17, ENEMY_DRAGONFLY, 22, 4, SCREEN_VERY_RIGHT1, SCREEN_LOW11,
				ENEMY_DRAGONFLY, 14, 4, SCREEN_VERY_LEFT1, SCREEN_LOW7, ENEMY_DRAGONFLY, 13, 4, SCREEN_VERY_RIGHT1, SCREEN_LOW6, ENEMY_DRAGONFLY, 5, 4, SCREEN_LEFT2, SCREEN_TOP1, ENEMY_DRAGONFLY, 5, 4, SCREEN_LEFT10, SCREEN_TOP2});
		mLevel3.add(new int[]{WAIT, 15});
		mLevel3.add(new int[]{CLEAR});
		mLevel3.add(new int[]{ENEMY_BOSS_GRIFFIN, 3, 1, BOSS_CENTER_X, SCREEN_BOSS_TOP});
		return mLevel3;
	}

	/**
	 * Builds stage 4. Like initLevel3, it adds a wave only for difficulty 2 or 3, and it is the
	 * first stage to use SPAWN_ENEMY groups.
	 */
	private static Vector<int[]> initLevel4(int difficulty) {
		mLevel4 = new Vector<int[]>();
		// The opening array combines a saucer in column 9 above the top edge with four bombers
		// entering in side pairs on rows SCREEN_LOW8 and SCREEN_LOW17.
		mLevel4.add(new int[]{ENEMY_SAUCER, 4, 1, SCREEN_LEFT9, SCREEN_TOP3, ENEMY_BOMBER, 44, 1, SCREEN_VERY_LEFT1, SCREEN_LOW8, ENEMY_BOMBER, 45, 1, SCREEN_VERY_RIGHT1, SCREEN_LOW8,
				ENEMY_BOMBER, 7, 1, SCREEN_VERY_LEFT1, SCREEN_LOW17, ENEMY_BOMBER, 8, 1, SCREEN_VERY_RIGHT1, SCREEN_LOW17});
		mLevel4.add(new int[]{WAIT, 40});
		for (int i = 0; i < 3; i++) {
			mLevel4.add(new int[]{ENEMY_ROBOPLANE, 21, 1, SCREEN_LEFT2, SCREEN_TOP1, ENEMY_ROBOPLANE, 22, 1, SCREEN_LEFT18, SCREEN_TOP1, ENEMY_ROBOPLANE, 21, 1, SCREEN_LEFT, SCREEN_TOP3, ENEMY_ROBOPLANE, 22, 1, SCREEN_VERY_RIGHT1, SCREEN_TOP3});
		}
		mLevel4.add(new int[]{ENEMY_MINIBOT, 29, 1, SCREEN_VERY_LEFT2, SCREEN_LOW18, ENEMY_MINIBOT, 30, 1, SCREEN_VERY_RIGHT2, SCREEN_LOW18});
		mLevel4.add(new int[]{WAIT, 40});
		mLevel4.add(new int[]{ENEMY_SAUCER, 31, 1, SCREEN_LEFT16, SCREEN_TOP4});
		mLevel4.add(new int[]{WAIT, 5});
		mLevel4.add(new int[]{ENEMY_SAUCER, 31, 1, SCREEN_LEFT11, SCREEN_TOP3});
		mLevel4.add(new int[]{WAIT, 5});
		mLevel4.add(new int[]{ENEMY_SAUCER, 31, 1, SCREEN_LEFT6, SCREEN_TOP2});
		mLevel4.add(new int[]{WAIT, 15});
		// Extra minibots only for difficulty 2 and 3, placed far above the top edge at SCREEN_TOP7
		// and SCREEN_TOP5 (-390 and -300 at MULTIPLIER 1.5).
		if (difficulty == 2 || difficulty == 3) {
			mLevel4.add(new int[]{ENEMY_MINIBOT, 31, 2, SCREEN_LEFT2, SCREEN_TOP7, ENEMY_MINIBOT, 31, 2, SCREEN_LEFT6, SCREEN_TOP5});
		}
		for (int i = 0; i < 4; i++) {
			mLevel4.add(new int[]{ENEMY_ROBOPLANE, 16, 2, SCREEN_VERY_RIGHT3, SCREEN_LOW18, ENEMY_ROBOPLANE, 16, 2, SCREEN_VERY_RIGHT2, SCREEN_LOW15});
		}
		mLevel4.add(new int[]{WAIT, 40});
		// Five single-saucer arrays separated by WAIT entries of 8, 7, 7 and 6, at scattered
		// columns and heights.
		mLevel4.add(new int[]{ENEMY_SAUCER, 31, 3, SCREEN_LEFT4, SCREEN_TOP3});
		mLevel4.add(new int[]{WAIT, 8});
		mLevel4.add(new int[]{ENEMY_SAUCER, 31, 3, SCREEN_LEFT16, SCREEN_TOP3});
		mLevel4.add(new int[]{WAIT, 7});
		mLevel4.add(new int[]{ENEMY_SAUCER, 31, 3, SCREEN_LEFT7, SCREEN_TOP7});
		mLevel4.add(new int[]{WAIT, 7});
		mLevel4.add(new int[]{ENEMY_SAUCER, 31, 3, SCREEN_LEFT2, SCREEN_TOP});
		mLevel4.add(new int[]{WAIT, 6});
		mLevel4.add(new int[]{ENEMY_SAUCER, 31, 3, SCREEN_LEFT13, SCREEN_TOP4});
		mLevel4.add(new int[]{WAIT, 40});
		mLevel4.add(new int[]{ENEMY_MR_POWERUP, 46, 1, SCREEN_VERY_LEFT2, SCREEN_LOW17});
		mLevel4.add(new int[]{WAIT, 40});
		mLevel4.add(new int[]{ENEMY_MINIBOT, 29, 1, SCREEN_VERY_LEFT2, SCREEN_LOW15, ENEMY_MINIBOT, 30, 1, SCREEN_VERY_RIGHT2, SCREEN_LOW15});
		mLevel4.add(new int[]{ENEMY_BOMBER, 46, 1, SCREEN_VERY_LEFT3, SCREEN_LOW17, ENEMY_BOMBER, 47, 1, SCREEN_VERY_RIGHT3, SCREEN_LOW17, ENEMY_BOMBER, 46, 1, SCREEN_VERY_LEFT5, SCREEN_LOW16,
				ENEMY_BOMBER, 47, 1, SCREEN_VERY_RIGHT5, SCREEN_LOW16, ENEMY_BOMBER, 46, 1, SCREEN_VERY_LEFT7, SCREEN_LOW17, ENEMY_BOMBER, 47, 1, SCREEN_VERY_RIGHT7, SCREEN_LOW17});
		mLevel4.add(new int[]{WAIT, 40});
		for (int i = 0; i < 4; i++) {
			mLevel4.add(new int[]{ENEMY_ROBOPLANE, 15, 1, SCREEN_VERY_LEFT1, SCREEN_LOW18, ENEMY_ROBOPLANE, 16, 1, SCREEN_VERY_RIGHT1, SCREEN_LOW17, ENEMY_ROBOPLANE, 21, 2, SCREEN_LEFT, SCREEN_TOP1, ENEMY_ROBOPLANE, 22, 2, SCREEN_RIGHT, SCREEN_TOP1});
		}
		mLevel4.add(null);
		for (int i = 0; i < 4; i++) {
			// Four arrays whose third and fourth groups start at SCREEN_VERY_LOW1, in columns 2
			// and 17, past the playable height.
			mLevel4.add(new int[]{ENEMY_ROBOPLANE, 15, 1, SCREEN_VERY_LEFT1, SCREEN_LOW18, ENEMY_ROBOPLANE, 16, 1, SCREEN_VERY_RIGHT1, SCREEN_LOW17, ENEMY_ROBOPLANE, 42, 1, SCREEN_LEFT2, SCREEN_VERY_LOW1, ENEMY_ROBOPLANE, 43, 1, SCREEN_LEFT17, SCREEN_VERY_LOW1});
		}
		mLevel4.add(new int[]{WAIT, 12});
		mLevel4.add(new int[]{ENEMY_MINIBOT, 31, 2, SCREEN_LEFT14, SCREEN_TOP7});
		mLevel4.add(new int[]{WAIT, 6});
		mLevel4.add(new int[]{ENEMY_MINIBOT, 31, 2, SCREEN_LEFT4, SCREEN_TOP2});
		mLevel4.add(new int[]{WAIT, 6});
		mLevel4.add(new int[]{ENEMY_MINIBOT, 31, 2, SCREEN_LEFT13, SCREEN_TOP2});
		mLevel4.add(new int[]{WAIT, 6});
		mLevel4.add(new int[]{ENEMY_MINIBOT, 48, 3, SCREEN_LEFT9, SCREEN_TOP5});
		mLevel4.add(new int[]{WAIT, 40});
		// Four arrays, each pairing an ENEMY_ROBOPLANE and a bomber from the right. Each array
		// starts further out than the last, alternating between the 19/16 and 20/17 row pairs.
		mLevel4.add(new int[]{ENEMY_ROBOPLANE, 16, 1, SCREEN_RIGHT, SCREEN_LOW19, ENEMY_BOMBER, 16, 2, SCREEN_RIGHT, SCREEN_LOW16});
		mLevel4.add(new int[]{ENEMY_ROBOPLANE, 16, 1, SCREEN_VERY_RIGHT1, SCREEN_LOW20, ENEMY_BOMBER, 16, 2, SCREEN_VERY_RIGHT1, SCREEN_LOW17});
		mLevel4.add(new int[]{ENEMY_ROBOPLANE, 16, 1, SCREEN_VERY_RIGHT2, SCREEN_LOW19, ENEMY_BOMBER, 16, 2, SCREEN_VERY_RIGHT2, SCREEN_LOW16});
		mLevel4.add(new int[]{ENEMY_ROBOPLANE, 16, 1, SCREEN_VERY_RIGHT4, SCREEN_LOW20, ENEMY_BOMBER, 16, 2, SCREEN_VERY_RIGHT4, SCREEN_LOW17});
		mLevel4.add(new int[]{WAIT, 2});
		for (int i = 0; i < 6; i++) {
			mLevel4.add(new int[]{ENEMY_ROBOPLANE, 8, 2, SCREEN_VERY_RIGHT1, SCREEN_LOW19, ENEMY_ROBOPLANE, 8, 3, SCREEN_VERY_RIGHT2, SCREEN_LOW18, ENEMY_ROBOPLANE, 7, 3, SCREEN_VERY_LEFT1, SCREEN_LOW20, ENEMY_ROBOPLANE, 7, 2, SCREEN_VERY_LEFT2, SCREEN_LOW19});
		}
		mLevel4.add(new int[]{WAIT, 40});
		// Five nulls, then the robot boss mid-stage with 49 and 4, a null, and the SPAWN_ENEMY
		// run.
		mLevel4.add(null);
		mLevel4.add(null);
		mLevel4.add(null);
		mLevel4.add(null);
		mLevel4.add(null);
		mLevel4.add(new int[]{ENEMY_BOSS_ROBOT, 49, 4, BOSS_CENTER_X, SCREEN_BOSS_TOP});
		mLevel4.add(null);
		// Eighteen SPAWN_ENEMY arrays of one seven-value group each, all with ENEMY_BOMBER as the
		// enemy code. They cover three rows of six columns three apart: row 16 left to right, row
		// 14 right to left, and row 18 left to right. Three of the groups carry 5 instead of 4.
		mLevel4.add(new int[]{SPAWN_ENEMY, 51, 5, SCREEN_LEFT2, SCREEN_LOW16, ENEMY_BOMBER, 48});
		mLevel4.add(new int[]{SPAWN_ENEMY, 51, 4, SCREEN_LEFT5, SCREEN_LOW16, ENEMY_BOMBER, 48});
		mLevel4.add(new int[]{SPAWN_ENEMY, 51, 4, SCREEN_LEFT8, SCREEN_LOW16, ENEMY_BOMBER, 48});
		mLevel4.add(new int[]{SPAWN_ENEMY, 51, 4, SCREEN_LEFT11, SCREEN_LOW16, ENEMY_BOMBER, 48});
		mLevel4.add(new int[]{SPAWN_ENEMY, 51, 4, SCREEN_LEFT14, SCREEN_LOW16, ENEMY_BOMBER, 48});
		mLevel4.add(new int[]{SPAWN_ENEMY, 51, 4, SCREEN_LEFT17, SCREEN_LOW16, ENEMY_BOMBER, 48});
		mLevel4.add(new int[]{SPAWN_ENEMY, 51, 4, SCREEN_LEFT18, SCREEN_LOW14, ENEMY_BOMBER, 48});
		mLevel4.add(new int[]{SPAWN_ENEMY, 51, 5, SCREEN_LEFT15, SCREEN_LOW14, ENEMY_BOMBER, 48});
		mLevel4.add(new int[]{SPAWN_ENEMY, 51, 4, SCREEN_LEFT12, SCREEN_LOW14, ENEMY_BOMBER, 48});
		mLevel4.add(new int[]{SPAWN_ENEMY, 51, 4, SCREEN_LEFT9, SCREEN_LOW14, ENEMY_BOMBER, 48});
		mLevel4.add(new int[]{SPAWN_ENEMY, 51, 4, SCREEN_LEFT6, SCREEN_LOW14, ENEMY_BOMBER, 48});
		mLevel4.add(new int[]{SPAWN_ENEMY, 51, 4, SCREEN_LEFT3, SCREEN_LOW14, ENEMY_BOMBER, 48});
		mLevel4.add(new int[]{SPAWN_ENEMY, 51, 4, SCREEN_LEFT3, SCREEN_LOW18, ENEMY_BOMBER, 48});
		mLevel4.add(new int[]{SPAWN_ENEMY, 51, 4, SCREEN_LEFT6, SCREEN_LOW18, ENEMY_BOMBER, 48});
		mLevel4.add(new int[]{SPAWN_ENEMY, 51, 4, SCREEN_LEFT9, SCREEN_LOW18, ENEMY_BOMBER, 48});
		mLevel4.add(new int[]{SPAWN_ENEMY, 51, 4, SCREEN_LEFT12, SCREEN_LOW18, ENEMY_BOMBER, 48});
		mLevel4.add(new int[]{SPAWN_ENEMY, 51, 4, SCREEN_LEFT15, SCREEN_LOW18, ENEMY_BOMBER, 48});
		mLevel4.add(new int[]{SPAWN_ENEMY, 51, 5, SCREEN_LEFT18, SCREEN_LOW18, ENEMY_BOMBER, 48});
		mLevel4.add(new int[]{WAIT, 40});
		mLevel4.add(new int[]{CLEAR});
		mLevel4.add(null);
		mLevel4.add(null);
		// The final robot group, matching the list initBoss4 returns.
		mLevel4.add(new int[]{ENEMY_BOSS_ROBOT, 3, 1, BOSS_CENTER_X, SCREEN_BOSS_TOP});
		return mLevel4;
	}

	/**
	 * Builds stage 5, mixing SPAWN_ENEMY groups for ENEMY_EYEBAT, ENEMY_IMP and ENEMY_MOUTH with
	 * ordinary groups. The difficulty argument does not change it.
	 */
	private static Vector<int[]> initLevel5(int difficulty) {
		mLevel5 = new Vector<int[]>();
		mLevel5.add(new int[]{ENEMY_IMP, 33, 1, SCREEN_LEFT9, SCREEN_TOP6});
		mLevel5.add(new int[]{WAIT, 100});
		mLevel5.add(new int[]{ENEMY_MOUTH, 46, 1, SCREEN_VERY_LEFT2, SCREEN_LOW18});
		mLevel5.add(null);
		mLevel5.add(null);
		// Each of these four arrays holds two SPAWN_ENEMY groups, one in column 2 and one in
		// column 16. Across the arrays the rows step from SCREEN_LOW8 to SCREEN_LOW17, three at a
		// time, with the column-16 group always one row lower.
		mLevel5.add(new int[]{SPAWN_ENEMY, 51, 1, SCREEN_LEFT2, SCREEN_LOW8, ENEMY_EYEBAT, 48, SPAWN_ENEMY, 51, 1, SCREEN_LEFT16, SCREEN_LOW7, ENEMY_EYEBAT, 48});
		mLevel5.add(new int[]{SPAWN_ENEMY, 51, 1, SCREEN_LEFT2, SCREEN_LOW11, ENEMY_EYEBAT, 48, SPAWN_ENEMY, 51, 1, SCREEN_LEFT16, SCREEN_LOW10, ENEMY_EYEBAT, 48});
		mLevel5.add(new int[]{SPAWN_ENEMY, 51, 1, SCREEN_LEFT2, SCREEN_LOW14, ENEMY_EYEBAT, 48, SPAWN_ENEMY, 51, 1, SCREEN_LEFT16, SCREEN_LOW13, ENEMY_EYEBAT, 48});
		mLevel5.add(new int[]{SPAWN_ENEMY, 51, 1, SCREEN_LEFT2, SCREEN_LOW17, ENEMY_EYEBAT, 48, SPAWN_ENEMY, 51, 1, SCREEN_LEFT16, SCREEN_LOW16, ENEMY_EYEBAT, 48});
		mLevel5.add(new int[]{WAIT, 10});
		mLevel5.add(new int[]{ENEMY_IMP, 9, 2, SCREEN_VERY_RIGHT2, SCREEN_LOW17});
		mLevel5.add(new int[]{WAIT, 4});
		mLevel5.add(new int[]{ENEMY_IMP, 12, 2, SCREEN_VERY_LEFT2, SCREEN_LOW19});
		mLevel5.add(new int[]{WAIT, 20});
		mLevel5.add(new int[]{ENEMY_EYEBAT, 4, 2, SCREEN_LEFT2, SCREEN_TOP3, ENEMY_EYEBAT, 4, 2, SCREEN_LEFT4, SCREEN_TOP4, ENEMY_EYEBAT, 4, 2, SCREEN_LEFT7, SCREEN_TOP3,
				ENEMY_EYEBAT, 4, 2, SCREEN_LEFT10, SCREEN_TOP4, ENEMY_EYEBAT, 4, 2, SCREEN_LEFT13, SCREEN_TOP3, ENEMY_EYEBAT, 4, 2, SCREEN_LEFT16, SCREEN_TOP4});
		mLevel5.add(new int[]{WAIT, 25});
		mLevel5.add(new int[]{ENEMY_DEMONHAND, 33, 2, SCREEN_LEFT9, SCREEN_TOP3});
		mLevel5.add(new int[]{ENEMY_EYEBAT, 44, 3, SCREEN_VERY_LEFT2, SCREEN_LOW6, ENEMY_EYEBAT, 45, 3, SCREEN_VERY_RIGHT2, SCREEN_LOW6});
		mLevel5.add(new int[]{ENEMY_EYEBAT, 44, 3, SCREEN_VERY_LEFT3, SCREEN_LOW8, ENEMY_EYEBAT, 45, 3, SCREEN_VERY_RIGHT3, SCREEN_LOW8});
		mLevel5.add(new int[]{ENEMY_EYEBAT, 44, 3, SCREEN_VERY_LEFT4, SCREEN_LOW10, ENEMY_EYEBAT, 45, 3, SCREEN_VERY_RIGHT2, SCREEN_LOW10});
		mLevel5.add(new int[]{WAIT, 60});
		mLevel5.add(null);
		mLevel5.add(null);
		mLevel5.add(null);
		mLevel5.add(null);
		// Five identical eyebat arrays starting at SCREEN_VERY_LOW1 in columns 1 and 17, followed
		// by five ENEMY_MOUTH pairs from above the top edge.
		for (int i = 0; i < 5; i++) {
			mLevel5.add(new int[]{ENEMY_EYEBAT, 42, 4, SCREEN_LEFT1, SCREEN_VERY_LOW1, ENEMY_EYEBAT, 43, 4, SCREEN_LEFT17, SCREEN_VERY_LOW1});
		}
		for (int i = 0; i < 5; i++) {
			mLevel5.add(new int[]{ENEMY_MOUTH, 21, 2, SCREEN_LEFT2, SCREEN_TOP3, ENEMY_MOUTH, 22, 2, SCREEN_LEFT18, SCREEN_TOP3});
		}
		mLevel5.add(new int[]{ENEMY_IMP, 4, 2, SCREEN_LEFT4, SCREEN_TOP3, ENEMY_IMP, 4, 2, SCREEN_LEFT15, SCREEN_TOP3});
		mLevel5.add(new int[]{WAIT, 30});
		mLevel5.add(new int[]{SPAWN_ENEMY, 51, 4, SCREEN_LEFT9, SCREEN_LOW19, ENEMY_IMP, 48});
		mLevel5.add(new int[]{SPAWN_ENEMY, 51, 1, SCREEN_LEFT8, SCREEN_LOW16, ENEMY_EYEBAT, 48, SPAWN_ENEMY, 51, 1, SCREEN_LEFT10, SCREEN_LOW16, ENEMY_EYEBAT, 48});
		mLevel5.add(new int[]{SPAWN_ENEMY, 51, 1, SCREEN_LEFT5, SCREEN_LOW14, ENEMY_EYEBAT, 48, SPAWN_ENEMY, 51, 1, SCREEN_LEFT13, SCREEN_LOW14, ENEMY_EYEBAT, 48});
		mLevel5.add(new int[]{SPAWN_ENEMY, 51, 1, SCREEN_LEFT3, SCREEN_LOW12, ENEMY_EYEBAT, 48, SPAWN_ENEMY, 51, 1, SCREEN_LEFT7, SCREEN_LOW12, ENEMY_EYEBAT, 48,
				SPAWN_ENEMY, 51, 1, SCREEN_LEFT11, SCREEN_LOW12, ENEMY_EYEBAT, 48, SPAWN_ENEMY, 51, 1, SCREEN_LEFT15, SCREEN_LOW12, ENEMY_EYEBAT, 48});
		mLevel5.add(new int[]{WAIT, 100});
		// Eleven eyebat arrays with 4 as the third value, then five with 5, sixteen in all. Each
		// pairs an entry from the far left with one from the far right.
		for (int i = 0; i < 11; i++) {
			mLevel5.add(new int[]{ENEMY_EYEBAT, 15, 4, SCREEN_VERY_LEFT1, SCREEN_LOW17, ENEMY_EYEBAT, 16, 4, SCREEN_VERY_RIGHT1, SCREEN_LOW16});
		}
		for (int i = 0; i < 5; i++) {
			mLevel5.add(new int[]{ENEMY_EYEBAT, 15, 5, SCREEN_VERY_LEFT1, SCREEN_LOW17, ENEMY_EYEBAT, 16, 5, SCREEN_VERY_RIGHT1, SCREEN_LOW16});
		}
		mLevel5.add(new int[]{WAIT, 100});
		mLevel5.add(null);
		mLevel5.add(new int[]{SPAWN_ENEMY, 51, 1, SCREEN_LEFT5, SCREEN_LOW14, ENEMY_EYEBAT, 48, SPAWN_ENEMY, 51, 1, SCREEN_LEFT8, SCREEN_LOW14, ENEMY_EYEBAT, 48,
				SPAWN_ENEMY, 51, 1, SCREEN_LEFT11, SCREEN_LOW14, ENEMY_EYEBAT, 48, SPAWN_ENEMY, 51, 1, SCREEN_LEFT14, SCREEN_LOW14, ENEMY_EYEBAT, 48,
				SPAWN_ENEMY, 51, 1, SCREEN_LEFT17, SCREEN_LOW14, ENEMY_EYEBAT, 48});
		mLevel5.add(new int[]{SPAWN_ENEMY, 51, 1, SCREEN_LEFT2, SCREEN_LOW18, ENEMY_MOUTH, 48, SPAWN_ENEMY, 51, 1, SCREEN_LEFT16, SCREEN_LOW18, ENEMY_MOUTH, 48});
		// These SPAWN_ENEMY groups carry 38 instead of 51 as their second value, with three
		// eyebats stacked in column 2 and three in column 18.
		mLevel5.add(new int[]{SPAWN_ENEMY, 38, 1, SCREEN_LEFT2, SCREEN_LOW6, ENEMY_EYEBAT, 48, SPAWN_ENEMY, 38, 1, SCREEN_LEFT2, SCREEN_LOW9, ENEMY_EYEBAT, 48,
				SPAWN_ENEMY, 38, 1, SCREEN_LEFT2, SCREEN_LOW12, ENEMY_EYEBAT, 48});
		mLevel5.add(new int[]{SPAWN_ENEMY, 38, 1, SCREEN_LEFT18, SCREEN_LOW6, ENEMY_EYEBAT, 48, SPAWN_ENEMY, 38, 1, SCREEN_LEFT18, SCREEN_LOW9, ENEMY_EYEBAT, 48,
				SPAWN_ENEMY, 38, 1, SCREEN_LEFT18, SCREEN_LOW12, ENEMY_EYEBAT, 48});
		mLevel5.add(new int[]{WAIT, 100});
		mLevel5.add(null);
		mLevel5.add(null);
		mLevel5.add(null);
		mLevel5.add(null);
		// The stage closes with CLEAR and then the death boss, with no WAIT between them.
		mLevel5.add(new int[]{CLEAR});
		mLevel5.add(new int[]{ENEMY_BOSS_DEATH, 3, 1, BOSS_CENTER_X, SCREEN_BOSS_TOP});
		return mLevel5;
	}

	/**
	 * Decodes the background for stages 0 to 4 and scales it to PLAYABLE_WIDTH + 4 wide and three
	 * times PLAYABLE_WIDTH tall (644 by 1920 at width 640). init must already have set
	 * PLAYABLE_WIDTH; at 0 the target height would be 0, which Bitmap.createScaledBitmap rejects.
	 * The bitmap is returned, not cached.
	 */
	public static Bitmap initLevelImages (int level, Resources res)
	{
		Bitmap tempBackground = null;
		switch(level){
			case 0: 
				tempBackground = BitmapFactory.decodeResource(res, R.drawable.background_level1);
				tempBackground = Bitmap.createScaledBitmap(tempBackground, PLAYABLE_WIDTH +4, PLAYABLE_WIDTH*3, true);
				break;
			case 1: 
				tempBackground = BitmapFactory.decodeResource(res, R.drawable.background_level2);
				tempBackground = Bitmap.createScaledBitmap(tempBackground, PLAYABLE_WIDTH +4, PLAYABLE_WIDTH*3, true);
				break;
			case 2: 
				tempBackground = BitmapFactory.decodeResource(res, R.drawable.background_level3);
				tempBackground = Bitmap.createScaledBitmap(tempBackground, PLAYABLE_WIDTH +4, PLAYABLE_WIDTH*3, true);
				break;
			case 3:
				tempBackground = BitmapFactory.decodeResource(res, R.drawable.background_level4);
				tempBackground = Bitmap.createScaledBitmap(tempBackground, PLAYABLE_WIDTH +4, PLAYABLE_WIDTH*3, true);
				break;
			case 4:
				tempBackground = BitmapFactory.decodeResource(res, R.drawable.background_level5);
				tempBackground = Bitmap.createScaledBitmap(tempBackground, PLAYABLE_WIDTH +4, PLAYABLE_WIDTH*3, true);
				break;
			// Indices 5 to 9, which getLevel accepts for the boss-only stages, are not handled
			// here and also end the process through System.exit(0).
			default:
				System.exit(0);
				break;
		}
		return tempBackground;
	}

	/**
	 * Decodes and scales every shared sprite. Sizes come from fields that init has already scaled,
	 * so init must run first. The annotation covers Resources.getDrawable(int), which is
	 * deprecated in newer Android APIs.
	 */
	@SuppressWarnings("deprecation")
	public static void initImages( Resources res) {

		// Slot 398 is the last one the rotation loop fills (39 + 359), so it becomes non-null only
		// after a complete pass. If the method stops early, it stays null and the next call redoes
		// everything.
		if(mBulletImage[398] == null) {
			mBlack = BitmapFactory.decodeResource(res, R.drawable.black);
			mMovementArea = BitmapFactory.decodeResource(res, R.drawable.movement_area);

			mOrange = BitmapFactory.decodeResource(res, R.drawable.orange);
			mBossHealth = BitmapFactory.decodeResource(res, R.drawable.health);
			// Full play width and one seventh of it tall: 640 by 91 at width 640.
			mBossHealth = Bitmap.createScaledBitmap(mBossHealth, PLAYABLE_WIDTH, PLAYABLE_WIDTH/7, true);
			mBossApproaching = BitmapFactory.decodeResource(res, R.drawable.boss_approaching);
            mBossApproaching = Bitmap.createScaledBitmap(mBossApproaching, PLAYABLE_WIDTH, PLAYABLE_WIDTH/3, true);
			mAllClear = BitmapFactory.decodeResource(res, R.drawable.all_clear);
			// The width divides before multiplying, so 640 gives 512, and so does 641.
			mAllClear = Bitmap.createScaledBitmap(mAllClear, (PLAYABLE_WIDTH/5)*4, PLAYABLE_WIDTH/3, true);
			mBombIcon = BitmapFactory.decodeResource(res, R.drawable.bomb_icon);
			// The icons are square, one twentieth of the playable height: 46 pixels at 930.
			mBombIcon = Bitmap.createScaledBitmap(mBombIcon, PLAYABLE_HEIGHT/20,  PLAYABLE_HEIGHT/20,true);
			mLivesIcon = BitmapFactory.decodeResource(res, R.drawable.lives_icon);
			mLivesIcon = Bitmap.createScaledBitmap(mLivesIcon, PLAYABLE_HEIGHT/20,  PLAYABLE_HEIGHT/20,true);

			// Player pictures
			myPlane[0] = BitmapFactory.decodeResource(res,R.drawable.akari_1);
			myPlane[0] = Bitmap.createScaledBitmap(myPlane[0], PLAYER_WIDTH,  PLAYER_HEIGHT ,true);
			myPlane[1] = BitmapFactory.decodeResource(res,R.drawable.akari_2);
			myPlane[1] = Bitmap.createScaledBitmap(myPlane[1], PLAYER_WIDTH,  PLAYER_HEIGHT ,true);
			myPlane[2] = BitmapFactory.decodeResource(res,R.drawable.akari_3);
			myPlane[2] = Bitmap.createScaledBitmap(myPlane[2], PLAYER_WIDTH,  PLAYER_HEIGHT ,true);
			myPlane[3] = BitmapFactory.decodeResource(res,R.drawable.akari_4);
			myPlane[3] = Bitmap.createScaledBitmap(myPlane[3], PLAYER_WIDTH,  PLAYER_HEIGHT ,true);
			myPlane[4] = BitmapFactory.decodeResource(res,R.drawable.akari_5);
			myPlane[4] = Bitmap.createScaledBitmap(myPlane[4], PLAYER_WIDTH,  PLAYER_HEIGHT ,true);
			myPlane[5] = BitmapFactory.decodeResource(res,R.drawable.akari_6);
			myPlane[5] = Bitmap.createScaledBitmap(myPlane[5], PLAYER_WIDTH,  PLAYER_HEIGHT ,true);
			// Player pictures phase
			myPlane[6] = BitmapFactory.decodeResource(res,R.drawable.akari_p1);
			myPlane[6] = Bitmap.createScaledBitmap(myPlane[6], PLAYER_WIDTH,  PLAYER_HEIGHT ,true);
			myPlane[7] = BitmapFactory.decodeResource(res,R.drawable.akari_p2);
			myPlane[7] = Bitmap.createScaledBitmap(myPlane[7], PLAYER_WIDTH,  PLAYER_HEIGHT ,true);
			myPlane[8] = BitmapFactory.decodeResource(res,R.drawable.akari_p3);
			myPlane[8] = Bitmap.createScaledBitmap(myPlane[8], PLAYER_WIDTH,  PLAYER_HEIGHT ,true);
			myPlane[9] = BitmapFactory.decodeResource(res,R.drawable.akari_p4);		
			myPlane[9] = Bitmap.createScaledBitmap(myPlane[9], PLAYER_WIDTH,  PLAYER_HEIGHT ,true);
			myPlane[10] = BitmapFactory.decodeResource(res,R.drawable.akari_p5);
			myPlane[10] = Bitmap.createScaledBitmap(myPlane[10], PLAYER_WIDTH,  PLAYER_HEIGHT ,true);
			myPlane[11] = BitmapFactory.decodeResource(res,R.drawable.akari_p6);
			myPlane[11] = Bitmap.createScaledBitmap(myPlane[11], PLAYER_WIDTH,  PLAYER_HEIGHT ,true);

			// player bullets
			mBulletImage[BULLET_TINY] = BitmapFactory.decodeResource(res, R.drawable.bullet);
			// A third of the bullet width by two thirds of its height: 25 by 50 for a 75 box.
			mBulletImage[BULLET_TINY] = Bitmap.createScaledBitmap(mBulletImage[BULLET_TINY], BULLET_WIDTH/3, (int)(BULLET_HEIGHT/1.5), true);
			mBulletImage[BULLET_BLACK] = BitmapFactory.decodeResource(res, R.drawable.bullet_black);
			// Scaled up to 1.3 times the box (97 square). BULLET_REG is cut from this already
			// scaled bitmap further down, so this line must run first.
			mBulletImage[BULLET_BLACK] = Bitmap.createScaledBitmap(mBulletImage[BULLET_BLACK], (int)(BULLET_WIDTH*1.3), (int)(BULLET_HEIGHT*1.3), true);
			mBulletImage[BULLET_CIRCLE_PINK] = BitmapFactory.decodeResource(res, R.drawable.pink_circle);
			mBulletImage[BULLET_CIRCLE_PINK] = Bitmap.createScaledBitmap(mBulletImage[BULLET_CIRCLE_PINK],  BULLET_WIDTH, BULLET_HEIGHT, true);
			mBulletImage[BULLET_CIRCLE_PURPLE] = BitmapFactory.decodeResource(res, R.drawable.purple_circle);
			mBulletImage[BULLET_CIRCLE_PURPLE] = Bitmap.createScaledBitmap(mBulletImage[BULLET_CIRCLE_PURPLE],  BULLET_WIDTH, BULLET_HEIGHT, true);
			mBulletImage[BULLET_LONG] = BitmapFactory.decodeResource(res, R.drawable.bullet_long);
			// 0.65 of the width by a quarter of the height, 48 by 18 for a 75 box. The rotation
			// loop at the end turns BULLET_LONG and BULLET_LONG2 into their rotated copies.
			mBulletImage[BULLET_LONG] = Bitmap.createScaledBitmap(mBulletImage[BULLET_LONG], (int)(BULLET_WIDTH*0.65), BULLET_HEIGHT/4, true);
			mBulletImage[BULLET_LONG2] = BitmapFactory.decodeResource(res, R.drawable.bullet_long2);
			mBulletImage[BULLET_LONG2] = Bitmap.createScaledBitmap(mBulletImage[BULLET_LONG2],(int)(BULLET_WIDTH*0.65),BULLET_HEIGHT/4, true);
			mBulletImage[BULLET_CIRCLE_RED] = BitmapFactory.decodeResource(res, R.drawable.red_circle);
			mBulletImage[BULLET_CIRCLE_RED] = Bitmap.createScaledBitmap(mBulletImage[BULLET_CIRCLE_RED], BULLET_WIDTH*1, BULLET_HEIGHT*1, true);	
			mBulletImage[BULLET_CIRCLE_BLUE] = BitmapFactory.decodeResource(res, R.drawable.blue_circle);
			mBulletImage[BULLET_CIRCLE_BLUE] = Bitmap.createScaledBitmap(mBulletImage[BULLET_CIRCLE_BLUE], BULLET_WIDTH*1, BULLET_HEIGHT*1, true);	
			mBulletImage[BULLET_BOMB] = BitmapFactory.decodeResource(res, R.drawable.bullet_swirl);
			// Sized from MULTIPLIER directly rather than from the bullet box: 600 square at 1.5.
			mBulletImage[BULLET_BOMB] = Bitmap.createScaledBitmap(mBulletImage[BULLET_BOMB], (int)(400*MULTIPLIER), (int)(400*MULTIPLIER), true);	
			mBulletImage[BULLET_CIRCLE_ORANGE] = BitmapFactory.decodeResource(res, R.drawable.orange_circle);
			mBulletImage[BULLET_CIRCLE_ORANGE] = Bitmap.createScaledBitmap(mBulletImage[BULLET_CIRCLE_ORANGE], BULLET_WIDTH*1, BULLET_HEIGHT*1, true);	
			// Scaled from the BULLET_BLACK bitmap instead of decoded, to 0.35 of the box: 26
			// square for a 75 box.
			mBulletImage[BULLET_REG] = Bitmap.createScaledBitmap(mBulletImage[BULLET_BLACK], (int)(BULLET_WIDTH*0.35f), (int)(BULLET_HEIGHT*0.35f), true);
			mBulletImage[BULLET_NEON_BLUE] = BitmapFactory.decodeResource(res, R.drawable.bullet_neon_blue);
			mBulletImage[BULLET_NEON_BLUE] = Bitmap.createScaledBitmap(mBulletImage[BULLET_NEON_BLUE], BULLET_WIDTH,BULLET_HEIGHT, true);
			mBulletImage[BULLET_NEON_PURPLE] = BitmapFactory.decodeResource(res, R.drawable.bullet_neon_purple);
			mBulletImage[BULLET_NEON_PURPLE] = Bitmap.createScaledBitmap(mBulletImage[BULLET_NEON_PURPLE], BULLET_WIDTH,BULLET_HEIGHT, true);
			mBulletImage[BULLET_NEON_RED] = BitmapFactory.decodeResource(res, R.drawable.bullet_neon_red);
			mBulletImage[BULLET_NEON_RED] = Bitmap.createScaledBitmap(mBulletImage[BULLET_NEON_RED], BULLET_WIDTH,BULLET_HEIGHT, true);
			mBulletImage[BULLET_NEON_GREEN] = BitmapFactory.decodeResource(res, R.drawable.bullet_neon_green);
			mBulletImage[BULLET_NEON_GREEN] = Bitmap.createScaledBitmap(mBulletImage[BULLET_NEON_GREEN], BULLET_WIDTH,BULLET_HEIGHT, true);
			mBulletImage[BULLET_FIREBALL_RED] = BitmapFactory.decodeResource(res, R.drawable.bullet_fireball);
			mBulletImage[BULLET_FIREBALL_RED] = Bitmap.createScaledBitmap(mBulletImage[BULLET_FIREBALL_RED], BULLET_WIDTH*1, BULLET_HEIGHT*1, true);	
			mBulletImage[BULLET_BLACKRED] = BitmapFactory.decodeResource(res, R.drawable.bullet_blackred);
			mBulletImage[BULLET_BLACKRED] = Bitmap.createScaledBitmap(mBulletImage[BULLET_BLACKRED], BULLET_WIDTH, BULLET_HEIGHT, true);	
			mBulletImage[BULLET_BLACKBLUE] = BitmapFactory.decodeResource(res, R.drawable.bullet_blackblue);
			mBulletImage[BULLET_BLACKBLUE] = Bitmap.createScaledBitmap(mBulletImage[BULLET_BLACKBLUE], BULLET_WIDTH, BULLET_HEIGHT, true);	
			mBulletImage[BULLET_BLACKGREEN] = BitmapFactory.decodeResource(res, R.drawable.bullet_blackgreen);
			mBulletImage[BULLET_BLACKGREEN] = Bitmap.createScaledBitmap(mBulletImage[BULLET_BLACKGREEN], BULLET_WIDTH, BULLET_HEIGHT, true);	
			mBulletImage[BULLET_BLACKPURPLE] = BitmapFactory.decodeResource(res, R.drawable.bullet_blackpurple);
			mBulletImage[BULLET_BLACKPURPLE] = Bitmap.createScaledBitmap(mBulletImage[BULLET_BLACKPURPLE], BULLET_WIDTH, BULLET_HEIGHT, true);
			mBulletImage[BULLET_FIREBALL_BLUE] = BitmapFactory.decodeResource(res, R.drawable.bullet_fireball_blue);
			mBulletImage[BULLET_FIREBALL_BLUE] = Bitmap.createScaledBitmap(mBulletImage[BULLET_FIREBALL_BLUE], BULLET_WIDTH*1, BULLET_HEIGHT*1, true);	
			mBulletImage[BULLET_FIREBALL_GREEN] = BitmapFactory.decodeResource(res, R.drawable.bullet_fireball_green);
			mBulletImage[BULLET_FIREBALL_GREEN] = Bitmap.createScaledBitmap(mBulletImage[BULLET_FIREBALL_GREEN], BULLET_WIDTH*1, BULLET_HEIGHT*1, true);	
			mBulletImage[BULLET_FIREBALL_PINK] = BitmapFactory.decodeResource(res, R.drawable.bullet_fireball_pink);
			mBulletImage[BULLET_FIREBALL_PINK] = Bitmap.createScaledBitmap(mBulletImage[BULLET_FIREBALL_PINK], BULLET_WIDTH*1, BULLET_HEIGHT*1, true);	
			mBulletImage[BULLET_ORANGE] = BitmapFactory.decodeResource(res, R.drawable.bullet_orange);
			mBulletImage[BULLET_ORANGE] = Bitmap.createScaledBitmap(mBulletImage[BULLET_ORANGE], BULLET_WIDTH, BULLET_HEIGHT, true);		
			mBulletImage[BULLET_PURPLE] = BitmapFactory.decodeResource(res, R.drawable.bullet_purple);
			mBulletImage[BULLET_PURPLE] = Bitmap.createScaledBitmap(mBulletImage[BULLET_PURPLE], BULLET_WIDTH,BULLET_HEIGHT, true);
			mBulletImage[BULLET_PINK] = BitmapFactory.decodeResource(res, R.drawable.bullet_pink);
			mBulletImage[BULLET_PINK] = Bitmap.createScaledBitmap(mBulletImage[BULLET_PINK], BULLET_WIDTH,BULLET_HEIGHT, true);

			// Purple frames use factors of 0.35, 0.5, 0.6, 0.75 and 0.8 of the box, so a 75 box
			// gives 26, 37, 45, 56 and 60. Every colour block below repeats these five factors.
			mBulletImage[PURPLE_EXPLOSION] =  BitmapFactory.decodeResource(res, R.drawable.purple_explosion);
			mBulletImage[PURPLE_EXPLOSION] = Bitmap.createScaledBitmap(mBulletImage[PURPLE_EXPLOSION], (int)(BULLET_WIDTH*0.35), (int)(BULLET_HEIGHT*0.35), true);
			mBulletImage[PURPLE_EXPLOSION1] = BitmapFactory.decodeResource(res, R.drawable.purple_explosion1);
			mBulletImage[PURPLE_EXPLOSION1] = Bitmap.createScaledBitmap(mBulletImage[PURPLE_EXPLOSION1], (int)(BULLET_WIDTH*0.5), (int)(BULLET_HEIGHT*0.5), true);
			mBulletImage[PURPLE_EXPLOSION2] = BitmapFactory.decodeResource(res, R.drawable.purple_explosion2);
			mBulletImage[PURPLE_EXPLOSION2] = Bitmap.createScaledBitmap(mBulletImage[PURPLE_EXPLOSION2], (int)(BULLET_WIDTH*0.6), (int)(BULLET_HEIGHT*0.6), true);
			mBulletImage[PURPLE_EXPLOSION3] = BitmapFactory.decodeResource(res, R.drawable.purple_explosion3);
			mBulletImage[PURPLE_EXPLOSION3] = Bitmap.createScaledBitmap(mBulletImage[PURPLE_EXPLOSION3], (int)(BULLET_WIDTH*0.75), (int)(BULLET_HEIGHT*0.75), true);
			mBulletImage[PURPLE_EXPLOSION4] = BitmapFactory.decodeResource(res, R.drawable.purple_explosion4);
			mBulletImage[PURPLE_EXPLOSION4] = Bitmap.createScaledBitmap(mBulletImage[PURPLE_EXPLOSION4], (int)(BULLET_WIDTH*0.8), (int)(BULLET_HEIGHT*0.8), true);

			mBulletImage[BLUE_EXPLOSION] = BitmapFactory.decodeResource(res, R.drawable.blue_explosion);
			mBulletImage[BLUE_EXPLOSION] = Bitmap.createScaledBitmap(mBulletImage[BLUE_EXPLOSION], (int)(BULLET_WIDTH*0.35), (int)(BULLET_HEIGHT*0.35), true);
			mBulletImage[BLUE_EXPLOSION1] = BitmapFactory.decodeResource(res, R.drawable.blue_explosion1);
			mBulletImage[BLUE_EXPLOSION1] = Bitmap.createScaledBitmap(mBulletImage[BLUE_EXPLOSION1], (int)(BULLET_WIDTH*0.5), (int)(BULLET_HEIGHT*0.5), true);
			mBulletImage[BLUE_EXPLOSION2] = BitmapFactory.decodeResource(res, R.drawable.blue_explosion2);
			mBulletImage[BLUE_EXPLOSION2] = Bitmap.createScaledBitmap(mBulletImage[BLUE_EXPLOSION2], (int)(BULLET_WIDTH*0.6), (int)(BULLET_HEIGHT*0.6), true);
			mBulletImage[BLUE_EXPLOSION3] = BitmapFactory.decodeResource(res, R.drawable.blue_explosion3);
			mBulletImage[BLUE_EXPLOSION3] = Bitmap.createScaledBitmap(mBulletImage[BLUE_EXPLOSION3], (int)(BULLET_WIDTH*0.75), (int)(BULLET_HEIGHT*0.75), true);
			mBulletImage[BLUE_EXPLOSION4] = BitmapFactory.decodeResource(res, R.drawable.blue_explosion4);
			mBulletImage[BLUE_EXPLOSION4] = Bitmap.createScaledBitmap(mBulletImage[BLUE_EXPLOSION4], (int)(BULLET_WIDTH*0.8), (int)(BULLET_HEIGHT*0.8), true);

			mBulletImage[PINK_EXPLOSION] = BitmapFactory.decodeResource(res, R.drawable.pink_explosion);
			mBulletImage[PINK_EXPLOSION] = Bitmap.createScaledBitmap(mBulletImage[PINK_EXPLOSION], (int)(BULLET_WIDTH*0.35), (int)(BULLET_HEIGHT*0.35), true);
			mBulletImage[PINK_EXPLOSION1] = BitmapFactory.decodeResource(res, R.drawable.pink_explosion1);
			mBulletImage[PINK_EXPLOSION1] = Bitmap.createScaledBitmap(mBulletImage[PINK_EXPLOSION1], (int)(BULLET_WIDTH*0.5), (int)(BULLET_HEIGHT*0.5), true);
			mBulletImage[PINK_EXPLOSION2] = BitmapFactory.decodeResource(res, R.drawable.pink_explosion2);
			mBulletImage[PINK_EXPLOSION2] = Bitmap.createScaledBitmap(mBulletImage[PINK_EXPLOSION2], (int)(BULLET_WIDTH*0.6), (int)(BULLET_HEIGHT*0.6), true);
			mBulletImage[PINK_EXPLOSION3] = BitmapFactory.decodeResource(res, R.drawable.pink_explosion3);
			mBulletImage[PINK_EXPLOSION3] = Bitmap.createScaledBitmap(mBulletImage[PINK_EXPLOSION3], (int)(BULLET_WIDTH*0.75), (int)(BULLET_HEIGHT*0.75), true);
			mBulletImage[PINK_EXPLOSION4] = BitmapFactory.decodeResource(res, R.drawable.pink_explosion4);
			mBulletImage[PINK_EXPLOSION4] = Bitmap.createScaledBitmap(mBulletImage[PINK_EXPLOSION4], (int)(BULLET_WIDTH*0.8), (int)(BULLET_HEIGHT*0.8), true);

			mBulletImage[GREEN_EXPLOSION] = BitmapFactory.decodeResource(res, R.drawable.green_explosion);
			mBulletImage[GREEN_EXPLOSION] = Bitmap.createScaledBitmap(mBulletImage[GREEN_EXPLOSION], (int)(BULLET_WIDTH*0.35), (int)(BULLET_HEIGHT*0.35), true);
			mBulletImage[GREEN_EXPLOSION1] = BitmapFactory.decodeResource(res, R.drawable.green_explosion1);
			mBulletImage[GREEN_EXPLOSION1] = Bitmap.createScaledBitmap(mBulletImage[GREEN_EXPLOSION1], (int)(BULLET_WIDTH*0.5), (int)(BULLET_HEIGHT*0.5), true);
			mBulletImage[GREEN_EXPLOSION2] = BitmapFactory.decodeResource(res, R.drawable.green_explosion2);
			mBulletImage[GREEN_EXPLOSION2] = Bitmap.createScaledBitmap(mBulletImage[GREEN_EXPLOSION2], (int)(BULLET_WIDTH*0.6), (int)(BULLET_HEIGHT*0.6), true);
			mBulletImage[GREEN_EXPLOSION3] = BitmapFactory.decodeResource(res, R.drawable.green_explosion3);
			mBulletImage[GREEN_EXPLOSION3] = Bitmap.createScaledBitmap(mBulletImage[GREEN_EXPLOSION3], (int)(BULLET_WIDTH*0.75), (int)(BULLET_HEIGHT*0.75), true);
			mBulletImage[GREEN_EXPLOSION4] = BitmapFactory.decodeResource(res, R.drawable.green_explosion4);
			mBulletImage[GREEN_EXPLOSION4] = Bitmap.createScaledBitmap(mBulletImage[GREEN_EXPLOSION4], (int)(BULLET_WIDTH*0.8), (int)(BULLET_HEIGHT*0.8), true);

			mBulletImage[RED_EXPLOSION] = BitmapFactory.decodeResource(res, R.drawable.red_explosion);
			mBulletImage[RED_EXPLOSION] = Bitmap.createScaledBitmap(mBulletImage[RED_EXPLOSION], (int)(BULLET_WIDTH*0.35), (int)(BULLET_HEIGHT*0.35), true);
			mBulletImage[RED_EXPLOSION1] = BitmapFactory.decodeResource(res, R.drawable.red_explosion1);
			mBulletImage[RED_EXPLOSION1] = Bitmap.createScaledBitmap(mBulletImage[RED_EXPLOSION1], (int)(BULLET_WIDTH*0.5), (int)(BULLET_HEIGHT*0.5), true);
			mBulletImage[RED_EXPLOSION2] = BitmapFactory.decodeResource(res, R.drawable.red_explosion2);
			mBulletImage[RED_EXPLOSION2] = Bitmap.createScaledBitmap(mBulletImage[RED_EXPLOSION2], (int)(BULLET_WIDTH*0.6), (int)(BULLET_HEIGHT*0.6), true);
			mBulletImage[RED_EXPLOSION3] = BitmapFactory.decodeResource(res, R.drawable.red_explosion3);
			mBulletImage[RED_EXPLOSION3] = Bitmap.createScaledBitmap(mBulletImage[RED_EXPLOSION3], (int)(BULLET_WIDTH*0.75), (int)(BULLET_HEIGHT*0.75), true);
			mBulletImage[RED_EXPLOSION4] = BitmapFactory.decodeResource(res, R.drawable.red_explosion4);
			mBulletImage[RED_EXPLOSION4] = Bitmap.createScaledBitmap(mBulletImage[RED_EXPLOSION4], (int)(BULLET_WIDTH*0.8), (int)(BULLET_HEIGHT*0.8), true);

			mBulletImage[ORANGE_EXPLOSION] = BitmapFactory.decodeResource(res, R.drawable.orange_explosion);
			mBulletImage[ORANGE_EXPLOSION] = Bitmap.createScaledBitmap(mBulletImage[ORANGE_EXPLOSION], (int)(BULLET_WIDTH*0.35), (int)(BULLET_HEIGHT*0.35), true);
			mBulletImage[ORANGE_EXPLOSION1] = BitmapFactory.decodeResource(res, R.drawable.orange_explosion1);
			mBulletImage[ORANGE_EXPLOSION1] = Bitmap.createScaledBitmap(mBulletImage[ORANGE_EXPLOSION1], (int)(BULLET_WIDTH*0.5), (int)(BULLET_HEIGHT*0.5), true);
			mBulletImage[ORANGE_EXPLOSION2] = BitmapFactory.decodeResource(res, R.drawable.orange_explosion2);
			mBulletImage[ORANGE_EXPLOSION2] = Bitmap.createScaledBitmap(mBulletImage[ORANGE_EXPLOSION2], (int)(BULLET_WIDTH*0.6), (int)(BULLET_HEIGHT*0.6), true);
			mBulletImage[ORANGE_EXPLOSION3] = BitmapFactory.decodeResource(res, R.drawable.orange_explosion3);
			mBulletImage[ORANGE_EXPLOSION3] = Bitmap.createScaledBitmap(mBulletImage[ORANGE_EXPLOSION3], (int)(BULLET_WIDTH*0.75), (int)(BULLET_HEIGHT*0.75), true);
			mBulletImage[ORANGE_EXPLOSION4] = BitmapFactory.decodeResource(res, R.drawable.orange_explosion4);
			mBulletImage[ORANGE_EXPLOSION4] = Bitmap.createScaledBitmap(mBulletImage[ORANGE_EXPLOSION4], (int)(BULLET_WIDTH*0.8), (int)(BULLET_HEIGHT*0.8), true);

			mBulletImage[BLACK_EXPLOSION] = BitmapFactory.decodeResource(res, R.drawable.black_explosion);
			mBulletImage[BLACK_EXPLOSION] = Bitmap.createScaledBitmap(mBulletImage[BLACK_EXPLOSION], (int)(BULLET_WIDTH*0.35), (int)(BULLET_HEIGHT*0.35), true);
			mBulletImage[BLACK_EXPLOSION1] = BitmapFactory.decodeResource(res, R.drawable.black_explosion1);
			mBulletImage[BLACK_EXPLOSION1] = Bitmap.createScaledBitmap(mBulletImage[BLACK_EXPLOSION1], (int)(BULLET_WIDTH*0.5), (int)(BULLET_HEIGHT*0.5), true);
			mBulletImage[BLACK_EXPLOSION2] = BitmapFactory.decodeResource(res, R.drawable.black_explosion2);
			mBulletImage[BLACK_EXPLOSION2] = Bitmap.createScaledBitmap(mBulletImage[BLACK_EXPLOSION2], (int)(BULLET_WIDTH*0.6), (int)(BULLET_HEIGHT*0.6), true);
			mBulletImage[BLACK_EXPLOSION3] = BitmapFactory.decodeResource(res, R.drawable.black_explosion3);
			mBulletImage[BLACK_EXPLOSION3] = Bitmap.createScaledBitmap(mBulletImage[BLACK_EXPLOSION3], (int)(BULLET_WIDTH*0.75), (int)(BULLET_HEIGHT*0.75), true);
			mBulletImage[BLACK_EXPLOSION4] = BitmapFactory.decodeResource(res, R.drawable.black_explosion4);
			mBulletImage[BLACK_EXPLOSION4] = Bitmap.createScaledBitmap(mBulletImage[BLACK_EXPLOSION4], (int)(BULLET_WIDTH*0.8), (int)(BULLET_HEIGHT*0.8), true);

			// These reuse black explosion resources but keep their decoded size, unlike the scaled
			// BLACK_EXPLOSION frames above. The second black resource file is not used here.
			mBulletImage[BULLET_COLLISION] = BitmapFactory.decodeResource(res, R.drawable.black_explosion);
			mBulletImage[BULLET_COLLISION1] = BitmapFactory.decodeResource(res, R.drawable.black_explosion2);
			mBulletImage[BULLET_COLLISION2] = BitmapFactory.decodeResource(res, R.drawable.black_explosion3);
			mBulletImage[BULLET_COLLISION3] = BitmapFactory.decodeResource(res, R.drawable.black_explosion4);

			// Four beam frames and four splash frames, kept at decoded size. Slot 4 of each
			// five-slot array is not filled.
			mPhaseBeam[0] = BitmapFactory.decodeResource(res, R.drawable.phase_beam);
			mPhaseBeam[1] = BitmapFactory.decodeResource(res, R.drawable.phase_beam2);
			mPhaseBeam[2] = BitmapFactory.decodeResource(res, R.drawable.phase_beam3);
			mPhaseBeam[3] = BitmapFactory.decodeResource(res, R.drawable.phase_beam4);
			mPhaseSplash[0] = BitmapFactory.decodeResource(res, R.drawable.phase_splash);
			mPhaseSplash[1] = BitmapFactory.decodeResource(res, R.drawable.phase_splash2);
			mPhaseSplash[2] = BitmapFactory.decodeResource(res, R.drawable.phase_splash3);
			mPhaseSplash[3] = BitmapFactory.decodeResource(res, R.drawable.phase_splash4);

			// Enemy bitmaps share ENEMY_WIDTH and differ in their height factor; 1.43 gives 107
			// for a 75 box.
			mEnemyImage[ENEMY_MUSHROOM] = BitmapFactory.decodeResource(res, R.drawable.enemy_mushroom);
			mEnemyImage[ENEMY_MUSHROOM] = Bitmap.createScaledBitmap(mEnemyImage[ENEMY_MUSHROOM],  ENEMY_WIDTH, (int)(ENEMY_HEIGHT*1.43), true);
			mEnemyImage[ENEMY_LEAF] = BitmapFactory.decodeResource(res, R.drawable.enemy_leaf);
			mEnemyImage[ENEMY_LEAF] = Bitmap.createScaledBitmap(mEnemyImage[ENEMY_LEAF],  ENEMY_WIDTH, (int)(ENEMY_HEIGHT*1.28), true);
			mEnemyImage[ENEMY_FAIRY] = BitmapFactory.decodeResource(res, R.drawable.enemy_fairy);
			mEnemyImage[ENEMY_FAIRY] = Bitmap.createScaledBitmap(mEnemyImage[ENEMY_FAIRY],  ENEMY_WIDTH, (int)(ENEMY_HEIGHT*1.29), true);
			mEnemyImage[ENEMY_GOBLIN1] = BitmapFactory.decodeResource(res, R.drawable.enemy_goblin1);
			mEnemyImage[ENEMY_GOBLIN1] = Bitmap.createScaledBitmap(mEnemyImage[ENEMY_GOBLIN1],  (int)(ENEMY_WIDTH*1.32f), (int)(ENEMY_HEIGHT*1.1f), true);
			mEnemyImage[ENEMY_GOBLIN2] = BitmapFactory.decodeResource(res, R.drawable.enemy_goblin2);
			mEnemyImage[ENEMY_GOBLIN2] = Bitmap.createScaledBitmap(mEnemyImage[ENEMY_GOBLIN2],  (int)(ENEMY_WIDTH*1.32f), (int)(ENEMY_HEIGHT*1.1f), true);
			mEnemyImage[ENEMY_GOBLIN3] = BitmapFactory.decodeResource(res, R.drawable.enemy_goblin3);
			mEnemyImage[ENEMY_GOBLIN3] = Bitmap.createScaledBitmap(mEnemyImage[ENEMY_GOBLIN3],  (int)(ENEMY_WIDTH*1.32f), (int)(ENEMY_HEIGHT*1.1f), true);
			// Bosses are sized from BOSS_WIDTH and BOSS_HEIGHT: the tree is 187 by 248 at
			// MULTIPLIER 1.5.
			mEnemyImage[ENEMY_BOSS_TREE] = BitmapFactory.decodeResource(res, R.drawable.boss_tree);
			mEnemyImage[ENEMY_BOSS_TREE] = Bitmap.createScaledBitmap(mEnemyImage[ENEMY_BOSS_TREE],  BOSS_WIDTH*1, (int)(BOSS_HEIGHT*1.33), true);
			mEnemyImage[ENEMY_CRAB] = BitmapFactory.decodeResource(res, R.drawable.enemy_crab);
			mEnemyImage[ENEMY_CRAB] = Bitmap.createScaledBitmap(mEnemyImage[ENEMY_CRAB],  ENEMY_WIDTH*1, (int)(ENEMY_HEIGHT*1.53),true);
			mEnemyImage[ENEMY_FISH] = BitmapFactory.decodeResource(res, R.drawable.enemy_fish);
			mEnemyImage[ENEMY_FISH] = Bitmap.createScaledBitmap(mEnemyImage[ENEMY_FISH],  ENEMY_WIDTH*1, (int)(ENEMY_HEIGHT*1.58), true);
			mEnemyImage[ENEMY_OCTOMEN] = BitmapFactory.decodeResource(res, R.drawable.enemy_octomen);
			mEnemyImage[ENEMY_OCTOMEN] = Bitmap.createScaledBitmap(mEnemyImage[ENEMY_OCTOMEN],  (int)(ENEMY_WIDTH*1.5), (int)(ENEMY_HEIGHT*1.88*1.5), true);
			mEnemyImage[ENEMY_STARFISH] = BitmapFactory.decodeResource(res, R.drawable.enemy_starfish);
			mEnemyImage[ENEMY_STARFISH] = Bitmap.createScaledBitmap(mEnemyImage[ENEMY_STARFISH],  (int)(ENEMY_WIDTH*1.28), ENEMY_HEIGHT*1, true);
			mEnemyImage[ENEMY_BOSS_SERPENT] = BitmapFactory.decodeResource(res, R.drawable.boss_serpent);
			// Sized from the playable height instead of the boss box: the full 930 tall, and
			// 930/2.448, truncated to 379, wide.
			mEnemyImage[ENEMY_BOSS_SERPENT] = Bitmap.createScaledBitmap(mEnemyImage[ENEMY_BOSS_SERPENT],  (int)(PLAYABLE_HEIGHT/2.448), PLAYABLE_HEIGHT, true);
			mEnemyImage[ENEMY_DRAGONFLY] = BitmapFactory.decodeResource(res, R.drawable.enemy_dragonfly);
			mEnemyImage[ENEMY_DRAGONFLY] = Bitmap.createScaledBitmap(mEnemyImage[ENEMY_DRAGONFLY],  (int)(ENEMY_WIDTH*1.55f), (int)(ENEMY_HEIGHT*1.2f), true);
			mEnemyImage[ENEMY_BEE] = BitmapFactory.decodeResource(res, R.drawable.enemy_bee);
			mEnemyImage[ENEMY_BEE] = Bitmap.createScaledBitmap(mEnemyImage[ENEMY_BEE],  (int)(ENEMY_WIDTH*1.2f), (int)(ENEMY_HEIGHT*1.2f), true);
			mEnemyImage[ENEMY_CATAPILLAR] = BitmapFactory.decodeResource(res, R.drawable.enemy_catapillar);
			mEnemyImage[ENEMY_CATAPILLAR] = Bitmap.createScaledBitmap(mEnemyImage[ENEMY_CATAPILLAR],  (int)(ENEMY_WIDTH*1.6f), (int)(ENEMY_HEIGHT*1.92f), true);
			mEnemyImage[ENEMY_BIRD] = BitmapFactory.decodeResource(res, R.drawable.enemy_bird);
			mEnemyImage[ENEMY_BIRD] = Bitmap.createScaledBitmap(mEnemyImage[ENEMY_BIRD],  (int)(ENEMY_WIDTH*1.55f), (int)(ENEMY_HEIGHT*1.2f), true);

			mEnemyImage[ENEMY_BOSS_GRIFFIN] = BitmapFactory.decodeResource(res, R.drawable.boss_griffin1);
			mEnemyImage[ENEMY_BOSS_GRIFFIN] = Bitmap.createScaledBitmap(mEnemyImage[ENEMY_BOSS_GRIFFIN],  BOSS_WIDTH*1, (int)(BOSS_HEIGHT*1.59), true);
			mEnemyImage[ENEMY_BOSS_GRIFFIN2] = BitmapFactory.decodeResource(res, R.drawable.boss_griffin2);
			mEnemyImage[ENEMY_BOSS_GRIFFIN2] = Bitmap.createScaledBitmap(mEnemyImage[ENEMY_BOSS_GRIFFIN2],  BOSS_WIDTH*1, (int)(BOSS_HEIGHT*1.59), true);
			mEnemyImage[ENEMY_BOSS_GRIFFIN3] = BitmapFactory.decodeResource(res, R.drawable.boss_griffin3);
			mEnemyImage[ENEMY_BOSS_GRIFFIN3] = Bitmap.createScaledBitmap(mEnemyImage[ENEMY_BOSS_GRIFFIN3],  BOSS_WIDTH*1, (int)(BOSS_HEIGHT*1.59), true);

			mEnemyImage[ENEMY_ROBOPLANE] = BitmapFactory.decodeResource(res, R.drawable.enemy_roboplane);
			mEnemyImage[ENEMY_ROBOPLANE] = Bitmap.createScaledBitmap(mEnemyImage[ENEMY_ROBOPLANE],  ENEMY_WIDTH*1, (int)(ENEMY_HEIGHT*1.508), true);
			mEnemyImage[ENEMY_ROBOPLANE2] = BitmapFactory.decodeResource(res, R.drawable.enemy_roboplane2);
			mEnemyImage[ENEMY_ROBOPLANE2] = Bitmap.createScaledBitmap(mEnemyImage[ENEMY_ROBOPLANE2],  ENEMY_WIDTH*1, (int)(ENEMY_HEIGHT*1.508), true);
			mEnemyImage[ENEMY_ROBOPLANE3] = BitmapFactory.decodeResource(res, R.drawable.enemy_roboplane3);
			mEnemyImage[ENEMY_ROBOPLANE3] = Bitmap.createScaledBitmap(mEnemyImage[ENEMY_ROBOPLANE3],  ENEMY_WIDTH*1, (int)(ENEMY_HEIGHT*1.508), true);
			mEnemyImage[ENEMY_ROBOPLANE4] = BitmapFactory.decodeResource(res, R.drawable.enemy_roboplane4);
			mEnemyImage[ENEMY_ROBOPLANE4] = Bitmap.createScaledBitmap(mEnemyImage[ENEMY_ROBOPLANE4],  ENEMY_WIDTH*1, (int)(ENEMY_HEIGHT*1.508), true);
			mEnemyImage[ENEMY_MINIBOT] = BitmapFactory.decodeResource(res, R.drawable.enemy_minibot);
			mEnemyImage[ENEMY_MINIBOT] = Bitmap.createScaledBitmap(mEnemyImage[ENEMY_MINIBOT],  (int)(ENEMY_WIDTH*1.2f), (int)(ENEMY_HEIGHT*1.93), true);
			mEnemyImage[ENEMY_MINIBOT2] = BitmapFactory.decodeResource(res, R.drawable.enemy_minibot2);
			mEnemyImage[ENEMY_MINIBOT2] = Bitmap.createScaledBitmap(mEnemyImage[ENEMY_MINIBOT2],  ENEMY_WIDTH*1, (int)(ENEMY_HEIGHT*1.608), true);
			mEnemyImage[ENEMY_MINIBOT3] = BitmapFactory.decodeResource(res, R.drawable.enemy_minibot3);
			mEnemyImage[ENEMY_MINIBOT3] = Bitmap.createScaledBitmap(mEnemyImage[ENEMY_MINIBOT3],  ENEMY_WIDTH*1, (int)(ENEMY_HEIGHT*1.608), true);
			mEnemyImage[ENEMY_MINIBOT4] = BitmapFactory.decodeResource(res, R.drawable.enemy_minibot4);
			mEnemyImage[ENEMY_MINIBOT4] = Bitmap.createScaledBitmap(mEnemyImage[ENEMY_MINIBOT4],  ENEMY_WIDTH*1, (int)(ENEMY_HEIGHT*1.608), true);

			mEnemyImage[ENEMY_BOMBER] = BitmapFactory.decodeResource(res, R.drawable.enemy_bomber);
			mEnemyImage[ENEMY_BOMBER] = Bitmap.createScaledBitmap(mEnemyImage[ENEMY_BOMBER],  (int)(ENEMY_WIDTH *1.06), ENEMY_HEIGHT*1, true);
			mEnemyImage[ENEMY_BOMBER2] = BitmapFactory.decodeResource(res, R.drawable.enemy_bomber2);
			mEnemyImage[ENEMY_BOMBER2] = Bitmap.createScaledBitmap(mEnemyImage[ENEMY_BOMBER2],  (int)(ENEMY_WIDTH*1.06), ENEMY_HEIGHT*1, true);
			mEnemyImage[ENEMY_BOMBER3] = BitmapFactory.decodeResource(res, R.drawable.enemy_bomber3);
			mEnemyImage[ENEMY_BOMBER3] = Bitmap.createScaledBitmap(mEnemyImage[ENEMY_BOMBER3],  (int)(ENEMY_WIDTH*1.06), ENEMY_HEIGHT*1, true);
			mEnemyImage[ENEMY_BOMBER4] = BitmapFactory.decodeResource(res, R.drawable.enemy_bomber4);
			mEnemyImage[ENEMY_BOMBER4] = Bitmap.createScaledBitmap(mEnemyImage[ENEMY_BOMBER4],  (int)(ENEMY_WIDTH*1.06), ENEMY_HEIGHT*1, true);
			mEnemyImage[ENEMY_SAUCER] = BitmapFactory.decodeResource(res, R.drawable.enemy_saucer);
			mEnemyImage[ENEMY_SAUCER] = Bitmap.createScaledBitmap(mEnemyImage[ENEMY_SAUCER],  (int)(ENEMY_WIDTH *1.57), ENEMY_HEIGHT*1, true);
			mEnemyImage[ENEMY_BOSS_ROBOT] = BitmapFactory.decodeResource(res, R.drawable.boss_robot);
			mEnemyImage[ENEMY_BOSS_ROBOT] = Bitmap.createScaledBitmap(mEnemyImage[ENEMY_BOSS_ROBOT],  (int)(BOSS_WIDTH*1.3f), (int)(BOSS_HEIGHT*1.56), true);

			mEnemyImage[ENEMY_EYEBAT] = BitmapFactory.decodeResource(res, R.drawable.enemy_eyebat);
			mEnemyImage[ENEMY_EYEBAT] = Bitmap.createScaledBitmap(mEnemyImage[ENEMY_EYEBAT],  (int)(ENEMY_WIDTH *2.3f *0.8f), (int)(ENEMY_HEIGHT*1.0*0.80f), true);

			// Scaled from the already scaled ENEMY_EYEBAT bitmap, so that line must run first. Its
			// factors, 1.84 and 0.8, equal the eyebat's 2.3*0.8 and 1.0*0.8, so both bitmaps come
			// out the same size up to rounding.
			mEnemyImage[ENEMY_SMALL_EYEBAT] = Bitmap.createScaledBitmap(mEnemyImage[ENEMY_EYEBAT],  (int)(ENEMY_WIDTH *1.84), (int)(ENEMY_HEIGHT*0.80), true);

			mEnemyImage[ENEMY_MOUTH] = BitmapFactory.decodeResource(res, R.drawable.enemy_mouth);
			mEnemyImage[ENEMY_MOUTH] = Bitmap.createScaledBitmap(mEnemyImage[ENEMY_MOUTH],  (int)(ENEMY_WIDTH *1.3), (int)(ENEMY_HEIGHT*2.34), true);
			mEnemyImage[ENEMY_DEMONHAND] = BitmapFactory.decodeResource(res, R.drawable.enemy_demon_hand);
			mEnemyImage[ENEMY_DEMONHAND] = Bitmap.createScaledBitmap(mEnemyImage[ENEMY_DEMONHAND],  (int)(ENEMY_WIDTH *1.3), (int)(ENEMY_HEIGHT*2.17), true);
			mEnemyImage[ENEMY_IMP] = BitmapFactory.decodeResource(res, R.drawable.enemy_imp);
			mEnemyImage[ENEMY_IMP] = Bitmap.createScaledBitmap(mEnemyImage[ENEMY_IMP],  (int)(ENEMY_WIDTH *1.5 * 1.5), (int)(ENEMY_HEIGHT*1.68 *1.50), true);
			mEnemyImage[ENEMY_BOSS_DEATH] = BitmapFactory.decodeResource(res, R.drawable.boss_death);
			mEnemyImage[ENEMY_BOSS_DEATH] = Bitmap.createScaledBitmap(mEnemyImage[ENEMY_BOSS_DEATH],  BOSS_WIDTH, (int)(BOSS_HEIGHT*1.61), true);

			mEnemyImage[ENEMY_MR_POWERUP] = BitmapFactory.decodeResource(res, R.drawable.boss_robot);
			mEnemyImage[ENEMY_MR_POWERUP] = Bitmap.createScaledBitmap(mEnemyImage[ENEMY_MR_POWERUP],  ENEMY_WIDTH, ENEMY_HEIGHT, true);

			mEnemyImage[BULLET_ENEMY0] = BitmapFactory.decodeResource(res, R.drawable.bullet_enemy);
			mEnemyImage[BULLET_ENEMY0] = Bitmap.createScaledBitmap(mEnemyImage[BULLET_ENEMY0],  ENEMY_WIDTH, ENEMY_HEIGHT, true);
			// Kept at decoded size, like the six explosion frames below.
			mEnemyImage[SPAWN_BLUE] = BitmapFactory.decodeResource(res, R.drawable.bullet_spawn);

			mEnemyImage[EXPLOSION0] = BitmapFactory.decodeResource(res, R.drawable.explosion1_1);
			mEnemyImage[EXPLOSION1] = BitmapFactory.decodeResource(res, R.drawable.explosion1_2);
			mEnemyImage[EXPLOSION2] = BitmapFactory.decodeResource(res, R.drawable.explosion1_3);
			mEnemyImage[EXPLOSION3] = BitmapFactory.decodeResource(res, R.drawable.explosion1_4);
			mEnemyImage[EXPLOSION4] = BitmapFactory.decodeResource(res, R.drawable.explosion1_5);
			mEnemyImage[EXPLOSION5] = BitmapFactory.decodeResource(res, R.drawable.explosion1_6);

			// small gem
			mGemImage[GEM_SMALL] = BitmapFactory.decodeResource(res, R.drawable.gem);
			// ENEMY_WIDTH/2 is integer division, so with 75 the small gem is 37 and the large one
			// 37*3 = 111 rather than 112.5. The medium and XL gems are 75 and 150.
			mGemImage[GEM_SMALL] = Bitmap.createScaledBitmap(mGemImage[GEM_SMALL],  ENEMY_WIDTH/2, (ENEMY_WIDTH)/2, true);
			// med gem
			mGemImage[GEM_MEDIUM] = BitmapFactory.decodeResource(res, R.drawable.gem);
			mGemImage[GEM_MEDIUM] = Bitmap.createScaledBitmap(mGemImage[GEM_MEDIUM],  ENEMY_WIDTH, (ENEMY_WIDTH), true);
			// large gem
			mGemImage[GEM_LARGE] = BitmapFactory.decodeResource(res, R.drawable.gem);
			mGemImage[GEM_LARGE] = Bitmap.createScaledBitmap(mGemImage[GEM_LARGE],  (ENEMY_WIDTH/2)*3, (ENEMY_WIDTH/2)*3, true);
			// xl gem
			mGemImage[GEM_XL] = BitmapFactory.decodeResource(res, R.drawable.gem);
			mGemImage[GEM_XL] = Bitmap.createScaledBitmap(mGemImage[GEM_XL],  (ENEMY_WIDTH)*2, (ENEMY_WIDTH)*2, true);

			// Scaled here to the canvas width by STATUS_HEIGHT, 640 by 265 for a 1195-tall canvas.
			// This replaces the bitmap decoded at the top of the method.
			mMovementArea = Bitmap.createScaledBitmap(mMovementArea, CANVAS_WIDTH, STATUS_HEIGHT, true);

			mWhite = BitmapFactory.decodeResource(res, R.drawable.white);	
			mBoomImage = BitmapFactory.decodeResource(res, R.drawable.boom);

			// Bitmap.createScaledBitmap needs a positive width, so the border is built only when
			// LEFT_BORDER exceeds 0. Otherwise mBlackBorder stays null.
			if(LEFT_BORDER > 0){
			mBlackBorder = Bitmap.createScaledBitmap(mBlack, LEFT_BORDER, PLAYABLE_HEIGHT, true);
			}

			// Pickup items
			mPowerupImage = BitmapFactory.decodeResource(res, R.drawable.powerup);
			mPowerupImage = Bitmap.createScaledBitmap(mPowerupImage,  ENEMY_WIDTH, ENEMY_HEIGHT, true);
			mBombImage = BitmapFactory.decodeResource(res, R.drawable.bomb_icon);
			mBombImage = Bitmap.createScaledBitmap(mBombImage,  ENEMY_WIDTH, ENEMY_HEIGHT, true);

			// Buttons
			mPhaseButton = BitmapFactory.decodeResource(res,R.drawable.button_phase);
			// Buttons are square at BUTTON_DIAMETER, 150 at MULTIPLIER 1.5. The pause button
			// further down gets half of that, 75.
			mPhaseButton = Bitmap.createScaledBitmap(mPhaseButton, BUTTON_DIAMETER,BUTTON_DIAMETER, true);

			mBombButton = BitmapFactory.decodeResource(res,R.drawable.button_bomb);
			mBombButton = Bitmap.createScaledBitmap(mBombButton, BUTTON_DIAMETER,BUTTON_DIAMETER, true);

			mShootButton = BitmapFactory.decodeResource(res,R.drawable.button_shoot);
			mShootButton = Bitmap.createScaledBitmap(mShootButton, BUTTON_DIAMETER,BUTTON_DIAMETER, true);
			
			mPauseButton = BitmapFactory.decodeResource(res, R.drawable.button_pause);
			
			mPauseButton = Bitmap.createScaledBitmap(mPauseButton, BUTTON_DIAMETER/2,BUTTON_DIAMETER/2, true);

			// Boss health bar
			mBossHealthBar[0] = res.getDrawable(R.drawable.orange2);
			mBossHealthBar[1] = res.getDrawable(R.drawable.orange2);
			mBossHealthBar[2] = res.getDrawable(R.drawable.orange2);
			
			// pre-rotated copies of the long bullets, one per degree
			Matrix matrix = new Matrix();
			// The matrix gains one more degree with each postRotate, so pass i applies i degrees
			// in total, and both blocks use the same matrix. Index 39 + i and index 399 + i hold
			// the two long bullets turned i degrees; for example, 90 degrees is at 129 and 489.
			// Angle 0 is the base image itself. Each copy is sized to the bounds of its rotated
			// image, so it can be larger than the base.
			for(int i = 1; i < 360; i++) {
				matrix.postRotate(1);
				// Every pass reads from the base images at 39 and 399, not from the previous copy,
				// so resampling error does not build up over the 359 steps.
				mBulletImage[i+39] =  Bitmap.createBitmap( mBulletImage[39], 0,0, mBulletImage[39].getWidth(), mBulletImage[39].getHeight(), matrix, true);
				mBulletImage[i + 399] =  Bitmap.createBitmap(mBulletImage[399], 0,0, mBulletImage[399].getWidth(), mBulletImage[399].getHeight(), matrix, true);
			}
		}
	}
}
