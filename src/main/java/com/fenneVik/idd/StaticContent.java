/*
 * Builds the app's fixed catalogue on first request: 25 categories, each holding two items, where
 * every text and theme is an Android resource id. The list is created and filled once, then the
 * same instance is returned to every caller for the rest of the process. Ids are positions only,
 * so each get…CatId getter returns a literal index that must match the order of the add calls in
 * fill. Reordering, inserting or removing an add call shifts every later id unless the getters
 * below are changed with it.
 */
package com.fenneVik.idd;

import com.fenneVik.idd.model.Category;
import com.fenneVik.idd.model.Item;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The app's categories and their items. A category's position in the list is its id, and an
 * item's position in its category is the item's id.
 */
public class StaticContent {

    /**
     * Stays null until the first getStaticContent call. From then on it holds one list for the
     * rest of the process, and add appends to this field directly.
     */
    private static List<Category> staticContent;

    /**
     * The first call creates and fills the list, and later calls skip straight to the return.
     * Every caller therefore shares one mutable ArrayList, and a change made by one caller is seen
     * by all.
     */
    public static List<Category> getStaticContent() {
        if (staticContent == null) {
            // Must be assigned before fill runs, because add appends to this field; calling fill
            // while it is still null would throw a NullPointerException.
            staticContent = new ArrayList<Category>();
            fill();
        }
        return staticContent;
    }

    /**
     * Each call appends at the end, so the new category's id is the list size before the call: the
     * first call gives id 0 and the third gives id 2. The items are wrapped by Arrays.asList, a
     * fixed-size list backed by the varargs array. Its items cannot be added or removed later, and
     * each item's id is its argument position, 0 or 1.
     */
    private static void add(int titleResId, int descrResId, int themeResId, Item... items) {
        staticContent.add(new Category(titleResId, descrResId, themeResId, Arrays.asList(items)));
    }

    /**
     * The order here gives the ids that the getters below return.
     */
    private static void fill() {
        // First call, so role gets id 0, matching getRoleCatId. Each Item takes four string ids in
        // the order title, participants, extra, description, which FavouritesTest reads back from
        // the details screen.
        add(R.string.cat_role, R.string.cat_role_descr, R.style.Theme_Idd_Role,
                new Item(R.string.role_1, R.string.role_1_participants, R.string.role_1_extra, R.string.role_1_descr),
                new Item(R.string.role_2, R.string.role_2_participants, R.string.role_2_extra, R.string.role_2_descr));
        // Sport is id 1. The tests store favourite (1, 1) to mean the second sport item, sport_2.
        add(R.string.cat_sport, R.string.cat_sport_descr, R.style.Theme_Idd_Sport,
                new Item(R.string.sport_1, R.string.sport_1_participants, R.string.sport_1_extra, R.string.sport_1_descr),
                new Item(R.string.sport_2, R.string.sport_2_participants, R.string.sport_2_extra, R.string.sport_2_descr));
        add(R.string.cat_active, R.string.cat_active_descr, R.style.Theme_Idd_Active,
                new Item(R.string.active_1, R.string.active_1_participants, R.string.active_1_extra, R.string.active_1_descr),
                new Item(R.string.active_2, R.string.active_2_participants, R.string.active_2_extra, R.string.active_2_descr));
        // Joke is id 3 and is a separate category from joke2 further down.
        add(R.string.cat_joke, R.string.cat_joke_descr, R.style.Theme_Idd_Joke,
                new Item(R.string.joke_1, R.string.joke_1_participants, R.string.joke_1_extra, R.string.joke_1_descr),
                new Item(R.string.joke_2, R.string.joke_2_participants, R.string.joke_2_extra, R.string.joke_2_descr));
        add(R.string.cat_alco, R.string.cat_alco_descr, R.style.Theme_Idd_Alco,
                new Item(R.string.alco_1, R.string.alco_1_participants, R.string.alco_1_extra, R.string.alco_1_descr),
                new Item(R.string.alco_2, R.string.alco_2_participants, R.string.alco_2_extra, R.string.alco_2_descr));
        add(R.string.cat_ero, R.string.cat_ero_descr, R.style.Theme_Idd_Ero,
                new Item(R.string.ero_1, R.string.ero_1_participants, R.string.ero_1_extra, R.string.ero_1_descr),
                new Item(R.string.ero_2, R.string.ero_2_participants, R.string.ero_2_extra, R.string.ero_2_descr));
        // Women is id 6, matching getWomenCatId.
        add(R.string.cat_women, R.string.cat_women_descr, R.style.Theme_Idd_Women,
                new Item(R.string.women_1, R.string.women_1_participants, R.string.women_1_extra, R.string.women_1_descr),
                new Item(R.string.women_2, R.string.women_2_participants, R.string.women_2_extra, R.string.women_2_descr));
        add(R.string.cat_tableful, R.string.cat_tableful_descr, R.style.Theme_Idd_Tableful,
                new Item(R.string.tableful_1, R.string.tableful_1_participants, R.string.tableful_1_extra, R.string.tableful_1_descr),
                new Item(R.string.tableful_2, R.string.tableful_2_participants, R.string.tableful_2_extra, R.string.tableful_2_descr));
        // Surprise is id 8, the ninth category, in the same place the main screen test lists its
        // button on the first page.
        add(R.string.cat_surprise, R.string.cat_surprise_descr, R.style.Theme_Idd_Surprise,
                new Item(R.string.surprise_1, R.string.surprise_1_participants, R.string.surprise_1_extra, R.string.surprise_1_descr),
                new Item(R.string.surprise_2, R.string.surprise_2_participants, R.string.surprise_2_extra, R.string.surprise_2_descr));
        // Nature is id 9, the first category whose button the main screen test expects on the
        // second page.
        add(R.string.cat_nature, R.string.cat_nature_descr, R.style.Theme_Idd_Nature,
                new Item(R.string.nature_1, R.string.nature_1_participants, R.string.nature_1_extra, R.string.nature_1_descr),
                new Item(R.string.nature_2, R.string.nature_2_participants, R.string.nature_2_extra, R.string.nature_2_descr));
        add(R.string.cat_birthday, R.string.cat_birthday_descr, R.style.Theme_Idd_Birthday,
                new Item(R.string.birthday_1, R.string.birthday_1_participants, R.string.birthday_1_extra, R.string.birthday_1_descr),
                new Item(R.string.birthday_2, R.string.birthday_2_participants, R.string.birthday_2_extra, R.string.birthday_2_descr));
        add(R.string.cat_dance, R.string.cat_dance_descr, R.style.Theme_Idd_Dance,
                new Item(R.string.dance_1, R.string.dance_1_participants, R.string.dance_1_extra, R.string.dance_1_descr),
                new Item(R.string.dance_2, R.string.dance_2_participants, R.string.dance_2_extra, R.string.dance_2_descr));
        add(R.string.cat_card, R.string.cat_card_descr, R.style.Theme_Idd_Card,
                new Item(R.string.card_1, R.string.card_1_participants, R.string.card_1_extra, R.string.card_1_descr),
                new Item(R.string.card_2, R.string.card_2_participants, R.string.card_2_extra, R.string.card_2_descr));
        add(R.string.cat_board, R.string.cat_board_descr, R.style.Theme_Idd_Board,
                new Item(R.string.board_1, R.string.board_1_participants, R.string.board_1_extra, R.string.board_1_descr),
                new Item(R.string.board_2, R.string.board_2_participants, R.string.board_2_extra, R.string.board_2_descr));
        add(R.string.cat_logical, R.string.cat_logical_descr, R.style.Theme_Idd_Logical,
                new Item(R.string.logical_1, R.string.logical_1_participants, R.string.logical_1_extra, R.string.logical_1_descr),
                new Item(R.string.logical_2, R.string.logical_2_participants, R.string.logical_2_extra, R.string.logical_2_descr));
        add(R.string.cat_intellectual, R.string.cat_intellectual_descr, R.style.Theme_Idd_Intellectual,
                new Item(R.string.intellectual_1, R.string.intellectual_1_participants, R.string.intellectual_1_extra, R.string.intellectual_1_descr),
                new Item(R.string.intellectual_2, R.string.intellectual_2_participants, R.string.intellectual_2_extra, R.string.intellectual_2_descr));
        add(R.string.cat_floor, R.string.cat_floor_descr, R.style.Theme_Idd_Floor,
                new Item(R.string.floor_1, R.string.floor_1_participants, R.string.floor_1_extra, R.string.floor_1_descr),
                new Item(R.string.floor_2, R.string.floor_2_participants, R.string.floor_2_extra, R.string.floor_2_descr));
        add(R.string.cat_venturesome, R.string.cat_venturesome_descr, R.style.Theme_Idd_Venturesome,
                new Item(R.string.venturesome_1, R.string.venturesome_1_participants, R.string.venturesome_1_extra, R.string.venturesome_1_descr),
                new Item(R.string.venturesome_2, R.string.venturesome_2_participants, R.string.venturesome_2_extra, R.string.venturesome_2_descr));
        // Contest is id 18, the first category whose button the main screen test expects on the
        // third page.
        add(R.string.cat_contest, R.string.cat_contest_descr, R.style.Theme_Idd_Contest,
                new Item(R.string.contest_1, R.string.contest_1_participants, R.string.contest_1_extra, R.string.contest_1_descr),
                new Item(R.string.contest_2, R.string.contest_2_participants, R.string.contest_2_extra, R.string.contest_2_descr));
        // Joke2 is id 19. It has its own title, theme and items and shares nothing with joke at id
        // 3.
        add(R.string.cat_joke2, R.string.cat_joke2_descr, R.style.Theme_Idd_Joke2,
                new Item(R.string.joke2_1, R.string.joke2_1_participants, R.string.joke2_1_extra, R.string.joke2_1_descr),
                new Item(R.string.joke2_2, R.string.joke2_2_participants, R.string.joke2_2_extra, R.string.joke2_2_descr));
        add(R.string.cat_psych, R.string.cat_psych_descr, R.style.Theme_Idd_Psych,
                new Item(R.string.psych_1, R.string.psych_1_participants, R.string.psych_1_extra, R.string.psych_1_descr),
                new Item(R.string.psych_2, R.string.psych_2_participants, R.string.psych_2_extra, R.string.psych_2_descr));
        add(R.string.cat_riddle, R.string.cat_riddle_descr, R.style.Theme_Idd_Riddle,
                new Item(R.string.riddle_1, R.string.riddle_1_participants, R.string.riddle_1_extra, R.string.riddle_1_descr),
                new Item(R.string.riddle_2, R.string.riddle_2_participants, R.string.riddle_2_extra, R.string.riddle_2_descr));
        // Men is id 22, matching getMenCatId.
        add(R.string.cat_men, R.string.cat_men_descr, R.style.Theme_Idd_Men,
                new Item(R.string.men_1, R.string.men_1_participants, R.string.men_1_extra, R.string.men_1_descr),
                new Item(R.string.men_2, R.string.men_2_participants, R.string.men_2_extra, R.string.men_2_descr));
        add(R.string.cat_wedding, R.string.cat_wedding_descr, R.style.Theme_Idd_Wedding,
                new Item(R.string.wedding_1, R.string.wedding_1_participants, R.string.wedding_1_extra, R.string.wedding_1_descr),
                new Item(R.string.wedding_2, R.string.wedding_2_participants, R.string.wedding_2_extra, R.string.wedding_2_descr));
        // Couple is the 25th call, so it gets id 24, the highest valid index. A category appended
        // after it would get id 25 with no getter, and the main screen test's count of 25 would no
        // longer hold.
        add(R.string.cat_couple, R.string.cat_couple_descr, R.style.Theme_Idd_Couple,
                new Item(R.string.couple_1, R.string.couple_1_participants, R.string.couple_1_extra, R.string.couple_1_descr),
                new Item(R.string.couple_2, R.string.couple_2_participants, R.string.couple_2_extra, R.string.couple_2_descr));
    }

    /**
     * Each getter returns a literal, not a lookup, so it stays correct only while the add calls in
     * fill keep their order. A caller can use the value directly as an index into
     * getStaticContent().
     */
    public static int getRoleCatId() {
        return 0;
    }

    public static int getSportCatId() {
        return 1;
    }

    public static int getActiveCatId() {
        return 2;
    }

    /**
     * Joke is index 3; joke2 has its own getter returning 19.
     */
    public static int getJokeCatId() {
        return 3;
    }

    public static int getAlcoCatId() {
        return 4;
    }

    public static int getEroCatId() {
        return 5;
    }

    public static int getWomenCatId() {
        return 6;
    }

    /**
     * Index 7, the eighth add call in fill.
     */
    public static int getTablefulCatId() {
        return 7;
    }

    public static int getSurpriseCatId() {
        return 8;
    }

    public static int getNatureCatId() {
        return 9;
    }

    public static int getBirthdayCatId() {
        return 10;
    }

    public static int getDanceCatId() {
        return 11;
    }

    public static int getCardCatId() {
        return 12;
    }

    /**
     * Index 13, the fourteenth add call in fill.
     */
    public static int getBoardCatId() {
        return 13;
    }

    public static int getLogicalCatId() {
        return 14;
    }

    public static int getIntellectualCatId() {
        return 15;
    }

    public static int getFloorCatId() {
        return 16;
    }

    public static int getVenturesomeCatId() {
        return 17;
    }

    public static int getContestCatId() {
        return 18;
    }

    /**
     * Index 19, the twentieth add call, not the one for joke.
     */
    public static int getJoke2CatId() {
        return 19;
    }

    public static int getPsychCatId() {
        return 20;
    }

    public static int getRiddleCatId() {
        return 21;
    }

    public static int getMenCatId() {
        return 22;
    }

    public static int getWeddingCatId() {
        return 23;
    }

    /**
     * Index 24 equals the list size minus one, the last valid position.
     */
    public static int getCoupleCatId() {
        return 24;
    }
}
