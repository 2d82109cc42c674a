/*
 * Lookup table from a LinkAction ordinal to the case numbers 1, 2 and 3. Each assignment sits in
 * its own try, so a constant missing at run time leaves its slot at 0.
 */
package net.mivorio.dev265111.app247844;

final class LinkActionSwitchMap {
    /*default*/ static final int valuesCustomIds[] = new int[LinkAction.values().length];

    static {
        try {
            valuesCustomIds[LinkAction.SHOW_RSS_CONTENT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) { }
        try {
            valuesCustomIds[LinkAction.OPEN_LINK_IN_APP.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) { }
        try {
            valuesCustomIds[LinkAction.OPEN_LINK_IN_BROWSER.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) { }
    }
}
