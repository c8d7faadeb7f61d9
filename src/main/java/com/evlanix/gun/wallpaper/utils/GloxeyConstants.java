/*
 * Builds the ordered list of drawable resource ids for the wallpaper images, c1 through c110, and
 * gives it to the caller. Each call to getImageList makes a fresh ArrayList, stores it in the
 * static field and returns it. The position order of the list is the order of the add calls below,
 * so a caller that picks an image by index gets the id added at that position.
 */
package com.evlanix.gun.wallpaper.utils;

import com.evlanix.gun.wallpaper.R;

import java.util.ArrayList;

public class GloxeyConstants {

    /**
     * Holds the list from the most recent getImageList call. Each call points it at a new list, so
     * a list handed out earlier is not changed by later calls. Nothing else in this class reads
     * it.
     */
    private static ArrayList<Integer> arrayList;

    /**
     * Returns 109 ids, one per add call below, with index 0 holding c1. The list is rebuilt on
     * every call.
     */
    public static ArrayList<Integer> getImageList() {

        // A new list is made every time instead of adding to the field's old list, so repeated
        // calls never add duplicate ids to a list a caller already holds.
        arrayList = new ArrayList<>();
        arrayList.add(R.drawable.c1);
        arrayList.add(R.drawable.c2);
        arrayList.add(R.drawable.c3);
        arrayList.add(R.drawable.c4);
        arrayList.add(R.drawable.c5);
        arrayList.add(R.drawable.c6);
        arrayList.add(R.drawable.c7);
        arrayList.add(R.drawable.c8);
        arrayList.add(R.drawable.c9);
        arrayList.add(R.drawable.c10);
        arrayList.add(R.drawable.c11);
        arrayList.add(R.drawable.c12);
        arrayList.add(R.drawable.c13);
        arrayList.add(R.drawable.c14);
        arrayList.add(R.drawable.c15);
        arrayList.add(R.drawable.c16);
        arrayList.add(R.drawable.c17);
        arrayList.add(R.drawable.c18);
        arrayList.add(R.drawable.c19);
        arrayList.add(R.drawable.c20);
        // The names go from c20 straight to c22 here. From this entry on, the index is the name's
        // number minus 2: c22 is at index 20 and c110 at index 108.
        arrayList.add(R.drawable.c22);
        arrayList.add(R.drawable.c23);
        arrayList.add(R.drawable.c24);
        arrayList.add(R.drawable.c25);
        arrayList.add(R.drawable.c26);
        arrayList.add(R.drawable.c27);
        arrayList.add(R.drawable.c28);
        arrayList.add(R.drawable.c29);
        arrayList.add(R.drawable.c30);
        arrayList.add(R.drawable.c31);
        arrayList.add(R.drawable.c32);
        arrayList.add(R.drawable.c33);
        arrayList.add(R.drawable.c34);
        arrayList.add(R.drawable.c35);
        arrayList.add(R.drawable.c36);
        arrayList.add(R.drawable.c37);
        arrayList.add(R.drawable.c38);
        arrayList.add(R.drawable.c39);
        arrayList.add(R.drawable.c40);
        arrayList.add(R.drawable.c41);
        arrayList.add(R.drawable.c42);
        arrayList.add(R.drawable.c43);
        arrayList.add(R.drawable.c44);
        arrayList.add(R.drawable.c45);
        arrayList.add(R.drawable.c46);
        arrayList.add(R.drawable.c47);
        arrayList.add(R.drawable.c48);
        arrayList.add(R.drawable.c49);
        arrayList.add(R.drawable.c50);
        arrayList.add(R.drawable.c51);
        arrayList.add(R.drawable.c52);
        arrayList.add(R.drawable.c53);
        arrayList.add(R.drawable.c54);
        arrayList.add(R.drawable.c55);
        arrayList.add(R.drawable.c56);
        arrayList.add(R.drawable.c57);
        arrayList.add(R.drawable.c58);
        arrayList.add(R.drawable.c59);
        arrayList.add(R.drawable.c60);
        arrayList.add(R.drawable.c61);
        arrayList.add(R.drawable.c62);
        arrayList.add(R.drawable.c63);
        arrayList.add(R.drawable.c64);
        arrayList.add(R.drawable.c65);
        arrayList.add(R.drawable.c66);
        arrayList.add(R.drawable.c67);
        arrayList.add(R.drawable.c68);
        arrayList.add(R.drawable.c69);
        arrayList.add(R.drawable.c70);
        arrayList.add(R.drawable.c71);
        arrayList.add(R.drawable.c72);
        arrayList.add(R.drawable.c73);
        arrayList.add(R.drawable.c74);
        arrayList.add(R.drawable.c75);
        arrayList.add(R.drawable.c76);
        arrayList.add(R.drawable.c77);
        arrayList.add(R.drawable.c78);
        arrayList.add(R.drawable.c79);
        arrayList.add(R.drawable.c80);
        arrayList.add(R.drawable.c81);
        arrayList.add(R.drawable.c82);
        arrayList.add(R.drawable.c83);
        arrayList.add(R.drawable.c84);
        arrayList.add(R.drawable.c85);
        arrayList.add(R.drawable.c86);
        arrayList.add(R.drawable.c87);
        arrayList.add(R.drawable.c88);
        arrayList.add(R.drawable.c89);
        arrayList.add(R.drawable.c90);
        arrayList.add(R.drawable.c91);
        arrayList.add(R.drawable.c92);
        arrayList.add(R.drawable.c93);
        arrayList.add(R.drawable.c94);
        arrayList.add(R.drawable.c95);
        arrayList.add(R.drawable.c96);
        arrayList.add(R.drawable.c97);
        arrayList.add(R.drawable.c98);
        arrayList.add(R.drawable.c99);
        arrayList.add(R.drawable.c100);
        arrayList.add(R.drawable.c101);
        arrayList.add(R.drawable.c102);
        arrayList.add(R.drawable.c103);
        arrayList.add(R.drawable.c104);
        arrayList.add(R.drawable.c105);
        arrayList.add(R.drawable.c106);
        arrayList.add(R.drawable.c107);
        arrayList.add(R.drawable.c108);
        arrayList.add(R.drawable.c109);
        arrayList.add(R.drawable.c110);

        // The caller receives the same object the static field now refers to.
        return arrayList;
    }
}
