/*
 * Builds one shared static palette: a MultiTypeHolder wrapping a resizable list of 19
 * MaterialColor constants, from RED through BLUE_GREY, together with an integer argument.
 */
package colors;

import java.util.ArrayList;
import java.util.Arrays;

import compat.MultiTypeHolder;

public class MaterialPalette {

    /**
     * Arrays.asList returns a fixed-size view, so it is copied into a raw ArrayList, which gives
     * the holder a list that can grow; entries stay in the order written here.
     */
    public static final MultiTypeHolder palette = new MultiTypeHolder(
            new ArrayList(Arrays.asList(
                    MaterialColor.RED,
                    MaterialColor.PINK,
                    MaterialColor.PURPLE,
                    MaterialColor.DEEP_PURPLE,
                    MaterialColor.INDIGO,
                    MaterialColor.BLUE,
                    MaterialColor.LIGHT_BLUE,
                    MaterialColor.CYAN,
                    MaterialColor.TEAL,
                    MaterialColor.GREEN,
                    MaterialColor.LIGHT_GREEN,
                    MaterialColor.LIME,
                    MaterialColor.YELLOW,
                    MaterialColor.AMBER,
                    MaterialColor.ORANGE,
                    MaterialColor.DEEP_ORANGE,
                    MaterialColor.BROWN,
                    MaterialColor.GREY,
                    MaterialColor.BLUE_GREY
            ))
            , 23
    );

}
